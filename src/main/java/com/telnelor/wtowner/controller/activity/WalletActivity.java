/*
 * Shows three wallet balances and routes taps to detail screens. onResume calls initData each time
 * the screen comes to the front. initData opens the wallet through Api.openWalletGetDate, stores
 * the full reply with AppUtil.setUserInfo, and writes the three balances from the parsed
 * UserInfoMsg into their TextViews. onClick sends each balance row to BalanceCountActivity with
 * its type code, and the bank card entry to MyBankCardActivity.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.UserInfoMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;

/**
 * 我的钱包：打开钱包并取三项余额（个人钱包 balance、代收余额 payee_balance、企业钱包 cargo_balance），
 * 点击各项进入对应的余额页（BalanceCountActivity 的 type "1"/"2"/"3"），银行卡进入 MyBankCardActivity。
 */
public class WalletActivity extends LineBaseActivity implements View.OnClickListener {

    /**
     * These three are filled only in initData's onSuccess; until a reply arrives, or after a
     * failed call, they keep whatever text they already show.
     */
    private TextView tvBalance;
    private TextView tvPayeeBalance;
    private TextView tvCargoBalance;

    @Override
    public int setLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("我的钱包");
        initToolbarNav(toolbar);
        tvBalance = findViewById(R.id.tv_balance);
        tvPayeeBalance = findViewById(R.id.tv_payee_balance);
        tvCargoBalance = findViewById(R.id.tv_cargo_balance);
        findViewById(R.id.ll_wallet_balance).setOnClickListener(this);
        findViewById(R.id.ll_wallet_payee_balance).setOnClickListener(this);
        findViewById(R.id.ll_wallet_cargo_balance).setOnClickListener(this);
        findViewById(R.id.tv_wallet_bank_card).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a recharge or withdrawal made meanwhile shows up.
        initData();
    }

    /**
     * The reply is used twice: it is parsed as BasicMsg<UserInfoMsg> for the balances and also
     * stored raw, so opening the wallet refreshes the cached user info as well.
     */
    private void initData() {
        Api.openWalletGetDate()
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String data) {
                        BasicMsg<UserInfoMsg> basicMsg = JSON.parseObject(data, new TypeReference<BasicMsg<UserInfoMsg>>() {
                        });
                        UserInfoMsg msg = basicMsg.getMsg();
                        AppUtil.setUserInfo(data);
                        // Balances are shown exactly as the strings the server sends, with no
                        // number formatting here.
                        tvBalance.setText(msg.getBalance());
                        tvPayeeBalance.setText(msg.getPayee_balance());
                        tvCargoBalance.setText(msg.getCargo_balance());
                    }

                    @Override
                    public void onFail(boolean isNetError, Object error) {

                    }
                });
    }

    @Override
    public void onClick(View view) {
        // A click flagged by AntiShakeUtils.isInvalidClick is ignored.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_wallet_balance:
                // The type is put as a String ("1"), not an int, so the receiver has to read it as
                // a string extra.
                startActivity(new Intent(mContext, BalanceCountActivity.class).putExtra("type", "1"));
                break;
            case R.id.ll_wallet_payee_balance:
                startActivity(new Intent(mContext, BalanceCountActivity.class).putExtra("type", "2"));
                break;
            case R.id.ll_wallet_cargo_balance:
                startActivity(new Intent(mContext, BalanceCountActivity.class).putExtra("type", "3"));
                break;
            case R.id.tv_wallet_bank_card:
                // The bank card entry passes no extras.
                startActivity(new Intent(mContext, MyBankCardActivity.class));
                break;
            default:
                break;
        }
    }
}
