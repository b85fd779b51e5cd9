/*
 * Loads the user's bound bank cards into a list where one card can be picked. It then checks the
 * amount and the chosen card before asking for the pay password in a popup. Tapping a card records
 * its position in mCheckedPosition and marks it through BankAdapter, and submit reads the card
 * number at that position. Confirming a non-empty password dismisses the popup and calls
 * cashMoney, which sends the amount, card number, password and the "balance_type" extra through
 * Api.cashMoneyNew.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.BankAdapter;
import com.telnelor.wtowner.json.BankMsg;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.view.dialog.PayPasswordDialog;

/**
 * 提现：从 "balance_type" 指定的余额（可提现金额为 "money"）提到选中的已绑定银行卡，
 * 输入支付密码后提交。成功后发送事件 35 关闭余额页并关闭本页。
 */
public class WithDrawalActivity extends LineBaseActivity {

    private EditText etMoney;
    private BankAdapter mAdapter;
    /**
     * Position of the chosen card; -1 until one is tapped.
     */
    private int mCheckedPosition = -1;
    /**
     * Kept as a field so the confirm callback, which runs inside the popup, can dismiss it; it is
     * set in submit when the popup is shown.
     */
    private BasePopupView mPayPopup;

    @Override
    public int setLayout() {
        return R.layout.activity_with_drawal;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("提现");
        initToolbarNav(toolbar);
        ((TextView) findViewById(R.id.tv_money)).setText("可提现金额：" + getIntent().getStringExtra("money") + "元");
        etMoney = findViewById(R.id.et_money);

        RecyclerView rvBankCard = findViewById(R.id.rv_bank_card);
        rvBankCard.setLayoutManager(new LinearLayoutManager(mContext));
        // BankAdapter draws the check mark through changeChecked; this activity keeps only the
        // index.
        mAdapter = new BankAdapter(R.layout.item_my_bank_card, true);
        mAdapter.bindToRecyclerView(rvBankCard);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The index is stored next to the adapter's own mark so that submit can look up
                // the card later.
                mCheckedPosition = position;
                mAdapter.changeChecked(position);
            }
        });

        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                submit();
            }
        });
        // Cards are loaded once, here in onBindView; the list does not refresh again while the
        // screen stays open.
        initData();
    }

    private void initData() {
        Api.bankCard()
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String data) {
                        BasicMsg<BankMsg> basicMsg = JSON.parseObject(data, new TypeReference<BasicMsg<BankMsg>>() {
                        });
                        // The list from the reply replaces whatever the adapter held.
                        mAdapter.setNewData(basicMsg.getMsg().getList());
                    }

                    @Override
                    public void onFail(boolean isNetError, Object error) {

                    }
                });
    }

    private void submit() {
        // Final so the password callback can reuse it; trimmed, so an amount of only spaces counts
        // as empty.
        final String much = etMoney.getText().toString().trim();
        if ("".equals(much)) {
            SunsToastUtils.showCenterShortToast("请输入提现金额");
            return;
        }
        // The amount is checked first, so with no amount and no card the user sees only the amount
        // prompt.
        if (mCheckedPosition == -1) {
            SunsToastUtils.showCenterShortToast("请选择银行卡");
            return;
        }
        // The card number is read now, before the popup opens, so the request uses the card that
        // was selected when submit ran.
        final String cardNum = mAdapter.getItem(mCheckedPosition).getCard_num();
        PayPasswordDialog dialog = new PayPasswordDialog(mContext, much, "提现").setOnComfirmListener(new PayPasswordDialog.OnComfirmListener() {
            @Override
            public void onComfirm(String pwd) {
                // An empty password shows a toast and leaves the popup open; the popup is
                // dismissed only for a non-empty password.
                if ("".equals(pwd)) {
                    SunsToastUtils.showCenterShortToast("请输入支付密码");
                    return;
                }
                mPayPopup.dismiss();
                cashMoney(much, cardNum, pwd);
            }
        });
        // mPayPopup is assigned as the popup is shown, before the user can confirm, so the
        // callback above finds it set.
        mPayPopup = new XPopup.Builder(mContext).autoOpenSoftInput(true).asCustom(dialog).show();
    }

    private void cashMoney(String much, String cardNum, String pwd) {
        // balance_type is read from the intent at send time and passed through as is; it is null
        // if the caller did not put it.
        Api.cashMoneyNew(much, cardNum, pwd, getIntent().getStringExtra("balance_type"))
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String data) {
                        SunsToastUtils.showCenterShortToast("提现申请已提交");
                        // Posted before finish; on failure no event is sent and this screen stays
                        // open.
                        EventBusUtils.post(new EventMessage<>(35));
                        finish();
                    }

                    @Override
                    public void onFail(boolean isNetError, Object error) {

                    }
                });
    }
}
