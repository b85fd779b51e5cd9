// Stand-in for XPopup's PopupInfo (com.lxj.xpopup); a stand-in because no registry serves XPopup.
package com.lxj.xpopup.core;

import android.view.View;

/** Options collected by XPopup.Builder and read by the popup. */
public class PopupInfo {
    /** 0 means not set. */
    public int maxWidth;
    /** Anchor of PartShadowPopupView. */
    public View atView;
    public Boolean autoOpenSoftInput = false;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean isDismissOnBackPressed = true;
}
