/*
 * Reads the card number when submit is tapped, rejects an empty one with a toast, and otherwise
 * sends it through Api.addBankCard. The request runs under a loading observer and is tied to this
 * screen's lifecycle. On success the screen toasts, posts its event and finishes. On failure it
 * stays open, and no further handling is done here.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.basic.lattercore.util.event.EventBusUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;

/**
 * 添加银行卡：填写卡号绑定，成功后通知银行卡列表（事件 33）重新加载并关闭。
 */
public class BindCardActivity extends LineBaseActivity {

    private EditText etCardNum;

    @Override
    public int setLayout() {
        return R.layout.activity_bind_card;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("添加银行卡");
        initToolbarNav(toolbar);
        etCardNum = findViewById(R.id.et_card_num);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on the same button within 500 ms is dropped, so a quick double tap
                // sends one request.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                bindCard();
            }
        });
    }

    private void bindCard() {
        // Trimmed, so a number made only of spaces counts as empty.
        String cardNum = etCardNum.getText().toString().trim();
        if ("".equals(cardNum)) {
            SunsToastUtils.showCenterShortToast("请输入银行卡号");
            return;
        }
        Api.addBankCard(cardNum)
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String data) {
                        SunsToastUtils.showCenterShortToast("绑定成功");
                        // A plain, non-sticky post made before finish, so only subscribers
                        // registered at this moment receive it.
                        EventBusUtils.post(new EventMessage<>(33));
                        finish();
                    }

                    @Override
                    public void onFail(boolean isNetError, Object error) {

                    }
                });
    }
}
