// Stand-in for PhotoView (com.github.chrisbanes.photoview); a stand-in because no registry serves
// the library. No zooming: an ImageView that reports taps outside the drawn image.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private OnOutsidePhotoTapListener mOutsideListener;
    private float mDownX;
    private float mDownY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        mOutsideListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mDownX) < slop && Math.abs(event.getY() - mDownY) < slop) {
                    // Runs on ACTION_UP without PhotoView's wait for a double tap; PhotoView calls
                    // the click listener on every single tap, while here performClick runs only
                    // when no outside tap is reported.
                    if (mOutsideListener != null && !displayRect().contains(event.getX(), event.getY())) {
                        mOutsideListener.onOutsidePhotoTap(this);
                    } else {
                        performClick();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Where the image is drawn; empty without a drawable, so every tap is outside. */
    private RectF displayRect() {
        Drawable drawable = getDrawable();
        // PhotoView reports no outside tap while it has no drawable.
        if (drawable == null) {
            return new RectF();
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }
}
