package com.telnelor.wtowner.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay's result entry: WeChat starts it with its reply, which goes to the screen that paid,
 * told apart by the PayReq's extData. A recharge gets the reply as sticky event 114; a freight
 * payment gets event 115 when paid, else a "支付失败" toast.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading a reply needs no app id; the id comes with each payment from the server.
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        if ("recharge".equals(((PayResp) resp).extData)) {
            EventBusUtils.postSticky(new EventMessage<>(114, resp));
        } else if (resp.errCode == 0) {
            EventBusUtils.post(new EventMessage<>(115));
        } else {
            SunsToastUtils.showCenterShortToast("支付失败");
        }
        finish();
    }
}
