// Stand-in for the WeChat open SDK's WXAPIFactory: WeChat Pay needs the WeChat app, which isn't
// here, so nothing is ever paid. As WeChat does, sendReq delivers the reply to the app's result
// entry (<package>.wxapi.WXPayEntryActivity, started with the reply in its intent), where
// handleIntent hands it to the entry's onResp: a PayResp with WeChat's error code -1 and the
// request's extData.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {
    private static final String ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String EXT_DATA = "_wxapi_payresp_extdata";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WeChat(context);
    }

    private static final class WeChat implements IWXAPI {
        private final Context context;

        WeChat(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String id) {
            // No WeChat app to register with.
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            PayReq pay = (PayReq) req;
            String entry = context.getPackageName() + ".wxapi.WXPayEntryActivity";
            context.startActivity(new Intent().setClassName(context, entry)
                    .putExtra(ERR_CODE, pay(pay)).putExtra(EXT_DATA, pay.extData));
            return true;
        }

        /** The payment's outcome as WeChat's error code: -1, not paid, as WeChat isn't here. */
        int pay(PayReq req) {
            return -1;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(ERR_CODE, -1);
            resp.extData = intent.getStringExtra(EXT_DATA);
            handler.onResp(resp);
            return true;
        }
    }
}
