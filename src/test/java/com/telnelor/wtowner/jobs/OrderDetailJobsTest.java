/*
 * Robolectric tests for the order detail screen and the screens started from it, run through the
 * UI against the stub server. Each test opens the order lists for its own telephone number with
 * OrderUi.openOrders and picks a row in one of the list fragments. It then taps into the detail or
 * a row button and checks both the screen and the stored order read back through order(id). The
 * detail and designate helpers wrap the tap-then-take-next-activity steps, so each needs the tap
 * before it to have started that activity. Lists that an action may not update are refreshed by
 * hand through their SmartRefreshLayout and settled before they are checked.
 */
package com.telnelor.wtowner.jobs;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.TestServer;
import com.telnelor.wtowner.controller.activity.CancelOrderActivity;
import com.telnelor.wtowner.controller.activity.CompanyNameCardActivity;
import com.telnelor.wtowner.controller.activity.DriverInfoActivity;
import com.telnelor.wtowner.controller.activity.HomeActivity;
import com.telnelor.wtowner.controller.activity.OrderAgreementActivity;
import com.telnelor.wtowner.controller.activity.OrderDetailActivity;
import com.telnelor.wtowner.controller.activity.SpecifiedOrderActivity;
import com.telnelor.wtowner.controller.fragment.orderList.child.HasDoneListFragment;
import com.telnelor.wtowner.controller.fragment.orderList.child.InDeliveryFragment;
import com.telnelor.wtowner.controller.fragment.orderList.child.InNegotiationListFragment;
import com.telnelor.wtowner.controller.fragment.orderList.child.InTransitListFragment;
import com.telnelor.wtowner.controller.fragment.orderList.child.ToConfirmListFragment;
import com.telnelor.wtowner.json.FindSLListMsg;
import com.telnelor.wtowner.json.OrderMsg;
import com.telnelor.wtowner.net.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

import static com.telnelor.wtowner.jobs.OrderUi.adapter;
import static com.telnelor.wtowner.jobs.OrderUi.confirm;
import static com.telnelor.wtowner.jobs.OrderUi.positionOf;
import static com.telnelor.wtowner.jobs.OrderUi.rv;
import static com.telnelor.wtowner.jobs.Ui.click;
import static com.telnelor.wtowner.jobs.Ui.row;
import static com.telnelor.wtowner.jobs.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Orders: the detail screen and what opens from it (designate a driver, records, agreement,
 * cancel, driver profile, company card), plus 推荐专线 and 重新指定 from the lists.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailJobsTest {

    /**
     * JUnit builds a new instance for each test method, so this field is read from
     * TestServer.get() afresh for every test.
     */
    private final StubServer server = TestServer.get();

    /**
     * The stored order for an id, as the server holds it after the actions, read for driver_id,
     * state, carrier and ord_num.
     */
    private JSONObject order(String id) {
        return server.store().orders.byId(id);
    }

    /** Opens the detail of the list's row, as a tap on it does. */
    private static OrderDetailActivity detail(RecyclerView rv, int position) {
        // row lays out the row so it can be clicked, and the tap must start OrderDetailActivity
        // for next to take.
        click(row(rv, position));
        return TestServer.next(OrderDetailActivity.class);
    }

    /** SpecifiedOrderActivity: find the driver by phone, 指定, confirm. */
    private static void designate(String tel) {
        // Call this only right after a tap that starts SpecifiedOrderActivity.
        SpecifiedOrderActivity specified = TestServer.next(SpecifiedOrderActivity.class);
        ((TextView) specified.findViewById(R.id.et_tel)).setText(tel);
        click(specified.findViewById(R.id.tv_driver_search));
        // A visible result block shows that the search found the driver, and 指定 is tapped only
        // after that.
        assertEquals(View.VISIBLE, specified.findViewById(R.id.cl_search_info).getVisibility());
        click(specified.findViewById(R.id.tv_add_btn));
        // confirm answers the dialog raised by 指定, and the designation screen must then finish.
        confirm(specified);
        assertTrue(specified.isFinishing());
    }

    /**
     * O5: 推荐专线 switches to 查专线 with the order's route (宁波 鄞州区 → 苏州 吴中区) as the filter;
     * the verified company's line on that route is found.
     */
    @Test
    public void recommendLinesForTheRoute() {
        HomeActivity home = OrderUi.openOrders("13820000001");
        RecyclerView rv = rv(home, InDeliveryFragment.class);
        // The scan stops at the first dispatching order bound for 吴中区, so this user's seed orders
        // must contain one.
        int position = 0;
        while (!"吴中区".equals(adapter(rv).getItem(position).getAim_county_name())) {
            position++;
        }
        click(row(rv, position).findViewById(R.id.tv_recommended_special_line));
        ViewGroup bar = home.findViewById(R.id.bottombar);
        // The selected child at index 1 of the bottom bar means the home switched to its second
        // tab.
        assertTrue(bar.getChildAt(1).isSelected());
        assertEquals("鄞州区", text(home, R.id.tv_select_origin));
        assertEquals("吴中区", text(home, R.id.tv_select_destination));
        RecyclerView lines = home.findViewById(R.id.rv_find_special_line);
        assertTrue(lines.isShown());
        // The list's data is read through BaseQuickAdapter with wildcard types, and each item is
        // cast to FindSLListMsg.ListBean.
        List<?> found = ((BaseQuickAdapter<?, ?>) lines.getAdapter()).getData();
        assertFalse(found.isEmpty());
        FindSLListMsg.ListBean first = (FindSLListMsg.ListBean) found.get(0);
        // The first result must be line SL3005 with is_real "1".
        assertEquals("SL3005", first.getSl_num());
        assertEquals("1", first.getIs_real());
        // Every result, not only the first, must start in 宁波市 and end in 吴中区, so the route filter
        // applies to the whole list.
        for (Object line : found) {
            assertEquals("宁波市", ((FindSLListMsg.ListBean) line).getStart_city_name());
            assertEquals("吴中区", ((FindSLListMsg.ListBean) line).getArrived_county_name());
        }
    }

    /** O6: 待确认 › 重新指定 another driver; the row shows them. */
    @Test
    public void redesignateAWaitingOrder() {
        HomeActivity home = OrderUi.openOrders("13820000002");
        RecyclerView rv = rv(home, ToConfirmListFragment.class);
        // The bean is kept from before the change because its id reads the stored order
        // afterwards.
        OrderMsg.ListBean first = adapter(rv).getItem(0);
        assertEquals("张师傅", first.getDriver_name());
        // btn1 on a waiting row starts SpecifiedOrderActivity, which designate then drives.
        click(row(rv, 0).findViewById(R.id.btn1));
        designate("13700000002");
        // Row 0 now shows the newly designated driver, and the store holds driver_id "602" with
        // state "2".
        assertEquals("刘师傅", adapter(rv).getItem(0).getDriver_name());
        assertEquals("602", order(first.getId()).getString("driver_id"));
        assertEquals("2", order(first.getId()).getString("state"));
    }

    /** O18, O13: 指定司机 from the detail of an order still dispatching; it moves to 待确认, and that is recorded. */
    @Test
    public void designateADriverFromTheDetail() {
        HomeActivity home = OrderUi.openOrders("13820000003");
        RecyclerView rv = rv(home, InDeliveryFragment.class);
        // The id is read before the detail opens, because the order leaves this list once a driver
        // is designated.
        String id = adapter(rv).getItem(0).getId();
        OrderDetailActivity detail = detail(rv, 0);
        click(detail.findViewById(R.id.tv_appoint_driver));
        designate("13700000001");
        // The detail closes as well as the designation screen.
        assertTrue(detail.isFinishing());
        // positionOf gives -1 for an id not in the list, so the order has left 发货中.
        assertEquals(-1, positionOf(rv, id));
        assertEquals("601", order(id).getString("driver_id"));
        // The records are looked up by ord_num, and only the last entry, the designation just
        // made, is checked.
        List<String> records = OrderUi.records(order(id).getString("ord_num"));
        assertEquals("货主指定司机：张师傅", records.get(records.size() - 1));

        // After a manual refresh and settle(), a position of 0 or more means the order now lists
        // under 待确认.
        RecyclerView waiting = rv(home, ToConfirmListFragment.class);
        ((SmartRefreshLayout) OrderUi.list(home, ToConfirmListFragment.class).getView().findViewById(R.id.refresh)).autoRefresh();
        TestServer.settle();
        assertTrue(positionOf(waiting, id) >= 0);
    }

    /** O18: the carrier found first stays picked when a later driver search finds no one; it is designated as a carrier. */
    @Test
    public void designateTheCarrierFoundBeforeAFailedDriverSearch() {
        HomeActivity home = OrderUi.openOrders("13820000031");
        RecyclerView rv = rv(home, InDeliveryFragment.class);
        String id = adapter(rv).getItem(0).getId();
        click(detail(rv, 0).findViewById(R.id.tv_appoint_driver));
        // The same number is searched first as a company and then as a driver. The driver search
        // finds no one, and 指定 still designates the company found first.
        SpecifiedOrderActivity specified = TestServer.next(SpecifiedOrderActivity.class);
        ((TextView) specified.findViewById(R.id.et_tel)).setText("13900000001");
        click(specified.findViewById(R.id.tv_search_company));
        click(specified.findViewById(R.id.tv_driver_search));
        click(specified.findViewById(R.id.tv_add_btn));
        confirm(specified);
        assertTrue(specified.isFinishing());
        // The stored order shows has_carrier "1" and carrier_id "501", so it was designated to the
        // carrier and not to a driver.
        assertEquals("1", order(id).getString("has_carrier"));
        assertEquals("501", order(id).getString("carrier_id"));
    }

    /** O18: the detail of an order deleted meanwhile stays open; 指定司机 and 删除 do nothing. */
    @Test
    public void detailOfADeletedOrderIgnoresAppointAndDelete() {
        HomeActivity home = OrderUi.openOrders("13820000032");
        RecyclerView rv = rv(home, InDeliveryFragment.class);
        // The first order is deleted on the server through the API, apart from the UI, and its row
        // is then opened.
        TestServer.await(Api.deleteOrder(adapter(rv).getItem(0).getOrd_num()));
        OrderDetailActivity detail = detail(rv, 0);
        click(detail.findViewById(R.id.tv_appoint_driver));
        click(detail.findViewById(R.id.tv_delete_order));
        confirm(detail);
        // Checked once, after both taps and the delete confirmation: the detail is still open.
        assertFalse(detail.isFinishing());
    }

    /** O12 (by ord_num, as the tender list opens it), O13: a rated order's detail and its records. */
    @Test
    public void detailByOrderNumberAndItsRecords() {
        HomeActivity home = OrderUi.openOrders("13820000004");
        RecyclerView rv = rv(home, HasDoneListFragment.class);
        // rated ends as the last order in the done list with is_shipper_eva "1". If there were
        // none it would stay null and getOrd_num would throw.
        OrderMsg.ListBean rated = null;
        for (OrderMsg.ListBean o : adapter(rv).getData()) {
            if ("1".equals(o.getIs_shipper_eva())) {
                rated = o;
            }
        }
        // Started with only the "ordnum" extra, not by a tap on a row.
        OrderDetailActivity detail = TestServer.launch(OrderDetailActivity.class, new Intent().putExtra("ordnum", rated.getOrd_num()));
        assertEquals("已完成", text(detail, R.id.toolbar_title));
        assertEquals("好评", text(detail, R.id.tv_comment_mine_type));
        // The name line is the driver's name followed by the role in brackets.
        assertEquals("张师傅 (驾驶员)", text(detail, R.id.tv_name));
        // Tapping rl_move_layout shows the records in a view titled 订单记录 inside the detail, and
        // its list is reached from the root view of tv_close.
        click(detail.findViewById(R.id.rl_move_layout));
        assertEquals("订单记录", text(detail, R.id.tv_title));
        RecyclerView records = (RecyclerView) detail.findViewById(R.id.tv_close).getRootView().findViewById(R.id.rv);
        // This rated order has five record entries, and the first is the shipper's publishing
        // step.
        assertEquals(5, records.getAdapter().getItemCount());
        assertEquals("货主发布运单", text(row(records, 0), R.id.tv_content));
    }

    /** O14: 运输协议 of a done order with an invoice: the parties are the shipper and the driver. */
    @Test
    public void transportAgreementShowsBothParties() {
        HomeActivity home = OrderUi.openOrders("13820000005");
        RecyclerView rv = rv(home, HasDoneListFragment.class);
        // pos ends at the last done order needing an invoice. If there were none it would stay -1
        // and getItem would fail.
        int pos = -1;
        for (int i = 0; i < adapter(rv).getData().size(); i++) {
            if ("1".equals(adapter(rv).getItem(i).getIs_need_invoice())) {
                pos = i;
            }
        }
        String ordNum = adapter(rv).getItem(pos).getOrd_num();
        OrderDetailActivity detail = detail(rv, pos);
        click(detail.findViewById(R.id.rl_order_detail_agreement));
        OrderAgreementActivity agreement = TestServer.next(OrderAgreementActivity.class);
        // The agreement number reads 运单编号 followed directly by the order number, with no
        // separator.
        assertEquals("运单编号" + ordNum, text(agreement, R.id.order_agree_number));
        // The carrier phone field holds the logged-in shipper's own number.
        assertEquals("13820000005", text(agreement, R.id.tv_oa_carrier_tel));
        assertEquals("张师傅", text(agreement, R.id.oa_driver_name));
        assertEquals("浙A12345", text(agreement, R.id.tv_oa_driver_plate_number));
    }

    /** O16: 取消运单 of an order in transit: a reason is needed; then it waits under 协商中. */
    @Test
    public void cancelAnOrderInTransit() {
        HomeActivity home = OrderUi.openOrders("13820000006");
        RecyclerView rv = rv(home, InTransitListFragment.class);
        // The id is kept before cancelling, because the order then leaves 运输中.
        String id = adapter(rv).getItem(0).getId();
        OrderDetailActivity detail = detail(rv, 0);
        assertEquals("运输中", text(detail, R.id.toolbar_title));
        // On an in-transit detail, btn_left starts the cancel screen.
        click(detail.findViewById(R.id.btn_left));
        CancelOrderActivity cancel = TestServer.next(CancelOrderActivity.class);
        // An empty reason is refused with a toast, and the cancel screen stays open for the second
        // submit.
        click(cancel.findViewById(R.id.btn_submit));
        assertEquals("请填写停运原因", TestServer.toast());
        ((TextView) cancel.findViewById(R.id.et_reason)).setText("收货方推迟收货");
        click(cancel.findViewById(R.id.btn_submit));
        assertEquals("申请已提交", TestServer.toast());
        // The accepted submit finishes the detail. The order leaves the in-transit list and is
        // stored with state "4".
        assertTrue(detail.isFinishing());
        assertEquals(-1, positionOf(rv, id));
        assertEquals("4", order(id).getString("state"));

        RecyclerView talks = rv(home, InNegotiationListFragment.class);
        ((SmartRefreshLayout) OrderUi.list(home, InNegotiationListFragment.class).getView().findViewById(R.id.refresh)).autoRefresh();
        TestServer.settle();
        assertEquals("撤销申请", text(row(talks, positionOf(talks, id)), R.id.btn3));
    }

    /** O17: from the detail, the driver's archive (deals, ratings, call) and the carrier's company card. */
    @Test
    public void driverProfileAndCarrierCard() {
        HomeActivity home = OrderUi.openOrders("13820000007");
        RecyclerView rv = rv(home, InTransitListFragment.class);
        // pos ends at the last in-transit order with has_carrier "1", which has both a driver
        // profile and a company card.
        int pos = -1;
        for (int i = 0; i < adapter(rv).getData().size(); i++) {
            if ("1".equals(adapter(rv).getItem(i).getHas_carrier())) {
                pos = i;
            }
        }
        OrderDetailActivity detail = detail(rv, pos);
        click(detail.findViewById(R.id.rl_user_layout));
        DriverInfoActivity driver = TestServer.next(DriverInfoActivity.class);
        assertEquals("刘师傅", text(driver, R.id.tv_driver_name));
        assertEquals("沪B67890", text(driver, R.id.tv_plate_num));
        assertEquals("94%", text(driver, R.id.tv_eva_percent));
        // Tapping contact shows a call view on the driver screen whose tv_tel holds the driver's
        // number.
        click(driver.findViewById(R.id.tv_contact_driver));
        assertEquals("13700000002", text(driver, R.id.tv_tel));

        // The detail activity is still open under the driver screen, and it is tapped again for
        // the company card.
        click(detail.findViewById(R.id.rl_sl_user));
        CompanyNameCardActivity card = TestServer.next(CompanyNameCardActivity.class);
        assertEquals("杭州顺达物流有限公司", text(card, R.id.tv_company_name));
        assertEquals("13900000001", text(card, R.id.tv_tel));
    }
}
