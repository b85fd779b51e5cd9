// Stand-in for PictureSelector's CacheResourcesEngine (implemented by the app's GlideCacheEngine):
// gives the local cache file path of a remote picture, or "".
package com.luck.picture.lib.engine;

import android.content.Context;

public interface CacheResourcesEngine {
    String onCachePath(Context context, String url);
}
