/*
 * Robolectric tests that publish shipments against the stub server. Each test registers a company
 * user under its own phone number and launches HomeActivity. Most tests then call
 * lookTruckWithPlaces, which picks the load and unload places and waits for a positive price,
 * before stepping through the delivery form and its sub-screens and checking toasts, on-screen
 * texts and the server's order store. clickRow, row and texts are shared by all tests: clickRow
 * lays out and taps list rows, and texts flattens a row's text. recordSubTypes wraps a server
 * handler, and the test that uses it puts the old handler back in a finally block.
 */
package com.telnelor.wtowner.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.TestServer;
import com.telnelor.wtowner.controller.activity.DeliveryDetailInfoActivity;
import com.telnelor.wtowner.controller.activity.GetFreightGuideActivity;
import com.telnelor.wtowner.controller.activity.GoodsNameActivity;
import com.telnelor.wtowner.controller.activity.HomeActivity;
import com.telnelor.wtowner.controller.activity.MapActivity;
import com.telnelor.wtowner.controller.activity.SpecifiedOrderActivity;
import com.telnelor.wtowner.controller.fragment.newdelivery.child.LookTruckFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.Handler;
import stubserver.StubServer;

import static com.telnelor.wtowner.jobs.Ui.fragment;
import static com.telnelor.wtowner.jobs.Ui.press;
import static com.telnelor.wtowner.jobs.Ui.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing shipments (jobs D1-D13) against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {

    /**
     * Set in setUp to the instance TestServer.get() returns. Tests use it to read the order store
     * and to swap route handlers.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    // ---- D1: find a whole truck -------------------------------------------------------------

    /** Home › 发货 › 找车 with load place 杭州 拱墅区 and unload place 上海 闵行区 chosen. */
    private View lookTruckWithPlaces(HomeActivity home) {
        View look = fragment(home, LookTruckFragment.class).getView();
        TabLayout tabs = look.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());  // nationwide types before a load city is known
        pickCity(home, look.findViewById(R.id.ll_load_address), "浙江省", "杭州市", "拱墅区");
        TestServer.until(() -> tabs.getTabCount() == 4);  // 杭州市 adds its same-city 面包车
        assertEquals("面包车", tabs.getTabAt(3).getText().toString());
        pickCity(home, look.findViewById(R.id.ll_unload_address), "上海市", "上海市", "闵行区");
        TextView money = look.findViewById(R.id.tv_money);
        // Quoting is asynchronous, so this waits until the price text is non-empty and above zero.
        // A non-numeric text would make parseDouble throw.
        TestServer.until(() -> money.getText().length() > 0 && Double.parseDouble(money.getText().toString()) > 0);
        return look;
    }

    @Test
    public void d1_wholeTruckTypesPlacesOptionsAndRecommendedFreight() {
        TestServer.companyUser("13811110001");
        HomeActivity home = TestServer.launch(HomeActivity.class);
        View look = lookTruckWithPlaces(home);
        TextView money = look.findViewById(R.id.tv_money);
        String first = money.getText().toString();
        double mileage = Double.parseDouble(first) - 180;  // 4.2米厢车 厢式: 180 + (km - 10) * 4.5
        assertTrue(mileage > 150 * 4.5);  // 杭州 → 上海, about 200 km by road

        press(look.findViewById(R.id.cb_back_tracking));  // return trip: + 60 % of the mileage part
        // Ticking the return trip triggers a new quote, so this waits for the text to change
        // before comparing.
        TestServer.until(() -> !first.equals(money.getText().toString()));
        // The mileage part times 0.6 is rounded to cents, and the 0.011 delta allows a one-cent
        // difference. For example, if first were 1080, mileage would be 900, the addition 540, and
        // the expected price 1620.
        assertEquals(Double.parseDouble(first) + Math.round(mileage * 0.6 * 100) / 100.0,
                Double.parseDouble(money.getText().toString()), 0.011);

        // 9.6米厢车 is priced by the owner: the amount typed, and the 9 % invoice service charge on it
        TabLayout tabs = look.findViewById(R.id.tabLayout);
        // Tab index 2 is the owner-priced 9.6米厢车. settle lets the tab switch show the amount
        // field.
        tabs.getTabAt(2).select();
        TestServer.settle();
        assertEquals(View.VISIBLE, look.findViewById(R.id.rl_money).getVisibility());
        ((EditText) look.findViewById(R.id.et_money)).setText("3000");
        press(look.findViewById(R.id.cb_is_invoice));
        press(home.findViewById(R.id.tv_confirm));  // the invoice notice (first time only)
        // 3000 × 9 % = 270, shown with two decimals.
        TestServer.until(() -> "270.00".equals(((TextView) look.findViewById(R.id.tv_service_money)).getText().toString()));
    }

    @Test
    public void d1_amountTakesALoneDecimalPoint() {
        // Every test in this class uses a different phone number, so each starts from its own
        // user.
        TestServer.companyUser("13811110008");
        View look = fragment(TestServer.launch(HomeActivity.class), LookTruckFragment.class).getView();
        ((EditText) look.findViewById(R.id.et_money)).setText(".");
        // A lone "." is not a usable amount, so the invoice box stays disabled.
        assertFalse(look.findViewById(R.id.cb_is_invoice).isEnabled());
    }

    @Test
    public void d1_newLoadPointInTheSameCityIsPricedAgain() {
        TestServer.companyUser("13811110009");
        HomeActivity home = TestServer.launch(HomeActivity.class);
        View look = lookTruckWithPlaces(home);
        TextView money = look.findViewById(R.id.tv_money);
        String before = money.getText().toString();
        long now = SystemClock.uptimeMillis();  // a touch on the empty detail field opens the map
        // A single ACTION_UP at (1, 1) with no meta state is the only event sent. It is enough to
        // open the map.
        look.findViewById(R.id.et_start_address_detail).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        MapActivity map = TestServer.next(MapActivity.class);
        ((EditText) map.findViewById(R.id.et_search_city_poi)).setText("传化");
        RecyclerView tips = map.findViewById(R.id.rv_search_by_input_text);
        // Search suggestions arrive asynchronously, so this waits for at least one before looking
        // for the row.
        TestServer.until(() -> tips.getAdapter().getItemCount() > 0);
        clickRow(tips, "杭州传化公路港");  // 萧山区, still 杭州市
        RecyclerView places = map.findViewById(R.id.rv_branch_address_choose);
        // Picking a suggestion reloads the place list, so this waits until its first row shows the
        // chosen place.
        TestServer.until(() -> texts(row(places, 0)).contains("杭州传化公路港"));
        press(row(places, 0));
        press(map.findViewById(R.id.tv_ensure_commit_btn));
        Ui.closed(map);
        // The new load point lies in the same city, yet the freight must still be requoted.
        TestServer.until(() -> !before.equals(money.getText().toString()));
    }

    /** From now on, the truck_type2_ids of each quote for 9.6米厢车 go to quoted; the old handler. */
    static Handler recordSubTypes(StubServer server, List<String> quoted) {
        // Keeps the current handler so the wrapper can delegate to it and the caller can restore
        // it.
        Handler quote = server.handler("order/get_freight_guide_of_find_truck");
        // The wrapper records only quotes for truck_type_id "3" and then always delegates, so the
        // answers stay unchanged. A missing truck_type2_ids is recorded as "null" by
        // String.valueOf.
        server.user("order/get_freight_guide_of_find_truck", c -> {
            if ("3".equals(c.str("truck_type_id"))) {
                quoted.add(String.valueOf(c.params.get("truck_type2_ids")));
            }
            return quote.handle(c);
        });
        return quote;
    }

    @Test
    public void d1_anOptionTickedAfterASubTypeIsQuotedForThatSubType() {
        TestServer.companyUser("13811110010");
        HomeActivity home = TestServer.launch(HomeActivity.class);
        View look = lookTruckWithPlaces(home);
        List<String> quoted = new CopyOnWriteArrayList<>();
        Handler quote = recordSubTypes(server, quoted);
        try {
            ((TabLayout) look.findViewById(R.id.tabLayout)).getTabAt(2).select();
            TestServer.settle();
            ViewGroup pager = look.findViewById(R.id.viewPager);
            RecyclerView grid = null;  // 9.6米厢车's: 不限车型, 厢式, 高栏, 飞翼
            // Checks only the pages the pager currently holds as children. The last page whose
            // data contains 飞翼 wins, and if none does, grid stays null and clickRow throws.
            for (int i = 0; i < pager.getChildCount(); i++) {
                RecyclerView page = pager.getChildAt(i).findViewById(R.id.rv_truck_type);
                if (((BaseQuickAdapter<?, ?>) page.getAdapter()).getData().contains("飞翼")) {
                    grid = page;
                }
            }
            clickRow(grid, "高栏");
            TestServer.until(() -> quoted.contains("[\"1\"]"));  // its meal 1
            // Takes a snapshot of the count so the next wait needs a quote made after the option
            // was ticked.
            int before = quoted.size();
            press(look.findViewById(R.id.cb_is_has_tail_plate));
            TestServer.until(() -> quoted.size() > before);
            // The latest quote, sent for the option, must still carry the sub-type chosen before
            // it.
            assertEquals("[\"1\"]", quoted.get(quoted.size() - 1));
        } finally {
            // Restores the original handler even when the test fails, so the wrapper does not stay
            // on the server.
            server.user("order/get_freight_guide_of_find_truck", quote);
        }
    }

    // ---- D2: the freight breakdown --------------------------------------------------------------

    @Test
    public void d2_freightBreakdown() {
        TestServer.companyUser("13811110002");
        HomeActivity home = TestServer.launch(HomeActivity.class);
        View look = lookTruckWithPlaces(home);
        press(look.findViewById(R.id.cb_is_has_tail_plate));  // 带尾板 (￥50)
        String shown = ((TextView) look.findViewById(R.id.tv_money)).getText().toString();
        press(look.findViewById(R.id.tv_money_detail));
        // TestServer.next hands back the GetFreightGuideActivity that the detail tap started.
        Activity guide = TestServer.next(GetFreightGuideActivity.class);
        TestServer.until(() -> ((TextView) guide.findViewById(R.id.tv_freight)).getText().length() > 0);
        assertEquals(shown, ((TextView) guide.findViewById(R.id.tv_freight)).getText().toString());
        assertEquals("起步价(4.2米厢车)", ((TextView) guide.findViewById(R.id.tv_start_price)).getText().toString());
        assertEquals("180.00元", ((TextView) guide.findViewById(R.id.tv_start_money)).getText().toString());
        // Strips the 元 suffix to get the mileage amount as a number.
        double mileage = Double.parseDouble(((TextView) guide.findViewById(R.id.tv_over_freight)).getText().toString().replace("元", ""));
        assertEquals(Double.parseDouble(shown), 180 + mileage + 50, 0.011);  // start + mileage + tail plate
        // The return trip was not ticked in this test, so its part is zero.
        assertEquals("0.00元", ((TextView) guide.findViewById(R.id.tv_back_freight)).getText().toString());
    }

    // ---- D3, D6: publish the whole-truck order --------------------------------------------------

    @Test
    public void d3_publishWholeTruckOrderIsListedAsPublishing() {
        // The id from the user's JSON, compared later with the stored order's shipper_id.
        String uid = TestServer.companyUser("13811110003").getString("id");
        HomeActivity home = TestServer.launch(HomeActivity.class);
        View look = lookTruckWithPlaces(home);
        String freight = ((TextView) look.findViewById(R.id.tv_money)).getText().toString();
        press(look.findViewById(R.id.tv_delivery));
        DeliveryDetailInfoActivity form = TestServer.next(DeliveryDetailInfoActivity.class);

        // Submitting before a cargo type is chosen is refused with a toast.
        press(form.findViewById(R.id.tv_submit));
        assertEquals("请选择货物类型", TestServer.toast());
        chooseCargo(form, "机械设备");
        ((EditText) form.findViewById(R.id.et_cargo_weight)).setText("1.5");
        press(form.findViewById(R.id.rl_load_time));
        // Keeps the picker's first options, and the unload time is then filled in with a text
        // ending in 前.
        confirmPicker();
        assertTrue(((TextView) form.findViewById(R.id.tv_unload_time)).getText().toString().endsWith("前"));
        press(form.findViewById(R.id.tv_submit));
        press(form.findViewById(R.id.tv_agree));  // 货物运输交易协议: 同意
        // The form closes only after the agreement is accepted and the order is sent, so this
        // waits for that.
        TestServer.until(() -> form.isFinishing());
        assertEquals("发货成功", TestServer.toast());

        // Reads the first order in the store and expects it to be the one just published.
        assertEquals(uid, server.store().orders.all().get(0).getString("shipper_id"));
        // Locale.US keeps "." as the decimal separator. A freight of "1080" becomes "运费:
        // 1080.00元", with the two spaces the list row uses.
        String money = String.format(java.util.Locale.US, "运费:  %.2f元", Double.parseDouble(freight));

        // listed first under 发货 › 发货历史 ...
        press(look.findViewById(R.id.tv_delivery_history));
        Activity history = TestServer.next(com.telnelor.wtowner.controller.activity.DeliveryHistoryActivity.class);
        RecyclerView past = history.findViewById(R.id.rv_delivery_history);
        TestServer.until(() -> past.getAdapter().getItemCount() > 0);
        View first = row(past, 0);
        assertEquals("发整车", ((TextView) first.findViewById(R.id.tv_time_minutes_ago)).getText().toString());
        assertEquals("闵行区", ((TextView) first.findViewById(R.id.tv_arrival_place)).getText().toString());
        assertTrue(texts(first).contains("4.2米厢车"));
        assertTrue(texts(first).contains("机械设备  重量:1.5吨"));

        // ... and under 运单 › 发货中
        ((ViewGroup) home.findViewById(R.id.bottombar)).getChildAt(2).performClick();
        TestServer.settle();
        RecyclerView during = OrderUi.rv(home, com.telnelor.wtowner.controller.fragment.orderList.child.InDeliveryFragment.class);
        TestServer.until(() -> during.getAdapter().getItemCount() > 0);
        first = row(during, 0);
        assertEquals("发整车", ((TextView) first.findViewById(R.id.tv_order_state)).getText().toString());
        assertEquals("杭州市", ((TextView) first.findViewById(R.id.tv_place_of_departure)).getText().toString());
        assertEquals("闵行区", ((TextView) first.findViewById(R.id.tv_arrival_place_range)).getText().toString());
        assertEquals(money, ((TextView) first.findViewById(R.id.tv_tip1)).getText().toString());
        assertEquals("机械设备 / 重量1.5吨", ((TextView) first.findViewById(R.id.tv_tip2)).getText().toString());
    }

    @Test
    public void d3_overweightCargoAsksBeforePublishing() {
        TestServer.companyUser("13811110004");
        HomeActivity home = TestServer.launch(HomeActivity.class);
        View look = lookTruckWithPlaces(home);
        press(look.findViewById(R.id.tv_delivery));
        DeliveryDetailInfoActivity form = TestServer.next(DeliveryDetailInfoActivity.class);
        chooseCargo(form, "建材");
        ((EditText) form.findViewById(R.id.et_cargo_weight)).setText("3");  // the 4.2米厢车 carries 2 t
        press(form.findViewById(R.id.rl_load_time));
        confirmPicker();
        // Counts the orders before submitting, so the test can show that cancelling adds none.
        int before = server.store().orders.all().size();
        press(form.findViewById(R.id.tv_submit));
        assertEquals("货物重量大于所选车型的载重，是否确认发货", ((TextView) form.findViewById(R.id.tv_content)).getText().toString());
        press(form.findViewById(R.id.tv_cancel));
        assertEquals(before, server.store().orders.all().size());
        // The agreement dialog never appears, so no view with that id is found.
        assertNull(form.findViewById(R.id.tv_agree));
    }

    @Test
    public void d6_emptyCargoNameIsRefused() {
        TestServer.companyUser("13811110006");
        HomeActivity home = TestServer.launch(HomeActivity.class);
        View look = lookTruckWithPlaces(home);
        press(look.findViewById(R.id.tv_delivery));
        DeliveryDetailInfoActivity form = TestServer.next(DeliveryDetailInfoActivity.class);
        press(form.findViewById(R.id.et_cargo_name));
        GoodsNameActivity names = TestServer.next(GoodsNameActivity.class);
        // Committing with nothing typed or chosen is refused, and the screen stays open.
        press(names.findViewById(R.id.tv_commit));
        assertEquals("请填写或选择货物类型", TestServer.toast());
        assertFalse(names.isFinishing());
    }

    // ---- D7: designate a driver or a line by phone ---------------------------------------------

    @Test
    public void d7_designateDriverByPhone() {
        TestServer.companyUser("13811110007");
        HomeActivity home = TestServer.launch(HomeActivity.class);
        View look = lookTruckWithPlaces(home);
        press(look.findViewById(R.id.tv_delivery));
        DeliveryDetailInfoActivity form = TestServer.next(DeliveryDetailInfoActivity.class);
        press(form.findViewById(R.id.tv_appoint_driver));
        SpecifiedOrderActivity pick = TestServer.next(SpecifiedOrderActivity.class);

        ((EditText) pick.findViewById(R.id.et_tel)).setText("13700000009");
        // An unknown number gives a toast and fills nothing in.
        press(pick.findViewById(R.id.tv_driver_search));
        assertEquals("该司机不存在", TestServer.toast());
        ((EditText) pick.findViewById(R.id.et_tel)).setText("13900000002");
        // A company search puts the company name in the same field that shows a driver's plate.
        press(pick.findViewById(R.id.tv_search_company));
        assertEquals("上海通达货运有限公司", ((TextView) pick.findViewById(R.id.tv_plate_number)).getText().toString());
        ((EditText) pick.findViewById(R.id.et_tel)).setText("13700000001");
        press(pick.findViewById(R.id.tv_driver_search));
        assertEquals("张师傅", ((TextView) pick.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("浙A12345", ((TextView) pick.findViewById(R.id.tv_plate_number)).getText().toString());
        // Adding the driver brings up the confirm popup, and its 确定 closes the screen and fills in
        // the form's driver field.
        press(pick.findViewById(R.id.tv_add_btn));
        press(pick.findViewById(R.id.tv_confirm));  // 请确认指定司机
        assertTrue(pick.isFinishing());
        assertEquals("司机: 张师傅", ((TextView) form.findViewById(R.id.tv_appoint_driver)).getText().toString());
    }

    /** Cargo name screen: the server's cargo types are offered; the typed name comes back. */
    static void chooseCargo(Activity form, String name) {
        press(form.findViewById(R.id.et_cargo_name));
        GoodsNameActivity names = TestServer.next(GoodsNameActivity.class);
        ((EditText) names.findViewById(R.id.et_good_type)).setText(name);
        press(names.findViewById(R.id.tv_commit));
        assertTrue(names.isFinishing());
        assertEquals(name, ((TextView) form.findViewById(R.id.et_cargo_name)).getText().toString());
    }

    /** 确定 on the picker dialog shown last (its first options: 今天 全天). */
    static void confirmPicker() {
        // Robolectric keeps the dialog shown last, and withText looks up its 确定 view in the
        // dialog's decor view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        press(withText(dialog.getWindow().getDecorView(), "确定"));
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** Opens the place dialog with opener and picks province, city and county, then 确定. */
    static void pickCity(Activity activity, View opener, String prov, String city, String county) {
        // The dialog's three lists are looked up through the activity's view tree. Each pick loads
        // the next list, and clickRow idles and settles around every tap, so that data is there
        // before the next click.
        press(opener);
        View dialog = activity.findViewById(R.id.rv_province).getRootView();
        clickRow(activity.findViewById(R.id.rv_province), prov);
        clickRow(activity.findViewById(R.id.rv_city), city);
        clickRow(activity.findViewById(R.id.rv_country), county);
        press(activity.findViewById(R.id.tv_confirm));
        assertNotNull(dialog);
    }

    /** Brings the row showing text into view and clicks it (its clickable text, else the row). */
    static void clickRow(RecyclerView rv, String text) {
        // Advances the main looper by 600 ms, so that work posted with a delay runs before the
        // rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        int count = rv.getAdapter().getItemCount();
        for (int pos = 0; pos < count; pos++) {
            View row = row(rv, pos);
            TextView label = withText(row, text);
            if (label != null) {
                // no looper turn between layout and click: a relayout could rebind the holder
                assertTrue((label.hasOnClickListeners() ? label : row).performClick());
                TestServer.settle();
                return;
            }
        }
        // When no row matches, the error lists every row's text, separated by ';', to show what
        // was there.
        StringBuilder seen = new StringBuilder();
        for (int pos = 0; pos < count; pos++) {
            seen.append(texts(row(rv, pos))).append(';');
        }
        throw new AssertionError("no row " + text + " in " + seen);
    }

    /**
     * The row at pos, the list laid out where it stands and at its own size once it has one (unlike
     * Ui.row, which lays every list out at 1080×1920 from 0,0); the publish jobs keep this one.
     */
    static View row(RecyclerView rv, int pos) {
        // findViewHolderForAdapterPosition only sees holders that are laid out, so the list is
        // scrolled, measured and laid out before the lookup.
        rv.scrollToPosition(pos);
        int w = rv.getWidth() > 0 ? rv.getWidth() : 1080;
        int h = rv.getHeight() > 0 ? rv.getHeight() : 1920;
        rv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        // Keeps the list's own left and top and gives it the chosen width and height.
        rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + w, rv.getTop() + h);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos, holder);
        return holder.itemView;
    }

    /**
     * Joins all text depth-first, with a space after each child, and trims the result. A TextView,
     * including an EditText, returns its own text without looking inside. A child without text
     * still adds a space, so TextViews "A", then an image, then "B" give "A  B".
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i))).append(' ');
            }
        }
        return sb.toString().trim();
    }

}
