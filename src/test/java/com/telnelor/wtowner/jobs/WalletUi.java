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

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.TestServer;
import com.telnelor.wtowner.controller.activity.HomeActivity;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of WalletJobsTest and InvoiceJobsTest: users with money, taps, rows, popups. */
final class WalletUi {

    static final String PAY_PWD = "123456";

    private WalletUi() {
    }

    /**
     * A certified shipper (is_real 1) with the pay password 123456 and the given personal balance,
     * logged in. Server state set up before the login, so the app's cached user has it too.
     */
    static JSONObject user(String tel, String balance) {
        StubServer server = TestServer.get();
        JSONObject user = server.store().userByTel(tel);
        if (user == null) {
            user = server.store().createUser(tel);
        }
        user.put("is_real", "1");
        user.put("name", "张伟");
        user.put("balance", balance);
        user.put("pay_pwd", PAY_PWD);
        user.put("has_pay_pwd", 1);
        TestServer.login(tel);
        return user;
    }

    /** Home with the bottom tab at index (0 发货, 1 查专线, 2 运单, 3 我的) tapped. */
    static HomeActivity home(int tab) {
        HomeActivity home = TestServer.launch(HomeActivity.class);
        if (tab != 0) {
            click(((ViewGroup) home.findViewById(R.id.bottombar)).getChildAt(tab));
        }
        return home;
    }

    /** Taps as a user would: a moment after the last tap (the app drops double taps). */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // A check box toggles even without a click listener, when performClick answers false.
        assertTrue("not clickable: " + view, view.performClick() || view instanceof android.widget.CompoundButton);
        TestServer.settle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The row's view, laid out. */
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

    /** Taps the view showing text on the screen (e.g. 确定 of a confirm popup). */
    static void clickText(Activity activity, String text) {
        TextView view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no " + text, view);
        click(view);
    }

    @SuppressWarnings("unchecked")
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
}
