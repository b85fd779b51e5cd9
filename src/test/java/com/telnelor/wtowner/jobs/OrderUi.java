/*
 * Helpers for the Robolectric order tests. openOrders logs a user in on the stub server and opens
 * Home on tab 2. list and rv then find a child fragment of OrderListFragment and its RecyclerView,
 * and adapter and positionOf read the rows behind that list. records asks the server for an
 * order's records and reads them from the JSON answer, and started reports which activity was
 * launched next.
 */
package com.telnelor.wtowner.jobs;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.TestServer;
import com.telnelor.wtowner.controller.activity.HomeActivity;
import com.telnelor.wtowner.controller.fragment.orderList.OrderListFragment;
import com.telnelor.wtowner.json.OrderMsg;
import com.telnelor.wtowner.net.Api;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.telnelor.wtowner.jobs.Ui.click;
import static org.robolectric.Shadows.shadowOf;

/** What the order tests do on screen: open Home › 运单, find a list, its orders and their rows. */
final class OrderUi {

    private OrderUi() {
    }

    /** Logs in (a new user gets the seed orders), opens Home and taps the 运单 tab. */
    static HomeActivity openOrders(String tel) {
        // Called only for its effect; the server it returns is not kept here.
        TestServer.get();
        TestServer.login(tel);
        return Ui.home(2);
    }

    /**
     * Looks at every top-level fragment that is an OrderListFragment and returns its first child
     * fragment of the given type. It fails with AssertionError when there is no such child,
     * including when no OrderListFragment is attached at all.
     */
    static Fragment list(HomeActivity home, Class<? extends Fragment> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) {
                        return child;
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static RecyclerView rv(HomeActivity home, Class<? extends Fragment> type) {
        View root = list(home, type).getView();
        View rv = root.findViewById(R.id.rv);
        // Some list layouts name their list rv_during_delivery, so that id is the fallback. If
        // neither id is present, the cast of null returns null.
        return (RecyclerView) (rv != null ? rv : root.findViewById(R.id.rv_during_delivery));
    }

    static BaseQuickAdapter<OrderMsg.ListBean, ?> adapter(RecyclerView rv) {
        return Ui.adapter(rv);
    }

    /**
     * Returns the index of the first row whose id matches, or -1 if there is none. A null orderId
     * throws here, since equals is called on it.
     */
    static int positionOf(RecyclerView rv, String orderId) {
        List<OrderMsg.ListBean> data = adapter(rv).getData();
        for (int i = 0; i < data.size(); i++) {
            if (orderId.equals(data.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /** Taps 确定 on the confirm popup shown over the activity. */
    static void confirm(Activity activity) {
        click(activity.findViewById(R.id.tv_confirm));
    }

    /** The order's records as the server answers them (order/get_transport_ord_record), oldest first. */
    static List<String> records(String ordNum) {
        List<String> list = new ArrayList<>();
        // Waits for the API call and parses the first value of the map it returns. It walks
        // msg.list and keeps each entry's act_explain, in the order the server sends them.
        for (Object r : JSON.parseObject(TestServer.await(Api.getOrderRecord(ordNum)).values().get(0))
                .getJSONObject("msg").getJSONArray("list")) {
            list.add(((JSONObject) r).getString("act_explain"));
        }
        return list;
    }

    static String started() {
        // Takes the next queued started intent off the application's shadow, so each call moves to
        // the following launch. It throws if no activity was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
}
