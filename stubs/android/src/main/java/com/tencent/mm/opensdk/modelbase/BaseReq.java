// Stand-in for the WeChat open SDK's BaseReq (paying needs the WeChat app, which isn't here): a
// request sent through IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
