// Stand-in for XPopup's PartShadowPopupView (com.lxj.xpopup); a stand-in because no registry serves XPopup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Popup that drops down below Builder.atView: the overlay (and its shadow) starts at the anchor's
 * bottom edge, so the anchor stays visible and tappable.
 */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onPlace(ViewGroup parent, FrameLayout.LayoutParams overlayParams, FrameLayout.LayoutParams boxParams) {
        boxParams.gravity = Gravity.TOP;
        if (getPopupWidth() <= 0) {
            boxParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        View atView = popupInfo.atView;
        if (atView != null) {
            int[] anchor = new int[2];
            int[] content = new int[2];
            atView.getLocationInWindow(anchor);
            parent.getLocationInWindow(content);
            overlayParams.topMargin = Math.max(0, anchor[1] + atView.getHeight() - content[1]);
        }
    }
}
