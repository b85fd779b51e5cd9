/*
 * Tells the picture-selector library where an image URL is cached on disk. It does so by asking
 * ImageCacheUtils for the cache file. createCacheEngine lazily builds a single shared instance,
 * guarded by a class lock.
 */
package com.telnelor.wtowner.util;

import android.content.Context;

import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

/**
 * 图片缓存
 */
public class GlideCacheEngine implements CacheResourcesEngine {
    private static final int GLIDE_VERSION = 4;
    private static GlideCacheEngine instance;

    @Override
    public String onCachePath(Context context, String url) {
        final File cacheFileTo4x = ImageCacheUtils.getCacheFileTo4x(context, url);
        // Returns an empty string when no cached file exists for the URL.
        return cacheFileTo4x != null ? cacheFileTo4x.getAbsolutePath() : "";
    }

    private GlideCacheEngine() {

    }

    public static GlideCacheEngine createCacheEngine() {
        // The check is repeated inside the lock, so two threads racing here still create only one
        // instance.
        if (null == instance) {
            synchronized (GlideCacheEngine.class) {
                if (null == instance) {
                    instance = new GlideCacheEngine();
                }
            }
        }
        return instance;
    }
}
