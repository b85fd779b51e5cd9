// Stand-in for Bugly's Beta (app upgrades come from Bugly's servers, which can't be reached): the
// latest version is the system property bugly.latest (e.g. "1.2.0"); when it is newer than the
// app's versionName, checkUpgrade shows a plain upgrade prompt over the top screen. Without the
// property there is no upgrade.
package com.tencent.bugly.beta;

import android.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

public class Beta {
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        String latest = System.getProperty("bugly.latest");
        if (latest != null && newer(latest.split("\\."), AppUtils.getAppVersionName().split("\\."))) {
            new AlertDialog.Builder(ActivityUtils.getTopActivity()).setTitle("发现新版本")
                    .setMessage("V" + latest).setPositiveButton("确定", null).show();
        }
    }

    /** Compares dotted versions part by part, as numbers; a missing part counts as 0. */
    private static boolean newer(String[] latest, String[] current) {
        for (int i = 0; i < Math.max(latest.length, current.length); i++) {
            int a = i < latest.length ? Integer.parseInt(latest[i]) : 0;
            int b = i < current.length ? Integer.parseInt(current[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }
}
