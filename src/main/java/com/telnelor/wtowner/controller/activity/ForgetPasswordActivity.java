/*
 * Resets a password with an SMS code. The screen shows the account phone number, and the send
 * button requests a code and then runs a 60-second countdown on its own label. The confirm button
 * submits the code and the new password. The isSendSms flag links the two flows: it is set once
 * the send request succeeds and cleared when the countdown reaches zero, and while it is set,
 * further sends are blocked. On success this screen and any open PayPasswordActivity are both
 * finished.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.click.AntiShakeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.net.LoadingObserver;
import com.telnelor.wtowner.util.AppUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class ForgetPasswordActivity extends LineBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.et_pwd1)
    TextView etPwd1;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;
    @BindView(R.id.ll_second)
    LinearLayout llSecond;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_sendsms)
    Button btnSendsms;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        initView();
    }

    private void initView() {
        toolbarTitle.setText("重置密码");
        initToolbarNav(toolbar);
        // etPwd1 shows the phone number from the cached user info. confirm never reads it.
        etPwd1.setText(AppUtil.getUserInfo().getTel());
    }

    @OnClick(R.id.btn_sendsms)
    void sendCode(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // Blocks a second request while a countdown runs. The flag is cleared only when the
        // countdown emits 0.
        if (isSendSms) {
            return;
        }
        // One chain does both steps. flatMap starts the countdown only after the send request
        // emits a reply, and the chain is disposed at ON_DESTROY rather than at the paired
        // lifecycle event.
        Api.sendResetCode()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Turned off again in flatMap on success, or in onError or onComplete.
                        showLoading(true);
                    }
                })
                .flatMap(new Function<String, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(String s) throws Exception {
                        SunsToastUtils.showCenterShortToast("发送成功");
                        showLoading(false);
                        // Set before the countdown is returned, so a tap during the first second
                        // is already blocked.
                        isSendSms = true;
                        // 60-second countdown: emits 59 down to 0
                        return Observable.interval(1, TimeUnit.SECONDS).take(60).map(new Function<Long, Integer>() {
                            @Override
                            public Integer apply(Long aLong) throws Exception {
                                // interval emits its first value, 0, one second after
                                // subscription. The label therefore shows 59 one second after
                                // success, and the 60th tick, value 59, maps to 0.
                                return 60 - (aLong.intValue() + 1);
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // 0 is the last value let through by take(60). It restores the label and
                        // enables sending again.
                        if (integer == 0) {
                            isSendSms = false;
                            btnSendsms.setEnabled(true);
                            btnSendsms.setText("获取验证码");
                        } else {
                            btnSendsms.setEnabled(false);
                            btnSendsms.setText(integer + "秒");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed send request ends up here without reaching flatMap, so
                        // isSendSms stays false and the user can tap again.
                        showLoading(false);
                    }

                    @Override
                    public void onComplete() {
                        showLoading(false);
                    }
                });
    }

    @OnClick(R.id.btn_confirm)
    void confirm(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        String pwd = etPwd2.getText().toString();
        String code = etCode.getText().toString();
        // TextUtils.isEmpty treats null and "" the same way. A password made only of spaces
        // passes.
        if (TextUtils.isEmpty(pwd)) {
            SunsToastUtils.showCenterShortToast("请输入新密码");
            return;
        }
        if (code.isEmpty()) {
            SunsToastUtils.showCenterShortToast("请输入图形验证码");
            return;
        }
        Api.resetPaypwd(code, pwd)
                .as(getAutoDispose())
                .subscribe(new LoadingObserver<String>(this) {
                    @Override
                    public void onSuccess(String s) {
                        SunsToastUtils.showCenterShortToast("重置密码成功");
                        // Each call finishes every open activity of the given class, so this
                        // screen and the pay-password screen are both closed.
                        ActivityUtils.finishActivity(ForgetPasswordActivity.class);
                        ActivityUtils.finishActivity(PayPasswordActivity.class);
                    }

                    @Override
                    public void onFail(boolean isSuccess, Object data) {

                    }
                });


    }

    /**
     * Declared as a boxed Boolean, but it only ever holds true or false. Both the flatMap step and
     * the observer read or write it.
     */
    private Boolean isSendSms = false;

    @Override
    public int setLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
