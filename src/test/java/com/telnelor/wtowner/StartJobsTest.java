/*
 * Launcher-driven tests of the start flow, run against the shared stub server from TestServer.get.
 * Each test starts as a fresh install: preferences are cleared, the store's ads list is
 * snapshotted, and the permission bridge service is bound. Afterwards the ads list is refilled and
 * the RxJava hooks are reset. Tests steer the flow by editing preferences, permissions, the ads
 * list or a server handler, then wait until the shadow application has queued the expected next
 * activity. Handler swaps are undone in finally blocks because the server outlives each test.
 */
package com.telnelor.wtowner;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.basic.lattercore.app.RsaType;
import com.blankj.utilcode.util.SPUtils;
import com.telnelor.wtowner.app.SunsType;
import com.telnelor.wtowner.controller.activity.AdvActivity;
import com.telnelor.wtowner.controller.activity.HomeActivity;
import com.telnelor.wtowner.controller.activity.LoginActivity;
import com.telnelor.wtowner.controller.activity.SplashActivity;
import com.telnelor.wtowner.json.UserInfoMsg;
import com.telnelor.wtowner.util.AppUtil;
import com.telnelor.wtowner.view.bottombar.BottomBar;
import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.yanzhenjie.permission.bridge.BridgeService;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.ApiError;
import stubserver.Handler;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A1–A4: the app started from the launcher — agreement and storage permission, resources and
 * auto-login, start-up ads, SMS login.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    /**
     * The store's live ads array: clearing it makes the app skip the ads screen, and restore
     * refills it from savedAds.
     */
    private JSONArray ads;
    private List<Object> savedAds;

    @Before
    public void freshInstall() {
        server = TestServer.get();
        // Clears every SPUtils preference, so no accepted agreement, auth code or session carries
        // over between tests.
        SPUtils.getInstance().clear();
        ads = server.store().data().getJSONArray("ads");
        savedAds = new ArrayList<>(ads);
        // AndPermission asks through its BridgeService, bound by intent; on a device the system
        // binds it, here Robolectric hands out its binder.
        BridgeService bridge = Robolectric.buildService(BridgeService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BridgeService.class), bridge.onBind(new Intent()));
    }

    @After
    public void restore() {
        ads.clear();
        ads.addAll(savedAds);
        // Undoes the TestScheduler that some tests install as the computation scheduler.
        RxJavaPlugins.reset();
    }

    /** Starts the manifest's MAIN/LAUNCHER activity as the launcher does. */
    private SplashActivity launchFromLauncher() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails fast if the manifest's launcher entry points anywhere else.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return TestServer.launch(SplashActivity.class, launcher);
    }

    /** The state of a second launch: agreement accepted, storage granted. */
    private void installedBefore() {
        // setFirstLunch stores the accepted-agreement flag, for which isFirstLunch then reports
        // true.
        AppUtil.setFirstLunch();
        shadowOf(app).grantPermissions(STORAGE);
    }

    private LoginActivity launchToLogin() {
        installedBefore();
        // With no ads listed, the start goes straight to Login.
        ads.clear();
        launchFromLauncher();
        TestServer.until(() -> nextStarted(LoginActivity.class));
        return TestServer.next(LoginActivity.class);
    }

    /** Types tel and taps 获取验证码, until the server has sent the code. */
    private void requestCode(LoginActivity login, String tel) {
        ((EditText) login.findViewById(R.id.et_input_phone_number)).setText(tel);
        login.findViewById(R.id.tv_get_verification_code_btn).performClick();
        TestServer.until(() -> server.lastCode(tel) != null);
        // Settles once more so that the send's toast has been shown by the time the caller reads
        // it.
        TestServer.settle();
    }

    @Test
    public void a1_firstLaunchAgreementThenStoragePermissionSecondLaunchSkipsIt() {
        Activity splash = launchFromLauncher();
        // A fresh install reports false until the agreement is tapped, then true, and after the
        // tap the agreement view is gone.
        assertFalse(AppUtil.isFirstLunch());
        splash.findViewById(R.id.tv_agree).performClick();
        assertTrue(AppUtil.isFirstLunch());
        assertNull(splash.findViewById(R.id.tv_agree));

        // The permission prompt: AndPermission's bridge screen asks the system for storage.
        TestServer.until(() -> nextStarted(BridgeActivity.class));
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(STORAGE, shadowOf(bridge).getLastRequestedPermission().requestedPermissions[0]);
        // The user grants it; the app goes on (ads are listed: the ads screen).
        shadowOf(app).grantPermissions(STORAGE);
        bridge.onRequestPermissionsResult(shadowOf(bridge).getLastRequestedPermission().requestCode,
                new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        TestServer.until(() -> nextStarted(AdvActivity.class));

        // Drops the AdvActivity start queued by the first launch, so the next wait can only be met
        // by the second launch.
        shadowOf(app).clearNextStartedActivities();
        Activity again = launchFromLauncher();
        // The second launch shows no agreement and reaches the ads screen without a bridge start
        // queued before it.
        assertNull(again.findViewById(R.id.tv_agree));
        TestServer.until(() -> nextStarted(AdvActivity.class));
    }

    @Test
    public void a2_resourcesLoadAndStoredAuthCodeLogsInToHome() {
        UserInfoMsg user = TestServer.login("13900000201");
        // With the saved user info and session removed, reaching Home shows that the splash got a
        // new session and logged in again on its own.
        SPUtils.getInstance().remove(SunsType.USER_INFO.name());
        SPUtils.getInstance().remove(RsaType.RSA_SESSIONID.name());
        installedBefore();
        ads.clear();

        launchFromLauncher();
        TestServer.until(() -> nextStarted(HomeActivity.class));
        // The new session and key were stored, and the auto-login bound that session to the user.
        String session = SPUtils.getInstance().getString(RsaType.RSA_SESSIONID.name());
        assertEquals(user.getId(), server.store().sessionUser(session).getString("id"));
        assertFalse(SPUtils.getInstance().getString(RsaType.RSA_KEY.name()).isEmpty());
        assertEquals(user.getId(), AppUtil.getUserInfo().getId());
        // The stored auth code differs from the one login returned, so the auto-login replaced it.
        assertNotEquals(user.getAuth_code(), SPUtils.getInstance().getString(SunsType.AUTH_CODE.name()));
        TestServer.next(HomeActivity.class);
    }

    @Test
    public void a2_rejectedAuthCodeShowsExpiredAndOpensLogin() {
        installedBefore();
        // An auth code the server rejects: the app shows the toast 登陆信息失效, deletes the stored code
        // and opens Login.
        SPUtils.getInstance().put(SunsType.AUTH_CODE.name(), "not-a-code");

        launchFromLauncher();
        TestServer.until(() -> nextStarted(LoginActivity.class));
        assertTrue(ShadowToast.showedToast("登陆信息失效"));
        assertFalse(SPUtils.getInstance().contains(SunsType.AUTH_CODE.name()));
    }

    @Test
    public void a2_resourcesThatFailToLoadCloseTheSplashSoTheNextLaunchRetries() {
        installedBefore();
        Handler resources = server.handler("res/get_para");
        // Every res/get_para call now fails with this message; the original handler, saved above,
        // is put back in the finally block.
        server.plain("res/get_para", c -> {
            throw new ApiError("服务器维护中");
        });
        try {
            Activity splash = launchFromLauncher();
            // The failure ends with the splash finishing and the server's message shown as a
            // toast.
            TestServer.until(splash::isFinishing);
            assertEquals("服务器维护中", TestServer.toast());
        } finally {
            server.plain("res/get_para", resources);
        }
    }

    @Test
    public void a2_resourcesThatAnswerWhileTheAppIsAwayStillLeadOn() {
        installedBefore();
        ads.clear();
        // asked tells the test that the request arrived; away keeps the handler from answering
        // until the splash has been paused and stopped.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch away = new CountDownLatch(1);
        Handler resources = server.handler("res/get_para");
        server.plain("res/get_para", c -> {
            asked.countDown();
            TestServer.hold(away);
            return resources.handle(c);
        });
        try {
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
            TestServer.until(() -> asked.getCount() == 0);
            splash.pause().stop();  // the user turns to another app while the splash loads
            away.countDown();
            // The answer is delivered while the splash is stopped; resuming it must still lead to
            // Login.
            TestServer.settle();
            splash.start().resume();
            TestServer.until(() -> nextStarted(LoginActivity.class));
        } finally {
            server.plain("res/get_para", resources);
        }
    }

    @Test
    public void a3_adsShowTheListedImagesThenCountDownToLogin() {
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler timer now runs on this clock, which moves only when
        // advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        installedBefore();

        launchFromLauncher();
        TestServer.until(() -> nextStarted(AdvActivity.class));
        AdvActivity adv = TestServer.next(AdvActivity.class);
        BannerAdapter<?, ?> shown = ((Banner<?, ?>) adv.findViewById(R.id.banner)).getAdapter();
        // Two ads, in store order, identified by their image URLs.
        assertEquals(2, shown.getRealCount());
        assertEquals(server.imgUrl("ad_1.png"), shown.getData(0));
        assertEquals(server.imgUrl("ad_2.png"), shown.getData(1));

        // One second in, the skip label reads 跳过2; two more seconds (three in all) end the
        // countdown and queue Login.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        TestServer.settle();
        assertEquals("跳过2", ((TextView) adv.findViewById(R.id.pass)).getText().toString());
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        TestServer.until(() -> nextStarted(LoginActivity.class));
    }

    @Test
    public void a3_adsThatFailToLoadStillOpenLogin() {
        installedBefore();
        // This local variable hides the ads field, so the finally block restores the handler, not
        // the ads array.
        Handler ads = server.handler("res/get_ads");
        server.open("res/get_ads", c -> {
            throw new ApiError("广告加载失败");
        });
        try {
            launchFromLauncher();
            TestServer.until(() -> nextStarted(LoginActivity.class));
        } finally {
            server.open("res/get_ads", ads);
        }
    }

    @Test
    public void a4_smsLoginOpensHomeWithItsFourTabs() {
        LoginActivity login = launchToLogin();
        String tel = "13900000204";
        requestCode(login, tel);
        assertEquals("发送成功", TestServer.toast());
        ((EditText) login.findViewById(R.id.et_input_verification_code)).setText(server.lastCode(tel));
        login.findViewById(R.id.btn_submit).performClick();

        TestServer.until(() -> nextStarted(HomeActivity.class));
        HomeActivity home = TestServer.next(HomeActivity.class);
        // The logged-in user has the typed number, and the store now holds a user for it.
        assertEquals(tel, AppUtil.getUserInfo().getTel());
        assertNotNull(server.store().userByTel(tel));
        BottomBar bar = home.findViewById(R.id.bottombar);
        // Each bottom-bar child's texts are joined, so a tab made of an icon and a label yields
        // just its label.
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            tabs.add(texts(bar.getChildAt(i)));
        }
        assertEquals(Arrays.asList("发货", "查专线", "运单", "我的"), tabs);
    }

    @Test
    public void a4_aCodeTypedDuringTheCountdownStillLetsResendAfterIt() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        LoginActivity login = launchToLogin();
        String tel = "13900000205";
        requestCode(login, tel);
        ((EditText) login.findViewById(R.id.et_input_verification_code)).setText(server.lastCode(tel));
        // The code was typed while the 60 s countdown ran; once the countdown ends, the button
        // text is back to 获取验证码.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        TestServer.settle();
        assertEquals("获取验证码", ((TextView) login.findViewById(R.id.tv_get_verification_code_btn)).getText().toString());

        // Reset so that the toast count only sees the second send.
        ShadowToast.reset();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        login.findViewById(R.id.tv_get_verification_code_btn).performClick();
        TestServer.until(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("发送成功", TestServer.toast());
    }

    @Test
    public void a4_invalidPhoneNumberIsToldAndSendsNothing() {
        LoginActivity login = launchToLogin();
        // Seven digits: the app refuses before making any request, so the server records no code
        // for this number.
        String tel = "1390000";
        ((EditText) login.findViewById(R.id.et_input_phone_number)).setText(tel);
        login.findViewById(R.id.tv_get_verification_code_btn).performClick();
        TestServer.settle();
        assertEquals("请确保手机号码正确", TestServer.toast());
        assertNull(server.lastCode(tel));
    }

    private boolean nextStarted(Class<? extends Activity> screen) {
        // Peeks without consuming, so a later TestServer.next can still take the same start.
        Intent next = shadowOf(app).peekNextStartedActivity();
        return next != null && next.getComponent() != null
                && screen.getName().equals(next.getComponent().getClassName());
    }

    private static String texts(View view) {
        // A TextView's own text is returned without looking further; other views join their
        // children's texts depth first, and a view with no text gives "".
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
