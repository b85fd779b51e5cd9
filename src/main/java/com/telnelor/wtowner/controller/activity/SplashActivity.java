/*
 * Runs the launch screen from the agreement prompt through to the next screen. The order is
 * agreement popup, storage permission, resource fetch with auto-login, ad fetch, then the ad,
 * login or home screen. Each step starts only from the callback of the one before it, in the order
 * onBindView, initPermission, loadData, initAds. Values pass between steps through SPUtils
 * preferences and the string the stream emits. While registered on the event bus, the screen also
 * logs out when it receives a message with code 1.
 */
package com.telnelor.wtowner.controller.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.app.RsaType;
import com.basic.lattercore.util.SunsToastUtils;
import com.basic.lattercore.util.event.EventMessage;
import com.basic.lattercore.util.permission.PermissionSetting;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.bugly.beta.Beta;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.app.SunsType;
import com.telnelor.wtowner.json.Adv;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.Resource;
import com.telnelor.wtowner.json.UserInfoMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.view.dialog.AgreementDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 闪屏页
 */
public class SplashActivity extends LineBaseActivity {
  @Override
  protected void onBindView(Bundle savedInstanceState) {
    super.onBindView(savedInstanceState);
    ImmersionBar.with(this).fitsSystemWindows(true).reset().init();
    Beta.checkUpgrade(false, false);
    // The agreement popup appears while isFirstLunch() returns false. Startup then continues only
    // from its confirm callback, and the flag is set there so later launches skip the popup.
    if (!AppUtil.isFirstLunch()) {
      new XPopup.Builder(mContext).asCustom(new AgreementDialog(mContext).setOnComfirmListener(new AgreementDialog.OnComfirmListener() {
        @Override
        public void onComfirm() {
          AppUtil.setFirstLunch();
          initPermission();
        }
      })).show();
    } else {
      initPermission();
    }
  }

  /**
   * 权限申请
   */
  private void initPermission() {
    // A grant leads straight to loadData, and nothing else in this class calls loadData.
    AndPermission.with(this).runtime()
      .permission("android.permission.WRITE_EXTERNAL_STORAGE")
      .onGranted(new Action<List<String>>() {
        @Override
        public void onAction(List<String> permissions) {
          //进入登陆界面或者处理事项
          loadData();
        }
      })
      .onDenied(new Action<List<String>>() {
        @Override
        public void onAction(List<String> permissions) {
          // After "never ask again" the user is sent to a settings prompt. A plain denial calls
          // initPermission again, so the request repeats until it is granted or denied for good.
          if (AndPermission.hasAlwaysDeniedPermission((Context) mContext, permissions)) {
            new PermissionSetting(mContext).showSetting(permissions);
          } else {
            initPermission();
          }
        }
      })
      .start();
  }

  /**
   * 获取资源信息并自动登录
   */
  private void loadData() {
    // Session id, server key and image and video addresses are stored before any login so later
    // requests can read them. The stream emits "" on failure, "home" when no auth code is stored,
    // or else the raw autoLogin response. It is disposed at ON_DESTROY, so a result that comes
    // while the screen is in the background still navigates.
    Api.getResources().flatMap(s -> {
      BasicMsg<Resource> basic = JSON.parseObject(s, new TypeReference<BasicMsg<Resource>>() {
      });
      // A response that fails to parse or has a non-zero code becomes the empty string, which
      // onNext treats as a failure and answers by finishing.
      if (basic == null || basic.getCode() != 0) {
        SunsToastUtils.showCenterShortToast("获取资源信息失败，请重试");
        return Observable.just("");
      }
      String session_id = basic.getMsg().getSession_id();
      String rsa_key = basic.getMsg().getSer_pub_key();
      String img_address = basic.getMsg().getImg();
      SPUtils.getInstance().put(RsaType.RSA_SESSIONID.name(), session_id);
      SPUtils.getInstance().put(RsaType.RSA_KEY.name(), rsa_key);
      SPUtils.getInstance().put(SunsType.IMG_HTTP_ADDR.name(), img_address);
      SPUtils.getInstance().put(SunsType.VIDEO_HTTP_ADDR.name(), basic.getMsg().getVideo());

      String authCode = SPUtils.getInstance().getString(SunsType.AUTH_CODE.name());
      if (TextUtils.isEmpty(authCode)) {
        return Observable.just("home");
      } else {
        // If no login type was stored, 1 is sent as the default.
        return Api.autoLogin(authCode, SPUtils.getInstance().getInt(SunsType.LOGIN_TYPE.name(), 1));
      }

    }).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new Observer<String>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(String s) {
        // The marker "home" means no auth code was stored, so it leads to initAds("login"), not to
        // the home screen.
        if ("home".equals(s)) {
          initAds("login");
        } else if ("".equals(s)) {
          finish();
        } else {
          SPUtils.getInstance().getInt(SunsType.LOGIN_TYPE.name());
          BasicMsg<UserInfoMsg> basic = JSON.parseObject(s, new TypeReference<BasicMsg<UserInfoMsg>>() {
          });
          // On success the user info and the auth code returned by autoLogin are stored, replacing
          // the code just used. On failure the code is removed, so the next launch takes the
          // "home" marker path to login.
          if (basic.getCode() == 0) {
            AppUtil.setUserInfo(s);
            SPUtils.getInstance().put(SunsType.AUTH_CODE.name(), basic.getMsg().getAuth_code());
            //统计登陆个人信息
            MobclickAgent.onProfileSignIn(basic.getMsg().getId());
            initAds("home");
          } else {
            SunsToastUtils.showCenterShortToast("登陆信息失效");
            SPUtils.getInstance().remove(SunsType.AUTH_CODE.name());
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
          }
        }
      }

      // A parse failure or network error thrown inside flatMap ends up here.
      @Override
      public void onError(Throwable e) {
        // The failure was shown by its toast; the splash closes so that the next launch retries.
        finish();
      }

      @Override
      public void onComplete() {
      }
    });
  }

  @SuppressLint({"CheckResult", "AutoDispose"})
  private void initAds(String type) {
    Api.getAds().as(getAutoDispose()).subscribe(s -> {
      BasicMsg<Adv> basic = JSON.parseObject(s, new TypeReference<BasicMsg<Adv>>() {
      });
      Adv adv = basic.getMsg();
      String server = adv.getDomain();
      List<String> advs = new ArrayList<>();
      for (String img : adv.getList()) {
        advs.add("http://" + server + "/" + img);
      }
      if (advs.size() > 0) {
        Intent intent = new Intent(mContext, AdvActivity.class);
        // AdvActivity receives the URLs and the destination type under "name". Deciding where to
        // go after the ads is left to it.
        intent.putExtra("img", (ArrayList<String>) advs);
        intent.putExtra("name", type);
        startActivity(intent);
        finish();
      } else {
        // With no ad images the destination opens directly, and a type other than "login" or
        // "home" opens nothing.
        if ("login".equals(type))
          ActivityUtils.startActivity(LoginActivity.class);
        if ("home".equals(type))
          ActivityUtils.startActivity(HomeActivity.class);
        finish();
      }
    }, throwable -> {
      // A failed ad request skips the ads and opens the same destination as the empty-list case.
      if ("login".equals(type))
        ActivityUtils.startActivity(LoginActivity.class);
      if ("home".equals(type))
        ActivityUtils.startActivity(HomeActivity.class);
      finish();
    });
  }

  @Override
  protected boolean isRegisteredEventBus() {
    // Returning true subscribes this screen to the event bus, which is what lets autologin receive
    // messages.
    return true;
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void autologin(EventMessage msg) {
    // Only code 1 is handled; it shows the expired-login toast and calls AppUtil.logout(), and
    // every other code is ignored.
    if (msg.getCode() == 1) {
      SunsToastUtils.showCenterShortToast("登陆信息失效");
      AppUtil.logout();
    }
  }

  @Override
  public int setLayout() {
    return com.telnelor.wtowner.R.layout.activity_splash;
  }
}
