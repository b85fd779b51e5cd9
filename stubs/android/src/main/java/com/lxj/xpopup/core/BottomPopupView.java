// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup); a stand-in because no registry serves XPopup.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/** Popup at the bottom of the activity, as wide as the window. */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onPlace(ViewGroup parent, FrameLayout.LayoutParams overlayParams, FrameLayout.LayoutParams boxParams) {
        boxParams.gravity = Gravity.BOTTOM;
        if (getPopupWidth() <= 0) {
            boxParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
