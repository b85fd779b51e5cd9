/*
 * Turns each denied permission into readable text with Permission.transformText and lists the
 * names one per line in a dialog that can't be cancelled by back or outside taps. The positive
 * button opens the app's runtime permission settings through AndPermission, and the negative
 * button only closes the dialog.
 */
package com.basic.lattercore.util.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * After a permanent permission denial: tells the user which permissions are missing and offers
 * to open the app's permission settings screen.
 */
public class PermissionSetting {

    /**
     * Request code given when the settings screen is launched; any activity-result handling for it
     * has to check this same value.
     */
    private static final int REQUEST_CODE_SETTING = 300;

    private final Context mContext;

    public PermissionSetting(Context context) {
        mContext = context;
    }

    public void showSetting(List<String> permissions) {
        List<String> names = Permission.transformText(mContext, permissions);
        String message = "请在设置中开启以下权限：\n" + TextUtils.join("\n", names);
        new AlertDialog.Builder(mContext)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AndPermission.with(mContext).runtime().setting().start(REQUEST_CODE_SETTING);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
