/*
 * Shows a centered popup that summarises a batch of waybills and their fees, takes a payment
 * password, and submits an invoice application through Api.applyInvoice. On success it posts event
 * code 56 carrying the list position given at construction, shows a toast and closes. The popup's
 * context is cast to LineBaseActivity for the loading observer, so it must be created from such an
 * activity.
 */
package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;

public class InvoiceApplyDialog extends CenterPopupView {
    /**
     * Set once by a constructor; these values are used only for the summary text and the request.
     */
    private int mOrderNum = 0;
    private double mSumFreight = 0;
    private double mServiceMoney = 0;
    /**
     * Passed unchanged to applyInvoice as the ids of the waybills to invoice.
     */
    private String mOids = "";
    /**
     * Forwarded in the success event so the receiver can tell which entry was handled; stays 0
     * when the five-argument constructor is used.
     */
    private int mPosition = 0;

    public InvoiceApplyDialog(@NonNull Context context, int orderNum, double sumFreight, double serviceMoney, String oids) {
        super(context);
        mOrderNum = orderNum;
        mSumFreight = sumFreight;
        mServiceMoney = serviceMoney;
        mOids = oids;
    }

    public InvoiceApplyDialog(@NonNull Context context, int orderNum, double sumFreight, double serviceMoney, String oids, int position) {
        super(context);
        mOrderNum = orderNum;
        mSumFreight = sumFreight;
        mServiceMoney = serviceMoney;
        mOids = oids;
        mPosition = position;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        EditText payPwd = findViewById(R.id.et_pay_pwd);
        // The doubles use Java's default formatting, e.g. 3, 1500.0 and 45.5 give
        // "3个运单,共1500.0元,需要支付服务费45.5元", with the ".0" kept.
        tvContent.setText(mOrderNum + "个运单,共" + mSumFreight + "元,需要支付服务费" + mServiceMoney + "元");

        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is read at the moment of the tap and sent exactly as typed.
                Api.applyInvoice(mOids, payPwd.getText().toString())
                        .subscribe(new LoadingObserver<String>((LineBaseActivity) InvoiceApplyDialog.this.getContext()) {
                            @Override
                            public void onSuccess(String s) {
                                // Posted before dismissing, so subscribers learn of the success
                                // even if the popup is already gone when they run.
                                EventBusUtils.post(new EventMessage<Integer>(56, mPosition));
                                SunsToastUtils.showCenterLongToast("申请开票成功！");
                                InvoiceApplyDialog.this.dismiss();
                            }

                            @Override
                            public void onFail(boolean b, Object o) {

                            }
                        });

            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_invoice_apply;
    }

    @Override
    protected int getMaxWidth() {
        // Always 80% of the window width; unlike GetInvoiceDialog, popupInfo.maxWidth is not
        // consulted.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .8f);
    }
}
