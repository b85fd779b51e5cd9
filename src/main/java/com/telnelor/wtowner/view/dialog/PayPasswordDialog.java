/*
 * Shows a centered popup with a title and an amount prefixed by "¥ ", and passes the entered
 * password to OnComfirmListener on confirm. Cancel dismisses the popup, but confirm does not, so
 * the listener's code must close it.
 */
package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.telnelor.wtowner.R;

public class PayPasswordDialog extends CenterPopupView {

    private EditText etPwd;
    private String mMoney = "";

    public PayPasswordDialog(@NonNull Context context, String money, String title) {
        super(context);
        // mTitle is declared below with an initializer, but field initializers run before the
        // constructor body, so this value is kept.
        this.mTitle = title;
        this.mMoney = money;
    }

    private String mTitle = "";
    private OnComfirmListener mListener = null;

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pay_password;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(mTitle);
        TextView tvMoney = findViewById(R.id.tv_money);
        // The amount is shown as given, e.g. "12.50" becomes "¥ 12.50".
        tvMoney.setText("¥ " + mMoney);
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        etPwd = findViewById(R.id.et_pwd);
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Sends the text exactly as typed, possibly empty; the popup stays open.
                    mListener.onComfirm(etPwd.getText().toString());
                }
            }
        });
    }

    /**
     * Returns this so the setter can be chained after the constructor.
     */
    public PayPasswordDialog setOnComfirmListener(OnComfirmListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnComfirmListener {
        void onComfirm(String pwd);
    }
}
