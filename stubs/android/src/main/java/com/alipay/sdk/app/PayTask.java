// Stand-in for Alipay's PayTask: paying needs the Alipay app or Alipay's servers, which aren't
// here, so payV2 answers at once that the payment failed: resultStatus "4000", nothing paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付失败");
        return result;
    }
}
