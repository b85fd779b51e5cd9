/*
 * Collects a real name and ID card number and sends them through Api.verifyIdCard. On success it
 * chains into refreshUserInfo, which reloads the user record into AppUtil and then closes the
 * screen. The two requests run one after the other, so the stored info is refreshed only after
 * verification succeeds. A failed verification runs an empty onFail and keeps the screen open.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;

import java.util.WeakHashMap;

/**
 * 实名认证：填写姓名和身份证号提交核验，成功后重新取用户信息存起来并关闭。
 */
public class VerifyIdentityActivity extends LineBaseActivity {

    private EditText etName;
    private EditText etIdCardNum;

    @Override
    public int setLayout() {
        return R.layout.activity_verify_identity;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("实名认证");
        initToolbarNav(toolbar);
        etName = findViewById(R.id.et_name);
        etIdCardNum = findViewById(R.id.et_id_card_num);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click flagged by AntiShakeUtils.isInvalidClick returns before any validation
                // or request.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                submit();
            }
        });
    }

    private void submit() {
        // Both values are trimmed, so input made only of spaces counts as empty and is rejected
        // below.
        String name = etName.getText().toString().trim();
        String idCardNum = etIdCardNum.getText().toString().trim();
        // The name is checked before the ID number, so with both blank only the name prompt is
        // shown.
        if ("".equals(name)) {
            SunsToastUtils.showCenterShortToast("请输入真实姓名");
            return;
        }
        if ("".equals(idCardNum)) {
            SunsToastUtils.showCenterShortToast("请输入身份证号");
            return;
        }
        // The keys name and id_card_num become the request fields; the ID number is sent as typed,
        // with no format check here.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("name", name);
        map.put("id_card_num", idCardNum);
        Api.verifyIdCard(map)
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String data) {
                        SunsToastUtils.showCenterShortToast("认证成功");
                        // The toast shows first and the reload follows; finish is called inside
                        // refreshUserInfo, not here.
                        refreshUserInfo();
                    }

                    @Override
                    public void onFail(boolean isNetError, Object error) {

                    }
                });
    }

    /**
     * The stored user info is replaced with the server's, so is_real and name are current. The
     * screen closes either way.
     */
    private void refreshUserInfo() {
        Api.getUserInfo()
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String data) {
                        // The whole response string is passed to AppUtil.setUserInfo without being
                        // parsed here.
                        AppUtil.setUserInfo(data);
                        finish();
                    }

                    @Override
                    public void onFail(boolean isNetError, Object error) {
                        finish();
                    }
                });
    }
}
