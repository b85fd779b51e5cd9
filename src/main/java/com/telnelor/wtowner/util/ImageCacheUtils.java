package com.telnelor.wtowner.util;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Glide 4.x 磁盘缓存文件查找
 */
public class ImageCacheUtils {

    /**
     * Blocks until Glide has the file (downloading it if needed), so call it off the main thread.
     * Returns null when the download fails.
     */
    public static File getCacheFileTo4x(Context context, String url) {
        try {
            return Glide.with(context).downloadOnly().load(url).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
