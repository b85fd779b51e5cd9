// Stand-in for PictureSelector's PictureSelectionModel (the device gallery isn't here): collects
// the options; forResult picks through StandInGallery. The camera option has no effect.
package com.luck.picture.lib;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int mimeType;
    private boolean compress;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Only one file is ever picked, so single and multiple selection behave alike. */
    public PictureSelectionModel selectionMode(int mode) {
        return this;
    }

    public void forResult(int requestCode) {
        StandInGallery.pick(selector, mimeType, compress, requestCode);
    }
}
