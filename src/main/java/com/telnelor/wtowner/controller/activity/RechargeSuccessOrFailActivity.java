/*
 * Shows the result of a recharge: on creation it reads three intent extras (a success flag, a
 * payment-method code and an amount string) and fills the icon, status text, payment label and
 * amount from them. The next-step button simply closes the screen.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;

public class RechargeSuccessOrFailActivity extends LineBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_recharge_state)
    TextView tvRechargeState;
    @BindView(R.id.ll_tip1)
    LinearLayout llTip1;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.tv_payway)
    TextView tvPayway;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @Override
    public int setLayout() {
        // Every id bound above must exist in this layout, since the binding class looks each one
        // up as required.
        return R.layout.activity_recharge_success;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences the bound views, so it runs only after super.onCreate has
        // returned.
        initView();

    }

    private void initView() {
        toolbarTitle.setText("充值详情");
        initToolbarNav(toolbar);
        // A missing extra defaults to false, so the failure icon and text appear unless success is
        // passed explicitly.
        boolean recharge_state = getIntent().getBooleanExtra("recharge_state", false);//是否充值成功
        if (recharge_state) {
            ivIcon.setImageResource(R.drawable.paysuccess);
            tvRechargeState.setText("充值成功");
        }
        if (!recharge_state) {
            ivIcon.setImageResource(R.drawable.payfailed);
            tvRechargeState.setText("充值失败");

        }

        // Only codes 5 and 6 set a label; the default 0 or any other code leaves tvPayway with
        // whatever text the layout gives it.
        int payWay = getIntent().getIntExtra("pay_way",0);
        if (5 == payWay){ //支付宝
            tvPayway.setText("支付宝支付");
        }else if (6 == payWay){ //微信
            tvPayway.setText("微信支付");
        }

        // The amount is shown exactly as passed, so "12.50" becomes ￥12.50元; it is neither parsed
        // nor formatted.
        String payMoney = getIntent().getStringExtra("pay_money");
        tvMoney.setText("￥"+payMoney+"元");
    }

    @OnClick(R.id.tv_next_step)
    public void onclick() {
        finish();
    }
}
