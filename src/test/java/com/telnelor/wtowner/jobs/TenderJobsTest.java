/*
 * Robolectric tests that drive the app's tender hall screens against a stub server, checking both
 * what the screens show and what the stub records. Each test logs in a user. Most tests then seed
 * tenders or groups, either through the app's Api calls or by editing the stub's state directly.
 * They then walk HomeActivity › 我的 › 招标大厅 and the publish, group-choice, detail and order screens
 * with taps from Ui. Of the helpers, only group() reads the instance field, so it needs setUp to
 * have run. Taps made with clickNow run only what they post, so helpers call TestServer.settle or
 * TestServer.until where the app must finish its work before the next check.
 */
package com.telnelor.wtowner.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelor.wtowner.R;
import com.telnelor.wtowner.TestServer;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnelor.wtowner.controller.activity.AgreementRuleActivity;
import com.telnelor.wtowner.controller.activity.AppointAuctionActivity;
import com.telnelor.wtowner.controller.activity.AuctionHallActivity;
import com.telnelor.wtowner.controller.activity.GoodsNameActivity;
import com.telnelor.wtowner.controller.activity.OrderDetailActivity;
import com.telnelor.wtowner.controller.activity.PublishProjectActivity;
import com.telnelor.wtowner.controller.activity.TenderDetailActivity;
import com.telnelor.wtowner.controller.fragment.auction.HasAuctionFragment;
import com.telnelor.wtowner.controller.activity.HomeActivity;
import com.telnelor.wtowner.controller.fragment.auction.InAuctionFragment;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.view.bottombar.BottomBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import stubserver.StubServer;
import stubserver.TenderApi;

import static com.telnelor.wtowner.jobs.Ui.clickNow;
import static com.telnelor.wtowner.jobs.Ui.later;
import static com.telnelor.wtowner.jobs.Ui.popup;
import static com.telnelor.wtowner.jobs.Ui.text;
import static com.telnelor.wtowner.jobs.Ui.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** T1–T8: the tender hall (我的 › 招标大厅). */
@RunWith(RobolectricTestRunner.class)
public class TenderJobsTest {

    /**
     * Stub server fetched before each test; static helpers take it as a parameter, while group()
     * and the tests read this field.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    // ------------------------------------------------------------------ helpers

    /** HomeActivity › 我的 › 招标大厅, as the user logged in. */
    static AuctionHallActivity openHall() {
        // Launches home and opens the 我的 tab (index 3 of the bottom bar), settling before the menu
        // list is searched for the 招标大厅 row.
        HomeActivity home = TestServer.launch(HomeActivity.class);
        clickNow(((BottomBar) home.findViewById(R.id.bottombar)).getChildAt(3));
        TestServer.settle();
        clickNow(row((RecyclerView) home.findViewById(R.id.rv_menu1), "招标大厅"));
        AuctionHallActivity hall = TestServer.next(AuctionHallActivity.class);
        // Lays the hall out at phone size before settling, so its fragment pages and lists have a
        // size when checks look up rows.
        layout(hall);
        TestServer.settle();
        return hall;
    }

    /** Measures and lays out the whole screen (phone size), as a frame would. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact specs of 1080 × 1920 px give the decor view a phone-sized frame; without a measure
        // and layout pass a RecyclerView lays out no rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The row of the list that shows text (the list laid out tall enough for every row). */
    static View row(RecyclerView list, String text) {
        // A 6000 px height lets the list lay out many rows at once, so the loop sees rows a 1920
        // px screen would leave off; rows past 6000 px are still not children, and the search then
        // fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row showing " + text);
    }

    /** The row at position (laid out as in row()). */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        // findViewHolderForLayoutPosition returns null for a position not laid out within the 6000
        // px, and reading itemView then throws a NullPointerException rather than an assertion.
        return list.findViewHolderForLayoutPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F page(AuctionHallActivity hall, Class<F> type) {
        // Looks only at the hall's top-level fragments, unlike Ui.fragment, which also searches
        // child managers; the first instance of the type wins.
        for (Fragment f : hall.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** A tender as the publish form sends it: 杭州 拱墅区 → 上海 黄浦区, 8 t, ending in endIn seconds. */
    static WeakHashMap<String, Object> tender(String cargo, String freight, String groupId, long endIn) {
        // Times are Unix seconds. With endIn 3600 the tender closes an hour from now. Loading runs
        // from one day ahead to the last second before two days ahead (now + 172799), and
        // unloading is three days ahead.
        long now = System.currentTimeMillis() / 1000;
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("case_prov_name", "浙江省");
        map.put("case_city_name", "杭州市");
        map.put("case_county_name", "拱墅区");
        map.put("case_info", "武林广场");
        map.put("case_lat", "30.2722");
        map.put("case_lng", "120.1636");
        map.put("aim_prov_name", "上海市");
        map.put("aim_city_name", "上海市");
        map.put("aim_county_name", "黄浦区");
        map.put("aim_info", "人民广场");
        map.put("aim_lat", "31.2303");
        map.put("aim_lng", "121.4737");
        map.put("cargo_weight", "8");
        map.put("cargo_volume", "");
        map.put("mark", "");
        map.put("deal_money", "");
        // Only freight, cargo and group vary; the tests then expect rows to show the fixed 杭州市 →
        // 上海市 route set above.
        map.put("freight", freight);
        map.put("cargo_type", cargo);
        map.put("group_id", groupId);
        map.put("rental_mode", "整车");
        map.put("load_date_start", String.valueOf(now + 86400));
        map.put("load_date_end", String.valueOf(now + 2 * 86400 - 1));
        map.put("unload_date", String.valueOf(now + 3 * 86400));
        map.put("tender_end_time", String.valueOf(now + endIn));
        return map;
    }

    /** Publishes through the app's Api as the logged-in user; returns the new tender's id. */
    static String publish(StubServer server, String cargo, String freight, String groupId, long endIn) {
        // The Api call goes straight to the stub, bypassing the form, and the test asserts that it
        // reported no errors.
        TestServer.await(Api.publishAuctionProject(tender(cargo, freight, groupId, endIn))).assertNoErrors();
        // Takes the id at index 0 of the stub's tender list, so it relies on the newest tender
        // being listed first.
        return TenderApi.state(server).tenders.get(0).getString("id");
    }

    /** Checks the confirm popup's message and taps 确定. */
    static void confirm(Activity activity, String message) {
        // popup() gives the last child of the content view, so this reads whichever popup was
        // added most recently; a popup left on screen from earlier would be read instead.
        View popup = popup(activity);
        assertEquals(message, text(popup, R.id.tv_content));
        clickNow(popup.findViewById(R.id.tv_confirm));
        // Settling after 确定 lets the work started by the confirm button finish before callers read
        // the stub.
        TestServer.settle();
    }

    /** Taps the entry of the list that shows text. */
    static void tap(RecyclerView list, String text) {
        clickNow(withText(row(list, text), text));
    }

    /** Province, city and county in the address picker opened by opener. */
    static void pickPlace(Activity activity, int opener, String province, String city, String county) {
        // Province, city and county lists are tapped in that order, each entry found by its shown
        // text through the tall layout in row().
        clickNow(activity.findViewById(opener));
        View picker = popup(activity);
        tap(picker.findViewById(R.id.rv_province), province);
        tap(picker.findViewById(R.id.rv_city), city);
        tap(picker.findViewById(R.id.rv_country), county);
        clickNow(picker.findViewById(R.id.tv_confirm));
        TestServer.settle();
    }

    /** Opens a picker dialog and takes its first choice (确定). */
    static void pickFirst(Activity activity, int opener) {
        clickNow(activity.findViewById(opener));
        // Walks the shown dialogs from the newest back, skipping any no longer showing, and taps
        // the first 确定 it finds; clickNow runs what that tap posts, and no settle follows.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            TextView ok = shown.get(i).isShowing() ? withText(shown.get(i).getWindow().getDecorView(), "确定") : null;
            if (ok != null) {
                clickNow(ok);
                return;
            }
        }
        throw new AssertionError("no picker shown");
    }

    /** Load, unload and tender end times: the first choice of each picker. */
    static void pickTimes(PublishProjectActivity form) {
        // The three pickers are opened in this order, each taking its first offered time; t2 and
        // t3 then expect tender_end_time to lie in the future.
        pickFirst(form, R.id.rl_load_time);
        pickFirst(form, R.id.rl_unload_time);
        pickFirst(form, R.id.rl_tender_end_time);
    }

    /** Fills the publish form: 宁波 鄞州区 → 上海 黄浦区, cargo, 8 t, freight, times. */
    static void fillForm(PublishProjectActivity form, String cargo, String freight) {
        // Both addresses come from the picker, so the stub later records 宁波市 and 黄浦区 rather than
        // the 杭州 route of tender().
        pickPlace(form, R.id.ll_load_address, "浙江省", "宁波市", "鄞州区");
        pickPlace(form, R.id.ll_unload_address, "上海市", "上海市", "黄浦区");
        clickNow(form.findViewById(R.id.et_cargo_name));
        // The cargo name is typed on a separate GoodsNameActivity; the assertion after tv_commit
        // checks that the name came back into the form field.
        GoodsNameActivity goods = TestServer.next(GoodsNameActivity.class);
        ((EditText) goods.findViewById(R.id.et_good_type)).setText(cargo);
        clickNow(goods.findViewById(R.id.tv_commit));
        assertEquals(cargo, text(form, R.id.et_cargo_name));
        ((EditText) form.findViewById(R.id.et_cargo_weight)).setText("8");
        ((EditText) form.findViewById(R.id.et_price)).setText(freight);
        pickTimes(form);
    }

    /** 发布 › 确认发布至社会运力, and the form closes. */
    static void publishToAll(PublishProjectActivity form) {
        // Moves the clock a second on so the publish tap is not dropped as a repeat within 500 ms,
        // as in t2, where the same button was already tapped on the empty form.
        later();
        clickNow(form.findViewById(R.id.tv_publish_project));
        confirm(form, "确认发布至社会运力");
        // Waits for the form to finish, so callers read the stub only after the app has closed the
        // form.
        TestServer.until(form::isFinishing);
    }

    /** 招标大厅 › 发布. */
    static PublishProjectActivity openForm(AuctionHallActivity hall) {
        // The publish button sits in the InAuctionFragment page's view, not in the activity's own
        // layout.
        clickNow(page(hall, InAuctionFragment.class).getView().findViewById(R.id.mb_publish_project));
        return TestServer.next(PublishProjectActivity.class);
    }

    static List<JSONObject> tendersOf(StubServer server, String tel) {
        // Looks the user up by phone; an unknown number gives a null user, and the getString call
        // throws.
        String uid = server.store().userByTel(tel).getString("id");
        List<JSONObject> list = new ArrayList<>();
        // Keeps the stub tenders whose shipper_id matches, in stub order, so counts cover only
        // this user's tenders.
        for (JSONObject t : TenderApi.state(server).tenders) {
            if (uid.equals(t.getString("shipper_id"))) {
                list.add(t);
            }
        }
        return list;
    }

    /** A capacity group of one member made through the app's Api as the logged-in user; returns its id. */
    String group(String name, String id, String type) {
        // The member list holds one map of id and type; with id "601" and type "3", t2 then
        // expects a single bid, from 张师傅.
        List<WeakHashMap<Object, String>> tids = new ArrayList<>();
        WeakHashMap<Object, String> member = new WeakHashMap<>();
        member.put("id", id);
        member.put("type", type);
        tids.add(member);
        TestServer.await(Api.createGroup(tids, name)).assertNoErrors();
        // Like publish(), takes index 0 of the stub's groups as the one just made.
        return TenderApi.state(server).groups.get(0).getString("id");
    }

    static void expire(StubServer server, String tid) {
        // Edits the stub's record directly, with no app request, moving tender_end_time 60 s into
        // the past so the hall shows the tender as expired when it loads.
        TenderApi.state(server).tender(tid).put("tender_end_time", String.valueOf(System.currentTimeMillis() / 1000 - 60));
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void t1_tendersInProgressShowTheirCountdownAndLowestOffer() {
        TestServer.login("13500000101");
        // The first tender is published live and then expired in the stub, so the list holds one
        // expired row and one live row.
        expire(server, publish(server, "钢材", "1000", "0", 3600));
        publish(server, "家具", "1000", "0", 2 * 3600);

        AuctionHallActivity hall = openHall();
        RecyclerView list = page(hall, InAuctionFragment.class).getView().findViewById(R.id.rv_auction_list);
        View live = row(list, "家具");
        assertEquals("杭州市", text(live, R.id.tv_place_of_departure));
        assertEquals("上海市", text(live, R.id.tv_arrival_place));
        assertEquals("¥ 1000.00", text(live, R.id.tv_price_money));
        // Assertions expect the lowest offer at 90% of freight: 1000 gives 900.00 here, and 1200
        // gives 1080.00 in t3.
        assertEquals("最低报价900.00", text(live, R.id.tv_freight_money));
        // Two hours were left at publish; the regex accepts 01:50:00 through 01:59:59, allowing
        // for the seconds between publish and this check.
        assertTrue(text(live, R.id.tv_time), text(live, R.id.tv_time).matches("01:5\\d:\\d\\d"));

        View old = row(list, "钢材");
        // An expired row shows the expired mark and the publish-again button and hides the
        // countdown; tapping it only toasts.
        assertEquals(View.VISIBLE, old.findViewById(R.id.iv_expired).getVisibility());
        assertEquals(View.VISIBLE, old.findViewById(R.id.tv_publish_again).getVisibility());
        assertEquals(View.GONE, old.findViewById(R.id.tv_time).getVisibility());
        clickNow(old);
        assertEquals("该运单已失效", TestServer.toast());
    }

    @Test
    public void t2_publishToAllCarriersAfterTheRequiredFieldsAreFilled() {
        // A distinct phone number per test keeps tendersOf counts to this test's user.
        String tel = "13500000102";
        TestServer.login(tel);
        PublishProjectActivity form = openForm(openHall());
        // Tapping publish on the empty form toasts the first missing field; popup(form) then
        // returns the form's own content child, which has no tv_confirm, showing that no confirm
        // was opened.
        clickNow(form.findViewById(R.id.tv_publish_project));
        assertEquals("请选择装货地", TestServer.toast());
        assertNull(popup(form).findViewById(R.id.tv_confirm));

        fillForm(form, "家具", "1000");
        publishToAll(form);

        List<JSONObject> mine = tendersOf(server, tel);
        assertEquals(1, mine.size());
        JSONObject t = mine.get(0);
        assertEquals("家具", t.getString("cargo_type"));
        assertEquals("宁波市", t.getString("case_city_name"));
        assertEquals("黄浦区", t.getString("aim_county_name"));
        // The form's 1000 comes back from the stub as 1000.00, and group_id "0" marks a tender
        // open to all.
        assertEquals("1000.00", t.getString("freight"));
        assertEquals("整车", t.getString("rental_mode"));
        assertEquals("0", t.getString("group_id"));
        // Latitude and longitude come from the picked 鄞州区 and are checked within 0.05 degrees.
        assertEquals(29.87, Double.parseDouble(t.getString("case_lat")), 0.05);
        assertEquals(121.55, Double.parseDouble(t.getString("case_lng")), 0.05);
        assertTrue(Long.parseLong(t.getString("tender_end_time")) > System.currentTimeMillis() / 1000);
        // Two bids and a lowest offer of 900.00 are what the stub records for a tender open to all
        // at freight 1000.
        assertEquals(2, t.getJSONArray("bids").size());
        assertEquals("900.00", t.getString("min_offer"));
    }

    @Test
    public void t2_publishToAChosenGroupOnlyItsMembersBid() {
        String tel = "13500000103";
        TestServer.login(tel);
        // Made through the Api before the hall opens, so the choice screen's group list already
        // holds it.
        String gid = group("杭州司机", "601", "3");

        PublishProjectActivity form = openForm(openHall());
        fillForm(form, "电器", "2000");
        // tv_submit, not the publish button, leads to the group choice screen.
        clickNow(form.findViewById(R.id.tv_submit));
        AppointAuctionActivity appoint = TestServer.next(AppointAuctionActivity.class);
        RecyclerView groups = appoint.findViewById(R.id.rv_choose_group_list);
        // (1) is the member count of the one-member group.
        assertEquals("(1)", text(row(groups, "杭州司机"), R.id.tv_number));
        clickNow(row(groups, "杭州司机").findViewById(R.id.rb_choose_group));
        clickNow(appoint.findViewById(R.id.mb_publish_project));
        // The choice screen is checked as finished right after the tap, while the form needs
        // TestServer.until to finish.
        assertTrue(appoint.isFinishing());
        TestServer.until(form::isFinishing);

        JSONObject t = tendersOf(server, tel).get(0);
        assertEquals(gid, t.getString("group_id"));
        JSONArray bids = t.getJSONArray("bids");
        // Only the group's member bids: one bid of 1920.00 against freight 2000.
        assertEquals(1, bids.size());
        assertEquals("张师傅", bids.getJSONObject(0).getString("carrier_name"));
        assertEquals("1920.00", bids.getJSONObject(0).getString("offer"));
    }

    @Test
    public void t3_republishAnExpiredTenderWithNewTimesAndFreight() {
        String tel = "13500000104";
        TestServer.login(tel);
        String tid = publish(server, "钢材", "1000", "0", 3600);
        expire(server, tid);

        AuctionHallActivity hall = openHall();
        RecyclerView list = page(hall, InAuctionFragment.class).getView().findViewById(R.id.rv_auction_list);
        // The expired row's publish-again button opens the form prefilled from the tender.
        clickNow(row(list, "钢材").findViewById(R.id.tv_publish_again));
        PublishProjectActivity form = TestServer.next(PublishProjectActivity.class);
        assertEquals("钢材", text(form, R.id.et_cargo_name));
        // The start address joins province, city and county with two spaces each.
        assertEquals("浙江省  杭州市  拱墅区", text(form, R.id.tv_start_address));
        assertEquals("1000.00", text(form, R.id.et_price));
        ((EditText) form.findViewById(R.id.et_price)).setText("1200");
        pickTimes(form);
        // No later() is needed, since this is the first tap on this form's publish button.
        clickNow(form.findViewById(R.id.tv_publish_project));
        confirm(form, "确认发布至社会运力");
        TestServer.until(form::isFinishing);

        List<JSONObject> mine = tendersOf(server, tel);
        assertEquals(1, mine.size());
        JSONObject t = mine.get(0);
        // Republishing keeps the same id and a count of 1, so it updates the tender rather than
        // adding one, with the new freight and a future end time.
        assertEquals(tid, t.getString("id"));
        assertEquals("1200.00", t.getString("freight"));
        assertTrue(Long.parseLong(t.getString("tender_end_time")) > System.currentTimeMillis() / 1000);
        assertEquals("1080.00", t.getString("min_offer"));

        // A fresh form from the hall starts empty, so the republished tender's prefill does not
        // carry over; publishing it adds a second tender and leaves the first as 钢材.
        PublishProjectActivity next = openForm(hall);
        assertEquals("", text(next, R.id.et_cargo_name));
        fillForm(next, "家具", "900");
        publishToAll(next);
        assertEquals(2, tendersOf(server, tel).size());
        assertEquals("钢材", TenderApi.state(server).tender(tid).getString("cargo_type"));
    }

    @Test
    public void t4_deleteAnExpiredTenderFromItsRowAndCancelALiveOneFromItsDetail() {
        String tel = "13500000105";
        TestServer.login(tel);
        expire(server, publish(server, "钢材", "1000", "0", 3600));
        String live = publish(server, "家具", "1000", "0", 3600);

        AuctionHallActivity hall = openHall();
        RecyclerView list = page(hall, InAuctionFragment.class).getView().findViewById(R.id.rv_auction_list);
        // The delete button on the expired row asks for confirmation before the stub drops the
        // tender.
        clickNow(row(list, "钢材").findViewById(R.id.tv_delete));
        confirm(hall, "是否删除该项目？");
        assertEquals(1, tendersOf(server, tel).size());
        // The adapter then reports two items, one more than the single row left.
        assertEquals(1, list.getAdapter().getItemCount() - 1);

        clickNow(row(list, "家具"));
        TenderDetailActivity detail = TestServer.next(TenderDetailActivity.class);
        // btn_left on the detail screen cancels the live tender after its own confirm.
        clickNow(detail.findViewById(R.id.btn_left));
        confirm(detail, "请确认是否取消项目？");
        TestServer.until(detail::isFinishing);
        // The tender is gone from the stub, and the hall's list, read again, holds no items at
        // all.
        assertNull(TenderApi.state(server).tender(live));
        assertEquals(0, tendersOf(server, tel).size());
        assertEquals("no rows left", 0, ((InAuctionFragment) page(hall, InAuctionFragment.class)).getView()
                .<RecyclerView>findViewById(R.id.rv_auction_list).getAdapter().getItemCount());
    }

    @Test
    public void t5_callABidderThenChooseTheWinnerAndAnOrderIsMade() {
        String tel = "13500000106";
        TestServer.login(tel);
        PublishProjectActivity form = openForm(openHall());
        fillForm(form, "家具", "1000");
        publishToAll(form);
        String tid = tendersOf(server, tel).get(0).getString("id");

        // A second hall is opened on a new HomeActivity after the form closed, so its list loads
        // the tender just published.
        AuctionHallActivity hall = openHall();
        RecyclerView list = page(hall, InAuctionFragment.class).getView().findViewById(R.id.rv_auction_list);
        clickNow(row(list, "家具"));
        TenderDetailActivity detail = TestServer.next(TenderDetailActivity.class);
        assertEquals("浙江省-宁波市-鄞州区", text(detail, R.id.tv_case_pro));
        assertTrue(text(detail, R.id.tv_distance).endsWith("km "));
        // The count text is compared with its non-breaking spaces turned into plain ones.
        assertEquals("共 2 人投标", text(detail, R.id.tv_inauction_people_num).replace('\u00a0', ' '));
        RecyclerView bidders = detail.findViewById(R.id.rv_tender_people);
        View li = row(bidders, "李明");
        assertEquals("上海通达货运有限公司", text(li, R.id.textView23));
        assertEquals("900.00", text(li, R.id.tv_money));

        clickNow(li.findViewById(R.id.tv_contact_tel));
        assertEquals("13900000002", text(popup(detail), R.id.tv_tel));
        ((ViewGroup) popup(detail).getParent()).removeView(popup(detail));

        clickNow(row(bidders, "李明").findViewById(R.id.tv_select));
        confirm(detail, "是否确认选定此人？");
        TestServer.until(detail::isFinishing);

        JSONObject t = TenderApi.state(server).tender(tid);
        // After the choice, the stub sets state "2", records the chosen 900.00 as final freight
        // and links an order by ord_num.
        assertEquals("2", t.getString("state"));
        assertEquals("900.00", t.getString("final_freight"));
        JSONObject order = server.store().orders.byOrdNum(t.getString("ord_num"));
        assertNotNull(order);
        assertEquals("李明", order.getString("carrier_name"));
        assertEquals("900.00", order.getString("freight"));
        assertEquals("2", order.getString("state"));
        // The hall's live list, opened before the choice, ends with no items.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void t6_finishedTendersOpenTheOrderMadeFromThem() {
        String tel = "13500000107";
        TestServer.login(tel);
        String tid = publish(server, "家具", "1000", "0", 3600);
        // Builds a finished tender without screens: the stub's first bid is chosen through the
        // Api, which yields the order number checked later.
        String bid = TenderApi.state(server).tender(tid).getJSONArray("bids").getJSONObject(0).getString("id");
        TestServer.await(Api.chooseBidderPerson(tid, bid)).assertNoErrors();
        String ordNum = TenderApi.state(server).tender(tid).getString("ord_num");

        AuctionHallActivity hall = openHall();
        // Switches to the finished page, then settles so its list loads.
        clickNow(hall.findViewById(R.id.tv_has_auction));
        TestServer.settle();
        RecyclerView list = page(hall, HasAuctionFragment.class).getView().findViewById(R.id.rv_auction_list);
        View done = row(list, "家具");
        // The finished row shows ¥ 950.00, not the published 1000.
        assertEquals("¥ 950.00", text(done, R.id.tv_price_money));
        clickNow(done);
        OrderDetailActivity order = TestServer.next(OrderDetailActivity.class);
        // Waits until the order screen shows the number of the order made from this tender.
        TestServer.until(() -> ordNum.equals(text(order, R.id.tv_no)));
        assertEquals("王建国", text(order, R.id.tv_sl_name));
    }

    @Test
    public void t7_theTenderRulesAndTransportAgreementOpenFromTheGroupChoice() {
        String tel = "13500000108";
        TestServer.login(tel);
        group("杭州司机", "601", "3");
        PublishProjectActivity form = openForm(openHall());
        fillForm(form, "家具", "1000");
        clickNow(form.findViewById(R.id.tv_submit));
        AppointAuctionActivity appoint = TestServer.next(AppointAuctionActivity.class);
        // With a group made, the choice screen shows the rules and agreement links.
        assertEquals(View.VISIBLE, appoint.findViewById(R.id.rl_rule_judge).getVisibility());

        clickNow(appoint.findViewById(R.id.tv_judge_rule));
        AgreementRuleActivity rules = TestServer.next(AgreementRuleActivity.class);
        assertEquals("平台交易规则和保障条款", text(rules, R.id.toolbar_title));
        // Waits, through TestServer.until, until the rules list holds two entries.
        TestServer.until(() -> ((RecyclerView) rules.findViewById(R.id.rv_agreement_rule)).getAdapter().getItemCount() == 2);

        // The agreement link is tapped on the same choice screen object, though the rules screen
        // opened above it; it is a different view, so no later() is needed.
        clickNow(appoint.findViewById(R.id.tv_transport_agreement));
        AgreementRuleActivity agreement = TestServer.next(AgreementRuleActivity.class);
        assertEquals("货物运输交易协议", text(agreement, R.id.toolbar_title));
        TestServer.until(() -> ((RecyclerView) agreement.findViewById(R.id.rv_agreement_rule)).getAdapter().getItemCount() == 2);
    }

    @Test
    public void t8_aWeightTypedFromItsDecimalPointPicksTheRentalMode() {
        TestServer.login("13500000109");
        PublishProjectActivity form = openForm(openHall());
        EditText weight = form.findViewById(R.id.et_cargo_weight);
        // Typing starts from the point alone, then .5, half a tonne; the assertion expects the
        // less-than-truckload choice to be checked.
        weight.setText(".");
        weight.setText(".5");
        assertTrue(((CompoundButton) form.findViewById(R.id.tv_less_good_transit)).isChecked());
    }
}
