// Stand-in for Alipay's PayTask: paying needs the Alipay app or Alipay's servers, which aren't
// here, so by default payV2 answers at once as if the user had cancelled: resultStatus "6001",
// nothing paid. Only tests may install another Payer (setPayer) to stand in for Alipay.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Answers a payV2 call with Alipay's result map (resultStatus, result, memo). */
    public interface Payer {
        Map<String, String> payV2(Activity activity, String orderInfo);
    }

    private static final Payer NO_ALIPAY = new Payer() {
        @Override
        public Map<String, String> payV2(Activity activity, String orderInfo) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
            return result;
        }
    };

    private static volatile Payer payer = NO_ALIPAY;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only; null restores the default (cancelled, nothing paid). */
    public static void setPayer(Payer newPayer) {
        payer = newPayer == null ? NO_ALIPAY : newPayer;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return payer.payV2(activity, orderInfo);
    }
}
