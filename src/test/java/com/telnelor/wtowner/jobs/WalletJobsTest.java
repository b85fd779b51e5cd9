/*
 * Drives the wallet and payment screens end to end against the test server: each test seeds a user
 * with a balance and pay password through WalletUi.user, walks the screens by pressing views and
 * typing, then checks both the screen text and the server's stored user or order. Payments through
 * Alipay and WeChat come back failed unless a test installs the PaidAlipay and PaidWeChat shadows,
 * which mark the trade paid on the server before answering. Helpers payFreight, unpaid and
 * recharge hold the shared navigation, and each test uses its own phone number so users never
 * collide.
 */
package com.telnelor.wtowner.jobs;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.telnelor.wtowner.R;
import com.telnelor.wtowner.TestServer;
import com.telnelor.wtowner.controller.activity.BalanceCountActivity;
import com.telnelor.wtowner.controller.activity.BalancePrePaidActivity;
import com.telnelor.wtowner.controller.activity.BankCardDetailActivity;
import com.telnelor.wtowner.controller.activity.BindCardActivity;
import com.telnelor.wtowner.controller.activity.BuyMembershipActivity;
import com.telnelor.wtowner.controller.activity.HomeActivity;
import com.telnelor.wtowner.controller.activity.MemberActivity;
import com.telnelor.wtowner.controller.activity.MoneyRecordActivity;
import com.telnelor.wtowner.controller.activity.MyBankCardActivity;
import com.telnelor.wtowner.controller.activity.PayFreightActivity;
import com.telnelor.wtowner.controller.activity.PayPasswordActivity;
import com.telnelor.wtowner.controller.activity.PromoteGradeActivity;
import com.telnelor.wtowner.controller.activity.RechargeSuccessOrFailActivity;
import com.telnelor.wtowner.controller.activity.WalletActivity;
import com.telnelor.wtowner.controller.activity.WithDrawalActivity;
import com.telnelor.wtowner.controller.fragment.orderList.child.HasDoneListFragment;
import com.telnelor.wtowner.json.OrderMsg;
import com.telnelor.wtowner.net.Api;
import com.telnelor.wtowner.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.WalletApi;

import static com.telnelor.wtowner.jobs.Ui.adapter;
import static com.telnelor.wtowner.jobs.Ui.fragment;
import static com.telnelor.wtowner.jobs.Ui.home;
import static com.telnelor.wtowner.jobs.Ui.press;
import static com.telnelor.wtowner.jobs.Ui.pressText;
import static com.telnelor.wtowner.jobs.Ui.row;
import static com.telnelor.wtowner.jobs.Ui.text;
import static com.telnelor.wtowner.jobs.Ui.type;
import static com.telnelor.wtowner.jobs.WalletUi.PAY_PWD;
import static com.telnelor.wtowner.jobs.WalletUi.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Payments and the wallet (jobs W1-W6, A14). Money comes in only by a paid recharge, and Alipay
 * and WeChat Pay are billing services whose stand-ins leave everything unpaid: tests give users
 * their starting balance as server state, and only the tests of a paid payment make Alipay and
 * WeChat answer paid, by the shadows below.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /** Stands in for Alipay paying: pays the trade named in the order string and notifies the server. */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            // Pulls the trade id out of the order string's JSON-like text: for an order containing
            // "out_trade_no":"T123" group 1 is T123; \w+ matches letters, digits and underscores
            // only.
            Matcher m = Pattern.compile("\"out_trade_no\":\"(\\w+)\"").matcher(orderInfo);
            // Fails the test outright when the order string has no trade number, rather than
            // paying nothing and reporting success.
            assertTrue(m.find());
            // Marks the trade paid on the server before the app sees the result, so whatever the
            // app asks the server next already shows it paid.
            WalletApi.paid(TestServer.get(), m.group(1));
            Map<String, String> result = new HashMap<>();
            // The app reads only this status here, and tests using this shadow see it as success
            // (充值成功, 支付成功).
            result.put("resultStatus", "9000");
            return result;
        }
    }

    /** Stands in for WeChat paying: pays the trade (the prepay id), notifies the server, answers 0. */
    @Implements(className = "com.tencent.mm.opensdk.openapi.WXAPIFactory$WeChat")
    public static class PaidWeChat {
        @Implementation
        protected int pay(PayReq req) {
            // The prepay id from the request is the trade the server marks paid.
            WalletApi.paid(TestServer.get(), req.prepayId);
            return 0;
        }
    }

    // ---- W1: pay an order's freight ---------------------------------------------------------

    /** Home › 运单 › 已完成: the first completed row still to pay, its 支付运费 tapped. */
    private PayFreightActivity payFreight(HomeActivity home) {
        // The completed-orders list inside the home screen; rows come from OrderMsg.ListBean data.
        RecyclerView rv = fragment(home, HasDoneListFragment.class).getView().findViewById(R.id.rv);
        // Looks the row up again from live data, so it matches the row a caller may already have
        // read by the same rule.
        int pos = unpaid(rv);
        press(row(rv, pos).findViewById(R.id.btn3));
        // Pressing the row's btn3 opens the freight payment screen, which this returns for the
        // caller to drive.
        return TestServer.next(PayFreightActivity.class);
    }

    /**
     * Returns the index of the first row whose is_payed_freight is "2", the state the tests below
     * show stays after a failed payment and turns to "1" once paid.
     */
    private static int unpaid(RecyclerView rv) {
        for (int i = 0; i < adapter(rv).getData().size(); i++) {
            if ("2".equals(Ui.<OrderMsg.ListBean>adapter(rv).getItem(i).getIs_payed_freight())) {
                return i;
            }
        }
        // No unpaid order on the list fails the test here instead of pressing a row that has
        // nothing to pay.
        throw new AssertionError("no unpaid row");
    }

    @Test
    public void w1_payFreightByBalanceWithThePayPassword() {
        // Balance 2500.00 against the 2000.00 still due, so balance payment is chosen and leaves
        // 2500 − 2000 = 500.00.
        JSONObject user = user("13820000001", "2500.00");
        HomeActivity home = home(2);
        RecyclerView rv = fragment(home, HasDoneListFragment.class).getView().findViewById(R.id.rv);
        int pos = unpaid(rv);
        // Reads the order id before paying, so the stored order can be checked after the row's
        // data changes.
        String oid = Ui.<OrderMsg.ListBean>adapter(rv).getItem(pos).getId();
        PayFreightActivity pay = payFreight(home);
        assertEquals("2000.00元", text(pay, R.id.tv_still_need_pay));

        press(pay.findViewById(R.id.btn_pay));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.iv_yue_pay).getVisibility());  // enough: balance chosen
        assertNotNull(((ImageView) pay.findViewById(R.id.iv_yue_pay)).getDrawable());
        assertEquals(View.GONE, pay.findViewById(R.id.iv_wxpay).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.iv_alipay).getVisibility());
        press(pay.findViewById(R.id.submit));
        // Any password other than PAY_PWD; the server refuses it and the screen must stay open for
        // another try.
        type(pay, R.id.et_password, "654321");
        press(pay.findViewById(R.id.tv_confirm));
        assertEquals("支付密码错误", TestServer.toast());
        assertFalse(pay.isFinishing());

        type(pay, R.id.et_password, PAY_PWD);
        press(pay.findViewById(R.id.tv_confirm));
        assertEquals("支付成功", TestServer.toast());
        assertTrue(pay.isFinishing());
        // The same row now shows 评价 on btn2, so the list was refreshed after paying.
        assertEquals("评价", text(row(rv, pos), R.id.btn2));
        assertEquals("1", TestServer.get().store().orders.byId(oid).getString("is_payed_freight"));
        // The user object is the server's own stored record, so this reads the balance after the
        // charge.
        assertEquals("500.00", user.getString("balance"));
    }

    @Test
    public void w1_alipayAndWechatLeaveTheFreightUnpaid() {
        // A zero balance makes balance payment impossible, so tv_not_enough shows and another way
        // must be chosen.
        JSONObject user = user("13820000002", "0.00");
        HomeActivity home = home(2);
        PayFreightActivity pay = payFreight(home);
        String oid = pay.getIntent().getStringExtra("oid");

        press(pay.findViewById(R.id.btn_pay));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_not_enough).getVisibility());
        press(pay.findViewById(R.id.rl_ali_pay));
        press(pay.findViewById(R.id.submit));
        // The Alipay result arrives asynchronously, so the test waits for the failure toast
        // instead of checking at once.
        TestServer.until(() -> "支付失败".equals(TestServer.toast()));
        assertFalse(pay.isFinishing());

        // Clears earlier toasts so the next toast check can only match the WeChat attempt.
        ShadowToast.reset();
        // Reopens the payment dialog; the second submit, without picking a row, goes to WeChat.
        press(pay.findViewById(R.id.btn_pay));
        press(pay.findViewById(R.id.submit));  // WeChat, chosen for a short balance
        // The WeChat reply screen finishes itself at once after passing the result back to the
        // payment screen.
        assertTrue(TestServer.next(WXPayEntryActivity.class).isFinishing());  // WeChat's reply
        assertEquals("支付失败", TestServer.toast());
        assertFalse(pay.isFinishing());
        // Both failed attempts leave the order unpaid and the balance untouched.
        assertEquals("2", TestServer.get().store().orders.byId(oid).getString("is_payed_freight"));
        assertEquals("0.00", user.getString("balance"));
    }

    @Test
    @Config(shadows = {PaidAlipay.class, PaidWeChat.class})
    public void w1_wechatReportsPaidPaysTheFreight() {
        // With a zero balance WeChat is the default way, and PaidWeChat makes it succeed.
        JSONObject user = user("13820000018", "0.00");
        PayFreightActivity pay = payFreight(home(2));
        String oid = pay.getIntent().getStringExtra("oid");
        press(pay.findViewById(R.id.btn_pay));
        press(pay.findViewById(R.id.submit));  // WeChat, chosen for a short balance
        TestServer.next(WXPayEntryActivity.class);
        assertEquals("支付成功", TestServer.toast());
        assertTrue(pay.isFinishing());
        assertEquals("1", TestServer.get().store().orders.byId(oid).getString("is_payed_freight"));
        // The freight is paid by WeChat, so the balance stays at 0.00.
        assertEquals("0.00", user.getString("balance"));
    }

    @Test
    public void w1_withoutAPayPasswordTheAppAsksToSetOne() {
        // Clears the pay password flag after user() has already logged in.
        user("13820000003", "100.00").put("has_pay_pwd", 2);
        // Logs in again so the app's cached user carries has_pay_pwd 2, not the 1 set by user().
        TestServer.login("13820000003");
        HomeActivity home = home(2);
        RecyclerView rv = fragment(home, HasDoneListFragment.class).getView().findViewById(R.id.rv);
        press(row(rv, unpaid(rv)).findViewById(R.id.btn3));
        // The prompt appears as a dialog over the home screen rather than opening the payment
        // screen.
        assertEquals("您还未设置支付密码", text(home, R.id.tv_content));
        pressText(home, "立即设置");
        PayPasswordActivity set = TestServer.next(PayPasswordActivity.class);
        // ll_second shows on the screen that opens after 立即设置 is pressed.
        assertEquals(View.VISIBLE, set.findViewById(R.id.ll_second).getVisibility());
    }

    // ---- W2 - W6: the wallet ----------------------------------------------------------------

    @Test
    public void w2_theWalletShowsTheThreeBalances() {
        // user() sets only the personal balance, so the other two are put on the stored user
        // afterwards.
        JSONObject user = user("13820000011", "120.50");
        user.put("payee_balance", "30.00");
        user.put("cargo_balance", "800.00");
        // Logs in again so the app picks up the two extra balances set after the first login.
        TestServer.login("13820000011");
        HomeActivity home = home(3);
        press(home.findViewById(R.id.ll_wallet));
        WalletActivity wallet = TestServer.next(WalletActivity.class);
        assertEquals("120.50", text(wallet, R.id.tv_balance));
        assertEquals("30.00", text(wallet, R.id.tv_payee_balance));
        assertEquals("800.00", text(wallet, R.id.tv_cargo_balance));

        press(wallet.findViewById(R.id.ll_wallet_payee_balance));
        BalanceCountActivity payee = TestServer.next(BalanceCountActivity.class);
        // The payee balance row opens the same BalanceCountActivity with its own title and amount.
        assertEquals("代收余额", text(payee, R.id.toolbar_title));
        assertEquals("30.00", text(payee, R.id.tv_money));
    }

    @Test
    public void w3_withdrawToABoundCardAndSeeTheBankTransferDetails() {
        JSONObject user = user("13820000012", "500.00");
        // Binds the card through the API directly, so the withdrawal screen lists it without going
        // through the bind screen.
        TestServer.await(Api.addBankCard("6222020000001234")).assertNoErrors();
        WalletActivity wallet = TestServer.launch(WalletActivity.class);
        press(wallet.findViewById(R.id.ll_wallet_balance));
        BalanceCountActivity balance = TestServer.next(BalanceCountActivity.class);
        assertEquals("个人钱包", text(balance, R.id.toolbar_title));
        press(balance.findViewById(R.id.rl_withdrawal));
        WithDrawalActivity out = TestServer.next(WithDrawalActivity.class);
        // Shows the full 500.00 balance as withdrawable.
        assertEquals("可提现金额：500.00元", text(out, R.id.tv_money));
        RecyclerView cards = out.findViewById(R.id.rv_bank_card);
        assertEquals("中国工商银行", text(row(cards, 0), R.id.tv_bank_name));
        // Selects the card row before typing the amount.
        press(row(cards, 0));
        type(out, R.id.et_money, "200");
        press(out.findViewById(R.id.btn_submit));
        // The dialog title confirms the pay password dialog opened, not a validation message.
        assertEquals("提现", text(out, R.id.tv_title));  // the pay password dialog
        type(out, R.id.et_pwd, PAY_PWD);
        press(out.findViewById(R.id.tv_confirm));
        assertEquals("提现申请已提交", TestServer.toast());
        assertTrue(out.isFinishing());
        // A successful withdrawal closes both the withdrawal screen and the balance screen beneath
        // it.
        assertTrue(balance.isFinishing());
        // 500 − 200 = 300.00 left in the stored balance.
        assertEquals("300.00", user.getString("balance"));
        Ui.closed(out);
        Ui.closed(balance);
        Ui.resumed(wallet);
        press(wallet.findViewById(R.id.ll_wallet_balance));
        // A freshly opened balance screen shows 300.00, so the amount comes from the server, not
        // from a stale copy.
        assertEquals("300.00", text(TestServer.next(BalanceCountActivity.class), R.id.tv_money));

        // 企业钱包 › 充值: the platform's bank account, as the "充值" document.
        press(wallet.findViewById(R.id.ll_wallet_cargo_balance));
        // The cargo balance row opens its own BalanceCountActivity, whose recharge shows bank
        // details inside the same screen.
        BalanceCountActivity cargo = TestServer.next(BalanceCountActivity.class);
        press(cargo.findViewById(R.id.rl_recharge));
        RecyclerView bankInfo = cargo.findViewById(R.id.rv_bank_info);
        // The platform's bank account is the list's only row.
        assertEquals(1, bankInfo.getAdapter().getItemCount());
    }

    /** BalanceCount (个人钱包) › 充值 with the amount typed and the way (its row) chosen in the dialog. */
    private BalancePrePaidActivity recharge(String much, int way) {
        // Starts from a freshly launched wallet each call, so a test can recharge twice in a row.
        WalletActivity wallet = TestServer.launch(WalletActivity.class);
        press(wallet.findViewById(R.id.ll_wallet_balance));
        BalanceCountActivity balance = TestServer.next(BalanceCountActivity.class);
        press(balance.findViewById(R.id.rl_recharge));
        BalancePrePaidActivity top = TestServer.next(BalancePrePaidActivity.class);
        type(top, R.id.et_balance_money, much);
        press(top.findViewById(R.id.tv_next_step));
        // With the Alipay mark hidden WeChat is selected, so pressing the WeChat row re-selects it
        // and pressing the Alipay row switches.
        assertEquals(View.GONE, top.findViewById(R.id.iv_alipay).getVisibility());  // WeChat is chosen first
        assertEquals(View.GONE, top.findViewById(R.id.tv_not_enough).getVisibility());  // a recharge needs no balance
        // way is the resource id of the payment row to press, R.id.rl_ali_pay or R.id.rl_wx_pay.
        press(top.findViewById(way));
        press(top.findViewById(R.id.submit));
        // Returns the recharge screen right after submit; callers wait for it to finish and for
        // the result screen.
        return top;
    }

    @Test
    public void w4_aRechargeLeftUnpaidShowsAsFailed() {
        JSONObject user = user("13820000013", "0.00");
        BalancePrePaidActivity top = recharge("100", R.id.rl_ali_pay);
        // The Alipay path finishes asynchronously, so the test waits for the recharge screen to
        // close.
        TestServer.until(top::isFinishing);
        RechargeSuccessOrFailActivity result = TestServer.next(RechargeSuccessOrFailActivity.class);
        assertEquals("充值失败", text(result, R.id.tv_recharge_state));
        assertEquals("支付宝支付", text(result, R.id.tv_payway));

        top = recharge("100", R.id.rl_wx_pay);
        // The WeChat path returns through WXPayEntryActivity, after which the recharge screen has
        // already closed.
        TestServer.next(WXPayEntryActivity.class);  // WeChat's reply
        assertTrue(top.isFinishing());
        result = TestServer.next(RechargeSuccessOrFailActivity.class);
        assertEquals("充值失败", text(result, R.id.tv_recharge_state));
        assertEquals("微信支付", text(result, R.id.tv_payway));
        assertEquals("￥100元", text(result, R.id.tv_money));
        // Neither unpaid recharge added anything.
        assertEquals("0.00", user.getString("balance"));
    }

    @Test
    @Config(shadows = {PaidAlipay.class, PaidWeChat.class})
    public void w4_aRechargeReportedPaidAddsToTheBalance() {
        JSONObject user = user("13820000014", "0.00");
        BalancePrePaidActivity top = recharge("100", R.id.rl_ali_pay);
        TestServer.until(top::isFinishing);
        RechargeSuccessOrFailActivity result = TestServer.next(RechargeSuccessOrFailActivity.class);
        assertEquals("充值成功", text(result, R.id.tv_recharge_state));
        assertEquals("支付宝支付", text(result, R.id.tv_payway));
        // 0 + 100 = 100.00 after the Alipay recharge.
        assertEquals("100.00", user.getString("balance"));

        top = recharge("50", R.id.rl_wx_pay);
        TestServer.next(WXPayEntryActivity.class);  // WeChat's reply
        assertTrue(top.isFinishing());
        result = TestServer.next(RechargeSuccessOrFailActivity.class);
        assertEquals("充值成功", text(result, R.id.tv_recharge_state));
        assertEquals("微信支付", text(result, R.id.tv_payway));
        // 100 + 50 = 150.00 after the WeChat recharge.
        assertEquals("150.00", user.getString("balance"));
    }

    @Test
    public void w5_theLedgerListsTheMoneyMoves() {
        user("13820000015", "1000.00");
        TestServer.await(Api.addBankCard("6228480000005678")).assertNoErrors();
        // Withdraws 100 to the bound card, leaving 1000 − 100 = 900.
        TestServer.await(Api.cashMoneyNew("100", "6228480000005678", PAY_PWD, "1")).assertNoErrors();
        // Buys membership level 1 for 568, leaving 900 − 568 = 332.
        TestServer.await(Api.buyMember("1", PAY_PWD)).assertNoErrors();
        WalletActivity wallet = TestServer.launch(WalletActivity.class);
        press(wallet.findViewById(R.id.ll_wallet_balance));
        press(TestServer.next(BalanceCountActivity.class).findViewById(R.id.tv_money_detail));
        MoneyRecordActivity record = TestServer.next(MoneyRecordActivity.class);
        RecyclerView rv = record.findViewById(R.id.rv_money_record);
        // Binding a card adds no entry, so the ledger holds just the two debits.
        assertEquals(2, adapter(rv).getData().size());
        // Newest first: the membership purchase, made last, is row 0 and shows the balance after
        // it, 332.00.
        View member = row(rv, 0);
        assertEquals("购买会员", text(member, R.id.tv_pay_type));
        assertEquals("-568.00", text(member, R.id.tv_much_of_fund));
        assertEquals("余额：332.00", text(member, R.id.tv_balance));
        // The earlier withdrawal is row 1, with the balance after it, 900.00.
        View out = row(rv, 1);
        assertEquals("提现", text(out, R.id.tv_pay_type));
        assertEquals("-100.00", text(out, R.id.tv_much_of_fund));
        assertEquals("余额：900.00", text(out, R.id.tv_balance));
    }

    @Test
    public void w6_bindACardAndUnbindIt() {
        user("13820000016", "0.00");
        WalletActivity wallet = TestServer.launch(WalletActivity.class);
        press(wallet.findViewById(R.id.tv_wallet_bank_card));
        MyBankCardActivity cards = TestServer.next(MyBankCardActivity.class);
        RecyclerView rv = cards.findViewById(R.id.my_bank_card_list);
        // A new user starts with no cards; rv keeps pointing at this list across the bind and
        // unbind below.
        assertEquals(0, adapter(rv).getData().size());

        press(cards.findViewById(R.id.btn_submit));
        BindCardActivity bind = TestServer.next(BindCardActivity.class);
        // Too short a number; the screen refuses it with a toast and no request to bind.
        type(bind, R.id.et_card_num, "12345");
        press(bind.findViewById(R.id.btn_submit));
        assertEquals("请输入正确的银行卡号", TestServer.toast());
        type(bind, R.id.et_card_num, "6222020000004321");
        press(bind.findViewById(R.id.btn_submit));
        assertEquals("绑定成功", TestServer.toast());
        assertTrue(bind.isFinishing());
        // The card list behind the bind screen refreshed after binding.
        assertEquals(1, adapter(rv).getData().size());
        assertEquals("中国工商银行", text(row(rv, 0), R.id.tv_bank_name));
        // The card row shows only the last four digits.
        assertEquals("4321", text(row(rv, 0), R.id.tv_bank_number));

        press(row(rv, 0));
        BankCardDetailActivity detail = TestServer.next(BankCardDetailActivity.class);
        assertEquals("4321", text(detail, R.id.tv_card_num));
        press(detail.findViewById(R.id.tv_unbind));
        // Confirms the unbind in the dialog that opens.
        pressText(detail, "确定");
        assertEquals("解除成功", TestServer.toast());
        assertTrue(detail.isFinishing());
        assertEquals(0, adapter(rv).getData().size());
        // Checks the server itself, through the raw bankCard response, not just the emptied list.
        assertTrue(TestServer.await(Api.bankCard()).values().get(0).contains("\"list\":[]"));
    }

    // ---- A14: membership --------------------------------------------------------------------

    @Test
    public void a14_buyAMembershipWithTheBalance() {
        JSONObject user = user("13820000021", "1000.00");
        HomeActivity home = home(3);
        press(home.findViewById(R.id.ll_member));
        MemberActivity member = TestServer.next(MemberActivity.class);
        // A user with no level opens MemberActivity straight from home; level 1 costs 568 a year.
        assertEquals("普通会员", text(member, R.id.lv1_member_name));
        assertEquals("¥568元/年", text(member, R.id.lv1_member_cost));
        // The level 1 card shows no voucher, the level 2 card shows 代金券300元.
        assertEquals(View.GONE, member.findViewById(R.id.lv1_member_voucher).getVisibility());
        assertEquals("代金券300元", text(member, R.id.lv2_member_voucher));

        press(member.findViewById(R.id.normal_lv_btn));
        BuyMembershipActivity buy = TestServer.next(BuyMembershipActivity.class);
        assertEquals("每次抵扣50元", text(buy, R.id.tv_deduction_money));
        assertEquals("账户余额：1000.00元", text(buy, R.id.tv_balance));
        press(buy.findViewById(R.id.btn_buy));
        type(buy, R.id.et_pwd, PAY_PWD);
        press(buy.findViewById(R.id.tv_confirm));
        assertEquals("购买成功", TestServer.toast());
        assertTrue(buy.isFinishing());
        // Buying closes both the purchase screen and the membership screen.
        assertTrue(member.isFinishing());
        assertEquals("1", user.getString("lv"));
        // 1000 − 568 = 432.00 left after buying level 1.
        assertEquals("432.00", user.getString("balance"));
    }

    @Test
    public void a14_anUpgradeNeedsEnoughBalance() {
        JSONObject user = user("13820000022", "100.00");
        // Sets the level after user() logged in, so the next login caches it.
        user.put("lv", "1");
        TestServer.login("13820000022");
        HomeActivity home = home(3);
        press(home.findViewById(R.id.ll_member));
        // A user who already has a level lands on PromoteGradeActivity first rather than
        // MemberActivity.
        PromoteGradeActivity grade = TestServer.next(PromoteGradeActivity.class);
        press(grade.findViewById(R.id.buy_or_update_lv));
        MemberActivity member = TestServer.next(MemberActivity.class);
        // The level the user already holds can't be bought again.
        assertFalse(member.findViewById(R.id.normal_lv_btn).isEnabled());

        press(member.findViewById(R.id.one_star_lv_btn));
        BuyMembershipActivity buy = TestServer.next(BuyMembershipActivity.class);
        assertEquals("一星会员", text(buy, R.id.tv_member_name));
        press(buy.findViewById(R.id.btn_buy));
        type(buy, R.id.et_pwd, PAY_PWD);
        press(buy.findViewById(R.id.tv_confirm));
        // 100.00 doesn't cover the one-star price, so the server refuses and the screen stays
        // open.
        assertEquals("余额不足", TestServer.toast());
        assertFalse(buy.isFinishing());
        assertEquals("1", user.getString("lv"));
        // A refused purchase changes neither level nor balance.
        assertEquals("100.00", user.getString("balance"));
    }
}
