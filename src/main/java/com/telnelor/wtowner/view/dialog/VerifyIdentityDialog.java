/*
 * A centred prompt with no state of its own: both buttons close it, and only the confirm button
 * goes on to open a new screen, started from the dialog's own context after the dismiss call.
 */
package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.controller.activity.VerifyIdentityActivity;

/**
 * Tells the user that the feature needs real-name verification; 去认证 opens
 * VerifyIdentityActivity and closes the dialog.
 */
public class VerifyIdentityDialog extends CenterPopupView {

    public VerifyIdentityDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_verify_identity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is reported back to the caller on cancel, since the dialog has no
                // listener.
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                getContext().startActivity(new Intent(getContext(), VerifyIdentityActivity.class));
            }
        });
    }
}
