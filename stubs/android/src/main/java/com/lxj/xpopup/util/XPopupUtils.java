// Stand-in for XPopup's XPopupUtils (com.lxj.xpopup); a stand-in because no registry serves XPopup.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    /** Width of the display in pixels. */
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
