// Stand-in for PictureSelector's LocalMedia (the device gallery isn't here): one picked file. The
// compressed path is set only when compression was asked for (images only).
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final String compressPath;
    private final long duration;

    public LocalMedia(String path, String compressPath, long duration) {
        this.path = path;
        this.compressPath = compressPath;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    /** Milliseconds; 0 for images. */
    public long getDuration() {
        return duration;
    }
}
