// Stand-in for Qiniu's UploadOptions (Qiniu's storage servers can't be reached): the app passes
// null; the stand-in has no options.
package com.qiniu.android.storage;

public final class UploadOptions {
    private UploadOptions() {
    }
}
