/*
 * Shows toasts on the Application stored by Suns, so callers need no Context of their own. Both
 * public methods go through one helper and differ only in duration. Suns.init must have run before
 * the first toast.
 */
package com.basic.lattercore.util;

import android.view.Gravity;
import android.widget.Toast;

import com.basic.lattercore.app.Suns;

/**
 * Toasts shown in the middle of the screen, on the Application context.
 */
public final class SunsToastUtils {

    private SunsToastUtils() {
    }

    public static void showCenterShortToast(String text) {
        showCenterToast(text, Toast.LENGTH_SHORT);
    }

    public static void showCenterLongToast(String text) {
        showCenterToast(text, Toast.LENGTH_LONG);
    }

    private static void showCenterToast(String text, int duration) {
        Toast toast = Toast.makeText(Suns.getApplication(), text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
