/*
 * Shows one of three balances, chosen by the "type" intent extra, and sends the user on to
 * recharge, withdrawal or the money-record list. initView reads the type once into mBalanceType,
 * and each click handler then branches on that stored value, so the extra decides both what is
 * shown and what each button does. The amount comes from the cached user info, and the withdrawal
 * screen receives the displayed text rather than a freshly fetched value. An EventBus message with
 * code 35 closes the screen.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.LegalMsg;
import com.telnelor.wtowner.json.UserInfoMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.view.dialog.BankDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceCountActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.tv_money_detail)
    TextView tvMoneyDetail;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_recharge)
    RelativeLayout rlRecharge;
    @BindView(R.id.rl_withdrawal)
    RelativeLayout rlWithdrawal;
    private BasePopupView popupView;
    /**
     * Holds the raw "type" extra, compared against "1", "2" and "3"; any other value, including
     * null, matches no branch in initView or recharge.
     */
    private String mBalanceType;

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initView();
    }

    private void initView() {
        // The three checks below are separate ifs on exact string equality, so at most one
        // matches; with no match the title and amount keep whatever the layout set, and no action
        // row is made visible here.
        mBalanceType = getIntent().getStringExtra("type");
        // User info may be null; the amount text is then left unchanged while the title and row
        // visibility are still set.
        UserInfoMsg userInfoMsg = AppUtil.getUserInfo();
        if ("1".equals(mBalanceType)) {
            toolbarTitle.setText("个人钱包");
            rlRecharge.setVisibility(View.VISIBLE);
            rlWithdrawal.setVisibility(View.VISIBLE);
            if (userInfoMsg != null)
                tvMoney.setText(userInfoMsg.getBalance());
        }
        if ("2".equals(mBalanceType)) {
            toolbarTitle.setText("代收余额");
            rlWithdrawal.setVisibility(View.VISIBLE);
            if (userInfoMsg != null)
                tvMoney.setText(userInfoMsg.getPayee_balance());
        }
        if ("3".equals(mBalanceType)) {
            toolbarTitle.setText("企业钱包");
            rlRecharge.setVisibility(View.VISIBLE);
            if (userInfoMsg != null)
                tvMoney.setText(userInfoMsg.getCargo_balance());
        }

        initToolbarNav(toolbar);
    }


    @OnClick(R.id.rl_recharge)
    void recharge(View view) {
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        // Type 1 opens the prepaid recharge screen directly, type 3 first fetches a list from the
        // server and shows it in a BankDialog, and type 2 or an unknown type does nothing.
        if ("1".equals(mBalanceType)) {
            startActivity(new Intent(mContext, BalancePrePaidActivity.class));
        } else if ("3".equals(mBalanceType)) {
            Api.transportGoodsAgreement("充值")
                    .as(getAutoDispose())
                    .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                        @Override
                        public void onSuccess(String data) {
                            // Assumes a parsable body whose msg is non-null, because
                            // getMsg().getList() is used at once to fill the dialog.
                            BasicMsg<LegalMsg> basicMsg = JSON.parseObject(data, new TypeReference<BasicMsg<LegalMsg>>() {
                            });
                            new XPopup.Builder(mContext).asCustom(new BankDialog(mContext, basicMsg.getMsg().getList()))
                                    .show();
                        }

                        @Override
                        public void onFail(boolean isNetError, Object errorMsg) {

                        }
                    });
        }
    }

    @OnClick(R.id.rl_withdrawal)
    void withDrawal(View view) {
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        Intent intent = new Intent(mContext, WithDrawalActivity.class);
        // Passes the on-screen amount text, so when user info was null the withdrawal screen gets
        // the layout's default text.
        intent.putExtra("money", tvMoney.getText().toString());
        intent.putExtra("balance_type", mBalanceType);
        startActivity(intent);
    }

    @OnClick(R.id.tv_money_detail)
    void gotoMoneyDetail(View view) {
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        // Reads the extra again instead of using mBalanceType; both hold the same value, but the
        // key passed on here is "balanceType", not "balance_type" as for withdrawal.
        startActivity(new Intent(mContext, MoneyRecordActivity.class).putExtra("balanceType", getIntent().getStringExtra("type")));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(EventMessage baseEvents) {
        if (baseEvents.getCode() == 35) {
            finish();
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Must return true for getMessage to receive code 35.
        return true;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_balance_count;
    }


}
