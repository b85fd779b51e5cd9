/*
 * Shows the settings screen. It sets the toolbar title and navigation, shows the app version, and
 * routes taps on five views through one click handler to other screens, to logout, or to a
 * user-info request. The annotated fields and the click method are connected to the layout by this
 * activity's binding class.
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
import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.UserInfoMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;

/**
 * 设置
 */
public class SettingActivity extends LineBaseActivity {

    @BindView(R.id.rl_personal_info)
    RelativeLayout rlPersonalInfo;//个人信息
    @BindView(R.id.rl_legal)
    RelativeLayout rlLegal;//法律信息
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;

    @BindView(R.id.tv_logout)
    TextView tvLogout;//退出登陆
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.rl_version_code)
    RelativeLayout rlVersionCode;
    @BindView(R.id.rl_pay_password)
    RelativeLayout rlPayPassword;

    /**
     * Calls the base implementation first, then initView, which reads the bound toolbar and
     * version fields.
     */
    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initView();
    }

    private void initView() {
        toolbarTitle.setText("设置");
        initToolbarNav(toolbar);
        // Prefixes the version name with "V", so a version name of 1.2.0 is shown as V1.2.0.
        tvVersionCode.setText("V" + AppUtils.getAppVersionName());
    }

    @Override
    public int setLayout() {
        // Layout that must contain every id used in the fields above and in the click annotation
        // below.
        return R.layout.activity_setting;
    }


    /**
     * rl_opinion_feedback has no field here, but it must still be in the layout, because its click
     * is bound as required.
     */
    @OnClick({R.id.rl_personal_info, R.id.rl_legal, R.id.tv_logout, R.id.rl_opinion_feedback, R.id.rl_pay_password})
    void clickEvent(View view) {
        // Any click that the anti-shake check rejects is ignored before the switch, so no branch
        // below runs for it.
        if (AntiShakeUtils.isInvalidClick(view)) {//防抖
            return;
        }
        switch (view.getId()) {
            case R.id.rl_legal:
                startActivity(new Intent(mContext, LegalActivity.class));
                break;
            case R.id.rl_personal_info:
                startActivity(new Intent(mContext, PersonalInfoActivity.class));
                break;
            case R.id.tv_logout:
                AppUtil.logout();
                break;
            case R.id.rl_opinion_feedback:
                startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
            // Fetches user info before opening the pay-password screen, so that screen receives
            // the has_pay_pwd flag from the response as an int extra; the raw JSON is also saved
            // through AppUtil.setUserInfo.
            case R.id.rl_pay_password:
                Api.getUserInfo().as(getAutoDispose())
                        .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                            @Override
                            public void onSuccess(String item) {
                                // The anonymous TypeReference subclass keeps the generic type
                                // BasicMsg<UserInfoMsg>, which fastjson needs to build the nested
                                // msg object instead of a plain map.
                                BasicMsg<UserInfoMsg> basicMsg = JSON.parseObject(item, new TypeReference<BasicMsg<UserInfoMsg>>() {
                                });
                                UserInfoMsg userInfoMsg = basicMsg.getMsg();
                                AppUtil.setUserInfo(item);
                                int has_pay_pwd = userInfoMsg.getHas_pay_pwd();
                                Intent intent = new Intent(mContext, PayPasswordActivity.class);
                                intent.putExtra("has_pay_pwd", has_pay_pwd);
                                SettingActivity.this.startActivity(intent);
                            }

                            @Override
                            public void onFail(boolean isNetwork, Object error) {
                            }
                        });
                break;
        }
    }
}
