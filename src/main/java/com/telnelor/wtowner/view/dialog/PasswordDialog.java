/*
 * Shows a centered popup that collects a password and hands it to an OnConfirmListener, plus a
 * link that opens ForgetPasswordActivity. Confirming does not close the popup; it stays open
 * unless the listener's code calls dismiss, while the close icon dismisses it directly.
 */
package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.controller.activity.ForgetPasswordActivity;

public class PasswordDialog extends CenterPopupView {

    /**
     * Null until setOnConfirmListener is called; confirm taps before that have no effect.
     */
    private OnConfirmListener mListener = null;

    public PasswordDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_password;
    }

    @Override
    protected int getMaxWidth() {
        // Always 80% of the window width, e.g. 864 px on a 1080 px window.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .8f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ivCancel = findViewById(R.id.iv_cancel);
        EditText etPassword = findViewById(R.id.et_password);
        TextView tvForgetPassword = findViewById(R.id.tv_forget_password);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        ivCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    // The text is passed exactly as typed, which can be an empty string.
                    mListener.onConfirm(etPassword.getText().toString());
                }
            }
        });
        tvForgetPassword.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is not dismissed here, so it is still showing when the user returns
                // from that screen.
                ActivityUtils.startActivity(ForgetPasswordActivity.class);
            }
        });
    }

    /**
     * Returns this so the call can be chained, e.g. new
     * PasswordDialog(ctx).setOnConfirmListener(l).
     */
    public PasswordDialog setOnConfirmListener(OnConfirmListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm(String pwd);
    }
}
