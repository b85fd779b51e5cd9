package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Endpoints for balances, ledger, bank cards, invoices, membership and freight payment.
 * Reference data: wallet.json (member tiers, banks by card prefix, merchant ids).
 *
 * Balances are the user's fields balance (个人钱包, balance_type "1"), payee_balance (代收余额,
 * "2") and cargo_balance (企业钱包, "3"), strings like "0.00". They change only by the moves
 * below, and every move adds a ledger row (user/app_user_running_account_list):
 * <pre>
 *   order/transport_ord_pay_freight_by_balance  - (freight + service_charge - has_payed_money) from
 *       cargo_balance when the order needs an invoice, else from balance; the order becomes paid
 *   user/app_user_out_cash                      - much from the chosen balance, to a bound card
 *   member/buy_member                           - the tier's price from balance
 *   invoice/invoice_apply                       - the invoice charge (freight * invoice_rate of
 *       orders-ref.json, as invoice/get_service_charge tells) from balance; the order becomes invoiced
 *   a paid recharge (paid(...) below)           + much to balance
 * </pre>
 * Each of these needs the pay password (the user's pay_pwd, has_pay_pwd 1) where the app sends
 * one: none set → "请先设置支付密码", wrong → "支付密码错误"; too little money → "余额不足".
 *
 * Alipay and WeChat Pay are billing services that aren't here: the recharge and freight requests
 * (user/app_user_recharge_by_*, order/transport_ord_pay_freight_by_*) only open an unpaid trade
 * (out_trade_no in the Alipay order string, prepayid for WeChat) and change nothing. Only a test,
 * standing in for the billing service's notice, may mark a trade paid with paid(server, tradeNo).
 */
public class WalletApi {

    /** Per-server state that isn't a user or order field. */
    private static final class State {
        /** user id → ledger rows, newest first. */
        final Map<String, List<JSONObject>> ledger = new HashMap<>();
        /** user id → bound cards, newest first. */
        final Map<String, List<JSONObject>> cards = new HashMap<>();
        /** user id → invoice applications, newest first. */
        final Map<String, List<JSONObject>> invoices = new HashMap<>();
        /** out_trade_no → {kind "recharge"|"freight", uid, oid, much, state "unpaid"|"paid"}. */
        final Map<String, JSONObject> trades = new HashMap<>();
    }

    private static final Map<Store, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());
    private static JSONObject data;

    static void register(StubServer s) {
        s.user("user/open_wallet_get_data", c -> UserApi.info(c.user));
        s.user("user/app_user_running_account_list", WalletApi::ledger);
        s.user("user/app_user_out_cash", WalletApi::outCash);
        s.user("user/app_user_recharge_by_alipay", c -> alipay(c, trade(c, "recharge", "", much(c))));
        s.user("user/app_user_recharge_by_wxpay", c -> wxpay(c, trade(c, "recharge", "", much(c))));
        s.user("member/transport_ord_get_freight_info", WalletApi::freightInfo);
        s.user("order/transport_ord_pay_freight_by_balance", WalletApi::payFreightByBalance);
        s.user("order/transport_ord_pay_freight_by_alipay", c -> alipay(c, freightTrade(c)));
        s.user("order/transport_ord_pay_freight_by_wxpay", c -> wxpay(c, freightTrade(c)));
        s.user("bankcard/get_binded_bankcard_list", WalletApi::cards);
        s.user("bankcard/bind_bankcard", WalletApi::bindCard);
        s.user("bankcard/del_binded_bankcard", WalletApi::unbindCard);
        s.user("invoice/invoice_apply", WalletApi::invoiceApply);
        s.user("invoice/invoice_applied_list", c -> c.page(list(state(c.store).invoices, uid(c))));
        s.user("member/get_member_list", WalletApi::memberList);
        s.user("member/buy_member", WalletApi::buyMember);
    }

    /**
     * The billing service's notice that a trade was paid (tests only): a recharge adds its amount
     * to the balance, a freight trade pays the order. Once per trade.
     */
    public static void paid(StubServer server, String tradeNo) {
        Store store = server.store();
        synchronized (store) {
            JSONObject t = state(store).trades.get(tradeNo);
            if (t == null || "paid".equals(t.getString("state"))) {
                throw new IllegalArgumentException("no unpaid trade " + tradeNo);
            }
            t.put("state", "paid");
            JSONObject user = store.user(t.getString("uid"));
            BigDecimal much = t.getBigDecimal("much");
            if ("recharge".equals(t.getString("kind"))) {
                add(user, "1", much);
                record(store, user, "1", "充值", much, "1", "", t.getString("channel"));
            } else {
                JSONObject o = store.orders.byId(t.getString("oid"));
                markPaid(store, o, much);
                record(store, user, "2", "支付运费", much, "1", o.getString("ord_num"), t.getString("channel"));
            }
        }
    }

    // ---------------------------------------------------------------- wallet and ledger

    /** {aos "" | "1" in | "2" out, balance_type, page} → {list, max}, 10 a page, newest first. */
    private static Object ledger(Call c) {
        String aos = c.str("aos");
        String type = c.str("balance_type");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : list(state(c.store).ledger, uid(c))) {
            if ((aos.isEmpty() || aos.equals(r.getString("aos"))) && (type.isEmpty() || type.equals(r.getString("balance_type")))) {
                rows.add(r);
            }
        }
        return c.page(rows);
    }

    /** {much, card_num, pay_pwd, balance_type} → "": from that balance to one of the user's cards. */
    private static Object outCash(Call c) throws ApiError {
        BigDecimal much = much(c);
        String type = c.str("balance_type");
        if (field(type) == null) {
            throw new ApiError("余额类型错误");
        }
        JSONObject card = null;
        for (JSONObject k : list(state(c.store).cards, uid(c))) {
            if (k.getString("card_num").equals(c.str("card_num"))) {
                card = k;
            }
        }
        if (card == null) {
            throw new ApiError("请选择已绑定的银行卡");
        }
        checkPayPwd(c);
        take(c.user, type, much);
        String no = card.getString("card_num");
        record(c.store, c.user, "2", "提现", much, type, "", card.getString("bank_cname") + "(" + no.substring(no.length() - 4) + ")");
        return "";
    }

    /** The "much" param as a positive amount, or "请输入正确的金额". */
    private static BigDecimal much(Call c) throws ApiError {
        try {
            BigDecimal much = new BigDecimal(c.str("much").trim()).setScale(2, RoundingMode.HALF_UP);
            if (much.signum() > 0) {
                return much;
            }
        } catch (NumberFormatException e) {
            // below
        }
        throw new ApiError("请输入正确的金额");
    }

    // ---------------------------------------------------------------- freight

    /** {oid} → PayFreightMsg: freight, service_charge, has_payed_money, coupon, need_pay, payee_info. */
    private static Object freightInfo(Call c) throws ApiError {
        JSONObject o = order(c, c.str("oid"));
        JSONObject msg = new JSONObject(true);
        msg.put("freight", amount(o, "freight"));
        msg.put("deal_money", amount(o, "deal_money"));
        msg.put("service_charge", amount(o, "service_charge"));
        msg.put("has_payed_money", amount(o, "has_payed_money"));
        // Vouchers usable on this payment (only spent when is_use_coupon is "1").
        msg.put("coupon", coupon(c.user));
        msg.put("need_pay", due(o));
        JSONObject payee = new JSONObject(true);
        boolean carrier = "1".equals(o.getString("has_carrier"));
        String p = carrier ? "carrier_" : "driver_";
        payee.put("id", Integer.parseInt(str(o, p + "id").isEmpty() ? "0" : str(o, p + "id")));
        payee.put("tel", str(o, p + "tel"));
        payee.put("name", str(o, p + "name"));
        payee.put("headimg", str(o, p + "headimg"));
        payee.put("payee_relation", payee.getString("name").isEmpty() ? "" : (carrier ? "承运企业" : "司机本人"));
        payee.put("payee_relation_proof", "");
        msg.put("payee_info", payee);
        return msg;
    }

    /** {oid, is_use_coupon, pay_pwd, payee_id} → "": pays what is still due from the balance. */
    private static Object payFreightByBalance(Call c) throws ApiError {
        JSONObject o = payable(c);
        checkPayPwd(c);
        BigDecimal due = due(o);
        BigDecimal coupon = BigDecimal.ZERO;
        if ("1".equals(c.str("is_use_coupon"))) {
            coupon = coupon(c.user).min(due);
        }
        BigDecimal pay = due.subtract(coupon);
        // An order with an invoice is paid from the enterprise wallet.
        String type = "1".equals(o.getString("is_need_invoice")) ? "3" : "1";
        take(c.user, type, pay);
        if (coupon.signum() > 0) {
            c.user.put("cash_coupon", plain(new BigDecimal(str(c.user, "cash_coupon")).subtract(coupon)));
        }
        markPaid(c.store, o, due);
        record(c.store, c.user, "2", "支付运费", pay, type, o.getString("ord_num"), coupon.signum() > 0 ? "代金券抵扣" + plain(coupon) : "");
        return "";
    }

    /** The order of the oid param if it is the user's, completed and not yet paid. */
    private static JSONObject payable(Call c) throws ApiError {
        JSONObject o = order(c, c.str("oid"));
        if (!"3".equals(o.getString("state"))) {
            throw new ApiError("运单未完成，不能支付运费");
        }
        if ("1".equals(o.getString("is_payed_freight"))) {
            throw new ApiError("运费已支付");
        }
        return o;
    }

    private static JSONObject freightTrade(Call c) throws ApiError {
        JSONObject o = payable(c);
        return trade(c, "freight", o.getString("id"), due(o));
    }

    /** The order paid in full: is_payed_freight "1"; the payee, if a user here, gets the money. */
    private static void markPaid(Store store, JSONObject o, BigDecimal much) {
        o.put("has_payed_money", plain(amount(o, "has_payed_money").add(much)));
        o.put("is_payed_freight", "1");
        o.put("payed_time", now());
        String payeeId = "1".equals(o.getString("has_carrier")) ? str(o, "carrier_id") : str(o, "driver_id");
        JSONObject payee = store.user(payeeId);
        if (payee != null) {
            add(payee, "1", much);
            record(store, payee, "1", "运费收入", much, "1", o.getString("ord_num"), "");
        }
    }

    /** Freight + service charge - what is paid already. */
    private static BigDecimal due(JSONObject o) {
        return amount(o, "freight").add(amount(o, "service_charge")).subtract(amount(o, "has_payed_money")).max(BigDecimal.ZERO);
    }

    private static BigDecimal coupon(JSONObject user) {
        return amount(user, "every_use").min(amount(user, "cash_coupon")).max(BigDecimal.ZERO);
    }

    // ---------------------------------------------------------------- billing services (unpaid)

    private static JSONObject trade(Call c, String kind, String oid, BigDecimal much) {
        JSONObject t = new JSONObject(true);
        t.put("out_trade_no", ("recharge".equals(kind) ? "CZ" : "YF") + c.store.nextId());
        t.put("kind", kind);
        t.put("uid", uid(c));
        t.put("oid", oid);
        t.put("much", much);
        t.put("state", "unpaid");
        state(c.store).trades.put(t.getString("out_trade_no"), t);
        return t;
    }

    /** {token}: the Alipay order string for PayTask.payV2. */
    private static Object alipay(Call c, JSONObject t) {
        t.put("channel", "支付宝");
        JSONObject biz = new JSONObject(true);
        biz.put("out_trade_no", t.getString("out_trade_no"));
        biz.put("total_amount", plain(t.getBigDecimal("much")));
        biz.put("subject", "recharge".equals(t.getString("kind")) ? "余额充值" : "支付运费");
        JSONObject msg = new JSONObject(true);
        msg.put("token", "app_id=" + data().getJSONObject("alipay").getString("app_id")
                + "&biz_content=" + biz.toJSONString() + "&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2"
                + "&timestamp=" + now() + "&version=1.0&sign=" + c.store.hex(32));
        return msg;
    }

    /** WechatPayMsg: the fields of WeChat's PayReq; prepayid is the trade. */
    private static Object wxpay(Call c, JSONObject t) {
        t.put("channel", "微信");
        JSONObject wx = data().getJSONObject("wxpay");
        JSONObject msg = new JSONObject(true);
        msg.put("appid", wx.getString("appid"));
        msg.put("partnerid", wx.getString("partnerid"));
        msg.put("prepayid", t.getString("out_trade_no"));
        msg.put("noncestr", c.store.hex(16));
        msg.put("timestamp", now());
        msg.put("sign", c.store.hex(16).toUpperCase());
        return msg;
    }

    // ---------------------------------------------------------------- bank cards

    private static Object cards(Call c) {
        JSONObject msg = new JSONObject(true);
        msg.put("list", new ArrayList<>(list(state(c.store).cards, uid(c))));
        return msg;
    }

    /** {card_num} → "": the bank is known by the card's first digits (wallet.json banks). */
    private static Object bindCard(Call c) throws ApiError {
        String no = c.str("card_num").replace(" ", "");
        if (!no.matches("\\d{16,19}")) {
            throw new ApiError("请输入正确的银行卡号");
        }
        JSONObject bank = null;
        for (Object b : data().getJSONArray("banks")) {
            if (no.startsWith(((JSONObject) b).getString("prefix"))) {
                bank = (JSONObject) b;
            }
        }
        if (bank == null) {
            throw new ApiError("暂不支持该银行的银行卡");
        }
        List<JSONObject> cards = list(state(c.store).cards, uid(c));
        for (JSONObject k : cards) {
            if (k.getString("card_num").equals(no)) {
                throw new ApiError("该银行卡已绑定");
            }
        }
        JSONObject card = new JSONObject(true);
        card.put("id", c.store.nextId());
        card.put("bank_cname", bank.getString("bank_cname"));
        card.put("card_num", no);
        card.put("time", now());
        card.put("color", bank.getString("color"));
        cards.add(0, card);
        return "";
    }

    /** {id} → "". */
    private static Object unbindCard(Call c) throws ApiError {
        if (!list(state(c.store).cards, uid(c)).removeIf(k -> k.getString("id").equals(c.str("id")))) {
            throw new ApiError("该银行卡不存在");
        }
        return "";
    }

    // ---------------------------------------------------------------- invoices

    /**
     * {oids, pay_pwd} → "": one paid, completed, not yet invoiced order of the user per
     * application; its invoice charge is paid from the balance.
     */
    private static Object invoiceApply(Call c) throws ApiError {
        String oids = c.str("oids").trim();
        if (oids.isEmpty()) {
            throw new ApiError("请至少选择一个运单");
        }
        if (oids.contains(",")) {
            throw new ApiError("单次只能选择一个运单进行开票");
        }
        JSONObject o = order(c, oids);
        if (!"3".equals(o.getString("state")) || !"1".equals(o.getString("is_payed_freight"))) {
            throw new ApiError("运单未完成或未支付运费，不能开票");
        }
        if ("1".equals(o.getString("is_invoiced"))) {
            throw new ApiError("该运单已申请开票");
        }
        checkPayPwd(c);
        BigDecimal freight = amount(o, "freight");
        BigDecimal charge = BigDecimal.valueOf(OrderApi.money(freight.doubleValue()
                * OrderApi.ref().getJSONObject("freight_rule").getDoubleValue("invoice_rate"))).setScale(2, RoundingMode.HALF_UP);
        take(c.user, "1", charge);
        o.put("is_invoiced", "1");
        record(c.store, c.user, "2", "开票服务费", charge, "1", o.getString("ord_num"), "");
        JSONObject inv = new JSONObject(true);
        inv.put("id", c.store.nextId());
        inv.put("oids", oids);
        inv.put("ord_num", o.getString("ord_num"));
        inv.put("money", plain(freight));
        inv.put("service_charge", plain(charge));
        // 1 submitted, 2 issued, 3 posted.
        inv.put("state", "1");
        inv.put("time", now());
        list(state(c.store).invoices, uid(c)).add(0, inv);
        return "";
    }

    // ---------------------------------------------------------------- membership

    /** {list: {"1".."4": {name, price, cash_coupon, every_use}}}. */
    private static Object memberList(Call c) {
        JSONObject msg = new JSONObject(true);
        msg.put("list", data().getJSONObject("members").clone());
        return msg;
    }

    /** {mid "1".."4", pay_pwd} → "": the tier bought with the balance; only above the user's lv. */
    private static Object buyMember(Call c) throws ApiError {
        String mid = c.str("mid");
        JSONObject tier = data().getJSONObject("members").getJSONObject(mid);
        if (tier == null) {
            throw new ApiError("请选择会员等级");
        }
        int lv = c.user.getIntValue("lv");
        if (lv < 0) {
            throw new ApiError("您已是我们的特殊会员,无需升级");
        }
        if (Integer.parseInt(mid) <= lv) {
            throw new ApiError("您已是该等级或更高等级的会员");
        }
        checkPayPwd(c);
        BigDecimal price = new BigDecimal(tier.getString("price"));
        take(c.user, "1", price);
        c.user.put("lv", mid);
        c.user.put("member_name", tier.getString("name"));
        c.user.put("cash_coupon", plain(amount(c.user, "cash_coupon").add(new BigDecimal(tier.getString("cash_coupon")))));
        c.user.put("every_use", tier.getString("every_use"));
        record(c.store, c.user, "2", "购买会员", price, "1", "", tier.getString("name"));
        return "";
    }

    // ---------------------------------------------------------------- helpers

    /** The pay_pwd param against the user's pay password. */
    private static void checkPayPwd(Call c) throws ApiError {
        if (c.user.getIntValue("has_pay_pwd") != 1 || str(c.user, "pay_pwd").isEmpty()) {
            throw new ApiError("请先设置支付密码");
        }
        if (!c.str("pay_pwd").equals(c.user.getString("pay_pwd"))) {
            throw new ApiError("支付密码错误");
        }
    }

    /** balance_type → the user's field. */
    private static String field(String type) {
        switch (type) {
            case "1":
                return "balance";
            case "2":
                return "payee_balance";
            case "3":
                return "cargo_balance";
            default:
                return null;
        }
    }

    private static void take(JSONObject user, String type, BigDecimal much) throws ApiError {
        BigDecimal has = amount(user, field(type));
        if (has.compareTo(much) < 0) {
            throw new ApiError("余额不足");
        }
        user.put(field(type), plain(has.subtract(much)));
    }

    private static void add(JSONObject user, String type, BigDecimal much) {
        user.put(field(type), plain(amount(user, field(type)).add(much)));
    }

    /** A ledger row (RecordMsg.ListBean) with the balances after the move; other modules moving money may add theirs. */
    static void record(Store store, JSONObject user, String aos, String act, BigDecimal much, String type,
                               String ordNum, String mark) {
        JSONObject r = new JSONObject(true);
        r.put("id", store.nextId());
        r.put("uid", user.getString("id"));
        r.put("aos", aos);
        r.put("act_type", act);
        r.put("much", plain(much));
        r.put("balance_type", type);
        r.put("balance", str(user, "balance"));
        r.put("payee_balance", str(user, "payee_balance"));
        r.put("cargo_balance", str(user, "cargo_balance"));
        r.put("mark", mark);
        r.put("other_key1", "");
        r.put("ra_actor_id", user.getString("id"));
        r.put("ra_actor_type", "1");
        r.put("ord_num", ordNum);
        r.put("time", now());
        list(state(store).ledger, user.getString("id")).add(0, r);
    }

    /** The user's order by id, or "运单不存在". */
    private static JSONObject order(Call c, String oid) throws ApiError {
        JSONObject o = c.store.orders.byId(oid);
        if (o == null || !uid(c).equals(o.getString("shipper_id"))) {
            throw new ApiError("运单不存在");
        }
        return o;
    }

    private static BigDecimal amount(JSONObject o, String key) {
        String v = str(o, key).trim();
        try {
            return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String plain(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String str(JSONObject o, String key) {
        String v = o.getString(key);
        return v == null ? "" : v;
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static String uid(Call c) {
        return c.user.getString("id");
    }

    private static List<JSONObject> list(Map<String, List<JSONObject>> lists, String uid) {
        return lists.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    private static State state(Store store) {
        return STATES.computeIfAbsent(store, k -> new State());
    }

    private static synchronized JSONObject data() {
        if (data == null) {
            try (InputStream in = WalletApi.class.getResourceAsStream("/stubserver/wallet.json")) {
                data = JSON.parseObject(new String(StubServer.readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return data;
    }
}
