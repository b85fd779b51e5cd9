/*
 * Robolectric tests for the shipper's five order lists under the home screen and the actions on a
 * row: paging, refresh to top, delete, republish, share, revoke, departure and arrival, vouchers,
 * rating, stop requests and the detail. Each test must call openOrders first, because it sets the
 * server, the home activity and the logged-in user that the rv and order helpers read. A test taps
 * through the UI, then checks the rows shown, the toast and the stored order read back by id,
 * sometimes with its record history. Each test logs in under its own number, so each gets a fresh
 * copy of the seed orders.
 */
package com.telnelor.wtowner.jobs;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.basic.lattercore.util.event.EventMessage;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.TestServer;
import com.telnelor.wtowner.controller.activity.CertificateActivity;
import com.telnelor.wtowner.controller.activity.CommentOrderActivity;
import com.telnelor.wtowner.controller.activity.HomeActivity;
import com.telnelor.wtowner.controller.activity.LookTruckAgainActivity;
import com.telnelor.wtowner.controller.activity.OrderDetailActivity;
import com.telnelor.wtowner.controller.activity.TransitAgainActivity;
import com.telnelor.wtowner.controller.activity.UploadImageActivity;
import com.telnelor.wtowner.controller.fragment.orderList.child.HasDoneListFragment;
import com.telnelor.wtowner.controller.fragment.orderList.child.InDeliveryFragment;
import com.telnelor.wtowner.controller.fragment.orderList.child.InNegotiationListFragment;
import com.telnelor.wtowner.controller.fragment.orderList.child.InTransitListFragment;
import com.telnelor.wtowner.controller.fragment.orderList.child.ToConfirmListFragment;
import com.telnelor.wtowner.json.OrderMsg;
import com.telnelor.wtowner.json.UserInfoMsg;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static com.telnelor.wtowner.jobs.OrderUi.adapter;
import static com.telnelor.wtowner.jobs.OrderUi.confirm;
import static com.telnelor.wtowner.jobs.OrderUi.positionOf;
import static com.telnelor.wtowner.jobs.OrderUi.started;
import static com.telnelor.wtowner.jobs.Ui.click;
import static com.telnelor.wtowner.jobs.Ui.row;
import static com.telnelor.wtowner.jobs.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Orders (运单): the five lists under Home › 运单 and what a shipper does with a row. Each new
 * user starts with the stub server's seed orders (orders-seed.json) in every list.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Null until openOrders sets it, as are user and home.
     */
    private StubServer server;
    private UserInfoMsg user;
    private HomeActivity home;

    private void openOrders(String tel) {
        server = TestServer.get();
        home = OrderUi.openOrders(tel);
        // The user is read from the app after login, so it is the account the screens act for. The
        // voucher test compares its tel with the uploader shown.
        user = com.telnelor.wtowner.util.AppUtil.getUserInfo();
    }

    /**
     * The list of the given fragment type inside the current home.
     */
    private RecyclerView rv(Class<? extends Fragment> type) {
        return OrderUi.rv(home, type);
    }

    /**
     * The stored order for an id, or null once the order is deleted.
     */
    private JSONObject order(String id) {
        return server.store().orders.byId(id);
    }

    /** O1, O3: 发货中 comes in pages of 10; 刷新 brings a row to the top; a dead row only toasts. */
    @Test
    public void dispatchingListPagesRefreshesToTopAndFlagsDeadOrders() {
        openOrders("13810000001");
        RecyclerView rv = rv(InDeliveryFragment.class);
        // The first page holds 10 of the 11 orders this list ends up with.
        assertEquals(10, adapter(rv).getData().size());
        View first = row(rv, 0);
        assertEquals("杭州市", text(first, R.id.tv_place_of_departure));
        assertEquals("浦东新区", text(first, R.id.tv_arrival_place_range));
        assertEquals("发整车", text(first, R.id.tv_order_state));

        // Laying out position 10, the load-more footer, asks for page 2. After settle() one more
        // order has arrived, giving 11.
        row(rv, 10); // the load-more footer asks for page 2
        TestServer.settle();
        assertEquals(11, adapter(rv).getData().size());
        // The eleventh order is expired: it reads 已失效, and a tap only toasts instead of opening
        // the detail.
        View dead = row(rv, 10);
        assertEquals("已失效", text(dead, R.id.tv_order_state));
        click(dead);
        assertEquals("该运单已失效", TestServer.toast());

        // Row 9's id must be at position 0 once 刷新 succeeds.
        String id = adapter(rv).getItem(9).getId();
        click(row(rv, 9).findViewById(R.id.tv_refresh));
        assertEquals("刷新置顶成功", TestServer.toast());
        assertEquals(id, adapter(rv).getItem(0).getId());
    }

    /** O2: delete from the row (after the confirm) and from the detail. */
    @Test
    public void deleteFromTheRowAndFromTheDetail() {
        openOrders("13810000002");
        RecyclerView rv = rv(InDeliveryFragment.class);
        // The second row is deleted first, so the first row is left for the detail part.
        String second = adapter(rv).getItem(1).getId();
        click(row(rv, 1).findViewById(R.id.tv_delete_order));
        // confirm(home) answers the dialog shown over the home screen, and both the list and the
        // store lose the order.
        confirm(home);
        assertEquals(-1, positionOf(rv, second));
        assertNull(order(second));

        String first = adapter(rv).getItem(0).getId();
        click(row(rv, 0));
        OrderDetailActivity detail = TestServer.next(OrderDetailActivity.class);
        assertEquals("发货中", text(detail, R.id.toolbar_title));
        click(detail.findViewById(R.id.tv_delete_order));
        confirm(detail);
        // Deleting from the detail closes it, and the row also leaves the list behind it.
        assertTrue(detail.isFinishing());
        assertNull(order(first));
        assertEquals(-1, positionOf(rv, first));
    }

    /** O4: 重新发货 opens the 整车 or the 零担 form with the order. */
    @Test
    public void republishOpensTheFormForTheRentalMode() {
        openOrders("13810000003");
        RecyclerView rv = rv(InDeliveryFragment.class);
        click(row(rv, 0).findViewById(R.id.tv_renew_order));
        // started() gives the class name of the last started activity. Row 0 opens the full-truck
        // form and row 1 the part-load form.
        assertEquals(LookTruckAgainActivity.class.getName(), started());
        // The row's order is handed over as a sticky EventBus event that equals the adapter's
        // item.
        EventMessage sticky = EventBus.getDefault().getStickyEvent(EventMessage.class);
        assertEquals(adapter(rv).getItem(0), sticky.getData());
        click(row(rv, 1).findViewById(R.id.tv_renew_order));
        assertEquals(TransitAgainActivity.class.getName(), started());
        // The default EventBus is process-wide, so the sticky event is removed to keep it out of
        // later tests.
        EventBus.getDefault().removeStickyEvent(EventMessage.class);
    }

    /** H1: 分享 → 微信好友 hands on the order's link and title; the share listener's answer shows. */
    @Test
    public void shareAnOrder() {
        openOrders("13810000004");
        RecyclerView rv = rv(InDeliveryFragment.class);
        click(row(rv, 0).findViewById(R.id.tv_share));
        click(home.findViewById(R.id.tv_wechat_share));
        assertEquals("成功", TestServer.toast());
        ShareAction shared = ShareAction.last();
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        // The shared URL ends with row 0's order id, and the title names that order's route.
        assertEquals("https://other-page.freight.example/view/goods/source.html?id=" + adapter(rv).getItem(0).getId(),
                shared.getMedia().toUrl());
        assertEquals("货源【杭州市-上海市】货主找车，司机找货，就找示例货运。", shared.getMedia().getTitle());
    }

    /** O6: 待确认 → 撤销运单: the order goes back to 发货中. */
    @Test
    public void revokeAWaitingOrderSendsItBackToDispatching() {
        openOrders("13810000005");
        RecyclerView rv = rv(ToConfirmListFragment.class);
        // Two waiting orders are shown. After the revoke one is left, and the store holds state
        // "1" and driver_id "0".
        assertEquals(2, adapter(rv).getData().size());
        View row = row(rv, 0);
        // btn1 reads 重新指定, and btn3 is the revoke button tapped below.
        assertEquals("重新指定", text(row, R.id.btn1));
        String id = adapter(rv).getItem(0).getId();
        click(row.findViewById(R.id.btn3));
        confirm(home);
        assertEquals("操作成功", TestServer.toast());
        assertEquals(1, adapter(rv).getData().size());
        assertEquals("1", order(id).getString("state"));
        assertEquals("0", order(id).getString("driver_id"));
    }

    /** O7, O13: 运输中: 确认发车 (after the driver asked), then 确认到货 moves it to 已完成; each step is recorded once. */
    @Test
    public void confirmDepartureThenArrival() {
        openOrders("13810000006");
        RecyclerView rv = rv(InTransitListFragment.class);
        assertEquals(2, adapter(rv).getData().size());
        int pos = -1;
        // pos ends at the order with is_need_invoice "2". The other order must show no btn3.
        for (int i = 0; i < 2; i++) {
            if ("2".equals(adapter(rv).getItem(i).getIs_need_invoice())) {
                pos = i;
            } else {
                // Orders with an invoice are settled by the platform: no buttons.
                assertEquals(View.GONE, row(rv, i).findViewById(R.id.btn3).getVisibility());
            }
        }
        String id = adapter(rv).getItem(pos).getId();
        View row = row(rv, pos);
        // btn2 stays hidden until departure is confirmed. The confirm sets start_state to "3" and
        // makes btn2 visible for the arrival.
        assertEquals(View.GONE, row.findViewById(R.id.btn2).getVisibility());
        click(row.findViewById(R.id.btn3));
        confirm(home);
        assertEquals("操作成功", TestServer.toast());
        assertEquals("3", order(id).getString("start_state"));
        // The row view is fetched again instead of reusing the old one, which may have been
        // rebound.
        row = row(rv, pos);
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn2).getVisibility());
        click(row.findViewById(R.id.btn2));
        confirm(home);
        // Confirming arrival drops the order from 运输中 and stores state "3".
        assertEquals(1, adapter(rv).getData().size());
        assertEquals("3", order(id).getString("state"));
        // The history must be exactly these four entries in this order, so a repeated entry from
        // either confirm breaks the equality.
        assertEquals(java.util.Arrays.asList("货主发布运单", "司机确认接单", "货主确认发车", "货主确认到货，运输完成"),
                OrderUi.records(order(id).getString("ord_num")));
    }

    /** O8, O15: 上传凭证 from 运输中, then 查看凭证 in the detail lists it. */
    @Test
    public void uploadAVoucherAndSeeIt() {
        openOrders("13810000007");
        // Both storage permissions are granted before the album pick is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView rv = rv(InTransitListFragment.class);
        click(row(rv, 0).findViewById(R.id.btn1));
        UploadImageActivity upload = TestServer.next(UploadImageActivity.class);
        // Submitting with no picture is refused with a toast.
        click(upload.findViewById(R.id.btn_submit));
        assertEquals("请上传凭证图片", TestServer.toast());
        click(upload.findViewById(R.id.iv_upload_image));
        click(upload.findViewById(R.id.tv_album));
        // settle() runs after the album pick and before the mark is typed and submitted.
        TestServer.settle();
        ((TextView) upload.findViewById(R.id.et_mark)).setText("已装车");
        click(upload.findViewById(R.id.btn_submit));
        assertEquals("上传成功", TestServer.toast());
        assertTrue(upload.isFinishing());

        // Back on the list, row 0's detail has btn_right, which opens the vouchers, and it must
        // hold just this one upload.
        click(row(rv, 0));
        OrderDetailActivity detail = TestServer.next(OrderDetailActivity.class);
        click(detail.findViewById(R.id.btn_right));
        CertificateActivity certificates = TestServer.next(CertificateActivity.class);
        RecyclerView list = certificates.findViewById(R.id.rv_certificate);
        assertEquals(1, list.getAdapter().getItemCount());
        View item = row(list, 0);
        assertEquals("已装车", text(item, R.id.upload_mark));
        // The uploader column shows the logged-in user's telephone number.
        assertEquals(user.getTel(), text(item, R.id.upload_name));
    }

    /** O9, O10: 已完成 shows pay / rate / rated; rating a paid order marks the row 已评价. */
    @Test
    public void rateTheCarrierOfAPaidOrder() {
        openOrders("13810000008");
        RecyclerView rv = rv(HasDoneListFragment.class);
        assertEquals(3, adapter(rv).getData().size());
        int pos = -1;
        // Among the three done orders, those with is_payed_freight "2" show btn3 and the rated
        // ones show 已评价. pos ends at the remaining order.
        for (int i = 0; i < 3; i++) {
            OrderMsg.ListBean o = adapter(rv).getItem(i);
            View row = row(rv, i);
            if ("2".equals(o.getIs_payed_freight())) {
                assertEquals(View.VISIBLE, row.findViewById(R.id.btn3).getVisibility());
            } else if ("1".equals(o.getIs_shipper_eva())) {
                assertEquals("已评价", text(row, R.id.btn2));
            } else {
                pos = i;
            }
        }
        String id = adapter(rv).getItem(pos).getId();
        View row = row(rv, pos);
        assertEquals("评价", text(row, R.id.btn2));
        click(row.findViewById(R.id.btn2));
        CommentOrderActivity comment = TestServer.next(CommentOrderActivity.class);
        ViewGroup tags = comment.findViewById(R.id.taglayout);
        // Four tags are shown. Tag 0 is picked, and the store then holds it as shipper_eva_strs
        // "准时到达" with grade "1".
        assertEquals(4, tags.getChildCount());
        click(tags.getChildAt(0));
        click(comment.findViewById(R.id.btn_submit));
        assertEquals("评价成功", TestServer.toast());
        // The same row now reads 已评价.
        assertEquals("已评价", text(row(rv, pos), R.id.btn2));
        assertEquals("1", order(id).getString("shipper_eva_grade"));
        assertEquals("准时到达", order(id).getString("shipper_eva_strs"));
    }

    /** O10: a tag picked under 好评 is not sent once the grade is changed to 中评. */
    @Test
    public void changingTheGradeDropsTheTagsPickedBefore() {
        openOrders("13810000011");
        RecyclerView rv = rv(HasDoneListFragment.class);
        int pos = -1;
        for (int i = 0; i < adapter(rv).getData().size(); i++) {
            OrderMsg.ListBean o = adapter(rv).getItem(i);
            // pos ends at the last order that is paid (is_payed_freight "1") and not yet rated.
            if ("1".equals(o.getIs_payed_freight()) && !"1".equals(o.getIs_shipper_eva())) {
                pos = i;
            }
        }
        String id = adapter(rv).getItem(pos).getId();
        click(row(rv, pos).findViewById(R.id.btn2));
        CommentOrderActivity comment = TestServer.next(CommentOrderActivity.class);
        // Tag 0 is picked under the first grade, then ll_co2 changes the grade. The store ends
        // with grade "2" and an empty tag string, so the earlier pick is dropped.
        click(((ViewGroup) comment.findViewById(R.id.taglayout)).getChildAt(0));
        click(comment.findViewById(R.id.ll_co2));
        click(comment.findViewById(R.id.btn_submit));
        assertEquals("评价成功", TestServer.toast());
        assertEquals("2", order(id).getString("shipper_eva_grade"));
        assertEquals("", order(id).getString("shipper_eva_strs"));
    }

    /** O11: 协商中: agree to the driver's stop request, revoke the shipper's own. */
    @Test
    public void agreeToOrRevokeAStopRequest() {
        openOrders("13810000009");
        RecyclerView rv = rv(InNegotiationListFragment.class);
        assertEquals(2, adapter(rv).getData().size());
        String agreed = null;
        String revoked = null;
        // The order with is_driver_stop_deal "1" is the one agreed to, and the other order is the
        // one revoked.
        for (OrderMsg.ListBean o : adapter(rv).getData()) {
            if ("1".equals(o.getIs_driver_stop_deal())) {
                agreed = o.getId();
            } else {
                revoked = o.getId();
            }
        }
        // Each position is looked up by id at the moment of the tap, because the first action
        // removes a row and can shift the other.
        click(row(rv, positionOf(rv, agreed)).findViewById(R.id.btn2));
        confirm(home);
        assertEquals("操作成功", TestServer.toast());
        click(row(rv, positionOf(rv, revoked)).findViewById(R.id.btn3));
        confirm(home);
        assertEquals(0, adapter(rv).getData().size());
        // The agreed order is stored with state "5" and the revoked one with state "2".
        assertEquals("5", order(agreed).getString("state"));
        assertEquals("2", order(revoked).getString("state"));
    }

    /** O12, H4: the detail (by id from a row), its cargo photo and video, a contact call, copy the number. */
    @Test
    public void orderDetailWithPhotoCallAndCopy() {
        openOrders("13810000010");
        RecyclerView rv = rv(InDeliveryFragment.class);
        // The order number is read before opening, to check it in the detail and on the clipboard.
        String ordNum = adapter(rv).getItem(0).getOrd_num();
        click(row(rv, 0));
        OrderDetailActivity detail = TestServer.next(OrderDetailActivity.class);
        assertEquals(ordNum, text(detail, R.id.tv_no));
        assertEquals("浙江省-杭州市-拱墅区\n莫干山路100号", text(detail, R.id.tv_case_pro));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_cargo).getVisibility());
        // The video URL is the server's video base, a slash, and the stored cargo_video name.
        String video = ((cn.jzvd.JzvdStd) detail.findViewById(R.id.jz_video)).jzDataSource.getCurrentUrl().toString();
        assertEquals(server.videoBase() + "/" + order(adapter(rv).getItem(0).getId()).getString("cargo_video"), video);
        // Tapping the photo shows a banner pager inside the detail.
        click(detail.findViewById(R.id.iv_pic));
        assertNotNull(detail.findViewById(R.id.vp_banner));
        // The contact call shows a view whose tv_tel holds the contact's number.
        click(detail.findViewById(R.id.tv_link_mobile1));
        assertEquals("13600000001", text(detail, R.id.tv_tel));

        click(detail.findViewById(R.id.tv_copy_no));
        assertEquals("复制成功", TestServer.toast());
        // The first item of the primary clip must be the order number.
        ClipboardManager cm = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(ordNum, cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
