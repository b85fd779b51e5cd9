package com.telnelor.wtowner.jobs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.bean.MenuBean;
import com.telnelor.wtowner.controller.activity.HomeActivity;

import static com.telnelor.wtowner.jobs.Ui.click;
import static com.telnelor.wtowner.jobs.Ui.row;

/** The 我的 tab (Ui.home(3)), as the account, map and misc job tests read it and tap its menu. */
final class AccountUi {

    private AccountUi() {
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
