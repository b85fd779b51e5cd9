/*
 * Runs one Robolectric walk from the launcher to the home screen as a console program rather than
 * a test report. main fills in default system properties, runs the nested Walk class through
 * JUnitCore, and turns the result into a printed verdict and an exit status. Walk owns the stub
 * server for the length of its single test. It follows the app by reading the shadow application's
 * queue of started activities: each screen is launched or taken from that queue, printed, then
 * driven by taps and typed text until the next start appears.
 */
package com.telnelor.wtowner;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.basic.lattercore.app.Suns;
import com.telnelor.wtowner.controller.activity.AdvActivity;
import com.telnelor.wtowner.controller.activity.HomeActivity;
import com.telnelor.wtowner.controller.activity.LoginActivity;
import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.yanzhenjie.permission.bridge.BridgeService;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on the host as a user would: the stub server on 127.0.0.1:8181 (the address in
 * the app's R.string.api_host), then the manifest's launcher activity under Robolectric, printing
 * each screen reached and what it shows: Splash (agreement, storage permission) → ads → Login
 * (phone number, SMS code read from the server) → Home with its tabs.
 *
 * <pre>mvn -q test-compile exec:exec -Dexec.executable=java -Dexec.args="-classpath %classpath com.telnelor.wtowner.StartApp"</pre>
 * (a forked JVM: Robolectric needs the class path on java's command line, not exec:java's
 * class loader). Options go before -classpath: -Dstart.tel=NUMBER (default 13800138000),
 * -Dstub.port=PORT (default 8181).
 */
public final class StartApp {

    private StartApp() {
    }

    public static void main(String[] args) throws Exception {
        // These are defaults only: setIfAbsent writes a property just when it is missing, so a
        // value given with -D on the java command line is kept.
        setIfAbsent("robolectric.usePreinstrumentedJars", "false");
        setIfAbsent("maven.repo.local", System.getProperty("user.home") + File.separator + ".m2" + File.separator + "repository");
        Result result = JUnitCore.runClasses(Walk.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("FAILED: " + failure.getTrace());
        }
        // A run with no tests counts as one failure, so zero failures and zero runs still give 1
        // and exit status 1.
        int failed = result.getFailureCount() + (result.getRunCount() == 0 ? 1 : 0);
        System.out.println(failed == 0 ? "The app started and reached HomeActivity." : "The start failed.");
        // The exit status carries the verdict for a calling script: 0 only when the walk ran and
        // passed.
        System.exit(failed == 0 ? 0 : 1);
    }

    private static void setIfAbsent(String name, String value) {
        if (System.getProperty(name) == null) {
            System.setProperty(name, value);
        }
    }

    /** The walk through the app, run by Robolectric (in its own class loader, so the server starts here). */
    @RunWith(RobolectricTestRunner.class)
    public static class Walk {

        private final Application app = RuntimeEnvironment.getApplication();
        private StubServer server;

        @Test
        public void walk() throws Exception {
            // Integer.getInteger reads -Dstub.port and falls back to 8181; the finally block stops
            // the server even when the walk throws, which frees the port.
            server = new StubServer().start(Integer.getInteger("stub.port", 8181));
            try {
                walkToHome();
            } finally {
                server.stop();
            }
        }

        private void walkToHome() throws Exception {
            String apiHost = app.getString(R.string.api_host);
            say("app api_host (R.string.api_host): " + apiHost + "   stub server: " + server.baseUrl());
            if (!apiHost.equals(server.baseUrl())) {
                // Another port (-Dstub.port): point the app at it, as WtOwnerApplication does with api_host.
                Suns.init(app, server.baseUrl());
                say("app pointed at " + server.baseUrl());
            }
            // The system binds AndPermission's bridge service when the app asks for a permission.
            BridgeService bridgeService = Robolectric.buildService(BridgeService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, BridgeService.class), bridgeService.onBind(new Intent()));

            // The launcher intent is resolved from the manifest, so the walk starts wherever
            // MAIN/LAUNCHER points rather than at a fixed class.
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            say("launcher: " + launcher.getComponent().flattenToShortString());
            Activity splash = TestServer.launch(classOf(launcher), launcher);
            show(splash);

            // The agreement view is looked up rather than assumed; when it is absent, the walk
            // goes straight on to wait for the next screen.
            View agree = splash.findViewById(R.id.tv_agree);
            if (agree != null) {
                say("tap " + ((TextView) agree).getText());
                agree.performClick();
                // After the tap, some activity start must be queued before the permission branch
                // is checked.
                TestServer.until(() -> started() != null);
                // The bridge screen is how the app's permission request shows up; it is built from
                // the queued intent so that its request can be answered.
                if (isNext(BridgeActivity.class)) {
                    BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class,
                            shadowOf(app).getNextStartedActivity()).setup().get();
                    String[] wanted = shadowOf(bridge).getLastRequestedPermission().requestedPermissions;
                    say("system permission prompt: " + String.join(", ", wanted) + " → Allow");
                    shadowOf(app).grantPermissions(wanted);
                    // One grant code per requested name, in the same order: two permissions give
                    // {GRANTED, GRANTED}.
                    int[] granted = new int[wanted.length];
                    Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                    bridge.onRequestPermissionsResult(shadowOf(bridge).getLastRequestedPermission().requestCode, wanted, granted);
                    // The system's prompt screen has been answered.
                    shadowOf(app).clearNextStartedActivities();
                }
            }

            // Waits past the bridge: only a queued start of some other screen ends the wait.
            TestServer.until(() -> started() != null && !isNext(BridgeActivity.class));
            if (isNext(AdvActivity.class)) {
                Activity adv = TestServer.next(AdvActivity.class);
                show(adv);
                TextView pass = adv.findViewById(R.id.pass);
                String label = "";
                // A 10 s wall-clock cap on the countdown; the loop ends early once the ads screen
                // queues the next activity.
                long end = System.currentTimeMillis() + 10_000;
                while (started() == null && System.currentTimeMillis() < end) {
                    TestServer.settle();
                    // Prints the skip label only when it changes, so each countdown step appears
                    // once however many times the loop runs.
                    if (!label.equals(pass.getText().toString())) {
                        label = pass.getText().toString();
                        say("   countdown: " + label);
                    }
                }
            }

            TestServer.until(() -> started() != null);
            if (isNext(LoginActivity.class)) {
                Activity login = TestServer.next(LoginActivity.class);
                show(login);
                String tel = System.getProperty("start.tel", "13800138000");
                ((EditText) login.findViewById(R.id.et_input_phone_number)).setText(tel);
                TextView codeButton = login.findViewById(R.id.tv_get_verification_code_btn);
                say("type phone number " + tel + ", tap " + codeButton.getText());
                codeButton.performClick();
                // The stub server records the code it sends for each number, so waiting on
                // lastCode stands in for the SMS arriving.
                TestServer.until(() -> server.lastCode(tel) != null);
                TestServer.settle();
                say("   toast: " + ShadowToast.getTextOfLatestToast() + "   code button: " + codeButton.getText());
                // Read after the wait, so it is the code the server issued for this number.
                String code = server.lastCode(tel);
                TextView submit = login.findViewById(R.id.btn_submit);
                ((EditText) login.findViewById(R.id.et_input_verification_code)).setText(code);
                say("SMS code from the stub server: " + code + "; type it, tap " + submit.getText());
                submit.performClick();
                TestServer.until(() -> started() != null);
            }

            show(TestServer.next(HomeActivity.class));
        }

        @SuppressWarnings("unchecked")
        private static Class<Activity> classOf(Intent intent) throws ClassNotFoundException {
            // The class is loaded by its name from the component, because the launcher's target is
            // only known at run time.
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        }

        private Intent started() {
            // Peeks without removing, so repeated checks see the same pending start.
            return shadowOf(app).peekNextStartedActivity();
        }

        private boolean isNext(Class<?> screen) {
            Intent next = started();
            // An intent without an explicit component never matches.
            return next != null && next.getComponent() != null
                    && screen.getName().equals(next.getComponent().getClassName());
        }

        private static void say(String line) {
            System.out.println(line);
        }

        /** The screen's name and the texts, inputs, buttons and images it shows, in layout order. */
        static void show(Activity screen) {
            StringBuilder out = new StringBuilder("\n== " + screen.getClass().getSimpleName() + "\n");
            describe(screen.getWindow().getDecorView(), out, "   ");
            System.out.print(out);
        }

        private static void describe(View view, StringBuilder out, String indent) {
            // A view that is not visible is skipped together with all of its children.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // A banner is printed from its adapter's data, one entry per real item, and its child
            // views are not walked.
            if (view instanceof Banner) {
                BannerAdapter<?, ?> adapter = ((Banner<?, ?>) view).getAdapter();
                for (int i = 0; adapter != null && i < adapter.getRealCount(); i++) {
                    out.append(indent).append("[image ").append(adapter.getData(i)).append("]\n");
                }
                return;
            }
            // EditText is tested before TextView because it is a TextView subclass; an empty input
            // prints its hint instead.
            if (view instanceof EditText) {
                EditText edit = (EditText) view;
                out.append(indent).append("[input ").append(edit.getText().length() > 0 ? edit.getText() : "hint: " + edit.getHint()).append("]\n");
            } else if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text.length() > 0) {
                    // Clickable text counts as a button even when it is not a Button, and a
                    // disabled one is marked as such.
                    boolean button = view instanceof Button || view.isClickable();
                    out.append(indent).append(button ? "[button " + text + (view.isEnabled() ? "" : " (disabled)") + "]" : text).append('\n');
                }
            } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null && view.getId() != View.NO_ID) {
                out.append(indent).append("[image ").append(view.getResources().getResourceEntryName(view.getId())).append("]\n");
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    // indent is passed on unchanged, so nesting does not show in the output: every
                    // line has the same three-space prefix.
                    describe(group.getChildAt(i), out, indent);
                }
            }
        }
    }
}
