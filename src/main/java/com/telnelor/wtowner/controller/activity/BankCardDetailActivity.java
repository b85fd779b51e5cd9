/*
 * Shows one bound bank card from values passed in the launching Intent and lets the user unbind it
 * after a confirmation dialog. initView stores the card id, number and list position. unBind uses
 * them to call the server and, on success, posts EventBus code 34 with the position before closing
 * the screen. No card data is loaded here, so the screen shows only what the caller supplied.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;

public class BankCardDetailActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bind_time)
    TextView tvBindTime;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_unbind)
    TextView tvUnbind;
    /**
     * id and cardNumber come from the Intent in initView and are read again by unBind, so initView
     * must run first.
     */
    private String id, cardNumber;
    private int position;

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initView();
    }

    private void initView() {
        toolbarTitle.setText("银行卡详情");
        initToolbarNav(toolbar);
        // bindingTime must be a numeric string of seconds; it is multiplied by 1000 to get the
        // milliseconds TimeUtils expects, and a null or non-numeric value makes Long.parseLong
        // throw while the screen opens.
        String bindingTime = getIntent().getStringExtra("bindingTime");
        cardNumber = getIntent().getStringExtra("cardNumber");
        String cardType = getIntent().getStringExtra("cardType");
        tvBankName.setText(cardType);
        tvBindTime.setText(TimeUtils.millis2String(Long.parseLong(bindingTime) * 1000L, "yyyy-MM-dd HH:mm"));
        // Shows only the last four characters, so "12345678" becomes "5678"; a null number or one
        // shorter than four characters throws here.
        tvCardNum.setText(cardNumber.substring(cardNumber.length() - 4, cardNumber.length()));

        this.id = getIntent().getStringExtra("id");
        // position defaults to 0 when the extra is absent, so the later event would then name the
        // first row.
        this.position = getIntent().getIntExtra("position", 0);
    }


    @OnClick(R.id.tv_unbind)
    void unBind(View view) {
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        // The confirm text repeats the same last-four suffix, and the server call runs only after
        // the user confirms.
        new XPopup.Builder(mContext)
                .asConfirm("", "解绑银行卡后将不能再使用,确定解绑尾号" + cardNumber.substring(cardNumber.length() - 4) + "的银行卡吗?"
                        , new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Api.unBindCard(id)
                                        .as(getAutoDispose())
                                        .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                                            @Override
                                            public void onSuccess(String data) {
                                                SunsToastUtils.showCenterShortToast("解除成功");
                                                // Posts code 34 with the row position so a
                                                // subscriber can act on that entry; nothing is
                                                // posted when the call fails.
                                                EventBusUtils.post(new EventMessage<>(34, position));
                                                BankCardDetailActivity.this.finish();
                                            }

                                            @Override
                                            public void onFail(boolean isNetError, Object errorMsg) {

                                            }
                                        });
                            }
                        }).show();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_bankcard_detail;
    }
}
