// Stand-in for the WeChat open SDK's IWXAPIEventHandler (paying needs the WeChat app, which isn't
// here): the app's result entry, which IWXAPI.handleIntent hands WeChat's reply to.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
