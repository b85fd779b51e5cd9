// Stand-in for PhotoView's OnOutsidePhotoTapListener (com.github.chrisbanes.photoview); a stand-in
// because no registry serves the library.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
