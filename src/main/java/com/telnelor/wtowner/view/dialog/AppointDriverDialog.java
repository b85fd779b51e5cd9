package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.controller.activity.AgreementRuleActivity;

/**
 * Asked before an order is published: the owner must accept the cargo transport agreement.
 * 同意 reports "同意" and leaves closing to the caller, which closes the dialog once it sends
 * the order; 不同意 reports "不同意" and closes.
 */
public class AppointDriverDialog extends CenterPopupView {
    /**
     * The order's is_need_invoice: "1" adds the invoice note, anything else (or none) hides it.
     */
    private String mIsNeedInvoice = "";
    private onCallBackListener callBackListener;

    public AppointDriverDialog(@NonNull Context context) {
        super(context);
    }

    public AppointDriverDialog(@NonNull Context context, String isNeedInvoice) {
        super(context);
        mIsNeedInvoice = isNeedInvoice;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_appoint_driver;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if ("1".equals(mIsNeedInvoice)) {
            findViewById(R.id.tv_invoice).setVisibility(VISIBLE);
        }
        findViewById(R.id.tv_agreement).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AgreementRuleActivity.class);
                intent.putExtra("title", "货物运输交易协议(货主)");
                getContext().startActivity(intent);
            }
        });
        findViewById(R.id.tv_agree).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null) {
                    callBackListener.onCallBack("同意");
                }
            }
        });
        findViewById(R.id.tv_disagree).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null) {
                    callBackListener.onCallBack("不同意");
                }
                dismiss();
            }
        });
    }

    public void setCallBackListener(onCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public interface onCallBackListener {
        /**
         * @param result "同意" or "不同意"
         */
        void onCallBack(String result);
    }
}
