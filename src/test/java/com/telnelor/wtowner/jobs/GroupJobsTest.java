/*
 * Tests capacity groups under 招标大厅 › 运力池, reusing TenderJobsTest's setup and its openHall, page,
 * row and confirm helpers. Groups are either built directly through the app's Api (group,
 * elevenGroups) or through AddGroupActivity and AddMemberActivity, then read back from TenderApi's
 * server state to check name, owner and members. Failure cases replace a server handler with one
 * that throws ApiError and put the saved handler back in a finally block, so the replacement never
 * outlives its test. The server field must be read after the delegated setup has run.
 */
package com.telnelor.wtowner.jobs;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.TestServer;
import com.telnelor.wtowner.controller.activity.AddGroupActivity;
import com.telnelor.wtowner.controller.activity.AddMemberActivity;
import com.telnelor.wtowner.controller.activity.AuctionHallActivity;
import com.telnelor.wtowner.controller.activity.EditCapacityActivity;
import com.telnelor.wtowner.controller.fragment.auction.CapacityPoolFragment;
import com.telnelor.wtowner.net.Api;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import stubserver.ApiError;
import stubserver.Handler;
import stubserver.StubServer;
import stubserver.TenderApi;

import static com.telnelor.wtowner.jobs.TenderJobsTest.confirm;
import static com.telnelor.wtowner.jobs.TenderJobsTest.openHall;
import static com.telnelor.wtowner.jobs.TenderJobsTest.page;
import static com.telnelor.wtowner.jobs.TenderJobsTest.row;
import static com.telnelor.wtowner.jobs.Ui.clickNow;
import static com.telnelor.wtowner.jobs.Ui.adapter;
import static com.telnelor.wtowner.jobs.Ui.later;
import static com.telnelor.wtowner.jobs.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G1–G8: capacity groups (招标大厅 › 运力池). */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

    /**
     * The stub server that setUp obtains, kept to read group state and to swap handlers.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Delegates to TenderJobsTest's setup so both test classes start from the same server
        // arrangement; the server is fetched only afterwards.
        new TenderJobsTest().setUp();
        server = TestServer.get();
    }

    /** 招标大厅 › 运力池: the group list. */
    static RecyclerView pool(AuctionHallActivity hall) {
        // Switches the hall to the 运力池 tab; settle lets the fragment attach and load before its
        // list is looked up.
        clickNow(hall.findViewById(R.id.tv_capacity_pool));
        TestServer.settle();
        return page(hall, CapacityPoolFragment.class).getView().findViewById(R.id.rv_capacity_pool);
    }

    /** A group made through the app's Api as the logged-in user; members as id, type pairs. */
    String group(String name, String... members) {
        // Api.createGroup takes one map per member with id and type keys; members come in pairs,
        // so an odd count fails at members[i + 1].
        List<WeakHashMap<Object, String>> tids = new ArrayList<>();
        for (int i = 0; i < members.length; i += 2) {
            WeakHashMap<Object, String> m = new WeakHashMap<>();
            m.put("id", members[i]);
            m.put("type", members[i + 1]);
            tids.add(m);
        }
        TestServer.await(Api.createGroup(tids, name)).assertNoErrors();
        // Returns the id of the first group in server state, which these tests treat as the one
        // just created.
        return TenderApi.state(server).groups.get(0).getString("id");
    }

    /** AddMemberActivity: search the phone as a driver or a carrier, then 添加. */
    static void addMember(String tel, boolean driver, String name) {
        AddMemberActivity add = TestServer.next(AddMemberActivity.class);
        ((EditText) add.findViewById(R.id.et_tel)).setText(tel);
        // driver picks the driver search, otherwise the company search; both fill the same name
        // and certification views.
        clickNow(add.findViewById(driver ? R.id.tv_driver_search : R.id.tv_search_company));
        // The search answers asynchronously, so the test polls until the expected name is shown
        // before checking certification.
        TestServer.until(() -> name.equals(text(add, R.id.tv_name)));
        assertEquals("已认证", text(add, R.id.tv_certification));
        clickNow(add.findViewById(R.id.tv_add_btn));
        // 添加 finishes the screen; the form that opened it then lists the member.
        assertTrue(add.isFinishing());
    }

    /**
     * The members as the server stored them: a JSON array of objects with id and type.
     */
    static JSONArray members(JSONObject group) {
        return group.getJSONArray("members");
    }

    @Test
    public void g1_capacityGroupsListWithTheirMemberCounts() {
        String tel = "13500000201";
        TestServer.login(tel);
        // Two id, type pairs give a count of (2) on the pool row; the second group's single pair
        // gives (1).
        group("杭州司机", "601", "3", "602", "3");
        group("专线车队", "501", "2");

        RecyclerView list = pool(openHall());
        assertEquals("(2)", text(row(list, "杭州司机"), R.id.tv_number));
        assertEquals("(1)", text(row(list, "专线车队"), R.id.tv_number));
    }

    @Test
    public void g2_createAGroupOfADriverAndACarrierFoundByPhoneAndRefuseAMemberAddedTwice() {
        String tel = "13500000202";
        TestServer.login(tel);
        AuctionHallActivity hall = openHall();
        // Opening the pool tab first puts CapacityPoolFragment in place so its new-group button
        // can be found.
        pool(hall);
        clickNow(page(hall, CapacityPoolFragment.class).getView().findViewById(R.id.mb_new_group));
        AddGroupActivity form = TestServer.next(AddGroupActivity.class);

        clickNow(form.findViewById(R.id.tv_add_member));
        addMember("13700000001", true, "张师傅");
        later();
        clickNow(form.findViewById(R.id.tv_add_member));
        addMember("13900000001", false, "王建国");
        later();
        clickNow(form.findViewById(R.id.tv_add_member));
        // Adding the same driver a third time is refused with a toast, and the count stays at
        // 成员(2).
        addMember("13700000001", true, "张师傅");
        assertEquals("请勿重复添加", TestServer.toast());
        assertEquals("成员(2)", text(form, R.id.tv_member_number));
        RecyclerView rows = form.findViewById(R.id.rv_add_member);
        // tv_plate_number holds the plate for a driver row but the company name for a carrier row.
        assertEquals("浙A12345", text(row(rows, "张师傅"), R.id.tv_plate_number));
        assertEquals("杭州顺达物流有限公司", text(row(rows, "王建国"), R.id.tv_plate_number));

        ((EditText) form.findViewById(R.id.et_group_name)).setText("华东运力");
        clickNow(form.findViewById(R.id.tv_save));
        TestServer.until(form::isFinishing);
        JSONObject g = TenderApi.state(server).groups.get(0);
        assertEquals("华东运力", g.getString("name"));
        // The saved group belongs to the logged-in user: its uid is that user's id in the store.
        assertEquals(server.store().userByTel(tel).getString("id"), g.getString("uid"));
        // Members keep the order they were added in; the driver was stored with type 3 and the
        // carrier with type 2.
        assertEquals("[{\"id\":\"601\",\"type\":\"3\"},{\"id\":\"501\",\"type\":\"2\"}]", members(g).toJSONString());
    }

    @Test
    public void g3_editAGroupRenameItAddACarrierAndRemoveADriver() {
        String tel = "13500000203";
        TestServer.login(tel);
        String gid = group("杭州司机", "601", "3");

        AuctionHallActivity hall = openHall();
        clickNow(row(pool(hall), "杭州司机"));
        EditCapacityActivity edit = TestServer.next(EditCapacityActivity.class);
        RecyclerView rows = edit.findViewById(R.id.rv_add_member);
        assertEquals("浙A12345", text(row(rows, "张师傅"), R.id.tv_plate_number));
        assertEquals("成员(1)", text(edit, R.id.tv_member_number));

        ((EditText) edit.findViewById(R.id.et_group_name)).setText("杭州运力");
        clickNow(edit.findViewById(R.id.tv_add_member));
        addMember("13900000002", false, "李明");
        assertEquals("上海通达货运有限公司", text(row(rows, "李明"), R.id.tv_plate_number));
        // Removing the driver after adding the carrier leaves one member, so only the carrier, id
        // 502 with type 2, is saved.
        clickNow(row(rows, "张师傅").findViewById(R.id.tv_delete_member));
        assertEquals("成员(1)", text(edit, R.id.tv_member_number));
        // Nothing is sent before 保存: the new name and the member changes reach the server
        // together, and the screen finishes on success.
        clickNow(edit.findViewById(R.id.tv_save));
        TestServer.until(edit::isFinishing);
        assertEquals("杭州运力", TenderApi.state(server).group(gid).getString("name"));
        assertEquals("[{\"id\":\"502\",\"type\":\"2\"}]", members(TenderApi.state(server).group(gid)).toJSONString());
    }

    @Test
    public void g4_deleteAGroup() {
        String tel = "13500000204";
        TestServer.login(tel);
        String gid = group("杭州司机", "601", "3");

        AuctionHallActivity hall = openHall();
        clickNow(row(pool(hall), "杭州司机"));
        EditCapacityActivity edit = TestServer.next(EditCapacityActivity.class);
        clickNow(edit.findViewById(R.id.tv_delete));
        // confirm checks the dialog's message and accepts it; only then is the delete sent.
        confirm(edit, "是否删除该群组？");
        TestServer.until(edit::isFinishing);
        // group(gid) answers null once the server no longer holds that group.
        assertEquals(null, TenderApi.state(server).group(gid));
    }

    /** Eleven groups, 群组1 the oldest: one more than a page. */
    void elevenGroups() {
        // Created 1 to 11, so with a page of ten the first page holds 群组11 to 群组2 and 群组1 appears
        // only after page two loads.
        for (int i = 1; i <= 11; i++) {
            group("群组" + i, "601", "3");
        }
    }

    @Test
    public void g5_aDriverFoundAfterAnUncertifiedCarrierCanBeAdded() {
        TestServer.login("13500000205");
        AddMemberActivity add = TestServer.launch(AddMemberActivity.class);
        ((EditText) add.findViewById(R.id.et_tel)).setText("13900000003");
        // An uncertified carrier is found first; the driver found next must still be addable
        // despite that earlier result.
        clickNow(add.findViewById(R.id.tv_search_company));
        TestServer.until(() -> "赵强".equals(text(add, R.id.tv_name)));
        assertEquals("未认证", text(add, R.id.tv_certification));
        ((EditText) add.findViewById(R.id.et_tel)).setText("13700000001");
        clickNow(add.findViewById(R.id.tv_driver_search));
        TestServer.until(() -> "张师傅".equals(text(add, R.id.tv_name)));

        // a finger's tap, which a view that is not clickable ignores
        View button = add.findViewById(R.id.tv_add_btn);
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        // A view posts its click when ACTION_UP arrives, so the main looper is idled to run it
        // before the finish is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(add.isFinishing());
    }

    @Test
    public void g6_aGroupPageThatFailedLoadsWhenItsFooterIsTapped() {
        TestServer.login("13500000206");
        elevenGroups();
        // The real handler is kept both to delegate to and to restore in finally.
        Handler groups = server.handler("user/get_transport_group_list_api");
        // A one-element array lets the lambda flip the flag, so page 2 fails only on its first
        // request and the retry passes through.
        boolean[] failed = {false};
        server.user("user/get_transport_group_list_api", c -> {
            // c.num reads the page parameter, defaulting to 1 when absent.
            if (c.num("p", 1) == 2 && !failed[0]) {
                failed[0] = true;
                throw new ApiError("网络繁忙");
            }
            return groups.handle(c);
        });
        try {
            RecyclerView list = pool(openHall());
            // Reaching row 0 and settling lets page one load and the next-page request run and
            // fail.
            row(list, 0);
            TestServer.settle();
            // Page one fills positions 0 to 9, so position 10 is the load-more footer, which now
            // shows the retry text.
            View footer = row(list, 10);
            assertEquals("加载失败，请点我重试", ((TextView) footer).getText().toString());
            // Tapping the footer asks for page 2 again; this time the real handler answers and 群组1
            // appears.
            clickNow(footer);
            row(list, 0);
            TestServer.settle();
            row(list, "群组1");
        } finally {
            // Restores the original handler even when an assertion above failed.
            server.user("user/get_transport_group_list_api", groups);
        }
    }

    @Test
    public void g7_thePoolShownAgainListsEachGroupOnce() {
        TestServer.login("13500000207");
        elevenGroups();
        AuctionHallActivity hall = openHall();
        RecyclerView list = pool(hall);
        row(list, 0);
        TestServer.settle();
        row(list, "群组1");

        // Switching to another tab and back makes the pool load again from page one.
        clickNow(hall.findViewById(R.id.tv_in_auction));
        TestServer.settle();
        pool(hall);
        row(list, 0);
        TestServer.settle();
        // Exactly eleven: showing the pool again replaces its rows instead of appending page one a
        // second time.
        assertEquals(11, adapter(list).getData().size());
    }

    @Test
    public void g8_aSaveThatFailsKeepsTheEditOpen() {
        TestServer.login("13500000208");
        String gid = group("杭州司机", "601", "3");
        Handler edits = server.handler("user/transport_group_edit_api");
        // Every edit request fails with this message while the replacement is in place.
        server.user("user/transport_group_edit_api", c -> {
            throw new ApiError("网络繁忙");
        });
        try {
            clickNow(row(pool(openHall()), "杭州司机"));
            EditCapacityActivity edit = TestServer.next(EditCapacityActivity.class);
            ((EditText) edit.findViewById(R.id.et_group_name)).setText("杭州运力");
            clickNow(edit.findViewById(R.id.tv_save));
            TestServer.until(() -> "网络繁忙".equals(TestServer.toast()));
            // The failure shows only as a toast: the screen stays open and the server keeps the
            // old name.
            assertFalse(edit.isFinishing());
            assertEquals("杭州司机", TenderApi.state(server).group(gid).getString("name"));
        } finally {
            server.user("user/transport_group_edit_api", edits);
        }
    }
}
