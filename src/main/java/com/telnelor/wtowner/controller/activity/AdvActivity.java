/*
 * Shows full-screen images from the "img" intent extra with a three-second skip countdown, then
 * opens the login or the home screen as chosen by the "name" extra. A timer counts down on the
 * main thread and calls pass when it reaches zero; tapping the skip text calls pass directly. pass
 * disposes the timer first, so whichever path comes first starts the next screen.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.adapter.ImageAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class AdvActivity extends LineBaseActivity {


  @BindView(R.id.pass)
  TextView pass;
  @BindView(R.id.banner)
  Banner banner;
  private Disposable subscribe;
  private String name;

  @Override
  public int setLayout() {
    return R.layout.activity_adv;
  }

  @Override
  protected void onBindView(Bundle savedInstanceState) {
    super.onBindView(savedInstanceState);

    ImmersionBar.with(this)
        .fitsSystemWindows(true)
        .reset().init();
    ArrayList<String> images = getIntent().getStringArrayListExtra("img");
    name = getIntent().getStringExtra("name");
    // Auto loop is off, so pages change only when the user swipes.
    banner.isAutoLoop(false);
    banner.setAdapter(new ImageAdapter(images, this)).setOrientation(0).setIndicator(new CircleIndicator(this))
        .setUserInputEnabled(true);
    // interval emits 0, 1 and 2 after one, two and three seconds, take(3) stops there, and map
    // turns tick n into 3-(n+1), so the label reads 跳过2, 跳过1, 跳过0, and 0 triggers pass.
    subscribe = Observable.interval(1, TimeUnit.SECONDS)
        .take(3).map(new Function<Long, Integer>() {
          @Override
          public Integer apply(Long aLong) throws Exception {
            return 3 - (aLong.intValue() + 1);
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(new Consumer<Integer>() {
          @Override
          public void accept(Integer aLong) throws Exception {
            pass.setText("跳过" + aLong);
            if (aLong == 0) {
              pass();
            }
          }
        });
  }


  @OnClick({R.id.pass})
  public void pass() {
    // Stops the countdown so a tap followed by the tick at zero does not start the next screen
    // twice.
    subscribe.dispose();
    // Any other value of name starts nothing, and pass itself does not finish this screen.
    if ("login".equals(name)) {
      ActivityUtils.startActivity(LoginActivity.class);
    }
    if ("home".equals(name)) {
      ActivityUtils.startActivity(HomeActivity.class);
    }
  }
}
