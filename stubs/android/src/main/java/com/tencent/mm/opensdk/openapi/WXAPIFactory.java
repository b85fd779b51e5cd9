// Stand-in for the WeChat open SDK's WXAPIFactory: WeChat Pay needs the WeChat app, which isn't
// here, and the app has no WXPayEntryActivity to receive an answer, so by default sendReq hands the
// request to nobody and returns false: nothing is ever paid. Only tests may install another
// ReqHandler (setReqHandler) to stand in for WeChat, e.g. to post a BaseResp themselves.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
    /** What becomes of a request sent to WeChat. */
    public interface ReqHandler {
        boolean sendReq(Context context, String appId, BaseReq req);
    }

    private static final ReqHandler NO_WECHAT = new ReqHandler() {
        @Override
        public boolean sendReq(Context context, String appId, BaseReq req) {
            return false;
        }
    };

    private static volatile ReqHandler reqHandler = NO_WECHAT;

    /** For tests only; null restores the default (no WeChat, nothing sent). */
    public static void setReqHandler(ReqHandler handler) {
        reqHandler = handler == null ? NO_WECHAT : handler;
    }

    public static IWXAPI createWXAPI(final Context context, final String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                // No WeChat app to register with.
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return reqHandler.sendReq(context, appId, req);
            }
        };
    }
}
