/*
 * Requires a non-empty trimmed reason, then sends it with the "id" extra through
 * Api.orderApplyStop. The request runs under a loading observer tied to this screen's lifecycle.
 * On success the screen toasts, posts its event and finishes. A failure leaves the screen open,
 * with no handling here.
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
 * 申请停运：为 "id" 指定的运单填写停运原因并提交。成功后发送事件 24（带 "position"），
 * 运单详情据此通知列表移除该行并关闭。
 */
public class CancelOrderActivity extends LineBaseActivity {

    private EditText etReason;

    @Override
    public int setLayout() {
        return R.layout.activity_cancel_order;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("申请停运");
        initToolbarNav(toolbar);
        etReason = findViewById(R.id.et_reason);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on the same button within 500 ms are dropped, so one tap sends one
                // request.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                submit();
            }
        });
    }

    private void submit() {
        String reason = etReason.getText().toString().trim();
        if ("".equals(reason)) {
            SunsToastUtils.showCenterShortToast("请填写停运原因");
            return;
        }
        // The id comes from the intent that opened this screen and is read at submit time.
        Api.orderApplyStop(getIntent().getStringExtra("id"), reason)
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String data) {
                        SunsToastUtils.showCenterShortToast("申请已提交");
                        // Example: opened with position 4, the event carries 4; without the extra
                        // it carries -1. The post is non-sticky and comes before finish, so only
                        // subscribers registered now receive it.
                        EventBusUtils.post(new EventMessage<>(24, getIntent().getIntExtra("position", -1)));
                        finish();
                    }

                    @Override
                    public void onFail(boolean isNetError, Object error) {

                    }
                });
    }
}
