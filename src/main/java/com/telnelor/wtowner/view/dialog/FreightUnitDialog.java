/*
 * Shows a bottom popup with one freight input; confirm hands the typed text to the listener and
 * closes the popup. The listener is set through setCallBackListener, and without it confirm
 * neither reports nor closes.
 */
package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.telnelor.wtowner.R;

public class FreightUnitDialog extends BottomPopupView {
    private onCallBackListener callBackListener;

    public FreightUnitDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText etFreight = findViewById(R.id.et_freight);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBackListener != null) {
                    // Empty input closes without calling back, so the listener only ever receives
                    // non-empty text. Text made only of spaces still counts as non-empty.
                    if ("".equals(etFreight.getText().toString())) {
                        dismiss();
                    } else {
                        callBackListener.onCallBack(etFreight.getText().toString());
                        dismiss();
                    }
                }
            }
        });
    }

    public interface onCallBackListener {
        void onCallBack(String freight);
    }

    public void setCallBackListener(onCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_freight_unit;
    }
}
