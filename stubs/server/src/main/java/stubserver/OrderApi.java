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
import java.util.List;
import java.util.Locale;

/**
 * Endpoints for publishing orders (mod=order): reference data, freight guides, drivers and
 * carriers, frequent orders, the invoice service charge. Reference data: orders-ref.json.
 *
 * Freight rule for a whole truck (order/get_freight_guide_of_find_truck), money in yuan, each
 * amount rounded to 2 decimals:
 *   mileage_total  = max(0, distance - start_km) * price_per_km            (of the truck type)
 *   total          = starting_price + mileage_total
 *                    + the largest price_add of the chosen sub-types (truck_type2_ids: meal indexes; -1 = 不限车型 adds 0)
 *                    + the price_change of each chosen option (other_para_ids: other_para indexes)
 *   return_price   = mileage_total * return_rate when is_need_return is "1", else 0
 *   service_charge = (total + return_price) * invoice_rate when is_need_invoice is "1", else 0
 *   percent        = the reference range in % of total + return_price
 * An unknown truck_type_id answers "请选择货车类型"; a missing distance is 0 km.
 *
 * Less than truckload (order/get_freight_guide_of_logistics):
 *   tons  = max(cargo_weight, cargo_volume * ltl_tons_per_cube)
 *   total = max(ltl_min_charge, tons * distance * ltl_price_per_ton_km), times (1 + invoice_rate) with an invoice;
 *   starting_price = ltl_min_charge, percent = ltl_percent.
 * Invoice service charge (invoice/get_service_charge): invoice_charge = money * invoice_rate,
 * all_freight = money + invoice_charge.
 *
 * Truck types per city (order/transport_ord_add_view_api): the types with no "cities" serve every
 * city; the others only the cities they list (city_name as the app sends it, e.g. "杭州市").
 *
 * Publishing (order/transport_ord_do_add_api) adds an order to store.orders with state "1"
 * (publishing) and the shipper = the user; trans_id/trans_type name a designated driver ("1") or
 * carrier ("2") from orders-ref.json. order/transport_ord_set_carrier gives a published order its
 * driver or carrier: state "2", confirm_state "2" (waiting for the driver to confirm).
 */
class OrderApi {

    private static JSONObject ref;
    /** Frequent (常发) orders per server state, per user id. */
    private static final java.util.Map<Store, java.util.Map<String, List<JSONObject>>> usual = new java.util.WeakHashMap<>();

    static void register(StubServer s) {
        s.user("order/transport_ord_add_view_api", OrderApi::addView);
        s.user("order/get_freight_guide_of_find_truck", OrderApi::truckFreight);
        s.user("order/get_freight_guide_of_logistics", OrderApi::logisticsFreight);
        s.user("invoice/get_service_charge", OrderApi::serviceCharge);
        s.user("order/transport_ord_do_add_api", OrderApi::add);
        s.user("order/get_driver_info", c -> driverByTel(c.str("tel")));
        s.user("order/get_carrier_info", c -> carrierByTel(c.str("tel")));
        s.user("order/transport_ord_set_carrier", OrderApi::setCarrier);
        s.user("order/transport_usually_do_add_by_oid", OrderApi::usualAdd);
        s.user("order/transport_usually_list", c -> c.page(usualOf(c)));
        s.user("order/transport_usually_do_del", OrderApi::usualDel);
    }

    static synchronized JSONObject ref() {
        if (ref == null) {
            try (InputStream in = OrderApi.class.getResourceAsStream("/stubserver/orders-ref.json")) {
                ref = JSON.parseObject(new String(StubServer.readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return ref;
    }

    private static JSONObject rule() {
        return ref().getJSONObject("freight_rule");
    }

    /** {city_name, is_get_*} → {truck_type[], cargo_type[], truck_size[], load_mode[]}. */
    private static Object addView(Call c) {
        String city = c.str("city_name");
        JSONObject msg = new JSONObject(true);
        if (c.num("is_get_truck_type", 1) == 1) {
            JSONArray types = new JSONArray();
            for (Object o : ref().getJSONArray("truck_types")) {
                JSONObject t = (JSONObject) o;
                JSONArray cities = t.getJSONArray("cities");
                if (!cities.isEmpty() && !cities.contains(city)) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                for (String k : new String[]{"truck_type_id", "name", "img", "is_mp", "is_incra_city", "type2_choise_max",
                        "length", "width", "height", "volume", "weight"}) {
                    row.put(k, t.getString(k));
                }
                // The app reads meal and other_para as JSON text.
                row.put("meal", t.getJSONArray("meal").toJSONString());
                row.put("other_para", t.getJSONArray("other_para").toJSONString());
                types.add(row);
            }
            msg.put("truck_type", types);
        }
        if (c.num("is_get_cargo_type", 1) == 1) {
            msg.put("cargo_type", named(ref().getJSONArray("cargo_types")));
        }
        if (c.num("is_get_truck_size", 1) == 1) {
            msg.put("truck_size", named(ref().getJSONArray("truck_sizes")));
        }
        if (c.num("is_get_load_mode", 1) == 1) {
            msg.put("load_mode", named(ref().getJSONArray("load_modes")));
        }
        return msg;
    }

    private static JSONArray named(JSONArray names) {
        JSONArray list = new JSONArray();
        for (Object n : names) {
            JSONObject o = new JSONObject(true);
            o.put("name", n);
            list.add(o);
        }
        return list;
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A number param; "", "null" or text is 0. */
    private static double dbl(Call c, String name) {
        try {
            return Double.parseDouble(c.str(name).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<Integer> indexes(Object value) {
        List<Integer> list = new ArrayList<>();
        if (value instanceof JSONArray) {
            for (Object o : (JSONArray) value) {
                try {
                    list.add(Integer.parseInt(String.valueOf(o)));
                } catch (NumberFormatException ignored) {
                    // not an index
                }
            }
        }
        return list;
    }

    static JSONObject truckType(String id) {
        for (Object o : ref().getJSONArray("truck_types")) {
            if (((JSONObject) o).getString("truck_type_id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** See the rule at the top. */
    private static Object truckFreight(Call c) throws ApiError {
        JSONObject t = truckType(c.str("truck_type_id"));
        if (t == null) {
            throw new ApiError("请选择货车类型");
        }
        double distance = Math.max(0, dbl(c, "distance"));
        double mileage = money(Math.max(0, distance - t.getDoubleValue("start_km")) * t.getDoubleValue("price_per_km"));
        double subAdd = 0;
        JSONArray meal = t.getJSONArray("meal");
        for (int i : indexes(c.params.get("truck_type2_ids"))) {
            if (i >= 0 && i < meal.size()) {
                subAdd = Math.max(subAdd, meal.getJSONObject(i).getDoubleValue("price_add"));
            }
        }
        double options = 0;
        JSONArray para = t.getJSONArray("other_para");
        for (int i : indexes(c.params.get("other_para_ids"))) {
            if (i >= 0 && i < para.size()) {
                options += para.getJSONObject(i).getDoubleValue("price_change");
            }
        }
        double start = t.getDoubleValue("starting_price");
        double total = money(start + mileage + subAdd + options);
        double back = "1".equals(c.str("is_need_return")) ? money(mileage * rule().getDoubleValue("return_rate")) : 0;
        double service = "1".equals(c.str("is_need_invoice")) ? money((total + back) * rule().getDoubleValue("invoice_rate")) : 0;
        JSONObject msg = new JSONObject(true);
        msg.put("total", total);
        msg.put("starting_price", start);
        msg.put("mileage_total", mileage);
        msg.put("return_price", back);
        msg.put("service_charge", service);
        msg.put("is_mp", t.getString("is_mp"));
        msg.put("is_need_return", "1".equals(c.str("is_need_return")) ? "1" : "2");
        msg.put("is_need_invoice", "1".equals(c.str("is_need_invoice")) ? "1" : "2");
        msg.put("percent", rule().getJSONArray("percent"));
        return msg;
    }

    /** See the rule at the top. */
    private static Object logisticsFreight(Call c) {
        JSONObject r = rule();
        double tons = Math.max(dbl(c, "cargo_weight"), dbl(c, "cargo_volume") * r.getDoubleValue("ltl_tons_per_cube"));
        double min = r.getDoubleValue("ltl_min_charge");
        double total = Math.max(min, tons * Math.max(0, dbl(c, "distance")) * r.getDoubleValue("ltl_price_per_ton_km"));
        if ("1".equals(c.str("is_need_invoice"))) {
            total *= 1 + r.getDoubleValue("invoice_rate");
        }
        JSONObject msg = new JSONObject(true);
        msg.put("total", money(total));
        msg.put("starting_price", min);
        msg.put("mileage_total", money(total));
        msg.put("return_price", 0);
        msg.put("service_charge", 0);
        msg.put("percent", r.getJSONArray("ltl_percent"));
        return msg;
    }

    /** {money} → {invoice_charge, all_freight}. */
    private static Object serviceCharge(Call c) throws ApiError {
        double money;
        try {
            money = Double.parseDouble(c.str("money").trim());
        } catch (NumberFormatException e) {
            throw new ApiError("请输入运费");
        }
        double charge = money(money * rule().getDoubleValue("invoice_rate"));
        JSONObject msg = new JSONObject(true);
        msg.put("invoice_charge", charge);
        msg.put("all_freight", money(money + charge));
        return msg;
    }

    /** A driver of orders-ref.json as DriverInfoMsg, or "该司机不存在". */
    static JSONObject driverByTel(String tel) throws ApiError {
        for (Object o : ref().getJSONArray("drivers")) {
            if (((JSONObject) o).getString("tel").equals(tel)) {
                return driverInfo((JSONObject) o);
            }
        }
        throw new ApiError("该司机不存在");
    }

    /** A carrier of orders-ref.json as CompanyMsg, or "该专线不存在". */
    static JSONObject carrierByTel(String tel) throws ApiError {
        for (Object o : ref().getJSONArray("carriers")) {
            if (((JSONObject) o).getString("tel").equals(tel)) {
                return companyInfo((JSONObject) o);
            }
        }
        throw new ApiError("该专线不存在");
    }

    static JSONObject driverById(String id) {
        return find("drivers", id);
    }

    static JSONObject carrierById(String id) {
        return find("carriers", id);
    }

    private static JSONObject find(String list, String id) {
        for (Object o : ref().getJSONArray(list)) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject driverInfo(JSONObject d) {
        JSONObject msg = new JSONObject(true);
        for (String k : new String[]{"id", "name", "headimg", "tel", "truck_plate_num", "check_state"}) {
            msg.put(k, d.getString(k));
        }
        return msg;
    }

    private static JSONObject companyInfo(JSONObject d) {
        JSONObject msg = new JSONObject(true);
        for (String k : new String[]{"id", "user_num", "name", "headimg", "tel", "company_name", "check_state"}) {
            msg.put(k, d.getString(k));
        }
        return msg;
    }

    /** Text of an array param joined by commas, or the param as text. */
    private static String joined(Object value) {
        if (value instanceof JSONArray) {
            List<String> parts = new ArrayList<>();
            for (Object o : (JSONArray) value) {
                parts.add(String.valueOf(o));
            }
            return String.join(",", parts);
        }
        return value == null ? "" : String.valueOf(value);
    }

    private static String flag(Call c, String name) {
        return "1".equals(c.str(name)) ? "1" : "2";
    }

    /** A new order's number: YD, today's date and its id. */
    static String ordNum(String id) {
        return "YD" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + id;
    }

    /** The order's shipper fields, from the user who publishes it (an order or a tender's deal). */
    static void shipper(JSONObject o, JSONObject user) {
        o.put("shipper_id", user.getString("id"));
        o.put("shipper_name", user.getString("name"));
        o.put("shipper_tel", user.getString("tel"));
        o.put("shipper_headimg", user.getString("headimg"));
        o.put("user_num", user.getString("user_num"));
        o.put("check_state", user.getString("check_state"));
        o.put("shipper_company_name", user.getString("company_name"));
        o.put("shipper_company_num", "");
    }

    /** transport_ord_do_add_api → ""; the order goes first in store.orders. */
    private static Object add(Call c) throws ApiError {
        JSONArray aims = c.params.getJSONArray("aim_list");
        JSONObject aim = aims == null || aims.isEmpty() ? null : aims.getJSONObject(0);
        if (c.str("case_city_name").isEmpty()) {
            throw new ApiError("请选择装货地");
        }
        if (aim == null || aim.getString("aim_city_name") == null || aim.getString("aim_city_name").isEmpty()) {
            throw new ApiError("请选择卸货地");
        }
        if (c.str("cargo_type").isEmpty()) {
            throw new ApiError("请选择货物类型");
        }
        if (dbl(c, "cargo_weight") <= 0 && dbl(c, "cargo_volume") <= 0) {
            throw new ApiError("请填写货物重量");
        }
        if (!c.str("rental_mode").equals("整车") && !c.str("rental_mode").equals("零担")) {
            throw new ApiError("请选择用车类型");
        }
        JSONObject user = c.user;
        String id = c.store.nextId();
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("ord_num", ordNum(id));
        shipper(o, user);
        o.put("state", "1");
        o.put("confirm_state", "1");
        for (String k : new String[]{"is_could_deal", "start_state", "arrived_state", "is_driver_confirm", "is_carrier_confirm",
                "is_shipper_eva", "is_driver_eva", "is_shipper_stop_deal", "is_driver_stop_deal", "is_payed_freight",
                "is_invoiced", "is_need_freeze", "has_carrier", "is_driver_upload", "is_truck_upload"}) {
            o.put(k, "2");
        }
        o.put("is_could_deal", "1");
        o.put("start_state", "1");
        o.put("is_need_return", flag(c, "is_need_return"));
        o.put("is_need_invoice", flag(c, "is_need_invoice"));
        o.put("is_need_deliver_cargo", flag(c, "is_need_deliver_cargo"));
        o.put("is_need_pack_up_cargo", flag(c, "is_need_pack_up_cargo"));
        o.put("is_return_deal_money", c.str("is_return_deal_money").isEmpty() ? "1" : c.str("is_return_deal_money"));
        o.put("is_incra_city", flag(c, "is_incra_city"));
        o.put("creat_time", now);
        o.put("renew_time", now);
        for (String k : new String[]{"deal_time", "start_time", "arrived_time", "payed_time", "dispute_time", "stopdeal_time", "upload_time"}) {
            o.put(k, "0");
        }
        for (String k : new String[]{"case_prov_name", "case_city_name", "case_county_name", "case_info", "case_lat", "case_lng",
                "case_link_man", "case_link_tel", "cargo_type", "cargo_weight", "cargo_volume", "load_date_start", "load_date_end",
                "unload_date", "load_mode", "rental_mode", "rental_truck_type", "rental_truck_size", "mark", "cargo_img", "cargo_video"}) {
            o.put(k, c.str(k));
        }
        double freight = dbl(c, "freight");
        o.put("freight", String.format(Locale.US, "%.2f", freight));
        o.put("reference_freight", o.getString("freight"));
        o.put("distance", c.str("distance"));
        o.put("rental_truck_type2", joined(c.params.get("rental_truck_type2")));
        o.put("rental_truck_other_para", joined(c.params.get("rental_truck_other_para")));
        o.put("deal_money", c.str("deal_money").isEmpty() ? "0" : c.str("deal_money"));
        o.put("deal_money_state", "1");
        o.put("has_payed_money", "0.00");
        o.put("service_charge", "1".equals(o.getString("is_need_invoice"))
                ? String.format(Locale.US, "%.2f", money(freight * rule().getDoubleValue("invoice_rate"))) : "0.00");
        JSONArray aimList = new JSONArray();
        for (Object a : aims) {
            JSONObject in = (JSONObject) a;
            JSONObject row = new JSONObject(true);
            for (String k : new String[]{"aim_prov_name", "aim_city_name", "aim_county_name", "aim_info", "aim_lat", "aim_lng",
                    "aim_link_man", "aim_link_tel"}) {
                row.put(k, in.getString(k) == null ? "" : in.getString(k));
            }
            aimList.add(row);
        }
        o.put("aim_list", aimList);
        o.putAll(aimList.getJSONObject(0));
        for (String k : new String[]{"driver_id", "driver_name", "driver_tel", "driver_headimg", "carrier_id", "carrier_name",
                "carrier_tel", "carrier_headimg", "carrier_cpmpany_name", "carrier_cpmpany_num", "truck_plate_num", "truck_type",
                "truck_type2", "driver_eva_grade", "driver_eva_strs", "shipper_eva_grade", "shipper_eva_strs"}) {
            o.put(k, "");
        }
        o.put("teled_num", "0");
        o.put("browsed_num", "0");
        // A driver or carrier named at publishing is kept as the designated one (trans_*); the
        // order stays published until the owner assigns it (transport_ord_set_carrier).
        String transId = c.str("trans_id");
        String transType = c.str("trans_type");
        o.put("trans_id", transId);
        o.put("trans_type", transType);
        if (!transId.isEmpty()) {
            JSONObject who = "2".equals(transType) ? carrierById(transId) : driverById(transId);
            if (who == null) {
                throw new ApiError("2".equals(transType) ? "指定的专线不存在" : "指定的司机不存在");
            }
            o.put("trans_name", "2".equals(transType) ? who.getString("company_name") : who.getString("name"));
        }
        c.store.orders.add(o);
        return "";
    }

    /** {oid, trans_type "1" driver / "2" carrier, trans_id} → ""; the order waits for confirmation. */
    private static Object setCarrier(Call c) throws ApiError {
        JSONObject o = c.store.orders.byId(c.str("oid"));
        if (o == null || !c.user.getString("id").equals(o.getString("shipper_id"))) {
            throw new ApiError("运单不存在");
        }
        if (!"1".equals(o.getString("state")) && !("2".equals(o.getString("state")) && "2".equals(o.getString("confirm_state")))) {
            throw new ApiError("该运单已在运输中，不能指派");
        }
        boolean carrier = "2".equals(c.str("trans_type"));
        JSONObject who = carrier ? carrierById(c.str("trans_id")) : driverById(c.str("trans_id"));
        if (who == null) {
            throw new ApiError(carrier ? "该专线不存在" : "该司机不存在");
        }
        designate(o, carrier, who.getString("id"), who.getString("name"), who.getString("tel"), who.getString("headimg"),
                who.getString("company_name"), who.getString("company_num"), who.getString("truck_plate_num"));
        o.put("has_carrier", carrier ? "1" : "2");
        o.put("state", "2");
        o.put("confirm_state", "2");
        o.put("is_driver_confirm", "2");
        o.put("is_carrier_confirm", "2");
        OrderListApi.log(c, o, carrier ? "货主指定专线：" + who.getString("company_name") : "货主指定司机：" + who.getString("name"));
        return "";
    }

    /**
     * Names the order's carrier (a line company) or driver: the other side's fields are emptied,
     * then trans_type "2" carrier / "1" driver and trans_id. Serves setCarrier and a tender's deal.
     */
    static void designate(JSONObject o, boolean carrier, String id, String name, String tel, String headimg,
                          String companyName, String companyNum, String truckPlateNum) {
        for (String k : new String[]{"driver_id", "driver_name", "driver_tel", "driver_headimg", "truck_plate_num",
                "carrier_id", "carrier_name", "carrier_tel", "carrier_headimg", "carrier_cpmpany_name", "carrier_cpmpany_num"}) {
            o.put(k, "");
        }
        if (carrier) {
            o.put("carrier_id", id);
            o.put("carrier_name", name);
            o.put("carrier_tel", tel);
            o.put("carrier_headimg", headimg);
            o.put("carrier_cpmpany_name", companyName);
            o.put("carrier_cpmpany_num", companyNum);
        } else {
            o.put("driver_id", id);
            o.put("driver_name", name);
            o.put("driver_tel", tel);
            o.put("driver_headimg", headimg);
            o.put("truck_plate_num", truckPlateNum);
        }
        o.put("trans_type", carrier ? "2" : "1");
        o.put("trans_id", id);
    }

    private static List<JSONObject> usualOf(Call c) {
        return usual.computeIfAbsent(c.store, k -> new java.util.HashMap<>())
                .computeIfAbsent(c.user.getString("id"), k -> new ArrayList<>());
    }

    /** {oid} → ""; keeps the order's places and cargo as a frequent order (once per order). */
    private static Object usualAdd(Call c) throws ApiError {
        JSONObject o = c.store.orders.byId(c.str("oid"));
        if (o == null || !c.user.getString("id").equals(o.getString("shipper_id"))) {
            throw new ApiError("运单不存在");
        }
        List<JSONObject> list = usualOf(c);
        for (JSONObject u : list) {
            if (o.getString("id").equals(u.getString("oid"))) {
                throw new ApiError("该货源已是常发货源");
            }
        }
        JSONObject u = new JSONObject(true);
        u.put("id", c.store.nextId());
        u.put("oid", o.getString("id"));
        for (String k : new String[]{"case_prov_name", "case_city_name", "case_county_name", "case_info", "case_lat", "case_lng",
                "cargo_type", "cargo_weight", "cargo_volume", "rental_mode", "rental_truck_type", "freight"}) {
            u.put(k, o.getString(k));
        }
        u.put("aim_list", o.getJSONArray("aim_list"));
        u.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        list.add(0, u);
        return "";
    }

    /** {id} → "". */
    private static Object usualDel(Call c) throws ApiError {
        List<JSONObject> list = usualOf(c);
        for (JSONObject u : list) {
            if (u.getString("id").equals(c.str("id"))) {
                list.remove(u);
                return "";
            }
        }
        throw new ApiError("常发货源不存在");
    }
}
