package com.telnelor.wtowner;

import android.os.Looper;

import com.basic.lattercore.app.Suns;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** The stub server, started once per test sandbox, and the app pointed at it. */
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
}
