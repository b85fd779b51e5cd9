/*
 * Drives the 我的网点 screens under Robolectric against the test server, one login per test:
 * MyBranchActivity's city picker, the delete dialog, UpdateBranchActivity's contact and name
 * edits, and AddBranchActivity with the map picker. Results are read back from MyBranchAdapter's
 * beans through names and contacts rather than from row views, and count reads the total label.
 * Each screen opened by a tap is taken with TestServer.next, checked closed with Ui.closed, and
 * only then is the list screen resumed and polled for the change.
 */
package com.telnelor.wtowner.jobs;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnelor.wtowner.R;
import com.telnelor.wtowner.TestServer;
import com.telnelor.wtowner.adapter.MyBranchAdapter;
import com.telnelor.wtowner.controller.activity.AddBranchActivity;
import com.telnelor.wtowner.controller.activity.MapActivity;
import com.telnelor.wtowner.controller.activity.MyBranchActivity;
import com.telnelor.wtowner.controller.activity.UpdateBranchActivity;
import com.telnelor.wtowner.json.TponListMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.telnelor.wtowner.jobs.LineUi.row;
import static com.telnelor.wtowner.jobs.LineUi.tap;
import static com.telnelor.wtowner.jobs.LineUi.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 我的网点: branches by region, delete, edit with contacts (S8), and a new branch with address and contacts (S9). */
@RunWith(RobolectricTestRunner.class)
public class BranchJobsTest {

    /**
     * S8: picking 成都市 lists that city's branches; 删除 (confirmed) drops one; 编辑 renames another,
     * changes one contact and adds one, and the list shows it on return.
     */
    @Test
    public void branchesByRegionDeleteAndEdit() {
        // This user starts with three branches; the adapter fills only after the server answers,
        // so the test polls before reading the count label.
        TestServer.login("13900000006");
        MyBranchActivity branches = TestServer.launch(MyBranchActivity.class);
        RecyclerView list = branches.findViewById(R.id.rv_my_branch_list);
        TestServer.until(() -> names(list).size() == 3);
        assertEquals("3", count(branches));

        tap(branches, R.id.ll_choose_city);
        tapRow(branches.findViewById(R.id.rv_province), "四川省");
        tapRow(branches.findViewById(R.id.rv_city), "成都市");
        // Confirming the picker reloads the list for that city; waiting for two rows is what shows
        // the filter took effect before names are compared.
        tap(branches, "确定");
        TestServer.until(() -> names(list).size() == 2);
        assertEquals("[成都武侯网点, 成都双流网点]", names(list).toString());
        assertEquals("成都市", ((TextView) branches.findViewById(R.id.tv_city)).getText().toString());

        // Row 1 is the second of the two listed, so after the delete only the first branch is left
        // and the total label reads 1.
        tap(LineUi.rowAt(list, 1).findViewById(R.id.tv_delete_branch));
        // The delete goes through a confirm dialog; its 确定 is what sends the request and raises
        // the toast.
        tap(branches, "确定");
        assertEquals("删除成功", TestServer.toast());
        assertEquals("[成都武侯网点]", names(list).toString());
        assertEquals("1", count(branches));

        tap(LineUi.rowAt(list, 0).findViewById(R.id.tv_edit_branch_information));
        UpdateBranchActivity update = TestServer.next(UpdateBranchActivity.class);
        EditText name = update.findViewById(R.id.et_branch_name);
        assertEquals("成都武侯网点", name.getText().toString());
        // Tapping an existing contact fills the contact fields with it, so this tv_confirm updates
        // that contact, separate from the branch's own 保存.
        tapRow(update.findViewById(R.id.rv_link_man), "罗斌");
        ((EditText) update.findViewById(R.id.et_tel)).setText("13900000028");
        tap(update, R.id.tv_confirm);
        assertEquals("修改成功", TestServer.toast());
        // The same name and phone fields serve a new contact; here tv_confirm adds one, as the
        // different toast shows.
        tap(update, "添加联系人");
        ((EditText) update.findViewById(R.id.et_name)).setText("唐宁");
        ((EditText) update.findViewById(R.id.et_tel)).setText("13900000029");
        tap(update, R.id.tv_confirm);
        assertEquals("添加成功", TestServer.toast());
        // Finding the new contact's row confirms it reached the contact list before the branch
        // itself is saved.
        row(update.findViewById(R.id.rv_link_man), "唐宁");
        name.setText("成都武侯中心网点");
        tap(update, "保存");
        assertEquals("修改成功", TestServer.toast());
        Ui.closed(update);

        // The list is re-read only after the update screen has closed; the wait is on the new
        // name, since the reload is asynchronous.
        Ui.resumed(branches);
        TestServer.until(() -> names(list).contains("成都武侯中心网点"));
        // The edited branch is the only bean left; its contacts are the original one, the one with
        // the changed phone and the added one, in that order.
        TponListMsg.ListBean branch = ((MyBranchAdapter) list.getAdapter()).getData().get(0);
        assertEquals("[郑丽 13900000006, 罗斌 13900000028, 唐宁 13900000029]", contacts(branch).toString());
    }

    /**
     * S9: 新建网点 with a name, a place picked on the map and a contact is saved and listed; without
     * a name it is refused.
     */
    @Test
    public void addBranch() {
        // This user starts with no branches, so the total reads 0 and the saved branch becomes
        // bean 0.
        TestServer.login("13800009109");
        MyBranchActivity branches = TestServer.launch(MyBranchActivity.class);
        RecyclerView list = branches.findViewById(R.id.rv_my_branch_list);
        assertEquals("0", count(branches));
        tap(branches, "新建网点");
        AddBranchActivity add = TestServer.next(AddBranchActivity.class);
        // Submitting before a name is given is refused with a toast and the form stays open.
        tap(add, "新建网点");
        assertEquals("请填写网点名称", TestServer.toast());

        ((EditText) add.findViewById(R.id.et_branch_name)).setText("杭州武林网点");
        tap(add, R.id.rl_branch_address_choose);
        MapActivity map = TestServer.next(MapActivity.class);
        RecyclerView places = map.findViewById(R.id.rv_branch_address_choose);
        // Map place results arrive asynchronously; the first result is picked once any exist.
        TestServer.until(() -> places.getAdapter().getItemCount() > 0);
        tap(LineUi.rowAt(places, 0));
        tap(map, "确定");
        Ui.closed(map);
        assertEquals("浙江省杭州市拱墅区", ((TextView) add.findViewById(R.id.tv_branch_select_address_name)).getText().toString());

        tap(add, "添加联系人");
        ((EditText) add.findViewById(R.id.et_name)).setText("林峰");
        ((EditText) add.findViewById(R.id.et_tel)).setText("13800009110");
        // tv_confirm only adds the contact to the form; the branch is submitted by the second 新建网点
        // tap.
        tap(add, R.id.tv_confirm);
        tap(add, "新建网点");
        assertEquals("提交成功", TestServer.toast());
        Ui.closed(add);

        Ui.resumed(branches);
        TestServer.until(() -> names(list).contains("杭州武林网点"));
        assertEquals("1", count(branches));
        TponListMsg.ListBean branch = ((MyBranchAdapter) list.getAdapter()).getData().get(0);
        assertEquals("[林峰 13800009110]", contacts(branch).toString());
        // The latitude of the picked map place is saved with the branch; only its leading digits
        // are checked.
        assertTrue(branch.getAddr_lat().startsWith("30.2"));
        // The row shows city and district followed by the saved address detail, so it is found by
        // that joined text.
        row(list, "杭州市拱墅区" + branch.getAddr_info());
    }

    static String count(MyBranchActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_branch_count)).getText().toString();
    }

    /**
     * Reads names from the adapter's data in order, so rows not laid out on screen count too.
     */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (TponListMsg.ListBean bean : ((MyBranchAdapter) list.getAdapter()).getData()) {
            names.add(bean.getTpon_name());
        }
        return names;
    }

    /**
     * Each contact becomes name, a space, then phone, the form the assertions above compare
     * against.
     */
    static List<String> contacts(TponListMsg.ListBean branch) {
        List<String> list = new ArrayList<>();
        for (TponListMsg.ListBean.LinkManListBean man : branch.getLink_man_list()) {
            list.add(man.getLink_man_name() + " " + man.getLink_man_tel());
        }
        return list;
    }
}
