/*
 * Shows a full-screen, transparent, portrait modal holding a progress bar that the user cannot
 * dismiss. It is not cancelable, back presses do nothing, and its key listener consumes every key,
 * so only code calling dismiss can close it. Callers may update the bar through setProgress while
 * it is shown.
 */
package com.telnelor.wtowner.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.telnelor.wtowner.R;

public class LoadingDialog extends Dialog {

    private final Context context;
    private final ProgressBar progressBar;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.common_dialog_style);
        this.context = context;
        setContentView(R.layout.dialog_loading);
        progressBar = (ProgressBar) findViewById(R.id.loading_progressbar);
        // Sizes and places the window right after the layout is set, before the dialog is shown.
        setDialogGravity(this);
        setCancelable(false);
        // Returning true consumes every key event, back included, which backs up
        // setCancelable(false).
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Max is set first because setProgress clamps to the current max, e.g. progress 150 with a new
     * max of 200 would become 100 under an old max of 100 if the order were reversed.
     */
    public void setProgress(int progress, int max) {
        progressBar.setMax(max);
        progressBar.setProgress(progress);
    }
    /**
     * 设置Gravity
     *
     * @param dialog
     */
    private void setDialogGravity(Dialog dialog) {
        Window window = dialog.getWindow();
        // A transparent background leaves only the layout's own views visible over the screen.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        Display dl = window.getWindowManager().getDefaultDisplay();
        //设置宽度
        lp.width = dl.getWidth();
        // Width and height match the display, so the dialog covers the whole screen and blocks
        // touches beneath it.
        lp.height = dl.getHeight();
        lp.gravity = Gravity.CENTER;
        //设置屏幕方向
        lp.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        //将属性设置给窗体
        window.setAttributes(lp);
    }
}
