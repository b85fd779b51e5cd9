/*
 * Drives the invoice flows under Robolectric: seed orders are fetched through Api.newOrderList,
 * one order is prepared by paying or invoicing it directly through Api, then 票据管理, its history,
 * the publish form on the home tab and the completed-orders list are tapped through. Results are
 * checked through toasts, view texts and the store's order and user objects. content rebuilds the
 * expected charge line from a freight so the screen text can be compared exactly.
 */
package com.telnelor.wtowner.jobs;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.TestServer;
import com.telnelor.wtowner.controller.activity.HomeActivity;
import com.telnelor.wtowner.controller.activity.InvoiceActivity;
import com.telnelor.wtowner.controller.activity.InvoiceHistoryActivity;
import com.telnelor.wtowner.controller.fragment.newdelivery.child.LookTruckFragment;
import com.telnelor.wtowner.controller.fragment.orderList.child.HasDoneListFragment;
import com.telnelor.wtowner.json.BasicMsg;
import com.telnelor.wtowner.json.OrderMsg;
import com.telnelor.wtowner.net.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.telnelor.wtowner.jobs.Ui.adapter;
import static com.telnelor.wtowner.jobs.Ui.fragment;
import static com.telnelor.wtowner.jobs.Ui.home;
import static com.telnelor.wtowner.jobs.Ui.press;
import static com.telnelor.wtowner.jobs.Ui.row;
import static com.telnelor.wtowner.jobs.Ui.text;
import static com.telnelor.wtowner.jobs.Ui.type;
import static com.telnelor.wtowner.jobs.WalletUi.PAY_PWD;
import static com.telnelor.wtowner.jobs.WalletUi.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Invoices (jobs I1-I4). Each new user has the stub server's seed orders; among the completed
 * ones one is paid and not invoiced, one is unpaid. The invoice charge is 9 % of the freight
 * (invoice/get_service_charge), paid from the balance with the pay password.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceJobsTest {

    /** The user's completed orders (this also gives a new user the seed orders). */
    private static List<OrderMsg.ListBean> completed() {
        // Asks for page 1 of the orders with status "3" and parses only the first response value;
        // orders beyond page 1 are never searched.
        String body = TestServer.await(Api.newOrderList(1, "3")).values().get(0);
        return JSON.parseObject(body, new TypeReference<BasicMsg<OrderMsg>>() {
        }).getMsg().getList();
    }

    /**
     * Returns the first completed order whose pay and invoice flags both match; "1","2" picks the
     * paid, uninvoiced one and "2","2" the unpaid one, and no match throws AssertionError.
     */
    private static OrderMsg.ListBean completed(String payed, String invoiced) {
        for (OrderMsg.ListBean o : completed()) {
            if (payed.equals(o.getIs_payed_freight()) && invoiced.equals(o.getIs_invoiced())) {
                return o;
            }
        }
        throw new AssertionError("no completed order payed " + payed + " invoiced " + invoiced);
    }

    private static JSONObject order(String id) {
        return TestServer.get().store().orders.byId(id);
    }

    /** Home › 我的 › 票据管理. */
    private static InvoiceActivity openInvoices() {
        // home(3) is the 我的 tab; menu rows are searched by their 票据管理 text rather than by
        // position.
        HomeActivity home = home(3);
        RecyclerView menu = home.findViewById(R.id.rv_menu1);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            if (Ui.withText(row(menu, i), "票据管理") != null) {
                press(row(menu, i));
                return TestServer.next(InvoiceActivity.class);
            }
        }
        throw new AssertionError("no 票据管理");
    }

    private static String content(double freight) {
        // Math.round(freight * 9) / 100.0 is 9 % rounded to cents: freight 1000.0 gives 9000 then
        // 90.0, and string concatenation prints 1000.0 and 90.0, not two decimals.
        return "1个运单,共" + freight + "元,需要支付服务费" + Math.round(freight * 9) / 100.0 + "元";
    }

    @Test
    public void i1_applyForAnInvoiceOnOnePaidCompletedOrder() {
        JSONObject user = user("13830000001", "2500.00");
        OrderMsg.ListBean unpaid = completed("2", "2");
        // Paying the unpaid order takes 2000 from the 2500 balance, leaving two paid completed
        // orders to invoice.
        TestServer.await(Api.payOrderByBalance(unpaid.getId(), "2", PAY_PWD, "0")).assertNoErrors();
        assertEquals("500.00", user.getString("balance"));

        InvoiceActivity invoices = openInvoices();
        RecyclerView rv = invoices.findViewById(R.id.rv_invoice_recycler_view);
        assertEquals(2, adapter(rv).getData().size());
        // Choosing all picks both rows, and submit refuses more than one order at a time.
        press(invoices.findViewById(R.id.rb_invoice_all_choose));
        assertEquals("2", text(invoices, R.id.tv_invoice_choose_num));
        press(invoices.findViewById(R.id.btn_invoice_submit));
        assertEquals("单次只能选择一个运单进行开票", TestServer.toast());

        press(invoices.findViewById(R.id.rb_invoice_all_choose));  // clears the choice
        OrderMsg.ListBean first = Ui.<OrderMsg.ListBean>adapter(rv).getItem(0);
        press(row(rv, 0).findViewById(R.id.ii_radio_btn));
        press(invoices.findViewById(R.id.btn_invoice_submit));
        double freight = Double.parseDouble(first.getFreight());
        assertEquals(content(freight), text(invoices, R.id.tv_content));
        type(invoices, R.id.et_pay_pwd, "000000");
        // A wrong pay password is refused with a toast before anything is charged.
        press(invoices.findViewById(R.id.tv_confirm));
        assertEquals("支付密码错误", TestServer.toast());

        type(invoices, R.id.et_pay_pwd, PAY_PWD);
        press(invoices.findViewById(R.id.tv_confirm));
        assertEquals("申请开票成功！", TestServer.toast());
        // The invoiced order leaves the list, and the charge comes off the 500 left: freight 1000
        // would give 500 − 90.0, shown as 410.00.
        assertEquals(1, adapter(rv).getData().size());
        assertEquals("1", order(first.getId()).getString("is_invoiced"));
        assertEquals(String.format("%.2f", 500 - Math.round(freight * 9) / 100.0), user.getString("balance"));
    }

    @Test
    public void i1_aRefreshClearsTheChoiceOfTheReplacedRows() {
        user("13830000005", "2500.00");
        OrderMsg.ListBean unpaid = completed("2", "2");
        TestServer.await(Api.payOrderByBalance(unpaid.getId(), "2", PAY_PWD, "0")).assertNoErrors();
        InvoiceActivity invoices = openInvoices();
        RecyclerView rv = invoices.findViewById(R.id.rv_invoice_recycler_view);
        // Row 1 is chosen; row 0 is then invoiced through Api so that the pull removes it.
        press(row(rv, 1).findViewById(R.id.ii_radio_btn));
        assertEquals("1", text(invoices, R.id.tv_invoice_choose_num));

        // The first row is invoiced meanwhile (from its completed-order row), then the list is pulled.
        TestServer.await(Api.applyInvoice(Ui.<OrderMsg.ListBean>adapter(rv).getItem(0).getId(), PAY_PWD)).assertNoErrors();
        ((SmartRefreshLayout) invoices.findViewById(R.id.sr_invoice_refresh_layout)).autoRefresh();
        TestServer.settle();
        // The remaining order was chosen before the pull, yet the count reads 0 and submit asks
        // for a choice: refreshed rows start unchosen.
        assertEquals(1, adapter(rv).getData().size());
        assertEquals("0", text(invoices, R.id.tv_invoice_choose_num));
        press(invoices.findViewById(R.id.btn_invoice_submit));
        assertEquals("请至少选择一个运单", TestServer.toast());
    }

    @Test
    public void i2_invoiceHistory() {
        user("13830000002", "500.00");
        OrderMsg.ListBean paid = completed("1", "2");
        // Invoiced through Api before opening, so 票据管理 lists nothing and the history holds one
        // entry.
        TestServer.await(Api.applyInvoice(paid.getId(), PAY_PWD)).assertNoErrors();
        InvoiceActivity invoices = openInvoices();
        assertEquals(0, adapter(invoices.findViewById(R.id.rv_invoice_recycler_view)).getData().size());
        press(invoices.findViewById(R.id.tv_invoice_history));
        InvoiceHistoryActivity history = TestServer.next(InvoiceHistoryActivity.class);
        RecyclerView rv = history.findViewById(R.id.invoice_history_recycler_view);
        assertEquals(1, adapter(rv).getData().size());
        View row = row(rv, 0);
        // The history amount is the order's freight with two decimals.
        assertEquals("开票金额： " + String.format("%.2f", Double.parseDouble(paid.getFreight())), text(row, R.id.invoice_money));
        assertEquals("已提交", text(row, R.id.invoice_state));
    }

    @Test
    public void i3_anInvoiceWhilePublishingIsForCompaniesAndShowsItsCharge() {
        JSONObject user = user("13830000003", "0.00");
        HomeActivity home = home(0);
        View look = fragment(home, LookTruckFragment.class).getView();
        CheckBox invoice = look.findViewById(R.id.cb_is_invoice);
        ((android.widget.EditText) look.findViewById(R.id.et_money)).setText("1000");
        assertTrue(invoice.isEnabled());

        // Not a certified company: the notice, then no invoice.
        press(invoice);
        // As an uncertified user, checking the box shows a notice; confirming it leaves the box
        // unchecked and the charge hidden.
        press(home.findViewById(R.id.tv_confirm));
        assertFalse(invoice.isChecked());
        assertEquals(View.GONE, look.findViewById(R.id.ll_service_money).getVisibility());

        // The store's user is marked with check_state 3 and the login repeated, so the app picks
        // up the certified company state.
        user.put("check_state", "3");
        TestServer.login("13830000003");
        press(invoice);
        press(home.findViewById(R.id.tv_confirm));
        assertTrue(invoice.isChecked());
        assertEquals(View.VISIBLE, look.findViewById(R.id.ll_service_money).getVisibility());
        assertEquals("90.00", text(look, R.id.tv_service_money));
    }

    @Test
    public void i4_theCompletedRowsApplyButtonIsHiddenYetItsDialogWorks() {
        user("13830000004", "500.00");
        HomeActivity home = home(2);
        RecyclerView rv = fragment(home, HasDoneListFragment.class).getView().findViewById(R.id.rv);
        // pos ends at the last matching row; it stays -1 when none matches, and getItem then
        // fails.
        int pos = -1;
        for (int i = 0; i < adapter(rv).getData().size(); i++) {
            OrderMsg.ListBean o = Ui.<OrderMsg.ListBean>adapter(rv).getItem(i);
            if ("1".equals(o.getIs_payed_freight()) && "2".equals(o.getIs_invoiced())) {
                pos = i;
            }
        }
        OrderMsg.ListBean paid = Ui.<OrderMsg.ListBean>adapter(rv).getItem(pos);
        View apply = row(rv, pos).findViewById(R.id.btn4);
        assertEquals(View.GONE, apply.getVisibility());  // 申请开票 is never shown: no user reaches it

        assertTrue(apply.performClick());  // the row as laid out now (no double-tap guard here)
        TestServer.settle();
        assertEquals(content(Double.parseDouble(paid.getFreight())), text(home, R.id.tv_content));
        type(home, R.id.et_pay_pwd, PAY_PWD);
        press(home.findViewById(R.id.tv_confirm));
        assertEquals("申请开票成功！", TestServer.toast());
        assertEquals("1", order(paid.getId()).getString("is_invoiced"));
        // The row's own bean reads invoiced too, not only the store's order.
        assertEquals("1", paid.getIs_invoiced());
    }
}
