package com.telnelor.wtowner;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.basic.lattercore.app.RsaType;
import com.basic.lattercore.app.Suns;
import com.blankj.utilcode.util.SPUtils;
import com.telnelor.wtowner.app.SunsType;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.Resource;
import com.telnelor.wtowner.json.UserInfoMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.util.AppUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stub server, started once per test sandbox, and the app pointed at it; logs in as the app
 * does and drives screens under Robolectric.
 */
public final class TestServer {

    private static StubServer server;

    private TestServer() {
    }

    public static StubServer get() {
        if (server == null) {
            try {
                server = new StubServer().start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        Suns.init(RuntimeEnvironment.getApplication(), server.baseUrl());
        return server;
    }

    /** In a stub handler: holds the answer until the test opens the latch, at most 5 s. */
    public static void hold(CountDownLatch latch) {
        try {
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (requests answer on io threads). */
    public static void until(java.util.concurrent.Callable<Boolean> condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        try {
            while (!condition.call()) {
                if (System.nanoTime() > end) {
                    throw new AssertionError("timed out");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Subscribes and runs the main looper until the request has ended. */
    public static <T> TestObserver<T> await(Observable<T> observable) {
        final TestObserver<T> observer = observable.test();
        until(() -> observer.isTerminated());
        return observer;
    }

    /**
     * A fresh app for the next test: screens of earlier tests in this sandbox stay registered on
     * the default EventBus, utilcode's SPUtils keeps the earlier application's preferences, and
     * ButterKnife's click guard stays shut when a test ends before its re-enabling post runs.
     */
    public static void fresh() {
        SPUtils.getInstance().clear();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field guard = DebouncingOnClickListener.class.getDeclaredField("enabled");
            guard.setAccessible(true);
            guard.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What SplashActivity keeps from res/get_para: session, server key, media addresses. */
    public static void newSession() {
        get();
        String body = await(Api.getResources()).values().get(0);
        Resource res = JSON.parseObject(body, new TypeReference<BasicMsg<Resource>>() {
        }).getMsg();
        SPUtils.getInstance().put(RsaType.RSA_SESSIONID.name(), res.getSession_id());
        SPUtils.getInstance().put(RsaType.RSA_KEY.name(), res.getSer_pub_key());
        SPUtils.getInstance().put(SunsType.IMG_HTTP_ADDR.name(), res.getImg());
        SPUtils.getInstance().put(SunsType.VIDEO_HTTP_ADDR.name(), res.getVideo());
    }

    /** On a fresh app, a new session logged in with the SMS code, stored as LoginActivity stores it. */
    public static UserInfoMsg login(String tel) {
        fresh();
        newSession();
        await(Api.sendVerifyCode(tel)).assertNoErrors();
        String body = await(Api.login(tel, server.lastCode(tel))).values().get(0);
        UserInfoMsg user = JSON.parseObject(body, new TypeReference<BasicMsg<UserInfoMsg>>() {
        }).getMsg();
        AppUtil.setUserInfo(body);
        SPUtils.getInstance().put(SunsType.AUTH_CODE.name(), user.getAuth_code());
        return user;
    }

    /**
     * A certified company shipper (is_real "1", check_state "3"), logged in; the server's user is
     * set up before the login, so the app's cached user has it too.
     */
    public static JSONObject companyUser(String tel) {
        JSONObject user = get().store().userByTel(tel);
        if (user == null) {
            user = server.store().createUser(tel);
        }
        user.put("is_real", "1");
        user.put("check_state", "3");
        login(tel);
        return user;
    }

    /** Creates, starts and resumes the screen, then lets its first requests answer. */
    public static <A extends Activity> A launch(Class<A> screen, Intent intent) {
        A activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        settle();
        return activity;
    }

    public static <A extends Activity> A launch(Class<A> screen) {
        return launch(screen, new Intent());
    }

    /** Opens the screen the app started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next(Class<A> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " to start, got " + intent);
        }
        return launch(screen, intent);
    }

    /** Lets running requests answer: the main looper runs until nothing is left for a while. */
    public static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
