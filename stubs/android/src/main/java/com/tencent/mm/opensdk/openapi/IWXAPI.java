// Stand-in for the WeChat open SDK's IWXAPI (paying needs the WeChat app, which isn't here): see
// WXAPIFactory for what becomes of a request.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
