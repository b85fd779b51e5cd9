// Stand-in for the WeChat open SDK's PayResp (paying needs the WeChat app, which isn't here):
// WeChat's reply to a PayReq, with the request's extData.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public String extData;
}
