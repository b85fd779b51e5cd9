package com.telnelor.wtowner.jobs;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.TestServer;
import com.telnelor.wtowner.controller.activity.HomeActivity;

import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What every job test does on screen: taps, texts, rows, popups, fragments, screens closing.
 * Helpers of one area (open the hall, the 运单 tab, pick a city…) stay with that area.
 *
 * <p>Three kinds of tap, kept apart on purpose (the app drops a second tap on the same view within
 * 500 ms, AntiShakeUtils / ButterKnife):
 * <ul>
 * <li>{@link #click}: the clock moves a second on without running the looper, then tap, then settle;</li>
 * <li>{@link #press}: the main looper runs 600 ms (what falls due runs), the view must be enabled and
 * take the tap, then settle;</li>
 * <li>{@link #clickNow}: tap at once and run only what it posted (no wait, no settle); {@link #later}
 * moves the clock on where a test needs a new tap.</li>
 * </ul>
 * (LineUi.tap, of the line and branch jobs, taps a text's nearest clickable parent.)
 */
final class Ui {

    private Ui() {
    }

    // ---- taps -----------------------------------------------------------------------------------

    /** A tap as a user makes it: a second after the last one, then requests answer. */
    static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        TestServer.settle();
    }

    /** A tap a moment (600 ms of main looper) after the last, on an enabled view that takes it. */
    static void press(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue("not enabled: " + view, view.isEnabled());
        // A check box toggles even without a click listener, when performClick answers false.
        assertTrue("not clickable: " + view, view.performClick() || view instanceof android.widget.CompoundButton);
        TestServer.settle();
    }

    /** Presses the view showing text on the screen (e.g. 确定 of a confirm popup). */
    static void pressText(Activity activity, String text) {
        TextView view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no " + text, view);
        press(view);
    }

    /** A tap, then the main looper runs what it posted (ButterKnife re-enables clicks by a post). */
    static void clickNow(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new click on a view the user just tapped (taps within 0.5 s are dropped as repeats). */
    static void later() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Home with the bottom tab at index (0 发货, 1 查专线, 2 运单, 3 我的) tapped. */
    static HomeActivity home(int tab) {
        HomeActivity home = TestServer.launch(HomeActivity.class);
        if (tab != 0) {
            click(((ViewGroup) home.findViewById(R.id.bottombar)).getChildAt(tab));
        }
        return home;
    }

    // ---- what is shown --------------------------------------------------------------------------

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The first view under parent showing exactly text, or null. */
    static TextView withText(View parent, String text) {
        if (parent instanceof TextView && text.equals(((TextView) parent).getText().toString())) {
            return (TextView) parent;
        }
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The popup shown last over the screen (XPopup adds it to the content view). */
    static View popup(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    // ---- lists ----------------------------------------------------------------------------------

    /** The row at position, laid out (the list at phone size). */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    @SuppressWarnings("unchecked")
    static <T> BaseQuickAdapter<T, ?> adapter(RecyclerView rv) {
        return (BaseQuickAdapter<T, ?>) rv.getAdapter();
    }

    // ---- fragments and screens ------------------------------------------------------------------

    /** The first fragment of type on the screen, at any depth. */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        F found = find(activity.getSupportFragmentManager().getFragments(), type);
        assertNotNull(type.getSimpleName(), found);
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F find(List<Fragment> fragments, Class<F> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return (F) f;
            }
            F inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * A screen that finished goes through onPause/onStop/onDestroy as the system would take it
     * down (so it stops taking EventBus messages meant for the next screen).
     */
    static void closed(Activity screen) {
        if (!screen.isFinishing()) {
            throw new AssertionError(screen.getClass().getSimpleName() + " is still open");
        }
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(screen);
        instrumentation.callActivityOnStop(screen);
        instrumentation.callActivityOnDestroy(screen);
        TestServer.settle();
    }

    /** Back on a screen that was below the closed one: it resumes, as the system would. */
    static void resumed(Activity screen) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        TestServer.settle();
    }
}
