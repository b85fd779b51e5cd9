/*
 * Screen that either changes an existing payment password or sets a first one, chosen by the
 * "has_pay_pwd" intent extra. initView shows the input rows for that mode. setPassword validates
 * the rows for the same mode, and apiSetPassword sends them to the server and closes the screen on
 * success. mHasPayPwd is the state both steps share, so the row shown for each input must be the
 * row setPassword reads. The forgotten-password link opens a separate screen.
 */
package com.telnelor.wtowner.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;

public class PayPasswordActivity extends LineBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_first_input_password)
    EditText etFirstInputPassword;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    @BindView(R.id.et_second_input_password)
    EditText etSecondInputPassword;
    @BindView(R.id.ll_second)
    LinearLayout llSecond;
    @BindView(R.id.et_third_input_password)
    EditText etThirdInputPassword;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    @BindView(R.id.et_fourth_input_password)
    EditText etFourthInputPassword;
    @BindView(R.id.ll_fourth)
    LinearLayout llFourth;
    @BindView(R.id.tv_forgetpassword)
    TextView tvForgetpassword;
    @BindView(R.id.btn_pay_password)
    Button btnPayPassword;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    private int mHasPayPwd;//页面模式(1-修改支付密码;2-设置支付密码)

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initView();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_pay_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initView() {
        toolbarTitle.setText("支付密码");
        initToolbarNav(toolbar);
        Intent intent = getIntent();
        // A missing extra defaults to 1, the change mode. For any value other than 1 or 2, neither
        // branch here nor in setPassword runs.
        mHasPayPwd = intent.getIntExtra("has_pay_pwd", 1);
        // Change mode uses the first row for the old password, the third for the new one and the
        // fourth for its confirmation. It hides the second row and shows the forgotten-password
        // link.
        if (mHasPayPwd == 1) {
            //修改密码
            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.GONE);
            llThird.setVisibility(View.VISIBLE);
            llFourth.setVisibility(View.VISIBLE);
            tvForgetpassword.setVisibility(View.VISIBLE);
        }
        // Set mode uses only the first row for the password and the second for its confirmation.
        // The change-only rows and the link are hidden.
        if (mHasPayPwd == 2) {
            //设置支付密码
            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.GONE);
            llFourth.setVisibility(View.GONE);
            tvForgetpassword.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_pay_password)
    void setPassword(View v) {
        // When isInvalidClick returns true, the handler ends before any check or request.
        if (AntiShakeUtils.isInvalidClick(v)) return;
        if (mHasPayPwd == 1) {
            String oldPwd = etFirstInputPassword.getText().toString();
            String newPwd = etThirdInputPassword.getText().toString();
            String sureNewPwd = etFourthInputPassword.getText().toString();
            // Checks run in order and stop at the first failure with a toast: empty old password,
            // empty new password, empty confirmation, then mismatch. For example, a new password
            // "1234" with confirmation "1243" shows only the mismatch toast and sends nothing.
            if (TextUtils.isEmpty(oldPwd)) {
                SunsToastUtils.showCenterShortToast("请输入旧密码");
                return;
            }
            if (TextUtils.isEmpty(newPwd)) {
                SunsToastUtils.showCenterShortToast("请输入新密码");
                return;
            }
            if (TextUtils.isEmpty(sureNewPwd)) {
                SunsToastUtils.showCenterShortToast("请重复输入新密码");
                return;
            }
            if (!newPwd.equals(sureNewPwd)) {
                SunsToastUtils.showCenterShortToast("两次密码不一致");
                return;
            }
            // This is reached only when all three inputs are non-empty and the two new entries are
            // equal.
            apiSetPassword(oldPwd, newPwd, sureNewPwd);
        }
        // The two mode checks are separate ifs, but mHasPayPwd holds one value, so at most one of
        // them runs per click.
        if (mHasPayPwd == 2) {
            String pwd = etFirstInputPassword.getText().toString();
            String SurePasswrod = etSecondInputPassword.getText().toString();
            if (TextUtils.isEmpty(pwd)) {
                SunsToastUtils.showCenterShortToast("请输入密码");
                return;
            }
            if (TextUtils.isEmpty(SurePasswrod)) {
                SunsToastUtils.showCenterShortToast("请重复输入新密码");
                return;
            }
            if (!pwd.equals(SurePasswrod)) {
                SunsToastUtils.showCenterShortToast("两次密码不一致");
                return;
            }
            // Set mode has no old password, so an empty string is sent in its place.
            apiSetPassword("", pwd, SurePasswrod);
        }
    }

    @OnClick(R.id.tv_forgetpassword)
    void gotoForget() {
        ActivityUtils.startActivity(ForgetPasswordActivity.class);
    }

    private void apiSetPassword(String oldPwd, String newPwd, String sureNewPwd) {
        // as(getAutoDispose()) ties the subscription to this activity's lifecycle.
        Api.setPayPassword(oldPwd, newPwd, sureNewPwd)
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onFail(boolean isNetWorkError, Object msg) {
                    }

                    @Override
                    public void onSuccess(String data) {
                        // After the toast, pop() is called and then finish() closes this activity.
                        SunsToastUtils.showCenterShortToast("设置支付密码成功～");
                        PayPasswordActivity.this.pop();
                        PayPasswordActivity.this.finish();
                    }
                });
    }

}
