package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

/**
 * Endpoints for the order lists and the actions on an order (mod=order), and the driver's side of it.
 *
 * Orders live in store.orders. Every user gets the orders of orders-seed.json as their own the
 * first time they call one of these endpoints (seed(c)), so each list has rows; orders published
 * through OrderApi join them. Which list an order shows in follows from its fields:
 * <pre>
 *   发货中  state "1" (is_could_deal "2" = 已失效)
 *   待确认  state "2", is_driver_confirm "2", confirm_state "2"   (list: state 2 + confirm_state 2)
 *   运输中  state "2", is_driver_confirm "1", confirm_state "3"   (list: state 2 + confirm_state 3);
 *          start_state 1 → 2 (driver asks) → 3 (started)
 *   已完成  state "3" (arrived); is_payed_freight / is_shipper_eva / is_invoiced "1" or "2"
 *   协商中  state "4"; is_shipper_stop_deal / is_driver_stop_deal tell who asked to stop
 *   停运    state "5" (stop agreed): only in the history list (state "")
 * </pre>
 * Moves: unset_carrier 待确认 → 发货中; driver_do_confirm 待确认 → 运输中; do_start; do_arrived
 * 运输中 → 已完成; stop_deal_apply_by_shipper 运输中 → 协商中; revoke stop → 运输中; agree stop → 停运.
 * The driver-side endpoints (not called by this app) act for the logged-in user who is the
 * order's driver (by id or tel). Each action adds an order record (get_transport_ord_record).
 */
class OrderListApi {

    /** Per-server state that isn't an order field. */
    private static final class State {
        final Set<String> seededUsers = new HashSet<>();
        /** order id → records {act_explain, time}. */
        final Map<String, JSONArray> records = new HashMap<>();
        /** order id → on-the-way images {img_key, mark, time, user_name}. */
        final Map<String, JSONArray> images = new HashMap<>();
    }

    private static final Map<Store, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());
    private static JSONObject seedData;

    static void register(StubServer s) {
        s.user("order/shipper_transport_ord_list_api", OrderListApi::list);
        s.user("order/transport_ord_info_api", OrderListApi::info);
        s.user("order/transport_ord_real_do_del_api", OrderListApi::delete);
        s.user("order/transport_ord_do_renew", OrderListApi::renew);
        s.user("order/transport_ord_unset_carrier", OrderListApi::unsetCarrier);
        s.user("order/transport_ord_do_start", OrderListApi::start);
        s.user("order/transport_ord_do_arrived", OrderListApi::arrived);
        s.user("order/transport_ord_stop_deal_apply_by_shipper", OrderListApi::applyStop);
        s.user("order/shipper_agree_stop_transport_deal", OrderListApi::agreeStop);
        s.user("order/shipper_revoke_apply_of_ord_stop", OrderListApi::revokeStop);
        s.user("order/transport_ord_upl_ontheway_img", OrderListApi::uploadImg);
        s.user("order/get_transport_ord_ontheway_img", OrderListApi::images);
        s.user("order/transport_ord_publish_eva", OrderListApi::evaluate);
        s.user("evaluate/get_evaluate_str_list", c -> { seed(c); return seedData().getJSONObject("evaluate_strs"); });
        s.user("order/get_transport_ord_record", OrderListApi::record);
        s.user("order/transport_ord_get_shipper_info", OrderListApi::shipperInfo);
        s.user("order/transport_ord_get_driver_info", OrderListApi::driverInfo);
        // The driver's side.
        s.user("order/transport_ord_driver_do_confirm", OrderListApi::driverConfirm);
        s.user("order/transport_ord_driver_apply_start", OrderListApi::driverApplyStart);
        s.user("order/transport_ord_driver_apply_arrived", OrderListApi::driverApplyArrived);
        s.user("order/driver_agree_stop_transport_deal", OrderListApi::driverAgreeStop);
        s.user("order/driver_revoke_apply_of_ord_stop", OrderListApi::driverRevokeStop);
    }

    // ---------------------------------------------------------------- lists and detail

    /**
     * {state, confirm_state, is_invoiced, is_payed_freight, p, num} → {list, max}: the user's
     * orders, last renewed first.
     */
    private static Object list(Call c) {
        String uid = seed(c);
        String state = c.str("state");
        String confirm = c.str("confirm_state");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : c.store.orders.all()) {
            if (!uid.equals(o.getString("shipper_id"))) {
                continue;
            }
            if (!state.isEmpty() && !state.equals(o.getString("state"))) {
                continue;
            }
            if ("2".equals(state) && !confirm.isEmpty() && !confirm.equals(confirmed(o) ? "3" : "2")) {
                continue;
            }
            if (!matches(c, o, "is_invoiced") || !matches(c, o, "is_payed_freight")) {
                continue;
            }
            rows.add(row(o));
        }
        // Stable: orders renewed in the same second keep the store's (newest first) order.
        rows.sort((a, b) -> Long.compare(num(b.getString("renew_time")), num(a.getString("renew_time"))));
        return c.page(rows);
    }

    /** {id | ord_num, is_find_cargo} → the order with aim_list. Own orders only, unless is_find_cargo is 1. */
    private static Object info(Call c) throws ApiError {
        String uid = seed(c);
        JSONObject o = c.str("id").isEmpty() ? c.store.orders.byOrdNum(c.str("ord_num")) : c.store.orders.byId(c.str("id"));
        if (o == null || (c.num("is_find_cargo", 0) != 1 && !uid.equals(o.getString("shipper_id")))) {
            throw new ApiError("运单不存在");
        }
        return detail(o);
    }

    // ---------------------------------------------------------------- shipper actions

    /** {ord_num}: only an order still being dispatched (state 1) can be deleted. */
    private static Object delete(Call c) throws ApiError {
        String uid = seed(c);
        JSONObject o = c.store.orders.byOrdNum(c.str("ord_num"));
        if (o == null || !uid.equals(o.getString("shipper_id"))) {
            throw new ApiError("运单不存在");
        }
        if (!"1".equals(o.getString("state"))) {
            throw new ApiError("运单已有司机承运，不能删除");
        }
        c.store.orders.all().remove(o);
        return "";
    }

    /** {id}: renew_time = now, first in the list. */
    private static Object renew(Call c) throws ApiError {
        JSONObject o = own(c, c.str("id"));
        if (!"1".equals(o.getString("state"))) {
            throw new ApiError("只有发货中的运单可以刷新");
        }
        if ("2".equals(o.getString("is_could_deal"))) {
            throw new ApiError("该运单已失效");
        }
        o.put("renew_time", now());
        c.store.orders.all().remove(o);
        c.store.orders.all().add(0, o);
        log(c, o, "货主刷新置顶");
        return "";
    }

    /** {oid}: the shipper takes back the designation before the driver confirms; back to 发货中. */
    private static Object unsetCarrier(Call c) throws ApiError {
        JSONObject o = own(c, c.str("oid"));
        if (!"2".equals(o.getString("state"))) {
            throw new ApiError("运单未指定承运人");
        }
        if (confirmed(o)) {
            throw new ApiError("司机已确认接单，不能撤销");
        }
        o.put("state", "1");
        o.put("confirm_state", "");
        o.put("has_carrier", "2");
        o.put("is_carrier_confirm", "2");
        o.put("is_driver_confirm", "2");
        JSONObject defaults = seedData().getJSONObject("defaults");
        for (String key : new String[]{"driver_id", "driver_name", "driver_tel", "driver_headimg", "truck_plate_num",
                "carrier_id", "carrier_name", "carrier_tel", "carrier_headimg", "carrier_cpmpany_name", "carrier_cpmpany_num"}) {
            o.put(key, defaults.getString(key));
        }
        o.put("renew_time", now());
        log(c, o, "货主撤销指定，运单重新发布");
        return "";
    }

    /** {oid}: departure confirmed (start_state 3). */
    private static Object start(Call c) throws ApiError {
        JSONObject o = own(c, c.str("oid"));
        inTransit(o);
        if ("3".equals(o.getString("start_state"))) {
            throw new ApiError("运单已发车");
        }
        o.put("start_state", "3");
        o.put("start_time", now());
        log(c, o, "货主确认发车");
        return "";
    }

    /** {oid}: arrival confirmed; the order is done (state 3), freight still to pay. */
    private static Object arrived(Call c) throws ApiError {
        JSONObject o = own(c, c.str("oid"));
        inTransit(o);
        if (!"3".equals(o.getString("start_state"))) {
            throw new ApiError("运单尚未发车");
        }
        o.put("state", "3");
        o.put("arrived_state", "3");
        o.put("arrived_time", now());
        log(c, o, "货主确认到货，运输完成");
        return "";
    }

    /** {oid, reason_of_stop}: the shipper asks to stop an order in transit; it moves to 协商中. */
    private static Object applyStop(Call c) throws ApiError {
        JSONObject o = own(c, c.str("oid"));
        inTransit(o);
        String reason = c.str("reason_of_stop").trim();
        if (reason.isEmpty()) {
            throw new ApiError("请填写停运原因");
        }
        o.put("state", "4");
        o.put("is_shipper_stop_deal", "1");
        o.put("is_driver_stop_deal", "2");
        o.put("reason_of_stop", reason);
        o.put("dispute_time", now());
        log(c, o, "货主申请停运：" + reason);
        return "";
    }

    /** {oid}: the shipper agrees to the driver's stop request; the order is stopped (state 5). */
    private static Object agreeStop(Call c) throws ApiError {
        JSONObject o = own(c, c.str("oid"));
        if (!"4".equals(o.getString("state")) || !"1".equals(o.getString("is_driver_stop_deal"))) {
            throw new ApiError("没有司机的停运申请");
        }
        stopped(o);
        log(c, o, "货主同意停运，运单终止");
        return "";
    }

    /** {oid}: the shipper withdraws their own stop request; back to 运输中. */
    private static Object revokeStop(Call c) throws ApiError {
        JSONObject o = own(c, c.str("oid"));
        if (!"4".equals(o.getString("state")) || !"1".equals(o.getString("is_shipper_stop_deal"))) {
            throw new ApiError("没有可撤销的停运申请");
        }
        resumed(o);
        log(c, o, "货主撤销停运申请");
        return "";
    }

    /** {oid, img_key, mark}: a voucher for an order on its way or after; the key must be uploaded. */
    private static Object uploadImg(Call c) throws ApiError {
        JSONObject o = own(c, c.str("oid"));
        String state = o.getString("state");
        if (!("2".equals(state) && confirmed(o)) && !"3".equals(state) && !"4".equals(state)) {
            throw new ApiError("运单尚未开始运输");
        }
        String key = c.str("img_key");
        if (key.isEmpty() || c.store.media(key) == null) {
            throw new ApiError("请先上传图片");
        }
        JSONObject img = new JSONObject(true);
        img.put("img_key", key);
        img.put("mark", c.str("mark"));
        img.put("time", now());
        String name = c.user.getString("name");
        img.put("user_name", name == null || name.isEmpty() ? c.user.getString("tel") : name);
        state(c).images.computeIfAbsent(o.getString("id"), k -> new JSONArray()).add(img);
        log(c, o, "货主上传凭证");
        return "";
    }

    /** {oid} → {list: [{img_key, mark, time, user_name}]}, oldest first. */
    private static Object images(Call c) throws ApiError {
        JSONObject o = own(c, c.str("oid"));
        JSONObject msg = new JSONObject(true);
        JSONArray list = state(c).images.get(o.getString("id"));
        msg.put("list", list == null ? new JSONArray() : list);
        return msg;
    }

    /** {oid, grade 1 good / 2 neutral / 3 bad, strs (JSON array of tags)}: once, after paying. */
    private static Object evaluate(Call c) throws ApiError {
        JSONObject o = own(c, c.str("oid"));
        if (!"3".equals(o.getString("state"))) {
            throw new ApiError("运单未完成，不能评价");
        }
        if (!"1".equals(o.getString("is_payed_freight"))) {
            throw new ApiError("请先支付运费");
        }
        if ("1".equals(o.getString("is_shipper_eva"))) {
            throw new ApiError("该运单已评价");
        }
        int grade = c.num("grade", 0);
        if (grade < 1 || grade > 3) {
            throw new ApiError("请选择评价等级");
        }
        String strs = c.str("strs");
        if (strs.startsWith("[")) {
            strs = String.join(" ", JSON.parseArray(strs, String.class));
        }
        o.put("is_shipper_eva", "1");
        o.put("shipper_eva_grade", String.valueOf(grade));
        o.put("shipper_eva_strs", strs);
        log(c, o, "货主评价司机：" + (grade == 1 ? "好评" : grade == 2 ? "中评" : "差评"));
        return "";
    }

    /** {ord_num} → {list: [{act_explain, time}]}, oldest first. */
    private static Object record(Call c) throws ApiError {
        String uid = seed(c);
        JSONObject o = c.store.orders.byOrdNum(c.str("ord_num"));
        if (o == null || !uid.equals(o.getString("shipper_id"))) {
            throw new ApiError("运单不存在");
        }
        JSONObject msg = new JSONObject(true);
        msg.put("list", records(c, o));
        return msg;
    }

    /** {shipper_id} → the shipper's card, counted from their orders and the drivers' ratings. */
    private static Object shipperInfo(Call c) throws ApiError {
        seed(c);
        JSONObject user = c.store.user(c.str("shipper_id"));
        if (user == null) {
            throw new ApiError("货主不存在");
        }
        JSONObject msg = new JSONObject(true);
        msg.put("headimg", str(user, "headimg"));
        String name = str(user, "name");
        msg.put("name", name.isEmpty() ? user.getString("tel") : name);
        msg.put("tel", user.getString("tel"));
        msg.put("company_name", str(user, "company_name"));
        msg.put("company_addr", str(user, "company_addr"));
        int added = 0;
        int ended = 0;
        long first = num(now());
        List<JSONObject> rated = new ArrayList<>();
        for (JSONObject o : c.store.orders.all()) {
            if (user.getString("id").equals(o.getString("shipper_id"))) {
                added++;
                ended += "3".equals(o.getString("state")) ? 1 : 0;
                first = Math.min(first, num(o.getString("creat_time")));
                rated.add(o);
            }
        }
        String reg = str(user, "reg_time");
        msg.put("reg_time", reg.isEmpty() ? String.valueOf(first) : reg);
        msg.put("added_ord_num", String.valueOf(added));
        msg.put("ended_ord_num", String.valueOf(ended));
        msg.put("evaluate_info", grades(rated, "driver_eva_grade", "driver_eva_strs", null, true));
        return msg;
    }

    /** {driver_id} → the driver's archive; deals and ratings add up from the orders they carried. */
    private static Object driverInfo(Call c) throws ApiError {
        seed(c);
        String id = c.str("driver_id");
        JSONObject base = null;
        for (Object d : seedData().getJSONObject("drivers").values()) {
            if (id.equals(((JSONObject) d).getString("id"))) {
                base = (JSONObject) d;
            }
        }
        List<JSONObject> carried = new ArrayList<>();
        for (JSONObject o : c.store.orders.all()) {
            if (id.equals(o.getString("driver_id"))) {
                carried.add(o);
            }
        }
        JSONObject msg = new JSONObject(true);
        if (base != null) {
            for (String key : new String[]{"headimg", "name", "tel", "truck_plate_num", "truck_type_name", "truck_type2_name", "truck_weight"}) {
                msg.put(key, base.getString(key));
            }
        } else if (!carried.isEmpty()) {
            JSONObject o = carried.get(0);
            msg.put("headimg", str(o, "driver_headimg"));
            msg.put("name", str(o, "driver_name"));
            msg.put("tel", str(o, "driver_tel"));
            msg.put("truck_plate_num", str(o, "truck_plate_num"));
            msg.put("truck_type_name", str(o, "rental_truck_type"));
            msg.put("truck_type2_name", str(o, "rental_truck_type2"));
            msg.put("truck_weight", "");
        } else {
            JSONObject user = c.store.user(id);
            if (user == null) {
                throw new ApiError("司机不存在");
            }
            msg.put("headimg", str(user, "headimg"));
            msg.put("name", str(user, "name"));
            msg.put("tel", user.getString("tel"));
            msg.put("truck_plate_num", str(user, "truck_plate_num"));
            msg.put("truck_type_name", "");
            msg.put("truck_type2_name", "");
            msg.put("truck_weight", "");
        }
        int done = 0;
        for (JSONObject o : carried) {
            done += "3".equals(o.getString("state")) ? 1 : 0;
        }
        msg.put("ord_num", String.valueOf((base == null ? 0 : base.getIntValue("ord_num")) + done));
        msg.put("evaluate_info", grades(carried, "shipper_eva_grade", "shipper_eva_strs",
                base == null ? null : base.getJSONObject("evaluate_info"), false));
        return msg;
    }

    // ---------------------------------------------------------------- the driver's side

    private static Object driverConfirm(Call c) throws ApiError {
        JSONObject o = driverOrder(c);
        if (!"2".equals(o.getString("state")) || confirmed(o)) {
            throw new ApiError("运单不在待确认状态");
        }
        o.put("is_driver_confirm", "1");
        o.put("confirm_state", "3");
        if ("1".equals(o.getString("has_carrier"))) {
            o.put("is_carrier_confirm", "1");
        }
        o.put("start_state", "1");
        o.put("deal_time", now());
        log(c, o, "司机确认接单");
        return "";
    }

    private static Object driverApplyStart(Call c) throws ApiError {
        JSONObject o = driverOrder(c);
        inTransit(o);
        if (!"1".equals(o.getString("start_state"))) {
            throw new ApiError("已申请发车");
        }
        o.put("start_state", "2");
        log(c, o, "司机申请发车");
        return "";
    }

    private static Object driverApplyArrived(Call c) throws ApiError {
        JSONObject o = driverOrder(c);
        inTransit(o);
        if (!"3".equals(o.getString("start_state"))) {
            throw new ApiError("运单尚未发车");
        }
        o.put("arrived_state", "2");
        log(c, o, "司机申请到货");
        return "";
    }

    private static Object driverAgreeStop(Call c) throws ApiError {
        JSONObject o = driverOrder(c);
        if (!"4".equals(o.getString("state")) || !"1".equals(o.getString("is_shipper_stop_deal"))) {
            throw new ApiError("没有货主的停运申请");
        }
        o.put("is_driver_stop_deal", "1");
        stopped(o);
        log(c, o, "司机同意停运，运单终止");
        return "";
    }

    private static Object driverRevokeStop(Call c) throws ApiError {
        JSONObject o = driverOrder(c);
        if (!"4".equals(o.getString("state")) || !"1".equals(o.getString("is_driver_stop_deal"))) {
            throw new ApiError("没有可撤销的停运申请");
        }
        resumed(o);
        log(c, o, "司机撤销停运申请");
        return "";
    }

    // ---------------------------------------------------------------- helpers

    private static void stopped(JSONObject o) {
        o.put("state", "5");
        o.put("stopdeal_time", now());
    }

    private static void resumed(JSONObject o) {
        o.put("state", "2");
        o.put("is_shipper_stop_deal", "2");
        o.put("is_driver_stop_deal", "2");
        o.put("reason_of_stop", "");
    }

    /** The driver has confirmed: the order is in transit rather than waiting (confirm_state 3). */
    private static boolean confirmed(JSONObject o) {
        return "1".equals(o.getString("is_driver_confirm"));
    }

    private static void inTransit(JSONObject o) throws ApiError {
        if (!"2".equals(o.getString("state")) || !confirmed(o)) {
            throw new ApiError("运单不在运输中");
        }
    }

    private static boolean matches(Call c, JSONObject o, String flag) {
        String want = c.str(flag);
        return want.isEmpty() || want.equals(o.getString(flag));
    }

    /** The order with this id if it is the user's. */
    private static JSONObject own(Call c, String id) throws ApiError {
        String uid = seed(c);
        JSONObject o = c.store.orders.byId(id);
        if (o == null || !uid.equals(o.getString("shipper_id"))) {
            throw new ApiError("运单不存在");
        }
        // Its records so far are taken before the action changes it.
        records(c, o);
        return o;
    }

    /** The order "oid" if the logged-in user is its driver (by id or by tel). */
    private static JSONObject driverOrder(Call c) throws ApiError {
        JSONObject o = c.store.orders.byId(c.str("oid"));
        if (o == null) {
            throw new ApiError("运单不存在");
        }
        if (!c.user.getString("id").equals(o.getString("driver_id")) && !c.user.getString("tel").equals(o.getString("driver_tel"))) {
            throw new ApiError("您不是该运单的司机");
        }
        records(c, o);
        return o;
    }

    /** A list row: every OrderMsg field present, flat aim_* filled from aim_list when missing. */
    static JSONObject row(JSONObject o) {
        JSONObject row = new JSONObject(true);
        row.putAll(seedData().getJSONObject("defaults"));
        JSONArray aims = o.getJSONArray("aim_list");
        if (aims != null && !aims.isEmpty()) {
            row.putAll(aims.getJSONObject(0));
        }
        for (Map.Entry<String, Object> e : o.entrySet()) {
            if (e.getValue() != null) {
                row.put(e.getKey(), e.getValue());
            }
        }
        if (str(row, "renew_time").isEmpty()) {
            row.put("renew_time", str(row, "creat_time"));
        }
        return row;
    }

    /** The detail: a row with aim_list. */
    static JSONObject detail(JSONObject o) {
        JSONObject d = row(o);
        if (o.getJSONArray("aim_list") == null || o.getJSONArray("aim_list").isEmpty()) {
            JSONObject aim = new JSONObject(true);
            for (String key : new String[]{"aim_prov_name", "aim_city_name", "aim_county_name", "aim_info", "aim_lat", "aim_lng", "aim_link_man", "aim_link_tel"}) {
                aim.put(key, str(d, key));
            }
            JSONArray list = new JSONArray();
            list.add(aim);
            d.put("aim_list", list);
        }
        return d;
    }

    /**
     * {grade1, grade2, grade3, strs}: counts of the grades in the orders (plus the base), and the
     * tags with how often each was given.
     */
    private static JSONObject grades(List<JSONObject> orders, String gradeKey, String strsKey, JSONObject base, boolean withNum) {
        int[] g = new int[4];
        Map<String, Integer> tags = new LinkedHashMap<>();
        if (base != null) {
            for (int i = 1; i <= 3; i++) {
                g[i] = base.getIntValue("grade" + i);
            }
            for (Object t : base.getJSONArray("strs")) {
                tags.put(((JSONObject) t).getString("str"), ((JSONObject) t).getIntValue("num"));
            }
        }
        for (JSONObject o : orders) {
            int grade = (int) num(o.getString(gradeKey));
            if (grade >= 1 && grade <= 3) {
                g[grade]++;
                for (String t : str(o, strsKey).split("[ ,，]+")) {
                    if (!t.isEmpty()) {
                        tags.merge(t, 1, Integer::sum);
                    }
                }
            }
        }
        JSONObject info = new JSONObject(true);
        for (int i = 1; i <= 3; i++) {
            info.put("grade" + i, g[i]);
        }
        JSONArray strs = new JSONArray();
        for (Map.Entry<String, Integer> t : tags.entrySet()) {
            JSONObject s = new JSONObject(true);
            s.put("str", t.getKey());
            if (withNum || base != null) {
                s.put("num", t.getValue());
            }
            strs.add(s);
        }
        info.put("strs", strs);
        return info;
    }

    static void log(Call c, JSONObject o, String text) {
        JSONObject r = new JSONObject(true);
        r.put("act_explain", text);
        r.put("time", now());
        records(c, o).add(r);
    }

    /** The order's records; the first time, built from the times the order already has. */
    private static JSONArray records(Call c, JSONObject o) {
        return state(c).records.computeIfAbsent(o.getString("id"), k -> {
            JSONArray list = new JSONArray();
            String[][] steps = {{"creat_time", "货主发布运单"}, {"deal_time", "司机确认接单"}, {"start_time", "运单已发车"},
                    {"arrived_time", "运单已到达"}, {"payed_time", "货主支付运费"}, {"dispute_time", "申请停运"}, {"stopdeal_time", "运单已停运"}};
            for (String[] step : steps) {
                String t = str(o, step[0]);
                if (!t.isEmpty() && !"0".equals(t)) {
                    JSONObject r = new JSONObject(true);
                    r.put("act_explain", step[1]);
                    r.put("time", t);
                    list.add(r);
                }
            }
            list.sort((a, b) -> Long.compare(num(((JSONObject) a).getString("time")), num(((JSONObject) b).getString("time"))));
            return list;
        });
    }

    private static State state(Call c) {
        return STATES.computeIfAbsent(c.store, k -> new State());
    }

    /** Gives the user the seed orders on their first call here; returns the user's id. */
    static String seed(Call c) {
        String uid = c.user.getString("id");
        State state = state(c);
        if (!state.seededUsers.add(uid)) {
            return uid;
        }
        JSONObject data = seedData();
        JSONObject defaults = data.getJSONObject("defaults");
        List<JSONObject> templates = new ArrayList<>();
        for (Object t : data.getJSONArray("orders")) {
            templates.add((JSONObject) t);
        }
        JSONObject repeat = data.getJSONObject("repeat_routes");
        int i = 0;
        for (Object r : repeat.getJSONArray("routes")) {
            JSONArray route = (JSONArray) r;
            JSONObject t = repeat.getJSONObject("base").clone();
            String[] keys = {"case_prov_name", "case_city_name", "case_county_name", "aim_prov_name", "aim_city_name", "aim_county_name",
                    "case_lat", "case_lng", "aim_lat", "aim_lng"};
            for (int k = 0; k < keys.length; k++) {
                t.put(keys[k], route.getString(k));
            }
            t.put("case_info", "");
            t.put("aim_info", "");
            t.put("creat_h", t.getIntValue("creat_h") - i++);
            templates.add(t);
        }
        long now = num(now());
        for (JSONObject t : templates) {
            JSONObject o = new JSONObject(true);
            String id = c.store.nextId();
            o.put("id", id);
            o.put("ord_num", "YD" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
            o.put("shipper_id", uid);
            String name = str(c.user, "name");
            o.put("shipper_name", name.isEmpty() ? c.user.getString("tel") : name);
            o.put("shipper_tel", c.user.getString("tel"));
            o.put("shipper_headimg", str(c.user, "headimg"));
            o.put("shipper_company_name", str(c.user, "company_name"));
            o.put("user_num", str(c.user, "user_num"));
            o.putAll(defaults);
            for (Map.Entry<String, Object> e : t.entrySet()) {
                String key = e.getKey();
                if (key.equals("_") || key.equals("driver") || key.equals("carrier")) {
                    continue;
                }
                if (key.endsWith("_h")) {
                    String field = key.equals("creat_h") ? "creat_time" : key.equals("load_h") ? "load_date_start"
                            : key.equals("unload_h") ? "unload_date" : key.substring(0, key.length() - 2) + "_time";
                    o.put(field, String.valueOf(now + 3600L * ((Number) e.getValue()).longValue()));
                    continue;
                }
                o.put(key, e.getValue());
            }
            if (o.containsKey("load_date_start")) {
                o.put("load_date_end", String.valueOf(num(o.getString("load_date_start")) + 4 * 3600 - 1));
            } else {
                o.put("load_date_start", "0");
                o.put("load_date_end", "0");
            }
            o.put("renew_time", o.getString("creat_time"));
            if (!"1".equals(o.getString("state"))) {
                o.put("confirm_state", confirmed(o) ? "3" : "2");
            }
            if (t.containsKey("driver")) {
                JSONObject d = data.getJSONObject("drivers").getJSONObject(t.getString("driver"));
                o.put("driver_id", d.getString("id"));
                o.put("driver_name", d.getString("name"));
                o.put("driver_tel", d.getString("tel"));
                o.put("driver_headimg", d.getString("headimg"));
                o.put("truck_plate_num", d.getString("truck_plate_num"));
            }
            if (t.containsKey("carrier")) {
                JSONObject k = data.getJSONObject("carriers").getJSONObject(t.getString("carrier"));
                o.put("carrier_id", k.getString("id"));
                o.put("carrier_name", k.getString("name"));
                o.put("carrier_tel", k.getString("tel"));
                o.put("carrier_headimg", k.getString("headimg"));
                o.put("carrier_cpmpany_name", k.getString("company_name"));
                o.put("carrier_cpmpany_num", k.getString("company_num"));
            }
            if ("seed".equals(o.getString("cargo_img"))) {
                o.put("cargo_img", "cargo_" + id + ".png");
                c.store.putMedia(o.getString("cargo_img"), png());
            }
            if ("seed".equals(o.getString("cargo_video"))) {
                o.put("cargo_video", "cargo_" + id + ".mp4");
                c.store.putMedia(o.getString("cargo_video"), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm',
                        0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
            }
            o.put("aim_list", detail(o).getJSONArray("aim_list"));
            c.store.orders.all().add(o);
        }
        return uid;
    }

    static synchronized JSONObject seedData() {
        if (seedData == null) {
            try (InputStream in = OrderListApi.class.getResourceAsStream("/stubserver/orders-seed.json")) {
                seedData = JSON.parseObject(new String(StubServer.readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return seedData;
    }

    private static byte[] png() {
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xC8A165));
        g.fillRect(0, 0, 320, 240);
        g.setColor(new Color(0x8B5A2B));
        g.fillRect(60, 60, 200, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static String str(JSONObject o, String key) {
        String v = o.getString(key);
        return v == null ? "" : v;
    }

    private static long num(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
