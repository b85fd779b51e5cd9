/*
 * Signs a user in with a phone number and an SMS code. Each edit to either field decides whether a
 * code may be requested and whether submit is enabled. sendCode asks for a code, then runs a
 * 60-second countdown on its button, with isSendSms marking the countdown. login sends both
 * values, stores the returned user info and auth code, and moves to HomeActivity. Other handlers
 * open agreement pages, a call dialog, and a double-press exit when this is the only activity.
 */
package com.telnelor.wtowner.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.app.SunsType;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.UserInfoMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.view.dialog.RingUpDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * @ClassName: LoginActivity
 * @Description: 登录界面
 */

public class LoginActivity extends LineBaseActivity {

    @BindView(R.id.iv_login_password)
    ImageView ivLoginPassword;
    @BindView(R.id.et_input_phone_number)
    EditText etInputPhoneNumber;
    @BindView(R.id.et_input_verification_code)
    EditText etInputVerificationCode;
    @BindView(R.id.tv_get_verification_code_btn)
    TextView tvGetVerificationCodeBtn;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.view_login_cut_line)
    View viewLoginCutLine;
    @BindView(R.id.tv_save_trouble_number)
    TextView tvSaveTroubleNumber;

    /**
     * Whether sendCode may request a code. It is recomputed on each text change and set again when
     * the countdown ends.
     */
    private Boolean enableSendSms = false;
    /**
     * True from a successful send until the countdown reaches 0; while it is true, text changes
     * keep enableSendSms false.
     */
    private Boolean isSendSms = false;

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);

        // White status bar with dark icons. The 0.2 alpha applies where dark icons are
        // unsupported. reset() drops earlier ImmersionBar settings before these are applied.
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * Runs on every edit to either field. Example: an exact mobile number with an empty code
     * allows a code request (with no countdown running) but keeps submit disabled; typing one code
     * digit then enables submit.
     */
    @OnTextChanged({R.id.et_input_phone_number, R.id.et_input_verification_code})
    void attemptLogin() {
        String phone_number = etInputPhoneNumber.getText().toString();
        if (RegexUtils.isMobileExact(phone_number) && !isSendSms) {
            enableSendSms = true;
        } else {
            enableSendSms = false;
        }
        String verification_code = etInputVerificationCode.getText().toString();
        if (RegexUtils.isMobileExact(phone_number) && !TextUtils.isEmpty(verification_code)) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }

    @OnClick(R.id.tv_get_verification_code_btn)
    void sendCode(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // Requests go out only after the number passed the check in attemptLogin or at the end of
        // a countdown.
        if (!enableSendSms) {
            SunsToastUtils.showCenterShortToast("请确保手机号码正确");
            return;
        }
        Api.sendVerifyCode(etInputPhoneNumber.getText().toString())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading(true);
                    }
                }).flatMap(new Function<String, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(String s) throws Exception {
                        SunsToastUtils.showCenterShortToast("发送成功");
                        showLoading(false);
                        isSendSms = true;
                        // 60秒倒计时
                        return Observable.interval(1, TimeUnit.SECONDS)
                                .take(60)
                                .map(new Function<Long, Integer>() {
                                    @Override
                                    public Integer apply(Long aLong) throws Exception {
                                        // Maps tick n to the seconds left: tick 0 gives 59 and
                                        // tick 59 gives 0, so the 60th and last value is 0.
                                        return 60 - (aLong.intValue() + 1);
                                    }
                                });
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .as((AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Integer intValue) {
                        // 0 ends the countdown: it clears isSendSms, restores the label, and
                        // re-enables the button only for a valid number.
                        if (intValue == 0) {
                            isSendSms = false;
                            String phone_number = etInputPhoneNumber.getText().toString();
                            if (RegexUtils.isMobileExact(phone_number) && !isSendSms) {
                                enableSendSms = true;
                                tvGetVerificationCodeBtn.setEnabled(true);
                            } else {
                                tvGetVerificationCodeBtn.setEnabled(false);
                            }
                            tvGetVerificationCodeBtn.setText("获取验证码");
                        } else {
                            // Values 59 down to 1 keep the button disabled and show the seconds
                            // left.
                            tvGetVerificationCodeBtn.setEnabled(false);
                            tvGetVerificationCodeBtn.setText(intValue + "秒");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showLoading(false);
                    }

                    @Override
                    public void onComplete() {
                        showLoading(false);
                    }
                });
    }

    @OnClick(R.id.btn_submit)
    void login(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // Sends the number and code as typed. Submit is enabled only after attemptLogin saw an
        // exact mobile number and a non-empty code.
        Api.login(etInputPhoneNumber.getText().toString(), etInputVerificationCode.getText().toString())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<String>((LineBaseActivity) mContext) {
                    @Override
                    public void onSuccess(String o) {
                        // The response is parsed for the auth code and user id; the raw string
                        // itself is what AppUtil stores.
                        BasicMsg<UserInfoMsg> UserInfoMsgBasicMsg = JSON.parseObject(o, new TypeReference<BasicMsg<UserInfoMsg>>() {
                        });
                        UserInfoMsg msg = UserInfoMsgBasicMsg.getMsg();
                        AppUtil.setUserInfo(o);
                        // Saved in SPUtils under the AUTH_CODE enum name.
                        SPUtils.getInstance().put(SunsType.AUTH_CODE.name(), msg.getAuth_code());
                        MobclickAgent.onProfileSignIn(msg.getId());
                        startActivity(new Intent(mContext, HomeActivity.class));
                        // Finishing removes the login screen, so back from HomeActivity does not
                        // return to it.
                        finish();
                    }

                    @Override
                    public void onFail(boolean dataNull, Object errMsg) {

                    }
                });
    }

    /**
     * Each link opens AgreementRuleActivity with a title extra. tv_agreement1 and tv_agreement2
     * reuse the titles of LegalActivity's cards 1 and 4.
     */
    @OnClick({R.id.tv_agreement1, R.id.tv_agreement2, R.id.tv_agreement3})
    @SuppressLint("InvalidR2Usage")
    void gotoInfo(View view) {
        Intent intent = new Intent(mContext, AgreementRuleActivity.class);
        switch (view.getId()) {
            case R.id.tv_agreement1:
                intent.putExtra("title", "平台个人信息管理规则(公用)");
                break;
            case R.id.tv_agreement2:
                intent.putExtra("title", "用户授权协议(公用)");
                break;
            case R.id.tv_agreement3:
                intent.putExtra("title", "数字证书使用协议(公用)");
                break;
        }
        startActivity(intent);
    }

    @OnClick({R.id.tv_agreement4, R.id.tv_agreement5})
    void gotoInfo2(View view) {
        // These two open X5WebActivity with a title and an image url, not an agreement page.
        Intent intent = new Intent(mContext, X5WebActivity.class);
        switch (view.getId()) {
            case R.id.tv_agreement4:
                intent.putExtra("title", "营业执照信息");
                intent.putExtra("url", "http://images.example/index_license.jpg");
                break;
            case R.id.tv_agreement5:
                intent.putExtra("title", "行政许可信息");
                intent.putExtra("url", "http://images.example/road_transportation_permit1.png");
                break;
        }
        startActivity(intent);
    }

    @OnClick(R.id.tv_save_trouble_number)
    void call(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // Opens RingUpDialog through XPopup, passing a number and a url.
        new XPopup.Builder(mContext)
                .asCustom(new RingUpDialog(mContext, "0000-0000000", "http://ad.example/ad_of_server")).show();
    }


    /**
     * Set by the first back press on the last activity; mHandler's delayed message clears it 3
     * seconds later.
     */
    private boolean isExit = false;
    /**
     * Built with the constructing thread's looper, which for an activity field is the main thread,
     * so the reset runs there.
     */
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Double-press exit applies only when ActivityUtils lists a single activity; otherwise
            // back just finishes this one. Example: a press at 0s shows the toast, a second press
            // before 3s finishes and ends the process, and a press after 3s starts over.
            if (ActivityUtils.getActivityList().size() == 1) {
                if (!isExit) {
                    isExit = true;
                    SunsToastUtils.showCenterShortToast("再按一次退出应用");
                    mHandler.sendEmptyMessageDelayed(0, 3000);
                } else {
                    finish();
                    System.exit(0);
                }
            }else{
                finish();
            }
        }

        return false;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_login;
    }
}
