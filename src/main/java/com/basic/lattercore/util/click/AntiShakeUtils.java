package com.basic.lattercore.util.click;

import android.os.SystemClock;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Drops repeated clicks: a click on the same view within INTERNAL_TIME ms of the last accepted
 * click on it is invalid.
 */
public final class AntiShakeUtils {

    private static final long INTERNAL_TIME = 500;

    private static WeakReference<View> sLastView = new WeakReference<>(null);
    private static long sLastClickTime;

    private AntiShakeUtils() {
    }

    public static boolean isInvalidClick(View target) {
        long now = SystemClock.elapsedRealtime();
        if (sLastView.get() == target && now - sLastClickTime < INTERNAL_TIME) {
            return true;
        }
        sLastView = new WeakReference<>(target);
        sLastClickTime = now;
        return false;
    }
}
