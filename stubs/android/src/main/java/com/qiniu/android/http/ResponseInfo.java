// Stand-in for Qiniu's ResponseInfo (Qiniu's storage servers can't be reached): the outcome of a
// stand-in upload. statusCode is the HTTP status, or -1 when the request could not be made, -3 when
// the file can't be read, -4 when the token is not understood; error is null on success.
package com.qiniu.android.http;

public class ResponseInfo {
    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{statusCode:" + statusCode + ", error:" + error + "}";
    }
}
