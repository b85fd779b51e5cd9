/*
 * Robolectric tests that drive the app's location, track-query, trajectory, nearby-truck and
 * driver goods-list screens against the stub server that TestServer hands out. Each test logs in
 * with its own phone number, edits user or order records in server.store() before the app requests
 * them, then taps through screens with the Ui helpers. Results are read from map polylines,
 * toasts, started intents, view text and server-side balances. The trackQuery, pickDate and
 * payQuery helpers compose the paid track query, and goodsList, positionOf and goodsDetail compose
 * the goods-list path; in both, login comes before any screen is launched.
 */
package com.telnelor.wtowner.jobs;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.MapView;
import com.amap.api.navi.AmapNaviPage;
import com.basic.lattercore.app.Suns;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.TestServer;
import com.telnelor.wtowner.app.SunsType;
import com.telnelor.wtowner.controller.activity.GrabOrderDetailActivity;
import com.telnelor.wtowner.controller.activity.HomeActivity;
import com.telnelor.wtowner.controller.activity.MapTrajectoryActivity;
import com.telnelor.wtowner.controller.activity.NearByCarActivity;
import com.telnelor.wtowner.controller.activity.OrderDetailActivity;
import com.telnelor.wtowner.controller.activity.OwnerDetailActivity;
import com.telnelor.wtowner.controller.activity.QueryTrackActivity;
import com.telnelor.wtowner.controller.fragment.GrabOrderFragment;
import com.telnelor.wtowner.controller.fragment.orderList.OrderListFragment;
import com.telnelor.wtowner.controller.fragment.orderList.child.InDeliveryFragment;
import com.telnelor.wtowner.json.NearByCarMsg;
import com.telnelor.wtowner.json.OrderMsg;
import com.telnelor.wtowner.json.UserInfoMsg;
import com.telnelor.wtowner.net.Api;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

import static com.telnelor.wtowner.jobs.AccountUi.mineView;
import static com.telnelor.wtowner.jobs.Ui.click;
import static com.telnelor.wtowner.jobs.Ui.home;
import static com.telnelor.wtowner.jobs.Ui.popup;
import static com.telnelor.wtowner.jobs.Ui.row;
import static com.telnelor.wtowner.jobs.Ui.text;
import static com.telnelor.wtowner.jobs.Ui.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Maps, tracks, nearby trucks and the goods list: L1–L5, M7, X1, X2. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    /**
     * Set before each test; tests reach into its store to seed records and to read balances the
     * app changed.
     */
    private StubServer server;
    /**
     * Used with shadowOf to read the intents the app starts and to grant runtime permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        server = TestServer.get();
    }

    /**
     * Tests write fields into the returned record before the app asks for the user, and read
     * balances from it after a payment or refund.
     */
    private JSONObject serverUser(String tel) {
        return server.store().userByTel(tel);
    }

    /**
     * Seconds since the epoch, the unit of the stored timestamps: now() - 2 * 86400 is two days
     * ago.
     */
    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** L5, M7: Home takes a location fix and keeps it; the upgrade check offers a newer version. */
    @Test
    public void homeLocationFixAndUpgradeCheck() {
        TestServer.login("13800140001");
        // The property is set only while Home launches, so its upgrade check sees 1.1.0 as the
        // newest version; finally clears it even if the launch throws, keeping it from other
        // tests.
        System.setProperty("bugly.latest", "1.1.0");
        try {
            TestServer.launch(HomeActivity.class);
        } finally {
            System.clearProperty("bugly.latest");
        }
        // Home stores its fix in the shared configurations under the AMapLocation key; polling
        // avoids racing the location callback.
        TestServer.until(() -> Suns.getConfigurations().get(SunsType.AMapLocation.name()) != null);
        AMapLocation fix = (AMapLocation) Suns.getConfigurations().get(SunsType.AMapLocation.name());
        assertEquals("杭州市", fix.getCity());
        // The upgrade dialog shows the version with a V prefix.
        assertEquals("V1.1.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Picks the date a picker offers first (its 确定), or its earliest day. */
    private static void pickDate(View field, boolean earliest) {
        // The dialog opened by the tap is the latest one, so its decor view is searched for the
        // day column and the 确定 button.
        click(field);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Only for the earliest case is the first picker column set to 0 before confirming;
        // otherwise the preset date is accepted unchanged.
        if (earliest) {
            days(picker).setValue(0);
        }
        click(withText(picker, "确定"));
    }

    /** The picker's column of days (its first). */
    private static NumberPicker days(View view) {
        // Depth-first over children in order, returning the first NumberPicker met; null when the
        // tree holds none. The loop condition stops at once on views that are not groups.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = days(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** 我的 › 轨迹查询 for a verified user with a pay password and 10 元, from the first or the earliest day. */
    private QueryTrackActivity trackQuery(String tel, String plate, boolean earliest) {
        // The user record is made verified, given pay password 123456 and a balance of 10.00
        // before the screen opens, so the payment step can succeed and its charge is visible as a
        // balance change.
        TestServer.login(tel);
        JSONObject user = serverUser(tel);
        user.put("is_real", "1");
        user.put("pay_pwd", "123456");
        user.put("has_pay_pwd", 1);
        user.put("cargo_balance", "10.00");
        // Tab 3 of Home hosts the Mine view with the track-query entry.
        click(mineView(home(3)).findViewById(R.id.rl_query_track));
        QueryTrackActivity query = TestServer.next(QueryTrackActivity.class);
        ((EditText) query.findViewById(R.id.track_query_plate_number_text)).setText(plate);
        // The start date is picked before the end date; only the start can be moved to the
        // earliest day, the end always keeps the picker's preset.
        pickDate(query.findViewById(R.id.track_query_start_time_layout), earliest);
        pickDate(query.findViewById(R.id.track_query_end_time_layout), false);
        payQuery(query);
        return query;
    }

    /** 查询, then the pay password and 确定. */
    private static void payQuery(QueryTrackActivity query) {
        // The password typed must equal the pay_pwd seeded in trackQuery, or the query is not
        // paid.
        click(query.findViewById(R.id.track_query_btn));
        ((EditText) query.findViewById(R.id.pay_pwd_edit_text)).setText("123456");
        click(query.findViewById(R.id.tv_confirm));
    }

    /** L1: a one-day track query is paid with the pay password and draws the truck's track. */
    @Test
    public void paidTrackQuery() {
        // A number used by no other test, so its balance starts from the seeded 10.00 alone.
        String tel = "13800140002";
        QueryTrackActivity query = trackQuery(tel, "浙A12345", false);
        MapView map = query.findViewById(R.id.track_query_mapview);
        // The track is drawn asynchronously, so the test waits for a polyline; 10.00 less one
        // query of 1.00 leaves 9.00.
        TestServer.until(() -> !map.getMap().getPolylines().isEmpty());
        assertEquals("9.00", serverUser(tel).getString("cargo_balance"));
    }

    /** L1: a truck without a track on the earliest day offered: the day is refunded and the screen closes. */
    @Test
    public void trackQueryWithoutTrackIsRefunded() {
        String tel = "13800140003";
        // With no track on that day the app refunds: the toast appears, the screen finishes and
        // the balance is back at 10.00.
        QueryTrackActivity query = trackQuery(tel, "浙A67890", true);
        TestServer.until(() -> "退款成功".equals(TestServer.toast()));
        assertTrue(query.isFinishing());
        assertEquals("10.00", serverUser(tel).getString("cargo_balance"));
    }

    /** L1: a second query on the same screen draws only its own track. */
    @Test
    public void secondTrackQueryDrawsOnlyItsOwnTrack() {
        String tel = "13800140009";
        QueryTrackActivity query = trackQuery(tel, "浙A12345", false);
        MapView map = query.findViewById(R.id.track_query_mapview);
        TestServer.until(() -> !map.getMap().getPolylines().isEmpty());
        // A second payment on the same screen; the balance reaching 8.00 (10.00 minus two charges)
        // shows it went through before the map is checked.
        payQuery(query);
        TestServer.until(() -> "8.00".equals(serverUser(tel).getString("cargo_balance")));
        TestServer.settle();
        TestServer.until(() -> !map.getMap().getPolylines().isEmpty());
        // Exactly one polyline means the first query's track was removed when the second was
        // drawn.
        assertEquals(1, map.getMap().getPolylines().size());
    }

    /** L2: 运输状态 › 查看 on an order draws its truck's trajectory (each driver's); a trip that left over three months ago can't be shown. */
    @Test
    public void orderTrajectory() {
        UserInfoMsg me = TestServer.login("13800140004");
        // The order list is fetched once before the store's orders are searched.
        TestServer.await(Api.newOrderList(1, "2"));
        JSONObject order = null;
        OrderDetailActivity detail;
        // One pass per plate; the inner loop keeps the last of the user's orders carrying that
        // plate, and order would be null if none matched.
        for (String plate : new String[]{"沪B67890", "浙A12345"}) {
            for (JSONObject o : server.store().orders.all()) {
                if (me.getId().equals(o.getString("shipper_id")) && plate.equals(o.getString("truck_plate_num"))) {
                    order = o;
                }
            }
            // Two days back is inside the three-month limit, so the trajectory screen opens and
            // draws.
            order.put("start_time", String.valueOf(now() - 2 * 86400));
            detail = TestServer.launch(OrderDetailActivity.class, new Intent().putExtra("id", order.getString("id")));
            click(detail.findViewById(R.id.tv_move_detail));
            MapTrajectoryActivity trajectory = TestServer.next(MapTrajectoryActivity.class);
            MapView map = trajectory.findViewById(R.id.map);
            TestServer.until(() -> !map.getMap().getPolylines().isEmpty());
        }

        // After the loop order holds the 浙A12345 trip; 100 days back is past three months, so the
        // app refuses with a toast.
        order.put("start_time", String.valueOf(now() - 100 * 86400));
        detail = TestServer.launch(OrderDetailActivity.class, new Intent().putExtra("id", order.getString("id")));
        click(detail.findViewById(R.id.tv_move_detail));
        assertEquals("无法查询三个月前的运输轨迹", TestServer.toast());
        // The old trip must open no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** L4: 运单 › 发货中 › 附近车源 lists trucks near the loading place; a driver can be called. */
    @Test
    @SuppressWarnings("unchecked")
    public void nearbyTrucks() {
        TestServer.login("13800140005");
        // Tab 2 is the order list; its in-delivery child fragment owns the list searched below,
        // and orders stays null if that fragment is absent.
        HomeActivity home = home(2);
        RecyclerView orders = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child instanceof InDeliveryFragment) {
                        orders = child.getView().findViewById(R.id.rv_during_delivery);
                    }
                }
            }
        }
        List<OrderMsg.ListBean> rows = ((BaseQuickAdapter<OrderMsg.ListBean, ?>) orders.getAdapter()).getData();
        int ningbo = 0;
        // Linear search for the first row loading in 宁波市; it runs off the list if none does.
        while (!"宁波市".equals(rows.get(ningbo).getCase_city_name())) {
            ningbo++;
        }
        click(row(orders, ningbo).findViewById(R.id.tv_near_by_car));
        // The nearby screen gets the row's loading latitude as its lat extra.
        assertEquals(rows.get(ningbo).getCase_lat(), TestServer.next(NearByCarActivity.class).getIntent().getStringExtra("lat"));
        click(row(orders, 0).findViewById(R.id.tv_near_by_car));
        NearByCarActivity nearby = TestServer.next(NearByCarActivity.class);
        RecyclerView trucks = nearby.findViewById(R.id.rv_near_by_car);
        List<NearByCarMsg.ListBean> found = ((BaseQuickAdapter<NearByCarMsg.ListBean, ?>) trucks.getAdapter()).getData();
        // Opened from row 0, the nearby list must hold two trucks.
        assertEquals(2, found.size());
        View first = row(trucks, 0);
        assertEquals("浙A12345", text(first, R.id.tv_plate_num));
        // Tapping a truck's phone opens a popup with plate and driver; its own phone button starts
        // a dial intent rather than a call.
        click(first.findViewById(R.id.tv_tel));
        View dialog = popup(nearby);
        assertEquals("浙A12345", text(dialog, R.id.tv_carnum));
        assertEquals("张师傅", text(dialog, R.id.tv_name));
        click(dialog.findViewById(R.id.tv_tel));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000001", dial.getData().toString());
    }

    /** The driver-side goods list, hosted as the app hosts a fragment, over Home. */
    private static GrabOrderFragment goodsList(HomeActivity home) {
        // commitNow adds the fragment over Home's content at once, so its view exists on return;
        // settle lets its first list request answer.
        GrabOrderFragment list = new GrabOrderFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        TestServer.settle();
        return list;
    }

    @SuppressWarnings("unchecked")
    private static int positionOf(RecyclerView rv, String companyName) {
        List<OrderMsg.ListBean> rows = ((BaseQuickAdapter<OrderMsg.ListBean, ?>) rv.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (companyName.equals(rows.get(i).getShipper_company_name())) {
                return i;
            }
        }
        throw new AssertionError("no goods of " + companyName);
    }

    /** X1: the nationwide goods list, filtered by loading province, tells of new goods when it polls. */
    @Test
    @SuppressWarnings("unchecked")
    public void goodsListWithFilterAndPolling() {
        TestServer.login("13800140006");
        HomeActivity home = TestServer.launch(HomeActivity.class);
        GrabOrderFragment list = goodsList(home);
        RecyclerView rv = list.getView().findViewById(R.id.rv);
        // The row shows loading city and county, an arrow, then unloading city and county.
        assertEquals("杭州市 萧山区 → 南京市 栖霞区",
                text(row(rv, positionOf(rv, "杭州顺达物流有限公司")), R.id.tv_address));

        click(list.getView().findViewById(R.id.tv_from_select));
        View cities = popup(home);
        RecyclerView provinces = cities.findViewById(R.id.rv_province);
        // Province rows are laid out one at a time and matched by text; the loop stops at 江苏省.
        for (int i = 0; i < provinces.getAdapter().getItemCount(); i++) {
            View p = row(provinces, i);
            if ("江苏省".equals(text(p, R.id.tv_city))) {
                click(p.findViewById(R.id.tv_city));
                break;
            }
        }
        click(cities.findViewById(R.id.tv_confirm));
        // After 确定 the filter shows the chosen province, and every listed row must load in 南京市.
        assertEquals("江苏省", text(list.getView(), R.id.tv_from_select));
        List<OrderMsg.ListBean> rows = ((BaseQuickAdapter<OrderMsg.ListBean, ?>) rv.getAdapter()).getData();
        assertFalse(rows.isEmpty());
        for (OrderMsg.ListBean r : rows) {
            assertEquals("南京市", r.getCase_city_name());
        }

        // Another shipper publishes goods from 江苏; the next poll (every 6 s) brings them.
        JSONObject shipper = serverUser("13700000102");
        // An ordered fastjson object; creat_time 60 s ahead makes these the newest goods, and the
        // loading province matches the active filter.
        JSONObject goods = new JSONObject(true);
        String id = server.store().nextId();
        goods.put("id", id);
        goods.put("ord_num", "D" + id);
        goods.put("state", "1");
        goods.put("creat_time", String.valueOf(now() + 60));
        goods.put("shipper_id", shipper.getString("id"));
        goods.put("case_prov_name", "江苏省");
        goods.put("case_city_name", "苏州市");
        goods.put("case_county_name", "昆山市");
        goods.put("aim_prov_name", "浙江省");
        goods.put("aim_city_name", "宁波市");
        goods.put("aim_county_name", "北仑区");
        goods.put("cargo_type", "电子产品");
        goods.put("cargo_weight", "3");
        goods.put("cargo_volume", "12");
        goods.put("freight", "1500.00");
        goods.put("rental_truck_type", "厢式");
        server.store().orders.add(goods);
        // Advancing the main looper by the 6 s poll interval fires the poll; the new goods then
        // head the list and a toast announces them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TestServer.until(() -> "您有新的运单，请注意查看".equals(TestServer.toast()));
        assertEquals("苏州市", ((BaseQuickAdapter<OrderMsg.ListBean, ?>) rv.getAdapter()).getItem(0).getCase_city_name());
    }

    /** The goods of 杭州顺达 opened from the list. */
    private GrabOrderDetailActivity goodsDetail(String tel) {
        // Logs in, launches Home, hosts the goods list and taps the 杭州顺达 row, returning the detail
        // screen that opens.
        TestServer.login(tel);
        HomeActivity home = TestServer.launch(HomeActivity.class);
        RecyclerView rv = goodsList(home).getView().findViewById(R.id.rv);
        click(row(rv, positionOf(rv, "杭州顺达物流有限公司")));
        return TestServer.next(GrabOrderDetailActivity.class);
    }

    /** X2: goods detail with the owner's summary, then the owner's profile and a call. */
    @Test
    public void goodsDetailAndOwner() {
        GrabOrderDetailActivity detail = goodsDetail("13800140007");
        // Loading address joined by hyphens; the price gets a ￥ prefix and 元 suffix.
        assertEquals("浙江省-杭州市-萧山区", text(detail, R.id.tv_case_pro));
        assertEquals("￥3200.00元", text(detail, R.id.tv_money_info));
        assertEquals("王建国", text(detail, R.id.tv_name));
        click(detail.findViewById(R.id.tv_order_detail_driver_info));
        OwnerDetailActivity owner = TestServer.next(OwnerDetailActivity.class);
        assertEquals("杭州顺达物流有限公司", text(owner, R.id.tv_company_name));
        assertEquals("40条评价", text(owner, R.id.tv_commit_sum));
        click(owner.findViewById(R.id.tv_call));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals("tel:13700000101", dial.getData().toString());
    }

    /** L3: the loading address of goods, and the unloading address of a seeded order, open AMap navigation to them. */
    @Test
    public void navigateToLoadingPlace() {
        GrabOrderDetailActivity detail = goodsDetail("13800140008");
        // Coarse location is granted before the tap so the navigation path is not stopped for
        // permission.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        click(detail.findViewById(R.id.tv_case_info));
        // Navigation is polled until its destination is the loading place, then the latitude is
        // checked within 1e-6.
        TestServer.until(() -> AmapNaviPage.getInstance().getLastParams() != null
                && "传化公路港".equals(AmapNaviPage.getInstance().getLastParams().getEnd().getName()));
        assertEquals(30.1862, AmapNaviPage.getInstance().getLastParams().getEnd().getCoordinate().latitude, 1e-6);

        // Each of the user's orders unloading at 徽州大道8号 is opened and its second navigation button
        // tapped; the destination latitude must equal the order's aim_lat.
        String me = serverUser("13800140008").getString("id");
        TestServer.await(Api.newOrderList(1, "2"));
        for (JSONObject o : server.store().orders.all()) {
            if (me.equals(o.getString("shipper_id")) && "徽州大道8号".equals(o.getString("aim_info"))) {
                click(TestServer.launch(OrderDetailActivity.class, new Intent().putExtra("id", o.getString("id"))).findViewById(R.id.rl_nav2));
                assertEquals(o.getDoubleValue("aim_lat"), AmapNaviPage.getInstance().getLastParams().getEnd().getCoordinate().latitude, 1e-6);
            }
        }
        // Had no order matched, the last destination would still be 传化公路港, so this also proves at
        // least one order was navigated.
        assertEquals("徽州大道8号", AmapNaviPage.getInstance().getLastParams().getEnd().getName());
    }
}
