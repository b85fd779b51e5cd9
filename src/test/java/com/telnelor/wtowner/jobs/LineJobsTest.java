/*
 * Tests the special-line screens under Robolectric against the test server: the 查专线 list with its
 * origin, destination and 附近专线 filters, a carrier's 专线管理 with price edit, line edit, detail,
 * delete and the 发布线路 form, the call dialog, line detail and company card, and sharing. Lists are
 * read from adapter data by line number through lines and myLines, while found asks the server the
 * same search the app sends through Api.findSlList, to check what a change left on the server.
 * Screens opened by a tap are taken with TestServer.next, and branch fields go through
 * chooseBranch.
 */
package com.telnelor.wtowner.jobs;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnelor.wtowner.R;
import com.telnelor.wtowner.TestServer;
import com.telnelor.wtowner.adapter.FindSpecialAdapter;
import com.telnelor.wtowner.controller.activity.HomeActivity;
import com.telnelor.wtowner.json.FindSLListMsg;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnelor.wtowner.adapter.MyLineAdapter;
import com.telnelor.wtowner.controller.activity.ChooseBranchesActivity;
import com.telnelor.wtowner.controller.activity.EditLineActivity;
import com.telnelor.wtowner.controller.activity.LineManagementActivity;
import com.telnelor.wtowner.controller.activity.MySpecialLineDetail;
import com.telnelor.wtowner.controller.fragment.ReleaseLineFragment;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.MyLineListMsg;
import com.telnelor.wtowner.net.Api;

import java.util.WeakHashMap;

import com.telnelor.wtowner.controller.activity.CompanyNameCardActivity;
import com.telnelor.wtowner.controller.activity.SpecialLineDetailActivity;
import com.telnelor.wtowner.controller.activity.TransitAgainActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.telnelor.wtowner.jobs.LineUi.row;
import static com.telnelor.wtowner.jobs.LineUi.tap;
import static com.telnelor.wtowner.jobs.LineUi.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Special lines as a shipper finds them: 查专线 list, filters, nearby, call, detail, company card, share (S1-S5, H2). */
@RunWith(RobolectricTestRunner.class)
public class LineJobsTest {

    /** S1: 查专线 shows every line and the notice bar; picking 杭州市 → 上海市 narrows the list. */
    @Test
    public void browseAndFilterLines() {
        TestServer.login("13800009101");
        HomeActivity home = TestServer.launch(HomeActivity.class);
        tap(home, "查专线");
        RecyclerView list = home.findViewById(R.id.rv_find_special_line);
        // Scrolled to its end, the list loads the next page.
        TestServer.until(() -> {
            // Each poll lays the list out again at its last row; the loop ends once SL3004, which
            // the first page lacks, is in the data.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            LineUi.layout(list);
            return lines(list).contains("SL3004");
        });
        assertEquals("杭州顺达物流 新开 杭州—上海 专线", ((TextView) home.findViewById(R.id.st_scroll_textview)).getText().toString());
        // Lines of verified carriers (user_is_real=1) come first, last refreshed first; the rest after them.
        List<String> all = lines(list);
        // Only the relative order is checked, not that these lines sit next to each other.
        assertTrue(all.indexOf("SL3001") < all.indexOf("SL3003") && all.indexOf("SL3003") < all.indexOf("SL3004"));
        // SL3003 has no ton price, so its weight cell reads 面议.
        assertEquals("面议", ((TextView) LineUi.rowAt(list, all.indexOf("SL3003")).findViewById(R.id.tv_weight)).getText().toString());

        tap(home, R.id.tv_select_origin);
        tapRow(home.findViewById(R.id.rv_province), "浙江省");
        tapRow(home.findViewById(R.id.rv_city), "杭州市");
        tap(home, "确定");
        // The origin 杭州市 leaves two lines; the destination picked next narrows them to one.
        TestServer.until(() -> lines(list).size() == 2);
        assertEquals("[SL3001, SL3002]", lines(list).toString());
        row(list, "全程10小时");

        tap(home, R.id.tv_select_destination);
        tapRow(home.findViewById(R.id.rv_province), "上海市");
        tapRow(home.findViewById(R.id.rv_city), "上海市");
        tap(home, "确定");
        TestServer.until(() -> lines(list).size() == 1);
        assertEquals("杭州市", ((TextView) home.findViewById(R.id.tv_select_origin)).getText().toString());
        assertEquals("上海市", ((TextView) home.findViewById(R.id.tv_select_destination)).getText().toString());
        // The row shows the ton price with two decimals after the ¥ sign.
        row(list, "¥180.00/吨");
        row(list, "全程10小时");
        // 20点发车, 全程10小时: it arrives at 6点 the next day
        assertEquals("+1天", ((TextView) LineUi.rowAt(list, 0).findViewById(R.id.tv_date_distance)).getText().toString());
    }

    /**
     * S6: a carrier's 专线管理 lists its lines; 刷新 puts a line on top, 修改价格 changes its price,
     * 编辑专线 (new destination and arrival branch) saves it, and the search then finds it there.
     */
    @Test
    public void manageMyLines() {
        TestServer.login("13900000004");
        LineManagementActivity manage = TestServer.launch(LineManagementActivity.class);
        RecyclerView list = manage.findViewById(R.id.rv_my_line);
        // This carrier owns two lines, listed in this order before any refresh.
        TestServer.until(() -> myLines(list).size() == 2);
        assertEquals("[SL3005, SL3006]", myLines(list).toString());
        // SL3006 leaves at 9点 and arrives 16 hours later, at 1点 the next day
        assertEquals("+1天", ((TextView) LineUi.rowAt(list, 1).findViewById(R.id.tv_date_distance)).getText().toString());

        // 刷新 marks the line on the server; the list reorders only after a pull, hence autoRefresh
        // and the wait for SL3006 on top.
        tap(LineUi.rowAt(list, 1).findViewById(R.id.tv_refresh));
        assertEquals("刷新成功", TestServer.toast());
        ((SmartRefreshLayout) manage.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        TestServer.until(() -> "SL3006".equals(myLines(list).get(0)));

        // The index is looked up again since the refresh moved SL3006.
        tap(LineUi.rowAt(list, myLines(list).indexOf("SL3006")).findViewById(R.id.tv_edit_price));
        ((EditText) manage.findViewById(R.id.et_price_of_ton)).setText("165");
        tap(manage, R.id.btn_confirm);
        // The server stores the 165 entered as 165.00, while the row shows the price as entered.
        TestServer.until(() -> "165.00".equals(found("南京市", "SL3006").getPrice_of_ton()));
        row(list, "¥165/吨");

        tap(LineUi.rowAt(list, myLines(list).indexOf("SL3006")).findViewById(R.id.tv_edit_line));
        EditLineActivity edit = TestServer.next(EditLineActivity.class);
        assertEquals("宁波市 鄞州区", ((TextView) edit.findViewById(R.id.tv_origin)).getText().toString());
        tap(edit, R.id.tv_destination);
        // One list, rv_city, serves province, city and district in turn.
        tapRow(edit.findViewById(R.id.rv_city), "江苏省");
        tapRow(edit.findViewById(R.id.rv_city), "南京市");
        tapRow(edit.findViewById(R.id.rv_city), "玄武区");
        tap(edit, R.id.ll_arrived_choose_tpon);
        ChooseBranchesActivity choose = TestServer.next(ChooseBranchesActivity.class);
        RecyclerView branches = choose.findViewById(R.id.rv_branches);
        TestServer.until(() -> branches.getAdapter().getItemCount() == 3);
        tapRow(branches, "苏州吴中网点");
        // Two taps leave the last one chosen: the field then shows only 南京江宁网点.
        tapRow(branches, "南京江宁网点");
        tap(choose, "提交");
        Ui.closed(choose);
        assertEquals("南京江宁网点", ((TextView) edit.findViewById(R.id.tv_arrived_branch)).getText().toString());
        // the 发布线路 form below keeps its own branches
        assertEquals("", ((TextView) Ui.fragment(manage, ReleaseLineFragment.class).getView().findViewById(R.id.tv_start_branch)).getText().toString());
        ((EditText) edit.findViewById(R.id.tv_note)).setText("改发南京");
        tap(edit, "提交");
        assertEquals("修改成功！", TestServer.toast());
        assertTrue(edit.isFinishing());

        // The search to 南京市 now returns the new district and still the edited price.
        FindSLListMsg.ListBean line = found("南京市", "SL3006");
        assertEquals("玄武区", line.getArrived_county_name());
        assertEquals("165.00", line.getPrice_of_ton());
        // The list reloads on return; the wait is on the row's bean carrying the new district.
        TestServer.until(() -> "玄武区".equals(((MyLineAdapter) list.getAdapter()).getData().get(myLines(list).indexOf("SL3006")).getArrived_county_name()));
    }

    /** S6: a line of 专线管理 opens its own detail; 删除 (confirmed) takes it off the list and the search. */
    @Test
    public void myLineDetailAndDelete() {
        TestServer.login("13900000005");
        LineManagementActivity manage = TestServer.launch(LineManagementActivity.class);
        RecyclerView list = manage.findViewById(R.id.rv_my_line);
        TestServer.until(() -> myLines(list).contains("SL3007"));
        // Tapping the departure place opens the carrier's own detail screen for that line.
        tap(LineUi.rowAt(list, myLines(list).indexOf("SL3007")).findViewById(R.id.tv_place_of_departure));
        MySpecialLineDetail detail = TestServer.next(MySpecialLineDetail.class);
        assertEquals("温州市", ((TextView) detail.findViewById(R.id.tv_place_of_departure)).getText().toString());
        assertEquals("280.00", ((TextView) detail.findViewById(R.id.tv_weight_price)).getText().toString());
        assertEquals("可返程", ((TextView) detail.findViewById(R.id.tv_is_return)).getText().toString());
        assertEquals("鞋服专线", ((TextView) detail.findViewById(R.id.tv_remarks)).getText().toString());
        row(detail.findViewById(R.id.rv_arrival_branch_contact_person), "深圳宝安网点");

        tap(detail, R.id.tv_delete);
        tap(detail, "确定");
        assertEquals("删除成功", TestServer.toast());
        assertTrue(detail.isFinishing());
        // The deleted line is gone both from the carrier's list and from the search.
        assertFalse(myLines(list).contains("SL3007"));
        assertNull(found("深圳市", "SL3007"));
    }

    /**
     * S7: 发布线路 with origin, destination, both branches, times and a price publishes a line that
     * 我的线路 and the 查专线 search then show; without an origin it is refused.
     */
    @Test
    public void publishLine() {
        TestServer.login("13900000005");
        LineManagementActivity manage = TestServer.launch(LineManagementActivity.class);
        // iv_release_line opens the form on the same screen; submitting at once is refused for the
        // missing origin.
        tap(manage, R.id.iv_release_line);
        tap(manage, "发布线路");
        assertEquals("请选择出发地", TestServer.toast());

        tap(manage, R.id.tv_origin);
        tapRow(manage.findViewById(R.id.rv_city), "浙江省");
        tapRow(manage.findViewById(R.id.rv_city), "温州市");
        tapRow(manage.findViewById(R.id.rv_city), "鹿城区");
        tap(manage, R.id.tv_destination);
        tapRow(manage.findViewById(R.id.rv_city), "广东省");
        tapRow(manage.findViewById(R.id.rv_city), "深圳市");
        tapRow(manage.findViewById(R.id.rv_city), "宝安区");
        // Each branch field opens ChooseBranchesActivity, which chooseBranch fills and closes.
        chooseBranch(manage, R.id.ll_start_choose_tpon, "温州鹿城网点");
        chooseBranch(manage, R.id.ll_arrived_choose_tpon, "深圳宝安网点");
        tap(manage, R.id.ll_start_hour);
        tapRow(manage.findViewById(R.id.rv_time), "08:00");
        tap(manage, R.id.tv_confirm);
        tap(manage, R.id.ll_arrived_hour);
        // 次日 on rv_date moves the arrival to the next day.
        tapRow(manage.findViewById(R.id.rv_date), "次日");
        tapRow(manage.findViewById(R.id.rv_time), "20:00");
        tap(manage, R.id.tv_confirm);
        // The form's own views: 我的线路's rows use the same ids.
        View form = (View) manage.findViewById(R.id.ll_start_hour).getParent();
        assertEquals("当日08:00", ((TextView) form.findViewById(R.id.tv_start_hour)).getText().toString());
        assertEquals("次日20:00", ((TextView) form.findViewById(R.id.tv_arrived_hour)).getText().toString());
        // 08:00 to next-day 20:00 is 24 + 20 − 8 = 36 hours.
        assertEquals("全程36小时", ((TextView) form.findViewById(R.id.tv_time_distance)).getText().toString());
        ((EditText) manage.findViewById(R.id.et_money1)).setText("230");
        tap(manage, "发布线路");
        assertEquals("发布成功", TestServer.toast());

        RecyclerView list = manage.findViewById(R.id.rv_my_line);
        TestServer.until(() -> list.isShown() && row(list, "¥230.00/吨") != null);
        FindSLListMsg.ListBean line = null;
        // The new line's number is not known, so each of the carrier's lines is looked up in the
        // search to 深圳市 and the one priced 230.00 kept; if none matches, line stays null and the
        // asserts below throw.
        for (String num : myLines(list)) {
            FindSLListMsg.ListBean bean = found("深圳市", num);
            if (bean != null && "230.00".equals(bean.getPrice_of_ton())) {
                line = bean;
            }
        }
        assertEquals("温州市", line.getStart_city_name());
        // No cube price was entered, so it is stored as 0.00.
        assertEquals("0.00", line.getPrice_of_cube());
        assertEquals("8", line.getStart_hour());
        // Hours are stored as plain numbers, with next-day arrival counted past 24: 24 + 20 = 44.
        assertEquals("44", line.getArrived_hour());
    }

    static void chooseBranch(android.app.Activity screen, int field, String branch) {
        tap(screen, field);
        ChooseBranchesActivity choose = TestServer.next(ChooseBranchesActivity.class);
        RecyclerView branches = choose.findViewById(R.id.rv_branches);
        // Waiting for more than one branch shows the list has loaded; choose is closed before
        // returning so the caller reads a filled field.
        TestServer.until(() -> branches.getAdapter().getItemCount() > 1);
        tapRow(branches, branch);
        tap(choose, "提交");
        Ui.closed(choose);
    }

    /** S2: 附近专线 lists the lines that start near the stand-in location (杭州, then 宁波), with their route length. */
    @Test
    public void linesNearMe() {
        TestServer.login("13800009102");
        HomeActivity home = openLines();
        RecyclerView list = home.findViewById(R.id.rv_find_special_line);
        tap(home, "附近专线");
        // The list is scrolled to its end each poll so every page loads; the exact comparison
        // shows only these two lines start near.
        TestServer.until(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            LineUi.layout(list);
            return lines(list).equals(java.util.Arrays.asList("SL3001", "SL3002"));
        });
        assertTrue(((android.widget.CheckBox) home.findViewById(R.id.tv_near_by_special_line)).isChecked());
        // The route length comes from the search as whole kilometres and must exceed 100; the row
        // prints it as 全程 N km.
        String km = found("上海市", "SL3001").getDistance();
        assertTrue(Integer.parseInt(km) > 100);
        assertEquals("全程 " + km + "km", ((TextView) LineUi.rowAt(list, 0).findViewById(R.id.tv_distance)).getText().toString());

        // Anywhere else (宁波), 附近专线 off and on again lists the lines that start there.
        System.setProperty(com.amap.api.location.StandInLocation.PROPERTY, "29.82,121.55,宁波市,浙江省,鄞州区,");
        try {
            tap(home, "附近专线");
            tap(home, "附近专线");
            TestServer.until(() -> lines(list).equals(java.util.Arrays.asList("SL3005", "SL3006")));
        } finally {
            System.clearProperty(com.amap.api.location.StandInLocation.PROPERTY);
        }
    }

    /** S3: a verified user taps a line's phone icon; the call dialog shows the number and dials it. */
    @Test
    public void callLine() {
        String tel = "13800009103";
        TestServer.login(tel);
        // The store's user is marked real and the login repeated, so the app sees the verified
        // state the call icon needs.
        TestServer.get().store().userByTel(tel).put("is_real", "1");
        TestServer.login(tel);
        HomeActivity home = openLines();
        RecyclerView list = home.findViewById(R.id.rv_find_special_line);
        TestServer.until(() -> lines(list).contains("SL3001"));
        tap(LineUi.rowAt(list, lines(list).indexOf("SL3001")).findViewById(R.id.iv_find_special_host_tel));
        // The dialog lists the carrier's number; tapping it starts a dial intent, read back from
        // the shadow application.
        tap(home, "13900000001");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getData().toString());
    }

    /**
     * S4/S5: a line's detail shows route, price, branches (navigation to one, the carrier's number),
     * raises its 人气值 in the list, opens the company card, and 前去交货 goes on to ship with the carrier.
     */
    @Test
    public void lineDetail() {
        String tel = "13800009104";
        TestServer.login(tel);
        TestServer.get().store().userByTel(tel).put("is_real", "1");
        TestServer.login(tel);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        HomeActivity home = openLines();
        RecyclerView list = home.findViewById(R.id.rv_find_special_line);
        TestServer.until(() -> lines(list).contains("SL3003"));
        int at = lines(list).indexOf("SL3003");
        // Read before opening: opening the detail raises it by one in both the detail and the
        // list's bean, so 12 would become 13.
        String browsed = ((FindSpecialAdapter) list.getAdapter()).getItem(at).getBrowsed_num();
        tap(LineUi.rowAt(list, at).findViewById(R.id.tv_company_name));
        SpecialLineDetailActivity detail = TestServer.next(SpecialLineDetailActivity.class);
        assertEquals("上海市", ((TextView) detail.findViewById(R.id.tv_place_of_departure)).getText().toString());
        assertEquals("白云区", ((TextView) detail.findViewById(R.id.tv_arrival_district)).getText().toString());
        assertEquals("面议", ((TextView) detail.findViewById(R.id.tv_weight_price)).getText().toString());
        String raised = String.valueOf(Integer.parseInt(browsed) + 1);
        assertEquals("人气值" + raised, ((TextView) detail.findViewById(R.id.tv_browsed_num)).getText().toString());
        assertEquals(raised, ((FindSpecialAdapter) list.getAdapter()).getItem(at).getBrowsed_num());

        RecyclerView arrival = detail.findViewById(R.id.rv_arrival_branch_contact_person);
        row(arrival, "广州白云网点");
        tap(LineUi.rowAt(arrival, 0).findViewById(R.id.tv_check_location));
        // Navigation here only shows the branch's full address as a toast.
        assertEquals("导航至广东省广州市白云区石井大道林安物流园", TestServer.toast());
        tap(detail, R.id.tv_contact_people_list);
        assertEquals("13900000002", ((TextView) detail.findViewById(R.id.tv_tel)).getText().toString());

        tap(detail, R.id.cl_company);
        CompanyNameCardActivity card = TestServer.next(CompanyNameCardActivity.class);
        assertEquals("上海通达货运有限公司", ((TextView) card.findViewById(R.id.tv_company_name)).getText().toString());
        assertEquals("13900000002", ((TextView) card.findViewById(R.id.tv_tel)).getText().toString());
        row(card.findViewById(R.id.rv_router), "上海市 浦东新区");
        assertEquals(1, ((RecyclerView) card.findViewById(R.id.rv_image)).getAdapter().getItemCount());
        tapRow(card.findViewById(R.id.rv_router), "上海市 浦东新区");
        SpecialLineDetailActivity opened = TestServer.next(SpecialLineDetailActivity.class);
        assertEquals("白云区", ((TextView) opened.findViewById(R.id.tv_arrival_district)).getText().toString());
        // Opening a line from the company card leaves the first detail's count where it was.
        assertEquals("人气值" + raised, ((TextView) detail.findViewById(R.id.tv_browsed_num)).getText().toString());

        // 前去交货 starts TransitAgainActivity with the carrier's id and name as extras.
        tap(detail, R.id.tv_goto_delivery);
        Intent ship = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TransitAgainActivity.class.getName(), ship.getComponent().getClassName());
        assertEquals("502", ship.getStringExtra("carrierId"));
        assertEquals("李明", ship.getStringExtra("carrierName"));
    }

    /** H2: 分享 on a detail that got no line says so; on a loaded line it shares it to WeChat. */
    @Test
    public void shareLine() {
        TestServer.login("13800009105");
        // Launched without a line id, so sharing is refused with a toast; back then closes the
        // screen.
        SpecialLineDetailActivity empty = TestServer.launch(SpecialLineDetailActivity.class);
        tap(empty, R.id.tv_share);
        assertEquals("没有获取到专线ID", TestServer.toast());
        empty.onBackPressed();
        Ui.closed(empty);

        HomeActivity home = openLines();
        RecyclerView list = home.findViewById(R.id.rv_find_special_line);
        TestServer.until(() -> lines(list).contains("SL3001"));
        tap(LineUi.rowAt(list, lines(list).indexOf("SL3001")).findViewById(R.id.tv_company_name));
        SpecialLineDetailActivity detail = TestServer.next(SpecialLineDetailActivity.class);
        assertEquals("杭州市", ((TextView) detail.findViewById(R.id.tv_place_of_departure)).getText().toString());
        tap(detail, R.id.tv_share);
        tap(detail, "微信好友");
        assertEquals("成功", TestServer.toast());
        // ShareAction.last() gives the share most recently sent; its platform, link and the title
        // naming origin and destination are checked.
        ShareAction shared = ShareAction.last();
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        assertEquals("https://other-page.logistics.example/view/sl/sl_detail.html?sl_num=SL3001", shared.getMedia().toUrl());
        assertEquals("专线【杭州市—上海市】一件起，发全国。示范货运，让您更省事。", shared.getMedia().getTitle());
    }

    static HomeActivity openLines() {
        HomeActivity home = TestServer.launch(HomeActivity.class);
        tap(home, "查专线");
        return home;
    }

    static List<String> myLines(RecyclerView list) {
        List<String> nums = new ArrayList<>();
        for (MyLineListMsg.ListBean bean : ((MyLineAdapter) list.getAdapter()).getData()) {
            nums.add(bean.getSl_num());
        }
        return nums;
    }

    /** The line slNum as the 查专线 search for lines to that city answers it, or null. */
    static FindSLListMsg.ListBean found(String arrivedCity, String slNum) {
        // The query mirrors the list's search: destination city, page 1, ten per page, so only the
        // first ten results are searched and null means the line is not among them.
        WeakHashMap<String, Object> query = new WeakHashMap<>();
        query.put("arrived_city_name", arrivedCity);
        query.put("p", 1);
        query.put("num", 10);
        String body = TestServer.await(Api.findSlList(query)).values().get(0);
        for (FindSLListMsg.ListBean bean : JSON.parseObject(body, new TypeReference<BasicMsg<FindSLListMsg>>() {
        }).getMsg().getList()) {
            if (slNum.equals(bean.getSl_num())) {
                return bean;
            }
        }
        return null;
    }

    static List<String> lines(RecyclerView list) {
        List<String> nums = new ArrayList<>();
        for (FindSLListMsg.ListBean bean : ((FindSpecialAdapter) list.getAdapter()).getData()) {
            nums.add(bean.getSl_num());
        }
        return nums;
    }
}
