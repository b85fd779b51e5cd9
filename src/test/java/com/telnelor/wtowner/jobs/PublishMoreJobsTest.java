/*
 * Robolectric tests drive the shipper app's publish screens against the StubServer returned by
 * TestServer.get() and check the toasts shown and the order the server stored. Each test first
 * sets a company user with TestServer.companyUser, opens a screen, and fills it through shared
 * helpers from PublishJobsTest, Ui and LineUi plus the private ones here. Child screens are taken
 * in the order they were started with TestServer.next and closed by their commit buttons, and
 * agree ends a publish. Several tests swap a server handler for a wrapper that records request
 * fields or delays answers, then put the original back. TestServer.settle and until let queued
 * work and replies finish before each check.
 */
package com.telnelor.wtowner.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.TestServer;
import com.telnelor.wtowner.adapter.CargoTypeAdapter;
import com.telnelor.wtowner.controller.activity.AppointDriverActivity;
import com.telnelor.wtowner.controller.activity.CargoTypeActivity;
import com.telnelor.wtowner.controller.activity.DeliveryActivity;
import com.telnelor.wtowner.controller.activity.DeliveryHistoryActivity;
import com.telnelor.wtowner.controller.activity.FastDeliveryActivity;
import com.telnelor.wtowner.controller.activity.GoodsNameActivity;
import com.telnelor.wtowner.controller.activity.HandlingModeActivity;
import com.telnelor.wtowner.controller.activity.HomeActivity;
import com.telnelor.wtowner.controller.activity.LookTruckAgainActivity;
import com.telnelor.wtowner.controller.activity.MapActivity;
import com.telnelor.wtowner.controller.activity.SLDeliveryActivity;
import com.telnelor.wtowner.controller.activity.SpecialLineDetailActivity;
import com.telnelor.wtowner.controller.activity.TransitAgainActivity;
import com.telnelor.wtowner.controller.activity.TransitDetailActivity;
import com.telnelor.wtowner.controller.fragment.delivery.DeliverGoodFragment;
import com.telnelor.wtowner.controller.fragment.delivery.child.DeliveryHistoryFragment;
import com.telnelor.wtowner.controller.fragment.delivery.child.DuringDeliveryFragment;
import com.telnelor.wtowner.controller.fragment.newdelivery.child.ReleaseDeliveryFragment;
import com.telnelor.wtowner.json.OrderMsg;
import com.telnelor.wtowner.net.Api;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.Predicate;

import stubserver.Handler;
import stubserver.StubServer;

import static com.telnelor.wtowner.jobs.PublishJobsTest.chooseCargo;
import static com.telnelor.wtowner.jobs.PublishJobsTest.clickRow;
import static com.telnelor.wtowner.jobs.PublishJobsTest.confirmPicker;
import static com.telnelor.wtowner.jobs.PublishJobsTest.pickCity;
import static com.telnelor.wtowner.jobs.PublishJobsTest.recordSubTypes;
import static com.telnelor.wtowner.jobs.PublishJobsTest.row;
import static com.telnelor.wtowner.jobs.PublishJobsTest.texts;
import static com.telnelor.wtowner.jobs.Ui.fragment;
import static com.telnelor.wtowner.jobs.Ui.press;
import static com.telnelor.wtowner.jobs.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing shipments, jobs D4, D5 and D8-D13, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class PublishMoreJobsTest {

    /**
     * Set anew before every test; newest() and the handler swaps read and change this server's
     * store and routes.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Runs before each test, so no test depends on a server reference kept from an earlier
        // one.
        server = TestServer.get();
    }

    /** The order just published (the newest). */
    private JSONObject newest() {
        // Takes index 0 of the store's order list as the order just published, so it is only
        // meaningful right after a successful publish; an empty store makes get(0) throw
        // IndexOutOfBoundsException.
        return server.store().orders.all().get(0);
    }

    /** Home › 发货 › 零担 (the second segment). */
    private static View ltlForm(HomeActivity home) {
        // The segment control's children are taken by position, so index 1 is the second segment;
        // changing the segment order would open a different form here.
        ViewGroup segments = home.findViewById(R.id.sc_control);
        press(segments.getChildAt(1));
        // The form is the view of the ReleaseDeliveryFragment found in the home screen after the
        // segment press; the assertion accepts either isShown or VISIBLE, so a form inside a
        // not-yet-attached parent still passes.
        View form = fragment(home, ReleaseDeliveryFragment.class).getView();
        assertTrue(form.isShown() || form.getVisibility() == View.VISIBLE);
        return form;
    }

    private static void touch(View field) {
        // Sends only an ACTION_UP at (1,1), with down time and event time both set to now, then
        // settles; d5 uses it on the detail-address field instead of press, and that field then
        // opens MapActivity.
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        TestServer.settle();
    }

    /** The cargo name screen opened by field: the name typed comes back. */
    private static void cargo(View field, String name) {
        press(field);
        // The press must have started GoodsNameActivity; the name is typed there and the screen
        // must be finishing after commit, which is how the caller's field gets the name back.
        GoodsNameActivity names = TestServer.next(GoodsNameActivity.class);
        ((EditText) names.findViewById(R.id.et_good_type)).setText(name);
        press(names.findViewById(R.id.tv_commit));
        assertTrue(names.isFinishing());
    }

    /** MapActivity opened last: the first nearby place of my location, 确定. */
    private static void mapNearby() {
        MapActivity map = TestServer.next(MapActivity.class);
        RecyclerView places = map.findViewById(R.id.rv_branch_address_choose);
        // Waits for the nearby-place list to be filled around the current location before choosing
        // row 0, since pressing a row of an empty list would fail.
        TestServer.until(() -> places.getAdapter().getItemCount() > 0);
        press(row(places, 0));
        press(map.findViewById(R.id.tv_ensure_commit_btn));
        Ui.closed(map);
    }

    /** MapActivity opened last: search the keyword, take the tip, then its first nearby place. */
    private static MapActivity mapSearch(String keyword, String tip) {
        MapActivity map = TestServer.next(MapActivity.class);
        ((EditText) map.findViewById(R.id.et_search_city_poi)).setText(keyword);
        RecyclerView tips = map.findViewById(R.id.rv_search_by_input_text);
        // The tip list fills asynchronously after the keyword is set, and the search panel must be
        // visible while it is shown.
        TestServer.until(() -> tips.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, map.findViewById(R.id.ll_search_place).getVisibility());
        clickRow(tips, tip);
        assertEquals(View.VISIBLE, map.findViewById(R.id.ll_map_and_poi_list).getVisibility());
        RecyclerView places = map.findViewById(R.id.rv_branch_address_choose);
        // Waits not just for any places but for the first place's title to equal the chosen tip,
        // so row 0 cannot still be a place from the earlier location list.
        TestServer.until(() -> places.getAdapter().getItemCount() > 0
                && ((com.amap.api.services.core.PoiItem) ((BaseQuickAdapter<?, ?>) places.getAdapter()).getItem(0)).getTitle().equals(tip));
        press(row(places, 0));
        press(map.findViewById(R.id.tv_ensure_commit_btn));
        Ui.closed(map);
        return map;
    }

    /** The load time and then the unload time, each with the picker's first options. */
    private static void pickTimes(Activity form) {
        // Load time first, then unload time, each confirmed with the picker's first options
        // through confirmPicker.
        press(form.findViewById(R.id.rl_load_time));
        confirmPicker();
        press(form.findViewById(R.id.rl_unload_time));
        confirmPicker();
    }

    /** 同意 on the shipping agreement; then the screen closes with 发货成功. */
    private static void agree(Activity form) {
        // Pressing agree starts the publish; the screen finishing is what signals success, and the
        // toast is read only after that.
        press(form.findViewById(R.id.tv_agree));
        TestServer.until(form::isFinishing);
        assertEquals("发货成功", TestServer.toast());
    }

    // ---- D4: LTL shipment ----------------------------------------------------------------------

    @Test
    public void d4_publishLtlShipmentWithReferencePrice() {
        // Each test uses its own phone number for the company user, so orders from other tests do
        // not mix into the history it checks.
        TestServer.companyUser("13811120004");
        HomeActivity home = TestServer.launch(HomeActivity.class);
        View form = ltlForm(home);
        // Submitting the empty form must stop at the address check before any other field is
        // checked.
        press(form.findViewById(R.id.tv_submit));
        assertEquals("请确认您填写的地址是否正确", TestServer.toast());
        pickCity(home, form.findViewById(R.id.ll_load_address), "浙江省", "杭州市", "拱墅区");
        pickCity(home, form.findViewById(R.id.ll_unload_address), "上海市", "上海市", "闵行区");
        cargo(form.findViewById(R.id.et_cargo_name), "服装");
        assertEquals("服装", text(form, R.id.et_cargo_name));
        ((EditText) form.findViewById(R.id.et_cargo_weight)).setText("2");
        TestServer.settle();
        press(form.findViewById(R.id.tv_submit));
        TransitDetailActivity detail = TestServer.next(TransitDetailActivity.class);
        EditText money = detail.findViewById(R.id.et_money);
        // The hint on the money field is filled from the server's reference price, so the test
        // waits until it starts with "运费参考价" before going on.
        TestServer.until(() -> money.getHint() != null && money.getHint().toString().startsWith("运费参考价"));

        press(detail.findViewById(R.id.rl_load_time));
        confirmPicker();
        assertTrue(text(detail, R.id.tv_unload_time).endsWith("前"));  // from the distance at 70 km/h
        // A deposit of 700 above a freight of 600 is rejected with a toast; 100 is then accepted.
        money.setText("600");
        ((EditText) detail.findViewById(R.id.et_deposit)).setText("700");
        press(detail.findViewById(R.id.tv_submit));
        assertEquals("定金不能高于运费", TestServer.toast());
        ((EditText) detail.findViewById(R.id.et_deposit)).setText("100");
        press(detail.findViewById(R.id.tv_submit));
        agree(detail);

        JSONObject order = newest();
        assertEquals("零担", order.getString("rental_mode"));
        assertEquals("服装", order.getString("cargo_type"));
        assertEquals("杭州市", order.getString("case_city_name"));
        assertEquals("闵行区", order.getString("aim_county_name"));
        // freight comes back with two decimals ("600.00") while deal_money keeps the typed text
        // ("100").
        assertEquals("600.00", order.getString("freight"));
        assertEquals("100", order.getString("deal_money"));
        // reference price: max(50, 2 t × km × 0.35) shown as 85 %~115 %
        double km = Double.parseDouble(order.getString("distance"));
        // With km above 150, 2 × km × 0.35 is above 105, so max(50, …) always takes the computed
        // value here; e.g. km = 170 gives 119.00 and the hint "运费参考价￥101.15~136.85".
        assertTrue(km > 150);
        // Rounds the total to cents before taking 85 % and 115 %, matching the two decimals of the
        // hint format.
        double total = Math.round(Math.max(50, 2 * km * 0.35) * 100) / 100.0;
        assertEquals(String.format(Locale.US, "运费参考价￥%.2f~%.2f", total * 0.85, total * 1.15), money.getHint().toString());
        assertEquals("", text(form, R.id.tv_start_address));  // the form is emptied for the next one
    }

    // ---- D5: pick an address on the map ------------------------------------------------------

    @Test
    public void d5_pickAddressOnTheMap() {
        TestServer.companyUser("13811120005");
        HomeActivity home = TestServer.launch(HomeActivity.class);
        View form = ltlForm(home);
        // The detail-address field is opened by touch rather than press, and this opens the map
        // screen.
        touch(form.findViewById(R.id.et_start_address_detail));
        MapActivity map = TestServer.next(MapActivity.class);
        RecyclerView places = map.findViewById(R.id.rv_branch_address_choose);
        TestServer.until(() -> places.getAdapter().getItemCount() > 0);  // around my location (杭州)
        assertTrue(texts(row(places, 0)).contains("武林"));
        press(map.findViewById(R.id.tv_ensure_commit_btn));
        // Confirming before a place is chosen is refused with "请选择地址" and the map stays open.
        assertEquals("请选择地址", TestServer.toast());

        ((EditText) map.findViewById(R.id.et_search_city_poi)).setText("虹桥");
        RecyclerView tips = map.findViewById(R.id.rv_search_by_input_text);
        TestServer.until(() -> tips.getAdapter().getItemCount() > 0);
        clickRow(tips, "上海虹桥站");
        // After a tip is taken the search panel is hidden again (GONE), unlike mapSearch, which
        // checks the map panel instead.
        assertEquals(View.GONE, map.findViewById(R.id.ll_search_place).getVisibility());
        // The place list reloads around the tip, so the test waits for row 0 to mention the tip
        // before choosing it.
        TestServer.until(() -> texts(row(places, 0)).contains("上海虹桥站"));
        press(row(places, 0));
        press(map.findViewById(R.id.tv_ensure_commit_btn));
        assertTrue(map.isFinishing());
        // This form joins province, city and district with two spaces, while DeliveryActivity
        // joins them with none.
        assertEquals("上海市  上海市  闵行区", text(form, R.id.tv_start_address));
        assertEquals("申贵路1500号", text(form, R.id.et_start_address_detail));
    }

    // ---- D8: delivery history and re-publishing ------------------------------------------------

    @Test
    public void d8_republishPastOrdersFromHistory() {
        TestServer.companyUser("13811120008");
        HomeActivity home = TestServer.launch(HomeActivity.class);
        View form = ltlForm(home);
        press(form.findViewById(R.id.tv_delivery_history));
        DeliveryHistoryActivity history = TestServer.next(DeliveryHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.rv_delivery_history);
        // More than one row is needed because the test picks both a whole-truck order and an LTL
        // order from the same list.
        TestServer.until(() -> rows.getAdapter().getItemCount() > 1);
        @SuppressWarnings("unchecked")
        List<OrderMsg.ListBean> data = ((BaseQuickAdapter<OrderMsg.ListBean, ?>) rows.getAdapter()).getData();
        // 整车: the form opens on the order's truck and quotes the freight from its places.
        int whole = 0;
        // Scans for the first 9.6米厢车 row; if none exists, data.get eventually throws
        // IndexOutOfBoundsException and the test errors.
        while (!"9.6米厢车".equals(data.get(whole).getRental_truck_type())) {
            whole++;
        }
        press(row(rows, whole).findViewById(R.id.tv_delivery_again));
        LookTruckAgainActivity look = TestServer.next(LookTruckAgainActivity.class);
        EditText quote = look.findViewById(R.id.et_money);
        // The whole-truck reorder screen gets its reference price from the past order's places, so
        // the hint appears without any address being picked.
        TestServer.until(() -> quote.getHint().toString().startsWith("运费参考价"));
        TabLayout tabs = look.findViewById(R.id.tabLayout);
        assertEquals("9.6米厢车", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // The screen is finished by hand so the history is on top again for the second reorder.
        look.finish();
        Ui.closed(look);

        int pos = -1;
        // Stops at the first 零担 row whose load city is 成都市; pos stays -1 and the assertion fails
        // if there is none.
        for (int i = 0; i < data.size() && pos < 0; i++) {
            if ("零担".equals(data.get(i).getRental_mode()) && "成都市".equals(data.get(i).getCase_city_name())) {
                pos = i;
            }
        }
        assertTrue(pos >= 0);
        OrderMsg.ListBean past = data.get(pos);
        View row = row(rows, pos);
        // LTL rows show "发零担" in the place of the minutes-ago text.
        assertEquals("发零担", text(row, R.id.tv_time_minutes_ago));
        press(row.findViewById(R.id.tv_delivery_again));
        TransitAgainActivity again = TestServer.next(TransitAgainActivity.class);
        // The re-publish form is prefilled from the chosen past order's cargo name, weight and
        // load address.
        assertEquals(past.getCargo_type(), text(again, R.id.et_cargo_name));
        assertEquals(past.getCargo_weight(), text(again, R.id.et_cargo_weight));
        assertTrue(text(again, R.id.tv_start_address).contains("成都市"));

        press(again.findViewById(R.id.tv_submit));
        TransitDetailActivity detail = TestServer.next(TransitDetailActivity.class);
        assertTrue(text(detail, R.id.tv_load_time).startsWith("今天"));  // refilled for today
        ((EditText) detail.findViewById(R.id.et_money)).setText("720");
        press(detail.findViewById(R.id.tv_submit));
        agree(detail);

        JSONObject order = newest();
        // The re-publish must create a new order, not update the past one, so the ids must differ.
        assertTrue(!order.getString("id").equals(past.getId()));
        assertEquals("零担", order.getString("rental_mode"));
        assertEquals(past.getCargo_type(), order.getString("cargo_type"));
        assertEquals(past.getCase_county_name(), order.getString("case_county_name"));
        assertEquals(past.getAim_city_name(), order.getString("aim_city_name"));
        assertEquals("720.00", order.getString("freight"));
        // the results close the re-publish form and the history
        shadowOf(again).receiveResult(detail.getIntent(), 4000, new Intent());
        assertTrue(again.isFinishing());
        shadowOf(history).receiveResult(again.getIntent(), 3000, new Intent());
        assertTrue(history.isFinishing());
    }

    /** 再次发货 on the first order of the history that passes the test. */
    private static void reorder(Predicate<OrderMsg.ListBean> which) {
        // Opens the history from a fresh home screen; callers must set the company user first.
        HomeActivity home = TestServer.launch(HomeActivity.class);
        press(ltlForm(home).findViewById(R.id.tv_delivery_history));
        DeliveryHistoryActivity history = TestServer.next(DeliveryHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.rv_delivery_history);
        TestServer.until(() -> rows.getAdapter().getItemCount() > 1);
        @SuppressWarnings("unchecked")
        List<OrderMsg.ListBean> data = ((BaseQuickAdapter<OrderMsg.ListBean, ?>) rows.getAdapter()).getData();
        int pos = 0;
        // Takes the first row that passes the predicate; with no match, data.get throws
        // IndexOutOfBoundsException.
        while (!which.test(data.get(pos))) {
            pos++;
        }
        press(row(rows, pos).findViewById(R.id.tv_delivery_again));
    }

    /** A 9.6米厢车 order re-ordered, the sub-types of its quotes going to quoted. */
    private LookTruckAgainActivity reorderWholeTruck(String tel, List<String> quoted) {
        TestServer.companyUser(tel);
        // recordSubTypes makes the quote route add each request's sub-type text to quoted; callers
        // keep the original handler and put it back.
        recordSubTypes(server, quoted);
        reorder(o -> "9.6米厢车".equals(o.getRental_truck_type()) && "厢式".equals(o.getRental_truck_type2()));
        LookTruckAgainActivity look = TestServer.next(LookTruckAgainActivity.class);
        // Waits for the first quote request, then settles so any work that follows it has run
        // before the caller checks quoted.
        TestServer.until(() -> !quoted.isEmpty());
        TestServer.settle();
        return look;
    }

    @Test
    public void d8_aReorderedTruckIsQuotedForItsOwnSubTypeAlsoWithAnOption() {
        // A CopyOnWriteArrayList, so the polling reads stay consistent even if the handler adds
        // from another thread.
        List<String> quoted = new CopyOnWriteArrayList<>();
        // The current quote handler is kept so the finally block can put it back after
        // recordSubTypes replaced it.
        Handler quote = server.handler("order/get_freight_guide_of_find_truck");
        try {
            LookTruckAgainActivity look = reorderWholeTruck("13811120081", quoted);
            // 9.6米厢车's grid is 不限车型, 厢式, 高栏, 飞翼: 厢式 is its meal 0
            assertEquals(Collections.singletonList("[\"0\"]"), quoted);
            // Ticking the tail-plate option sends a second quote, which must still carry the same
            // sub-type "[\"0\"]".
            press(look.findViewById(R.id.cb_is_has_tail_plate));
            TestServer.until(() -> quoted.size() == 2);
            assertEquals("[\"0\"]", quoted.get(1));
        } finally {
            server.user("order/get_freight_guide_of_find_truck", quote);
        }
    }

    @Test
    public void d8_aRegionPickedForTheReorderShowsTheNewTrucksOnce() {
        Handler quote = server.handler("order/get_freight_guide_of_find_truck");
        Handler types = server.handler("order/transport_ord_add_view_api");
        // Count of two: each of the two truck-type loads counts down and then calls
        // TestServer.hold with the latch before answering.
        CountDownLatch second = new CountDownLatch(2);
        try {
            LookTruckAgainActivity look = reorderWholeTruck("13811120082", new CopyOnWriteArrayList<>());
            // the region's own load and the one after its geocode both run before either answers
            server.user("order/transport_ord_add_view_api", c -> {
                second.countDown();
                TestServer.hold(second);
                return types.handle(c);
            });
            pickCity(look, look.findViewById(R.id.ll_load_address), "上海市", "上海市", "闵行区");
            // Both requests have come in once the count is zero; settle then lets both answers be
            // applied.
            TestServer.until(() -> second.getCount() == 0);
            TestServer.settle();
            TabLayout tabs = look.findViewById(R.id.tabLayout);
            assertEquals(4, tabs.getTabCount());  // 上海市 adds 面包车
            // the pages shown: only the first type's, 4.2米厢车, has its first sub-type ticked
            ViewGroup pager = look.findViewById(R.id.viewPager);
            List<List<String>> ticked = new ArrayList<>();
            // Only grids with ticked names are collected, so a page repeated by the two loads
            // would show up as an extra entry in ticked.
            for (int i = 0; i < pager.getChildCount(); i++) {
                RecyclerView grid = pager.getChildAt(i).findViewById(R.id.rv_truck_type);
                List<String> names = ((CargoTypeAdapter) grid.getAdapter()).getStringList();
                if (!names.isEmpty()) {
                    ticked.add(names);
                }
            }
            assertEquals(Collections.singletonList(Collections.singletonList("厢式")), ticked);
        } finally {
            server.user("order/get_freight_guide_of_find_truck", quote);
            server.user("order/transport_ord_add_view_api", types);
        }
    }

    /** The 零担 order from 成都 re-published, with only 上门提货 asked; the detail screen. */
    private TransitDetailActivity republishPickupOnly(String tel) {
        JSONObject user = TestServer.companyUser(tel);
        // Awaits the order list call first, then edits this user's 零担 orders in the store so the
        // history loads them with pickup "1" and delivery "2".
        TestServer.await(Api.getOrderList("", 1)).assertNoErrors();
        for (JSONObject o : server.store().orders.all()) {
            if (user.getString("id").equals(o.getString("shipper_id")) && "零担".equals(o.getString("rental_mode"))) {
                o.put("is_need_pack_up_cargo", "1");
                o.put("is_need_deliver_cargo", "2");
            }
        }
        reorder(o -> "零担".equals(o.getRental_mode()) && "成都市".equals(o.getCase_city_name()));
        TransitAgainActivity again = TestServer.next(TransitAgainActivity.class);
        press(again.findViewById(R.id.tv_submit));
        // Submitting the prefilled re-publish form opens the detail screen, which the caller fills
        // and publishes.
        return TestServer.next(TransitDetailActivity.class);
    }

    @Test
    public void d8_aRepublishedLtlOrderAsksForTheSameDoorService() {
        TransitDetailActivity detail = republishPickupOnly("13811120083");
        // rb_to_door is checked and rb_good_to_door is not, matching the "1" and "2" set in the
        // store; the published order must keep both values.
        assertTrue(((CompoundButton) detail.findViewById(R.id.rb_to_door)).isChecked());
        assertFalse(((CompoundButton) detail.findViewById(R.id.rb_good_to_door)).isChecked());
        ((EditText) detail.findViewById(R.id.et_money)).setText("720");
        press(detail.findViewById(R.id.tv_submit));
        agree(detail);
        assertEquals("1", newest().getString("is_need_pack_up_cargo"));
        assertEquals("2", newest().getString("is_need_deliver_cargo"));
    }

    @Test
    public void d8_theFirstInvoiceNoticeStaysUntilConfirmedSoTheTickedBoxIsWhatIsSent() {
        TransitDetailActivity detail = republishPickupOnly("13811120084");
        ((EditText) detail.findViewById(R.id.et_money)).setText("720");
        // Ticking the invoice box shows a notice popup the first time.
        press(detail.findViewById(R.id.cb_invoice));
        BasePopupView notice = (BasePopupView) Ui.popup(detail);
        // A back key does not close the notice; only its confirm button does, and the box stays
        // ticked, so the order is sent with is_need_invoice "1".
        notice.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(notice.isShow());
        press(notice.findViewById(R.id.tv_confirm));
        press(detail.findViewById(R.id.tv_submit));
        agree(detail);
        assertEquals("1", newest().getString("is_need_invoice"));
    }

    // ---- D9: ship to a special line ------------------------------------------------------------

    @Test
    public void d9_shipToChosenSpecialLine() {
        TestServer.companyUser("13811120009");
        HomeActivity home = LineJobsTest.openLines();
        RecyclerView list = home.findViewById(R.id.rv_find_special_line);
        // The special-line list fills asynchronously; the row is then found by its line number and
        // tapped on the company name.
        TestServer.until(() -> LineJobsTest.lines(list).contains("SL3003"));
        LineUi.tap(LineUi.rowAt(list, LineJobsTest.lines(list).indexOf("SL3003")).findViewById(R.id.tv_company_name));
        SpecialLineDetailActivity line = TestServer.next(SpecialLineDetailActivity.class);
        press(line.findViewById(R.id.tv_goto_delivery));
        TransitAgainActivity again = TestServer.next(TransitAgainActivity.class);
        pickCity(again, again.findViewById(R.id.ll_load_address), "上海市", "上海市", "浦东新区");
        pickCity(again, again.findViewById(R.id.ll_unload_address), "广东省", "广州市", "白云区");
        cargo(again.findViewById(R.id.et_cargo_name), "家电");
        ((EditText) again.findViewById(R.id.et_cargo_weight)).setText("3");
        TestServer.settle();
        press(again.findViewById(R.id.tv_submit));
        TransitDetailActivity detail = TestServer.next(TransitDetailActivity.class);
        // A shipment to a chosen special line hides the appoint-driver option on the detail
        // screen.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_appoint_driver).getVisibility());
        press(detail.findViewById(R.id.rl_load_time));
        confirmPicker();
        ((EditText) detail.findViewById(R.id.et_money)).setText("1500");
        press(detail.findViewById(R.id.tv_submit));
        agree(detail);

        JSONObject order = newest();
        // trans_type "2" and trans_id "502" tie the order to the line picked above instead of
        // leaving it open.
        assertEquals("2", order.getString("trans_type"));
        assertEquals("502", order.getString("trans_id"));
        assertEquals("上海通达货运有限公司", order.getString("trans_name"));
        assertEquals("白云区", order.getString("aim_county_name"));
        assertEquals("家电", order.getString("cargo_type"));
    }

    // ---- D10: the older publish form (orphan) -------------------------------------------------

    @Test
    public void d10_olderPublishFormWithAppointedDriver() {
        TestServer.companyUser("13811120010");
        DeliveryActivity form = TestServer.launch(DeliveryActivity.class);
        press(form.findViewById(R.id.tv_submit));
        // Submitting the empty older form stops at the load-address check first.
        assertEquals("请选择装货地", TestServer.toast());
        press(form.findViewById(R.id.ll_load_address));
        mapNearby();
        // The older form joins the address parts with no spaces, unlike the newer LTL form.
        assertTrue(text(form, R.id.tv_start_address).startsWith("浙江省杭州市"));
        press(form.findViewById(R.id.ll_unload_address));
        mapSearch("虹桥", "上海虹桥站");
        assertEquals("上海市上海市闵行区", text(form, R.id.tv_arrive_address));
        chooseCargo(form, "家具");
        ((EditText) form.findViewById(R.id.et_cargo_weight)).setText("8");  // over 5 t: 整车
        // Weight 8 is over 5 t, so the whole-truck option is ticked without being pressed.
        assertTrue(((android.widget.CompoundButton) form.findViewById(R.id.tv_vehicle_car)).isChecked());
        ((EditText) form.findViewById(R.id.et_money)).setText("1200");
        pickTimes(form);

        press(form.findViewById(R.id.tv_appoint_driver));
        AppointDriverActivity pick = TestServer.next(AppointDriverActivity.class);
        ((EditText) pick.findViewById(R.id.et_tel)).setText("13700000002");
        // The driver lookup runs on the typed number and fills the name once settled.
        TestServer.settle();
        assertEquals("刘师傅", text(pick, R.id.tv_name));
        press(pick.findViewById(R.id.tv_appoint_driver));
        press(pick.findViewById(R.id.tv_confirm));
        assertTrue(pick.isFinishing());
        assertEquals("司机: 刘师傅", text(form, R.id.tv_appoint_driver));

        press(form.findViewById(R.id.tv_submit));
        agree(form);
        JSONObject order = newest();
        assertEquals("整车", order.getString("rental_mode"));
        assertEquals("家具", order.getString("cargo_type"));
        // trans_id "602" comes from the driver appointed above.
        assertEquals("602", order.getString("trans_id"));
        assertEquals("1200.00", order.getString("freight"));

        // Assigning a driver to the published order (isDeliver 2, as an order screen starts it)
        AppointDriverActivity assign = TestServer.launch(AppointDriverActivity.class,
                new Intent().putExtra("orderId", order.getString("id")).putExtra("isDeliver", 2));
        ((EditText) assign.findViewById(R.id.et_tel)).setText("13700000003");
        TestServer.settle();
        press(assign.findViewById(R.id.tv_appoint_driver));
        press(assign.findViewById(R.id.tv_confirm));
        assertTrue(assign.isFinishing());
        // These checks reuse the JSONObject taken from the store before the assignment, so they
        // pass only if the store updates that same object.
        assertEquals("2", order.getString("state"));
        assertEquals("陈师傅", order.getString("driver_name"));
    }

    @Test
    public void d10_failedDriverLookupDropsTheEarlierDriver() {
        TestServer.companyUser("13811120018");
        AppointDriverActivity pick = TestServer.launch(AppointDriverActivity.class, new Intent().putExtra("isDeliver", 1));
        EditText tel = pick.findViewById(R.id.et_tel);
        tel.setText("13700000002");
        TestServer.settle();
        assertEquals("刘师傅", text(pick, R.id.tv_name));
        // A number with no driver behind it must hide the driver card, so the earlier driver found
        // cannot be kept.
        tel.setText("13700000009");  // no such driver
        TestServer.settle();
        assertEquals(View.GONE, pick.findViewById(R.id.cv_driver_info).getVisibility());
    }

    @Test
    public void d10_olderFormTakesPartialNumbersBeforeTheLoadAddress() {
        TestServer.companyUser("13811120014");
        DeliveryActivity form = TestServer.launch(DeliveryActivity.class);
        press(form.findViewById(R.id.ll_unload_address));
        mapSearch("虹桥", "上海虹桥站");
        ((EditText) form.findViewById(R.id.et_cargo_weight)).setText(".");
        ((EditText) form.findViewById(R.id.et_money)).setText(".");
        // Advances the main looper one second so the distance search queued after typing runs
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // the distance search after typing
        // With "." as weight and money the invoice box stays disabled, and submit still stops at
        // the missing load address first.
        assertFalse(form.findViewById(R.id.cb_invoice).isEnabled());
        press(form.findViewById(R.id.tv_submit));
        assertEquals("请选择装货地", TestServer.toast());
    }

    @Test
    public void d10_olderFormAsksForTheUnloadAddress() {
        TestServer.companyUser("13811120015");
        DeliveryActivity form = TestServer.launch(DeliveryActivity.class);
        press(form.findViewById(R.id.ll_load_address));
        mapNearby();
        // With only the load address set, submit stops at the unload-address check.
        press(form.findViewById(R.id.tv_submit));
        assertEquals("请选择卸货地", TestServer.toast());
    }

    @Test
    public void d10_olderFormSendsTheRestoredLtlMode() {
        TestServer.companyUser("13811120016");
        DeliveryActivity first = TestServer.launch(DeliveryActivity.class);
        press(first.findViewById(R.id.ll_load_address));
        mapNearby();
        press(first.findViewById(R.id.ll_unload_address));
        mapSearch("虹桥", "上海虹桥站");
        chooseCargo(first, "家具");
        ((EditText) first.findViewById(R.id.et_cargo_weight)).setText("3");
        first.finish();
        Ui.closed(first);  // the form is kept for the next time

        DeliveryActivity form = TestServer.launch(DeliveryActivity.class);
        // The new form starts with 零担 ticked from the closed one, and that mode is what the
        // published order carries.
        assertTrue(((android.widget.CompoundButton) form.findViewById(R.id.tv_less_good_transit)).isChecked());
        ((EditText) form.findViewById(R.id.et_money)).setText("300");
        pickTimes(form);
        press(form.findViewById(R.id.tv_submit));
        agree(form);
        assertEquals("零担", newest().getString("rental_mode"));
    }

    // ---- D11: quick publish with a cargo photo (orphan) ---------------------------------------

    @Test
    public void d11_theTruckPickerStillCommitsAfterItIsRecreated() {
        TestServer.companyUser("13811120111");
        FastDeliveryActivity form = TestServer.launch(FastDeliveryActivity.class);
        press(form.findViewById(R.id.rl_cargo_type));
        // The picker is built from the next started intent with Robolectric.buildActivity rather
        // than taken with TestServer.next, so the controller can recreate it.
        ActivityController<CargoTypeActivity> picker = Robolectric.buildActivity(CargoTypeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        TestServer.settle();
        picker.recreate();  // as on turning the phone
        // After recreate, get() returns the new instance; its commit must still send the choice
        // back to the form.
        CargoTypeActivity types = picker.get();
        clickRow(types.findViewById(R.id.rv_rental_type), "零担");
        press(types.findViewById(R.id.tv_commit));
        assertTrue(types.isFinishing());
        // The message argument shows the actual text if the prefix check fails.
        assertTrue(text(form, R.id.tv_cargo_type), text(form, R.id.tv_cargo_type).startsWith("零担/"));
    }

    @Test
    public void d11_quickPublishWithCargoPhoto() {
        TestServer.companyUser("13811120011");
        // Storage permissions are granted up front so the photo step goes on without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        FastDeliveryActivity form = TestServer.launch(FastDeliveryActivity.class);
        press(form.findViewById(R.id.rl_load_address));
        mapNearby();
        press(form.findViewById(R.id.rl_unload_address));
        mapSearch("虹桥", "上海虹桥站");
        press(form.findViewById(R.id.tv_submit));
        // With both addresses set, submit stops next at the missing rental mode and truck type.
        assertEquals("请选择租用方式,用车类型", TestServer.toast());

        press(form.findViewById(R.id.rl_cargo_type));
        CargoTypeActivity types = TestServer.next(CargoTypeActivity.class);
        clickRow(types.findViewById(R.id.rv_rental_type), "零担");
        press(types.findViewById(R.id.tv_commit));
        Ui.closed(types);  // gone, as the system takes it down: it takes no later events
        press(form.findViewById(R.id.rl_load_type));
        HandlingModeActivity modes = TestServer.next(HandlingModeActivity.class);
        // The first handling mode's row text is remembered and must come back on the form and in
        // the order's load_mode.
        String mode = texts(row(modes.findViewById(R.id.rv_hand_mode), 0));
        press(modes.findViewById(R.id.tv_commit));
        Ui.closed(modes);
        assertEquals(mode, text(form, R.id.tv_load_type));
        press(form.findViewById(R.id.rl_good_info));
        GoodsNameActivity names = TestServer.next(GoodsNameActivity.class);
        ((EditText) names.findViewById(R.id.et_good_type)).setText("茶叶");
        press(names.findViewById(R.id.tv_commit));
        Ui.closed(names);
        ((EditText) form.findViewById(R.id.et_weight)).setText("1.2");
        press(form.findViewById(R.id.rl_freight));
        ((EditText) form.findViewById(R.id.et_freight)).setText("450");
        press(form.findViewById(R.id.tv_confirm));
        // The freight dialog's value is shown as the amount followed by four spaces and "元/趟".
        assertEquals("450    元/趟", text(form, R.id.tv_freight));
        pickTimes(form);
        press(form.findViewById(R.id.iv_photo));
        TestServer.settle();

        press(form.findViewById(R.id.tv_submit));
        TestServer.until(form::isFinishing);
        assertEquals("发货成功", TestServer.toast());
        JSONObject order = newest();
        assertEquals("零担", order.getString("rental_mode"));
        assertEquals("茶叶", order.getString("cargo_type"));
        assertEquals(mode, order.getString("load_mode"));
        assertEquals("450.00", order.getString("freight"));
        String img = order.getString("cargo_img");
        // The stored cargo image key starts with "img_", and the server's media store must hold an
        // upload under that key.
        assertTrue(img, img.startsWith("img_"));
        assertNotNull(server.store().media(img));  // uploaded through the Qiniu stand-in
    }

    @Test
    public void d11_quickPublishUploadsAChosenVideo() {
        TestServer.companyUser("13811120017");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Handler tokens = server.handler("res/get_qiniu_upl_token_api");
        List<String> keys = new ArrayList<>();
        // Wraps the token route so every key it issues is recorded; the original handler is put
        // back once the upload has arrived.
        server.user("res/get_qiniu_upl_token_api", c -> {
            JSONObject answer = (JSONObject) tokens.handle(c);
            keys.add(answer.getString("key"));
            return answer;
        });
        FastDeliveryActivity form = TestServer.launch(FastDeliveryActivity.class);
        press(form.findViewById(R.id.iv_video));
        // Waits until a key was issued and media exists under the first one, so the upload
        // finished rather than only the token request.
        TestServer.until(() -> !keys.isEmpty() && server.store().media(keys.get(0)) != null);
        server.user("res/get_qiniu_upl_token_api", tokens);
        assertTrue(keys.get(0), keys.get(0).startsWith("video_"));
    }

    // ---- D12: publish to a special line (orphan) -----------------------------------------------

    @Test
    public void d12_publishToSpecialLine() {
        TestServer.companyUser("13811120012");
        // the weight the reference price is asked for (order/get_freight_guide_of_logistics)
        Handler guide = server.handler("order/get_freight_guide_of_logistics");
        List<String> weights = new ArrayList<>();
        // Records the cargo_weight field of each reference-price request before answering with the
        // original handler.
        server.user("order/get_freight_guide_of_logistics", c -> {
            weights.add(c.str("cargo_weight"));
            return guide.handle(c);
        });
        SLDeliveryActivity form = TestServer.launch(SLDeliveryActivity.class, new Intent().putExtra("carrierId", "501"));
        press(form.findViewById(R.id.ll_load_address));
        mapNearby();
        press(form.findViewById(R.id.ll_unload_address));
        mapSearch("虹桥", "上海虹桥站");
        chooseCargo(form, "五金");
        ((EditText) form.findViewById(R.id.et_cargo_weight)).setText("2");
        ((EditText) form.findViewById(R.id.et_money)).setText("500");
        press(form.findViewById(R.id.tv_submit));
        // With addresses, cargo, weight and money set but no times picked, submit asks for the
        // shipping time.
        assertEquals("请选择发货时间", TestServer.toast());
        pickTimes(form);
        press(form.findViewById(R.id.tv_submit));
        agree(form);

        JSONObject order = newest();
        assertEquals("2", order.getString("trans_type"));
        // trans_id "501" is the carrierId the form was launched with.
        assertEquals("501", order.getString("trans_id"));
        assertEquals("杭州顺达物流有限公司", order.getString("trans_name"));
        assertEquals("五金", order.getString("cargo_type"));
        assertEquals("上海市", order.getString("aim_city_name"));
        server.user("order/get_freight_guide_of_logistics", guide);
        // The first reference-price request carried the typed weight "2" as text; the original
        // handler is put back before this check.
        assertEquals("2", weights.get(0));
    }

    @Test
    public void d12_specialLineFormAsksForTheUnloadAddress() {
        TestServer.companyUser("13811120019");
        SLDeliveryActivity form = TestServer.launch(SLDeliveryActivity.class, new Intent().putExtra("carrierId", "501"));
        press(form.findViewById(R.id.ll_load_address));
        mapNearby();
        chooseCargo(form, "五金");
        ((EditText) form.findViewById(R.id.et_cargo_weight)).setText("2");
        ((EditText) form.findViewById(R.id.et_money)).setText("500");
        pickTimes(form);
        press(form.findViewById(R.id.tv_submit));
        // With the unload address missing, submit is refused even though every other field is
        // filled.
        assertEquals("请选择卸货地", TestServer.toast());
    }

    // ---- D13: the older lists (orphan) ---------------------------------------------------------

    @Test
    public void d13_olderListsSaveAsFrequentOrder() {
        TestServer.companyUser("13811120013");
        HomeActivity home = TestServer.launch(HomeActivity.class);
        DeliverGoodFragment lists = new DeliverGoodFragment();
        // commitNow adds the fragment at once, so its child list fragments can be looked up right
        // after settle.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lists).commitNow();
        TestServer.settle();
        RecyclerView during = fragment(home, DuringDeliveryFragment.class).getView().findViewById(R.id.rv_during_delivery);
        TestServer.until(() -> during.getAdapter().getItemCount() > 0);
        @SuppressWarnings("unchecked")
        OrderMsg.ListBean first = ((BaseQuickAdapter<OrderMsg.ListBean, ?>) during.getAdapter()).getData().get(0);
        // The first in-progress order has state "1".
        assertEquals("1", first.getState());

        RecyclerView history = fragment(home, DeliveryHistoryFragment.class).getView().findViewById(R.id.rv_delivery_history);
        TestServer.until(() -> history.getAdapter().getItemCount() > 1);
        @SuppressWarnings("unchecked")
        OrderMsg.ListBean past = ((BaseQuickAdapter<OrderMsg.ListBean, ?>) history.getAdapter()).getData().get(1);
        // Row 1 is stored twice: the first press saves it, the second is refused because it is
        // already saved.
        press(row(history, 1).findViewById(R.id.btn_store_supply_goods));
        assertEquals("存为常发货源成功", TestServer.toast());
        press(row(history, 1).findViewById(R.id.btn_store_supply_goods));
        assertEquals("该货源已是常发货源", TestServer.toast());
        // the frequent orders the server now lists (常发货源, no screen lists them)
        String body = TestServer.await(com.telnelor.wtowner.net.Api.getUsuallySupplyGoodList(1)).values().get(0);
        assertTrue(body, body.contains("\"oid\":\"" + past.getId() + "\""));
    }
}
