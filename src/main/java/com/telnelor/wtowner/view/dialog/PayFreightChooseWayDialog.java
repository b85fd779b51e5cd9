/*
 * Shows a bottom popup for picking how freight is paid among three rows, each mapped to a pay-way
 * code: 1 for the balance row, 6 for the rlWXPay row and 5 for the rlAliPay row. On open it hides
 * the keyboard, looks up views, compares the user's balance from AppUtil with the amount to
 * preselect a code, then wires clicks. initView must run first because updateView and initOnClick
 * both use the fields it fills. Submit passes the current code to the listener, if any, and always
 * dismisses.
 */
package com.telnelor.wtowner.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.util.AppUtil;

public class PayFreightChooseWayDialog extends BottomPopupView {

    private String payMoney;
    /**
     * Starts at 1 but is overwritten by updateView on open and by every row tap.
     */
    private int payWay = 1;
    private OnConfirmClickListener onConfirmClickListener;
    private RelativeLayout rlYuePay;
    private RelativeLayout rlWXPay;
    private RelativeLayout rlAliPay;
    private TextView tvYue;
    private TextView tvNotEnough;
    private ImageView ivYuePay;
    private ImageView ivWXPay;
    private ImageView ivAliPay;

    public PayFreightChooseWayDialog(@NonNull Context context, String payMoney) {
        super(context);
        this.payMoney = payMoney;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Hides any soft keyboard still open, so it does not cover the bottom popup.
        KeyboardUtils.hideSoftInput(this);
        initView();
        updateView();
        initOnClick();

    }

    private void initOnClick() {
        // When updateView disables the balance row, Android delivers no clicks to it, so code 1
        // cannot be picked.
        rlYuePay.setOnClickListener(view -> choosePayway(1));
        rlWXPay.setOnClickListener(view -> choosePayway(6));
        rlAliPay.setOnClickListener(view -> choosePayway(5));
        findViewById(R.id.close).setOnClickListener(view -> dismiss());
        findViewById(R.id.submit).setOnClickListener(view -> {
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirm(payWay);
            }
            dismiss();
        });
    }

    /**
     * Stores the code and shows only the matching check icon; a code outside 1, 5 and 6 would be
     * stored without changing any icon.
     */
    private void choosePayway(int i) {
        payWay = i;
        switch (i) {
            case 1:
                ivYuePay.setVisibility(View.VISIBLE);
                ivWXPay.setVisibility(View.GONE);
                ivAliPay.setVisibility(View.GONE);
                break;
            case 5:
                ivYuePay.setVisibility(View.GONE);
                ivWXPay.setVisibility(View.GONE);
                ivAliPay.setVisibility(View.VISIBLE);
                break;
            case 6:
                ivYuePay.setVisibility(View.GONE);
                ivWXPay.setVisibility(View.VISIBLE);
                ivAliPay.setVisibility(View.GONE);
                break;
        }
    }

    private void updateView() {
        String balance = AppUtil.getUserInfo().getBalance();
        tvYue.setText(balance);
        // Both strings are parsed as decimals, e.g. balance "30.00" against "45.5" shows the
        // shortfall hint, disables the balance row and preselects 6 with its icon, while "50"
        // selects 1 instead.
        if (Double.valueOf(balance) < Double.valueOf(payMoney)) {
            tvNotEnough.setVisibility(View.VISIBLE);
            ivWXPay.setVisibility(View.VISIBLE);
            rlYuePay.setEnabled(false);
            payWay = 6;
        }
        if (Double.valueOf(balance) >= Double.valueOf(payMoney)) {
            ivYuePay.setVisibility(View.VISIBLE);
            payWay = 1;
        }
    }

    private void initView() {
        rlYuePay = findViewById(R.id.rl_yue);
        rlWXPay = findViewById(R.id.rl_wx_pay);
        rlAliPay = findViewById(R.id.rl_ali_pay);
        tvYue = findViewById(R.id.tv_yue);
        tvNotEnough = findViewById(R.id.tv_not_enough);
        ivYuePay = findViewById(R.id.iv_yue_pay);
        ivWXPay = findViewById(R.id.iv_wxpay);
        ivAliPay = findViewById(R.id.iv_alipay);
    }

    public interface OnConfirmClickListener {
        public void onConfirm(int payway);
    }

    /**
     * Must be set before submit; without a listener the tap only dismisses.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.onConfirmClickListener = listener;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_personal_wallet;
    }
}
