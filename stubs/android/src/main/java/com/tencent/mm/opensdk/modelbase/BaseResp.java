// Stand-in for the WeChat open SDK's BaseResp (paying needs the WeChat app, which isn't here): the
// answer to a request; errCode 0 is success, -2 is "user cancelled".
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
    public String errStr;
}
