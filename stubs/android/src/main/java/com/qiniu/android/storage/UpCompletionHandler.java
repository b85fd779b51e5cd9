// Stand-in for Qiniu's UpCompletionHandler (Qiniu's storage servers can't be reached): told the
// outcome of a stand-in upload on the main thread; the JSON is the server's answer, or null.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
