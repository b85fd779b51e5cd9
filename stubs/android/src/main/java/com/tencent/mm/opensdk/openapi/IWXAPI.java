// Stand-in for the WeChat open SDK's IWXAPI (paying needs the WeChat app, which isn't here): see
// WXAPIFactory for what becomes of a request and how its reply comes back.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
