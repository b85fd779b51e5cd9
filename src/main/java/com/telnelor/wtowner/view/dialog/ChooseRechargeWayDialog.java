/*
 * Bottom sheet that lets the user pick a payment method for a recharge and reports the choice
 * through OnConfirmClickListener. onCreate hides the keyboard, looks up the views, shows the
 * account balance, preselects code 6 and then wires the rows. initView must run before updateView
 * and initOnClick, because both use the fields it assigns. Submitting passes the current code to
 * the listener, if one was set, and then dismisses.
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

public class ChooseRechargeWayDialog extends BottomPopupView {
    private ImageView ivYuePay;
    private ImageView ivWXPay;
    private ImageView ivAliPay;
    private TextView tvYue;
    /**
     * 选择的支付方式
     */
    private int payWay = 1;
    private String payMoney;

    public ChooseRechargeWayDialog(@NonNull Context context, String money) {
        super(context);
        payMoney = money;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_wallet_pay;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        KeyboardUtils.hideSoftInput(this);
        initView();
        updateView();
        initOnClick();
    }

    /**
     *  初始化点击事件
     */
    private void initOnClick() {
        // Row taps map to codes: the rl_wx_pay row selects 6 and the rl_ali_pay row selects 5.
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
     *  选择支付方式
     */
    private void choosePayway(int way) {
        // Stores the code and shows only the matching check mark; any code other than 5 or 6 is
        // stored but changes no check mark.
        payWay = way;
        switch (way) {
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
        // Reads the balance from the user info held by AppUtil. It then shows the code-6 check
        // mark and sets payWay to 6, replacing the field's initial value of 1, so submitting
        // without tapping a row reports 6.
        String balance = AppUtil.getUserInfo().getBalance();
        tvYue.setText(balance);
        ivWXPay.setVisibility(View.VISIBLE);
        payWay = 6;
    }

    private RelativeLayout rlYuePay;
    private RelativeLayout rlWXPay;
    private RelativeLayout rlAliPay;
    private TextView tvNotEnough;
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
        void onConfirm(int payway);
    }

    private OnConfirmClickListener onConfirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
}
