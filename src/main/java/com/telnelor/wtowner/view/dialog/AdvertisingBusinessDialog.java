package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PhoneUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.telnelor.wtowner.R;

/**
 * Advertising offer on the special-line list: invites the user to call customer service about
 * placing an ad. 拨打电话 opens the dialer and closes the dialog.
 */
public class AdvertisingBusinessDialog extends CenterPopupView {
    // The customer service number shown in the personal center.
    private static final String SERVICE_TEL = "0570-1234567";

    public AdvertisingBusinessDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_advertising_business;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTel = findViewById(R.id.tv_tel);
        tvTel.setText("客服电话：" + SERVICE_TEL);
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_call).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.dial(SERVICE_TEL);
                dismiss();
            }
        });
    }
}
