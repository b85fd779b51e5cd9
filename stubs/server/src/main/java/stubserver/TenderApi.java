package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Endpoints for tenders (mod=tender) and capacity groups (user/*transport_group*). Reference data:
 * tenders.json; drivers and carriers are those of orders-ref.json (OrderApi.driverById/carrierById).
 *
 * A tender (招标) is published by the owner (creat_tender_by_shipper_api) with state "1" (in
 * auction) until its tender_end_time; bids come at publishing: to all carriers (group_id "0") each
 * bidder of tenders.json offers share x freight (or share x cargo_weight x price_per_ton without a
 * freight); to a capacity group each member of the group bids (group_shares). min_offer is the
 * lowest offer. edit_tender_by_shipper_api (re-publish) replaces the tender's fields and its bids.
 * shipper_set_carrier {tid, sid} picks bid sid: the tender moves to state "2" (finished) with
 * final_freight = the offer, and a transport order for the winner is added to store.orders (state
 * "2", waiting for confirmation, like order/transport_ord_set_carrier); the tender's ord_num is then
 * that order's. del_tender_by_shipper_api removes a tender still in auction.
 *
 * A capacity group (运力池) is a named list of members {id, type}: type "3" a driver, "2" a carrier
 * (certified: check_state "3"); a member named twice is refused with "请勿重复添加".
 */
public class TenderApi {

    private static JSONObject ref;
    private static final Map<Store, State> STATES = new WeakHashMap<>();

    /** The tenders, bids and groups of one server. */
    public static final class State {
        /** Tenders, newest first; each keeps its bids under "bids" and its group under "group_id". */
        public final List<JSONObject> tenders = new ArrayList<>();
        /** Groups, newest first: {id, uid, name, members: [{id, type}]}. */
        public final List<JSONObject> groups = new ArrayList<>();

        public JSONObject tender(String id) {
            for (JSONObject t : tenders) {
                if (t.getString("id").equals(id)) {
                    return t;
                }
            }
            return null;
        }

        public JSONObject group(String id) {
            for (JSONObject g : groups) {
                if (g.getString("id").equals(id)) {
                    return g;
                }
            }
            return null;
        }
    }

    static void register(StubServer s) {
        s.user("tender/creat_tender_by_shipper_api", TenderApi::create);
        s.user("tender/edit_tender_by_shipper_api", TenderApi::edit);
        s.user("tender/get_tender_list_by_shipper_api", TenderApi::list);
        s.user("tender/get_tender_sub_list_api", TenderApi::bids);
        s.user("tender/shipper_set_carrier", TenderApi::setCarrier);
        s.user("tender/del_tender_by_shipper_api", TenderApi::delete);
        s.user("user/get_transport_group_list_api", TenderApi::groupList);
        s.user("user/get_transport_group_member_list_api", TenderApi::memberList);
        s.user("user/transport_group_creat_api", TenderApi::groupCreate);
        s.user("user/transport_group_edit_api", TenderApi::groupEdit);
        s.user("user/transport_group_del_api", TenderApi::groupDelete);
    }

    public static State state(StubServer server) {
        return state(server.store());
    }

    static State state(Store store) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(store, k -> new State());
        }
    }

    static synchronized JSONObject ref() {
        if (ref == null) {
            try (InputStream in = TenderApi.class.getResourceAsStream("/stubserver/tenders.json")) {
                ref = JSON.parseObject(new String(StubServer.readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return ref;
    }

    private static final String[] PLACE = {"case_prov_name", "case_city_name", "case_county_name", "case_info", "case_lat",
            "case_lng", "aim_prov_name", "aim_city_name", "aim_county_name", "aim_info", "aim_lat", "aim_lng"};

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static double dbl(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", Math.round(v * 100) / 100.0);
    }

    private static long secs(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- tenders

    /** Checks the form's required fields and writes them into the tender t. */
    private static void fill(Call c, JSONObject t) throws ApiError {
        if (c.str("case_prov_name").isEmpty()) {
            throw new ApiError("请选择装货地");
        }
        if (c.str("aim_prov_name").isEmpty()) {
            throw new ApiError("请选择卸货地");
        }
        if (c.str("cargo_type").isEmpty()) {
            throw new ApiError("请选择货物类型");
        }
        if (dbl(c.str("cargo_weight")) <= 0) {
            throw new ApiError("请填写货物重量");
        }
        if (c.str("load_date_start").isEmpty()) {
            throw new ApiError("请选择装货时间");
        }
        if (c.str("unload_date").isEmpty()) {
            throw new ApiError("请选择卸货时间");
        }
        if (c.str("tender_end_time").isEmpty()) {
            throw new ApiError("请选择招标结束时间");
        }
        if (secs(c.str("tender_end_time")) <= System.currentTimeMillis() / 1000) {
            throw new ApiError("招标结束时间已过，请重新选择");
        }
        String groupId = c.str("group_id").isEmpty() ? "0" : c.str("group_id");
        if (!"0".equals(groupId) && ownGroup(c, groupId) == null) {
            throw new ApiError("群组不存在");
        }
        for (String k : PLACE) {
            t.put(k, c.str(k));
        }
        t.put("cargo_type", c.str("cargo_type"));
        t.put("cargo_weight", c.str("cargo_weight"));
        t.put("cargo_volume", money(dbl(c.str("cargo_volume"))));
        t.put("rental_mode", c.str("rental_mode"));
        t.put("freight", money(dbl(c.str("freight"))));
        t.put("deal_money", money(dbl(c.str("deal_money"))));
        t.put("mark", c.str("mark"));
        t.put("load_date_start", c.str("load_date_start"));
        t.put("load_date_end", c.str("load_date_end"));
        t.put("unload_date", c.str("unload_date"));
        t.put("tender_end_time", c.str("tender_end_time"));
        t.put("group_id", groupId);
        t.put("creat_time", now());
        t.put("final_freight", "0.00");
        bid(c, t);
    }

    /** The bids on tender t: the bidders of tenders.json, or the members of its group. */
    private static void bid(Call c, JSONObject t) {
        double freight = dbl(t.getString("freight"));
        double base = freight > 0 ? freight : dbl(t.getString("cargo_weight")) * ref().getDoubleValue("price_per_ton");
        List<JSONObject> who = new ArrayList<>();
        List<Double> shares = new ArrayList<>();
        if ("0".equals(t.getString("group_id"))) {
            for (Object o : ref().getJSONArray("bidders")) {
                JSONObject b = (JSONObject) o;
                JSONObject p = person(b.getString("id"), b.getString("type"));
                if (p != null) {
                    who.add(p);
                    shares.add(b.getDoubleValue("share"));
                }
            }
        } else {
            JSONArray groupShares = ref().getJSONArray("group_shares");
            for (Object o : state(c.store).group(t.getString("group_id")).getJSONArray("members")) {
                JSONObject m = (JSONObject) o;
                JSONObject p = person(m.getString("id"), m.getString("type"));
                if (p != null) {
                    who.add(p);
                    shares.add(groupShares.getDoubleValue(Math.min(who.size() - 1, groupShares.size() - 1)));
                }
            }
        }
        JSONArray bids = new JSONArray();
        double min = 0;
        for (int i = 0; i < who.size(); i++) {
            JSONObject p = who.get(i);
            double offer = Math.round(base * shares.get(i) * 100) / 100.0;
            JSONObject b = new JSONObject(true);
            b.put("id", c.store.nextId());
            b.put("tid", t.getString("id"));
            b.put("type", p.getString("type"));
            b.put("carrier_id", p.getString("id"));
            b.put("carrier_headimg", p.getString("headimg"));
            b.put("carrier_name", p.getString("name"));
            b.put("carrier_tel", p.getString("tel"));
            b.put("company_name", p.getString("company_name"));
            b.put("company_num", p.getString("company_num"));
            b.put("truck_plate_num", p.getString("truck_plate_num"));
            b.put("offer", money(offer));
            b.put("time", now());
            bids.add(b);
            min = i == 0 ? offer : Math.min(min, offer);
        }
        t.put("bids", bids);
        t.put("min_offer", bids.isEmpty() ? "0" : money(min));
    }

    /** Publishes a tender for the caller: {case_*, aim_*, cargo_*, freight, deal_money, group_id, times...} → "". */
    private static Object create(Call c) throws ApiError {
        String id = c.store.nextId();
        JSONObject t = new JSONObject(true);
        t.put("id", id);
        t.put("ord_num", "ZB" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + id);
        t.put("state", "1");
        t.put("shipper_id", c.user.getString("id"));
        t.put("shipper_user_num", c.user.getString("user_num"));
        t.put("shipper_headimg", c.user.getString("headimg"));
        fill(c, t);
        state(c.store).tenders.add(0, t);
        return "";
    }

    private static JSONObject ownTender(Call c) throws ApiError {
        JSONObject t = state(c.store).tender(c.str("tid"));
        if (t == null || !c.user.getString("id").equals(t.getString("shipper_id"))) {
            throw new ApiError("招标项目不存在");
        }
        return t;
    }

    /** Re-publishes or edits a tender still in auction: the create fields + tid → "". */
    private static Object edit(Call c) throws ApiError {
        JSONObject t = ownTender(c);
        if (!"1".equals(t.getString("state"))) {
            throw new ApiError("该项目已选定承运人，不能修改");
        }
        JSONObject copy = (JSONObject) t.clone();
        fill(c, copy);
        t.putAll(copy);
        // The re-published tender goes to the top of the list.
        List<JSONObject> tenders = state(c.store).tenders;
        tenders.remove(t);
        tenders.add(0, t);
        return "";
    }

    /** {p, num, state "1" in auction / "2" finished} → the caller's tenders. */
    private static Object list(Call c) {
        String want = c.str("state").isEmpty() ? "1" : c.str("state");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : state(c.store).tenders) {
            if (c.user.getString("id").equals(t.getString("shipper_id")) && want.equals(t.getString("state"))) {
                JSONObject row = (JSONObject) t.clone();
                row.remove("bids");
                rows.add(row);
            }
        }
        return c.page(rows);
    }

    /** {tid} → {list: bids}. */
    private static Object bids(Call c) throws ApiError {
        JSONObject msg = new JSONObject(true);
        msg.put("list", ownTender(c).getJSONArray("bids"));
        return msg;
    }

    /** {tid} → ""; a tender still in auction is removed with its bids. */
    private static Object delete(Call c) throws ApiError {
        JSONObject t = ownTender(c);
        if (!"1".equals(t.getString("state"))) {
            throw new ApiError("该项目已选定承运人，不能删除");
        }
        state(c.store).tenders.remove(t);
        return "";
    }

    /** {tid, sid (a bid's id)} → ""; the tender finishes and an order is made for the winner. */
    private static Object setCarrier(Call c) throws ApiError {
        JSONObject t = ownTender(c);
        if (!"1".equals(t.getString("state"))) {
            throw new ApiError("该项目已选定承运人");
        }
        JSONObject bid = null;
        for (Object o : t.getJSONArray("bids")) {
            if (((JSONObject) o).getString("id").equals(c.str("sid"))) {
                bid = (JSONObject) o;
            }
        }
        if (bid == null) {
            throw new ApiError("投标人不存在");
        }
        JSONObject order = order(c, t, bid);
        c.store.orders.add(order);
        t.put("state", "2");
        t.put("final_freight", bid.getString("offer"));
        t.put("ord_num", order.getString("ord_num"));
        t.put("winner_bid", bid.getString("id"));
        return "";
    }

    /** The transport order of a tender won by bid: the tender's places and cargo, the offer as freight. */
    private static JSONObject order(Call c, JSONObject t, JSONObject bid) {
        JSONObject user = c.user;
        String id = c.store.nextId();
        String now = now();
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("ord_num", OrderApi.ordNum(id));
        o.put("tender_id", t.getString("id"));
        OrderApi.shipper(o, user);
        for (String k : new String[]{"is_could_deal", "start_state", "arrived_state", "is_driver_confirm", "is_carrier_confirm",
                "is_shipper_eva", "is_driver_eva", "is_shipper_stop_deal", "is_driver_stop_deal", "is_payed_freight",
                "is_invoiced", "is_need_freeze", "is_driver_upload", "is_truck_upload", "is_need_return", "is_need_invoice",
                "is_need_deliver_cargo", "is_need_pack_up_cargo", "is_incra_city"}) {
            o.put(k, "2");
        }
        o.put("is_could_deal", "1");
        o.put("start_state", "1");
        o.put("is_return_deal_money", "1");
        o.put("creat_time", now);
        o.put("renew_time", now);
        o.put("deal_time", now);
        for (String k : new String[]{"start_time", "arrived_time", "payed_time", "dispute_time", "stopdeal_time", "upload_time"}) {
            o.put(k, "0");
        }
        for (String k : PLACE) {
            o.put(k, t.getString(k));
        }
        for (String k : new String[]{"cargo_type", "cargo_weight", "cargo_volume", "load_date_start", "load_date_end",
                "unload_date", "rental_mode", "mark"}) {
            o.put(k, t.getString(k));
        }
        for (String k : new String[]{"case_link_man", "case_link_tel", "load_mode", "rental_truck_type", "rental_truck_size",
                "rental_truck_type2", "rental_truck_other_para", "cargo_img", "cargo_video", "distance", "truck_type", "truck_type2",
                "driver_eva_grade", "driver_eva_strs", "shipper_eva_grade", "shipper_eva_strs"}) {
            o.put(k, "");
        }
        o.put("freight", bid.getString("offer"));
        o.put("reference_freight", t.getString("freight"));
        o.put("deal_money", "0.00".equals(t.getString("deal_money")) ? "0" : t.getString("deal_money"));
        o.put("deal_money_state", "1");
        o.put("has_payed_money", "0.00");
        o.put("service_charge", "0.00");
        JSONObject aim = new JSONObject(true);
        for (String k : new String[]{"aim_prov_name", "aim_city_name", "aim_county_name", "aim_info", "aim_lat", "aim_lng"}) {
            aim.put(k, t.getString(k));
        }
        aim.put("aim_link_man", "");
        aim.put("aim_link_tel", "");
        JSONArray aims = new JSONArray();
        aims.add(aim);
        o.put("aim_list", aims);
        o.put("aim_link_man", "");
        o.put("aim_link_tel", "");
        boolean carrier = "2".equals(bid.getString("type"));
        OrderApi.designate(o, carrier, bid.getString("carrier_id"), bid.getString("carrier_name"), bid.getString("carrier_tel"),
                bid.getString("carrier_headimg"), bid.getString("company_name"), bid.getString("company_num"),
                bid.getString("truck_plate_num"));
        o.put("has_carrier", "1");
        o.put("state", "2");
        o.put("confirm_state", "2");
        o.put("teled_num", "0");
        o.put("browsed_num", "0");
        return o;
    }

    // ---------------------------------------------------------------- groups

    /**
     * A driver (type "3") or carrier (type "2") of orders-ref.json as a group member / bidder:
     * {id, type, headimg, name, company_name, company_num, truck_plate_num, tel, check_state}; null if unknown.
     */
    static JSONObject person(String id, String type) {
        JSONObject p = "3".equals(type) ? OrderApi.driverById(id) : "2".equals(type) ? OrderApi.carrierById(id) : null;
        if (p == null) {
            return null;
        }
        JSONObject m = new JSONObject(true);
        m.put("id", p.getString("id"));
        m.put("type", type);
        for (String k : new String[]{"headimg", "name", "company_name", "company_num", "truck_plate_num", "tel", "check_state"}) {
            m.put(k, p.getString(k) == null ? "" : p.getString(k));
        }
        return m;
    }

    private static JSONObject ownGroup(Call c, String gid) {
        JSONObject g = state(c.store).group(gid);
        return g == null || !c.user.getString("id").equals(g.getString("uid")) ? null : g;
    }

    /** tids [{id, type}] → the members, each known, certified if a carrier, and named once. */
    private static JSONArray members(Call c) throws ApiError {
        JSONArray tids = c.params.getJSONArray("tids");
        JSONArray members = new JSONArray();
        Set<String> seen = new HashSet<>();
        for (Object o : tids == null ? new JSONArray() : tids) {
            JSONObject tid = (JSONObject) o;
            JSONObject p = person(tid.getString("id"), tid.getString("type"));
            if (p == null) {
                throw new ApiError("成员不存在");
            }
            if ("2".equals(p.getString("type")) && !"3".equals(p.getString("check_state"))) {
                throw new ApiError("该车队未认证");
            }
            if (!seen.add(p.getString("type") + ":" + p.getString("id"))) {
                throw new ApiError("请勿重复添加");
            }
            JSONObject m = new JSONObject(true);
            m.put("id", p.getString("id"));
            m.put("type", p.getString("type"));
            members.add(m);
        }
        return members;
    }

    /** {tids, name} → "". */
    private static Object groupCreate(Call c) throws ApiError {
        if (c.str("name").trim().isEmpty()) {
            throw new ApiError("请输入群组名称");
        }
        JSONArray members = members(c);
        if (members.isEmpty()) {
            throw new ApiError("请添加群成员");
        }
        JSONObject g = new JSONObject(true);
        g.put("id", c.store.nextId());
        g.put("uid", c.user.getString("id"));
        g.put("name", c.str("name").trim());
        g.put("members", members);
        state(c.store).groups.add(0, g);
        return "";
    }

    /** {id (group), tids, name} → ""; the group's name and members are replaced. */
    private static Object groupEdit(Call c) throws ApiError {
        JSONObject g = ownGroup(c, c.str("id"));
        if (g == null) {
            throw new ApiError("群组不存在");
        }
        if (c.str("name").trim().isEmpty()) {
            throw new ApiError("请输入群组名称");
        }
        JSONArray members = members(c);
        g.put("name", c.str("name").trim());
        g.put("members", members);
        return "";
    }

    /** {gid} → "". */
    private static Object groupDelete(Call c) throws ApiError {
        JSONObject g = ownGroup(c, c.str("gid"));
        if (g == null) {
            throw new ApiError("群组不存在");
        }
        state(c.store).groups.remove(g);
        return "";
    }

    /** {p, num} → {list: [{id, name, ms: the members' names joined by "," or "[]"}], max}. */
    private static Object groupList(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : state(c.store).groups) {
            if (!c.user.getString("id").equals(g.getString("uid"))) {
                continue;
            }
            List<String> names = new ArrayList<>();
            for (Object o : g.getJSONArray("members")) {
                JSONObject p = person(((JSONObject) o).getString("id"), ((JSONObject) o).getString("type"));
                if (p != null) {
                    names.add(p.getString("name"));
                }
            }
            JSONObject row = new JSONObject(true);
            row.put("id", g.getString("id"));
            row.put("name", g.getString("name"));
            row.put("ms", names.isEmpty() ? "[]" : String.join(",", names));
            rows.add(row);
        }
        return c.page(rows);
    }

    /** {gid} → {list: [{id, type, headimg, name, company_name, truck_plate_num, tel}]}. */
    private static Object memberList(Call c) throws ApiError {
        JSONObject g = ownGroup(c, c.str("gid"));
        if (g == null) {
            throw new ApiError("群组不存在");
        }
        JSONArray list = new JSONArray();
        for (Object o : g.getJSONArray("members")) {
            JSONObject p = person(((JSONObject) o).getString("id"), ((JSONObject) o).getString("type"));
            if (p != null) {
                JSONObject row = new JSONObject(true);
                for (String k : new String[]{"id", "type", "headimg", "name", "company_name", "truck_plate_num", "tel"}) {
                    row.put(k, p.getString(k));
                }
                list.add(row);
            }
        }
        JSONObject msg = new JSONObject(true);
        msg.put("list", list);
        return msg;
    }
}
