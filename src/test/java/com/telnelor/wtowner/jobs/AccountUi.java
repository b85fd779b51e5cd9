package com.telnelor.wtowner.jobs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.TestServer;
import com.telnelor.wtowner.bean.MenuBean;
import com.telnelor.wtowner.controller.activity.HomeActivity;

import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;

/** What the account, map and misc job tests do on screen: taps, rows, texts, the 我的 tab. */
final class AccountUi {

    private AccountUi() {
    }

    /** A tap as a user makes it: a second after the last one (the app drops quicker repeats). */
    static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        TestServer.settle();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The popup shown last over the screen (XPopup adds it to the content view). */
    static View popup(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** The row at position, laid out. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Home, then the 我的 tab. */
    static HomeActivity mine() {
        HomeActivity home = TestServer.launch(HomeActivity.class);
        click(((ViewGroup) home.findViewById(R.id.bottombar)).getChildAt(3));
        return home;
    }

    /** The 我的 tab's own views (other tabs reuse some ids). */
    static View mineView(HomeActivity home) {
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.telnelor.wtowner.controller.fragment.PersonalCenterFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no 我的 tab");
    }

    /** Taps the 我的 menu item with that title. */
    @SuppressWarnings("unchecked")
    static void menu(HomeActivity home, String title) {
        RecyclerView rv = home.findViewById(R.id.rv_menu1);
        BaseQuickAdapter<MenuBean, ?> adapter = (BaseQuickAdapter<MenuBean, ?>) rv.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (title.equals(adapter.getItem(i).getTitle())) {
                click(row(rv, i));
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }
}
