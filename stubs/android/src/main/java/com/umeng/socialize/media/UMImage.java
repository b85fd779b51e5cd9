// Stand-in for Umeng's UMImage (sharing needs device apps that aren't here): an image given as a
// drawable resource (a thumbnail) or as a bitmap (shared on its own through ShareAction.withMedia).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final int resourceId;
    private final Bitmap bitmap;

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.resourceId = 0;
        this.bitmap = bitmap;
    }
}
