package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints for special lines, branches (tpons), contacts, marks and notices (mod=sl), kept in
 * state seeded from lines.json. Lines and branches belong to a company: the seeded carriers'
 * companies, or a user's own one (made from the user record when first needed). A user whose tel is
 * a seeded carrier's tel manages that carrier's company. Prices are kept as "0.00" text ("0.00" is
 * 面议), hours as integers counted from midnight of the departure day.
 */
class LineApi {

    static void register(StubServer s) {
        Lines st = new Lines(s.store());
        s.user("sl/get_sl_notice_list", c -> {
            JSONObject msg = new JSONObject(true);
            msg.put("list", new JSONArray(new ArrayList<>(st.notices)));
            return msg;
        });
        s.user("sl/get_sl_marks_api", c -> {
            JSONArray list = new JSONArray();
            for (Object mark : st.marks) {
                JSONObject row = new JSONObject(true);
                row.put("str", mark);
                list.add(row);
            }
            JSONObject msg = new JSONObject(true);
            msg.put("list", list);
            return msg;
        });
        s.user("sl/find_sl_list_api", st::find);
        s.user("sl/find_sl_info_api", c -> {
            JSONObject line = st.line(c.str("sl_num"));
            line.put("browsed_num", line.getIntValue("browsed_num") + 1);
            return st.detail(line);
        });
        s.user("sl/get_sl_company_info", st::companyInfo);
        s.user("sl/sl_list_of_self_api", c -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject line : st.linesOf(st.companyOf(c.user).getString("company_num"))) {
                rows.add(st.selfRow(line));
            }
            return c.page(rows);
        });
        s.user("sl/sl_info_of_self_api", c -> st.detail(st.ownLine(c)));
        s.user("sl/sl_do_refresh_api", c -> {
            st.ownLine(c).put("refresh_time", now());
            return "";
        });
        s.user("sl/sl_do_del_api", c -> {
            st.lines.remove(st.ownLine(c).getString("sl_num"));
            return "";
        });
        s.user("sl/sl_do_add_api", c -> {
            JSONObject line = new JSONObject(true);
            line.put("sl_num", "SL" + c.store.nextId());
            line.put("company_num", st.companyOf(c.user).getString("company_num"));
            st.fill(c, line);
            line.put("price_of_ton", price(c.str("price_of_ton")));
            line.put("price_of_cube", price(c.str("price_of_cube")));
            line.put("browsed_num", 0);
            line.put("refresh_time", now());
            st.lines.put(line.getString("sl_num"), line);
            return line.getString("sl_num");
        });
        s.user("sl/sl_do_edit_api", c -> {
            JSONObject line = st.ownLine(c);
            if (c.params.containsKey("start_prov_name")) {
                st.fill(c, line);
            }
            // The price edit of MyLineFragment sends only the prices that were typed.
            if (c.params.containsKey("price_of_ton")) {
                line.put("price_of_ton", price(c.str("price_of_ton")));
            }
            if (c.params.containsKey("price_of_cube")) {
                line.put("price_of_cube", price(c.str("price_of_cube")));
            }
            return "";
        });
        s.user("sl/get_tpon_list_api", st::tponList);
        s.user("sl/tpon_do_add_api", c -> {
            JSONObject company = st.companyOf(c.user);
            String name = c.str("tpon_name").trim();
            if (name.isEmpty()) {
                throw new ApiError("请填写网点名称");
            }
            JSONArray links = c.params.getJSONArray("link_man_list");
            if (links == null || links.isEmpty()) {
                throw new ApiError("请添加联系人");
            }
            JSONObject tpon = new JSONObject(true);
            tpon.put("tpon_num", "TP" + c.store.nextId());
            tpon.put("company_num", company.getString("company_num"));
            tpon.put("tpon_name", name);
            st.address(c, tpon);
            if (tpon.getString("addr_city_name").isEmpty()) {
                throw new ApiError("请选择网点地址");
            }
            tpon.put("link_man_list", new JSONArray());
            for (int i = 0; i < links.size(); i++) {
                JSONObject link = links.getJSONObject(i);
                st.addLinkMan(tpon, contactText(link.getString("link_man_name"), "请输入联系人姓名"),
                        contactText(link.getString("link_man_tel"), "请输入联系电话"));
            }
            st.tpons.put(tpon.getString("tpon_num"), tpon);
            return tpon.getString("tpon_num");
        });
        s.user("sl/tpon_do_edit_api", c -> {
            JSONObject tpon = st.ownTpon(c, c.str("tpon_num"));
            String name = c.str("tpon_name").trim();
            if (name.isEmpty()) {
                throw new ApiError("请填写网点名称");
            }
            tpon.put("tpon_name", name);
            st.address(c, tpon);
            return "";
        });
        s.user("sl/tpon_do_del_api", c -> {
            String num = st.ownTpon(c, c.str("tpon_num")).getString("tpon_num");
            st.tpons.remove(num);
            // Lines no longer offer the deleted branch.
            for (JSONObject line : st.lines.values()) {
                line.getJSONArray("start_tpons").remove(num);
                line.getJSONArray("arrived_tpons").remove(num);
            }
            return "";
        });
        s.user("sl/link_man_do_add_api", c -> {
            JSONObject tpon = st.ownTpon(c, c.str("tpon_num"));
            JSONObject link = st.addLinkMan(tpon, contactText(c.str("link_man_name"), "请输入联系人姓名"),
                    contactText(c.str("link_man_tel"), "请输入联系电话"));
            return st.linkRow(tpon, link);
        });
        s.user("sl/link_man_do_edit_api", c -> {
            String id = c.str("id");
            String company = st.companyOf(c.user).getString("company_num");
            for (JSONObject tpon : st.tpons.values()) {
                if (!company.equals(tpon.getString("company_num"))) {
                    continue;
                }
                for (Object o : tpon.getJSONArray("link_man_list")) {
                    JSONObject link = (JSONObject) o;
                    if (id.equals(link.getString("id"))) {
                        link.put("link_man_name", contactText(c.str("link_man_name"), "请输入联系人姓名"));
                        link.put("link_man_tel", contactText(c.str("link_man_tel"), "请输入联系电话"));
                        return "";
                    }
                }
            }
            throw new ApiError("联系人不存在");
        });
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** A price as "0.00" text; empty means 面议 ("0.00"). */
    static String price(String text) throws ApiError {
        if (text == null || text.trim().isEmpty()) {
            return "0.00";
        }
        try {
            BigDecimal value = new BigDecimal(text.trim());
            if (value.signum() < 0) {
                throw new ApiError("运价格式不正确");
            }
            return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            throw new ApiError("运价格式不正确");
        }
    }

    static String contactText(String text, String missing) throws ApiError {
        if (text == null || text.trim().isEmpty()) {
            throw new ApiError(missing);
        }
        return text.trim();
    }

    static String join(JSONArray list) {
        StringBuilder sb = new StringBuilder();
        for (Object o : list) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(o);
        }
        return sb.toString();
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double number(String text) {
        try {
            return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The state: companies, branches, lines, marks and notices. */
    static final class Lines {
        final Store store;
        final Map<String, JSONObject> companies = new LinkedHashMap<>();
        final Map<String, JSONObject> tpons = new LinkedHashMap<>();
        final Map<String, JSONObject> lines = new LinkedHashMap<>();
        final JSONArray marks;
        final JSONArray notices;
        final double nearKm;
        final double drivingFactor;

        Lines(Store store) {
            this.store = store;
            JSONObject data;
            try (InputStream in = LineApi.class.getResourceAsStream("/stubserver/lines.json")) {
                data = JSON.parseObject(new String(StubServer.readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            for (Object o : data.getJSONArray("companies")) {
                JSONObject company = (JSONObject) o;
                companies.put(company.getString("company_num"), company);
            }
            for (Object o : data.getJSONArray("tpons")) {
                JSONObject seed = (JSONObject) o;
                JSONObject tpon = new JSONObject(true);
                tpon.putAll(seed);
                tpon.put("time", now());
                tpon.put("link_man_list", new JSONArray());
                for (Object l : seed.getJSONArray("link_man_list")) {
                    JSONObject link = (JSONObject) l;
                    addLinkMan(tpon, link.getString("link_man_name"), link.getString("link_man_tel"));
                }
                tpons.put(tpon.getString("tpon_num"), tpon);
            }
            long now = System.currentTimeMillis() / 1000;
            for (Object o : data.getJSONArray("lines")) {
                JSONObject line = new JSONObject(true);
                line.putAll((JSONObject) o);
                line.put("refresh_time", String.valueOf(now - 60L * line.getIntValue("refreshed_minutes_ago")));
                line.remove("refreshed_minutes_ago");
                lines.put(line.getString("sl_num"), line);
            }
            marks = data.getJSONArray("marks");
            notices = data.getJSONArray("notices");
            nearKm = data.getDoubleValue("near_km");
            drivingFactor = data.getDoubleValue("driving_factor");
        }

        /** The user's company: the seeded carrier with the user's tel, else one made from the user. */
        JSONObject companyOf(JSONObject user) {
            String tel = user.getString("tel");
            for (JSONObject company : companies.values()) {
                if (tel.equals(company.getString("tel")) && !company.getBooleanValue("of_user")) {
                    return company;
                }
            }
            String num = "C" + user.getString("id");
            JSONObject company = companies.get(num);
            if (company == null) {
                company = new JSONObject(true);
                company.put("company_num", num);
                company.put("of_user", true);
                company.put("imgs", new JSONArray());
                companies.put(num, company);
            }
            // Follows the user record (name, verification...) as it changes.
            company.put("id", user.getString("id"));
            company.put("user_num", user.getString("user_num"));
            String name = user.getString("name");
            company.put("name", name == null || name.isEmpty() ? tel : name);
            company.put("tel", tel);
            company.put("headimg", user.getString("headimg"));
            company.put("company_name", user.getString("company_name"));
            company.put("is_real", user.getString("is_real"));
            company.put("check_state", user.getString("check_state"));
            return company;
        }

        JSONObject company(JSONObject line) {
            return companies.get(line.getString("company_num"));
        }

        JSONObject line(String slNum) throws ApiError {
            JSONObject line = lines.get(slNum);
            if (line == null) {
                throw new ApiError("专线不存在");
            }
            return line;
        }

        JSONObject ownLine(Call c) throws ApiError {
            JSONObject line = line(c.str("sl_num"));
            if (!line.getString("company_num").equals(companyOf(c.user).getString("company_num"))) {
                throw new ApiError("专线不存在");
            }
            return line;
        }

        JSONObject ownTpon(Call c, String num) throws ApiError {
            JSONObject tpon = tpons.get(num);
            if (tpon == null || !tpon.getString("company_num").equals(companyOf(c.user).getString("company_num"))) {
                throw new ApiError("网点不存在");
            }
            return tpon;
        }

        /** A company's lines, last refreshed first. */
        List<JSONObject> linesOf(String companyNum) {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject line : lines.values()) {
                if (companyNum.equals(line.getString("company_num"))) {
                    list.add(line);
                }
            }
            list.sort(byRefresh());
            return list;
        }

        static Comparator<JSONObject> byRefresh() {
            return (a, b) -> Long.compare(b.getLongValue("refresh_time"), a.getLongValue("refresh_time"));
        }

        /** The route's fields of a full edit or a new line (the form of ReleaseLineFragment/EditLineActivity). */
        void fill(Call c, JSONObject line) throws ApiError {
            if (c.str("start_prov_name").isEmpty()) {
                throw new ApiError("请选择出发地");
            }
            if (c.str("arrived_prov_name").isEmpty()) {
                throw new ApiError("请选择目的地");
            }
            JSONArray start = ownTpons(c, "start_tpons", "请选择至少一个出发网点");
            JSONArray arrived = ownTpons(c, "arrived_tpons", "请选择至少一个到达网点");
            int startHour = c.num("start_hour", 0);
            int arrivedHour = c.num("arrived_hour", 0);
            if (startHour <= 0) {
                throw new ApiError("请选择出发时间");
            }
            if (arrivedHour <= startHour) {
                throw new ApiError("到货时间须晚于出发时间");
            }
            for (String key : new String[]{"start_prov_name", "start_city_name", "start_county_name",
                    "arrived_prov_name", "arrived_city_name", "arrived_county_name"}) {
                line.put(key, c.str(key));
            }
            line.put("start_tpons", start);
            line.put("arrived_tpons", arrived);
            line.put("is_return", "1".equals(c.str("is_return")) ? "1" : "2");
            line.put("start_hour", startHour);
            line.put("arrived_hour", arrivedHour);
            JSONArray transfer = c.params.getJSONArray("transfer_cities");
            line.put("transfer_cities", transfer == null ? new JSONArray() : transfer);
            JSONArray markStrs = c.params.getJSONArray("mark_strs");
            line.put("mark_strs", markStrs == null ? new JSONArray() : markStrs);
            line.put("mark", c.str("mark"));
        }

        private JSONArray ownTpons(Call c, String key, String missing) throws ApiError {
            JSONArray nums = c.params.getJSONArray(key);
            if (nums == null || nums.isEmpty()) {
                throw new ApiError(missing);
            }
            JSONArray list = new JSONArray();
            for (Object num : nums) {
                list.add(ownTpon(c, String.valueOf(num)).getString("tpon_num"));
            }
            return list;
        }

        /** addr_* of a branch from the request; coordinates kept when not sent. */
        void address(Call c, JSONObject tpon) {
            for (String key : new String[]{"addr_prov_name", "addr_city_name", "addr_county_name", "addr_info"}) {
                tpon.put(key, c.str(key));
            }
            for (String key : new String[]{"addr_lat", "addr_lng"}) {
                if (!c.str(key).isEmpty()) {
                    tpon.put(key, c.str(key));
                } else if (!tpon.containsKey(key)) {
                    tpon.put(key, "");
                }
            }
            tpon.put("time", now());
        }

        JSONObject addLinkMan(JSONObject tpon, String name, String tel) {
            JSONObject link = new JSONObject(true);
            link.put("id", store.nextId());
            link.put("link_man_name", name);
            link.put("link_man_tel", tel);
            link.put("time", now());
            tpon.getJSONArray("link_man_list").add(link);
            return link;
        }

        JSONObject linkRow(JSONObject tpon, JSONObject link) {
            JSONObject row = new JSONObject(true);
            row.put("id", link.getString("id"));
            row.put("tpon_num", tpon.getString("tpon_num"));
            row.put("company_num", tpon.getString("company_num"));
            row.put("user_num", userNum(tpon));
            row.put("link_man_name", link.getString("link_man_name"));
            row.put("link_man_tel", link.getString("link_man_tel"));
            row.put("time", link.getString("time"));
            return row;
        }

        private String userNum(JSONObject tpon) {
            JSONObject company = companies.get(tpon.getString("company_num"));
            return company == null ? "" : company.getString("user_num");
        }

        /** {addr_prov/city/county_name filter, is_get_link_man} → the user's branches, all in one list. */
        JSONObject tponList(Call c) {
            String company = companyOf(c.user).getString("company_num");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject tpon : tpons.values()) {
                if (!company.equals(tpon.getString("company_num"))
                        || !matches(c.str("addr_prov_name"), tpon.getString("addr_prov_name"))
                        || !matches(c.str("addr_city_name"), tpon.getString("addr_city_name"))
                        || !matches(c.str("addr_county_name"), tpon.getString("addr_county_name"))) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                row.put("id", tpon.getString("tpon_num").substring(2));
                row.put("user_num", userNum(tpon));
                row.put("company_num", company);
                for (String key : new String[]{"tpon_num", "tpon_name", "addr_prov_name", "addr_city_name",
                        "addr_county_name", "addr_info", "addr_lat", "addr_lng", "time"}) {
                    row.put(key, tpon.getString(key));
                }
                JSONArray links = new JSONArray();
                if ("1".equals(c.str("is_get_link_man"))) {
                    for (Object l : tpon.getJSONArray("link_man_list")) {
                        links.add(linkRow(tpon, (JSONObject) l));
                    }
                }
                row.put("link_man_list", links);
                rows.add(row);
            }
            JSONObject msg = new JSONObject(true);
            msg.put("list", rows);
            msg.put("max", String.valueOf(rows.size()));
            return msg;
        }

        static boolean matches(String wanted, String have) {
            return wanted.isEmpty() || wanted.equals(have);
        }

        /** The first existing branch of the line's start or arrival side, or null. */
        JSONObject firstTpon(JSONObject line, String side) {
            for (Object num : line.getJSONArray(side)) {
                JSONObject tpon = tpons.get(String.valueOf(num));
                if (tpon != null && number(tpon.getString("addr_lat")) != 0) {
                    return tpon;
                }
            }
            return null;
        }

        /** Driving km from the first start branch to the first arrival branch, "0" when unknown. */
        String routeKm(JSONObject line) {
            JSONObject a = firstTpon(line, "start_tpons");
            JSONObject b = firstTpon(line, "arrived_tpons");
            if (a == null || b == null) {
                return "0";
            }
            double d = km(number(a.getString("addr_lat")), number(a.getString("addr_lng")),
                    number(b.getString("addr_lat")), number(b.getString("addr_lng"))) * drivingFactor;
            return String.valueOf(Math.round(d));
        }

        /**
         * {start/arrived prov/city/county names, user_is_real, start_lat, start_lng, p, num}. An empty
         * name matches anything; a line with no county (全境) serves every county of its city.
         * user_is_real (1 or 2) keeps the lines of carriers with that is_real. Non-zero start_lat and
         * start_lng keep the lines starting within near_km of that point, nearest first; otherwise
         * the last refreshed come first.
         */
        JSONObject find(Call c) {
            String real = c.str("user_is_real");
            double lat = number(c.str("start_lat"));
            double lng = number(c.str("start_lng"));
            boolean near = lat != 0 && lng != 0;
            List<JSONObject> found = new ArrayList<>();
            Map<JSONObject, Double> away = new LinkedHashMap<>();
            for (JSONObject line : lines.values()) {
                JSONObject company = company(line);
                if (!matches(c.str("start_prov_name"), line.getString("start_prov_name"))
                        || !matches(c.str("start_city_name"), line.getString("start_city_name"))
                        || !county(c.str("start_county_name"), line.getString("start_county_name"))
                        || !matches(c.str("arrived_prov_name"), line.getString("arrived_prov_name"))
                        || !matches(c.str("arrived_city_name"), line.getString("arrived_city_name"))
                        || !county(c.str("arrived_county_name"), line.getString("arrived_county_name"))
                        || (!real.isEmpty() && !real.equals(company.getString("is_real")))) {
                    continue;
                }
                if (near) {
                    JSONObject start = firstTpon(line, "start_tpons");
                    if (start == null) {
                        continue;
                    }
                    double d = km(lat, lng, number(start.getString("addr_lat")), number(start.getString("addr_lng")));
                    if (d > nearKm) {
                        continue;
                    }
                    away.put(line, d);
                }
                found.add(line);
            }
            found.sort(near ? Comparator.comparingDouble(away::get) : byRefresh());
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject line : found) {
                rows.add(row(line));
            }
            return c.page(rows);
        }

        static boolean county(String wanted, String have) {
            return wanted.isEmpty() || have == null || have.isEmpty() || wanted.equals(have);
        }

        /** A row of find_sl_list_api and of a company card's sl_list. */
        JSONObject row(JSONObject line) {
            JSONObject company = company(line);
            JSONObject row = new JSONObject(true);
            row.put("sl_num", line.getString("sl_num"));
            row.put("tel", company.getString("tel"));
            row.put("name", company.getString("name"));
            row.put("headimg", company.getString("headimg"));
            row.put("company_name", company.getString("company_name"));
            row.put("is_real", company.getString("is_real"));
            row.put("check_state", company.getString("check_state"));
            route(line, row);
            row.put("browsed_num", line.getString("browsed_num"));
            row.put("distance", routeKm(line));
            row.put("refresh_time", line.getString("refresh_time"));
            return row;
        }

        private static void route(JSONObject line, JSONObject row) {
            for (String key : new String[]{"start_prov_name", "start_city_name", "start_county_name",
                    "arrived_prov_name", "arrived_city_name", "arrived_county_name",
                    "start_hour", "arrived_hour", "price_of_ton", "price_of_cube"}) {
                row.put(key, line.getString(key));
            }
            row.put("transfer_cities", join(line.getJSONArray("transfer_cities")));
            row.put("mark_strs", join(line.getJSONArray("mark_strs")));
        }

        /** A row of sl_list_of_self_api: the route with its branches by number and name. */
        JSONObject selfRow(JSONObject line) {
            JSONObject row = new JSONObject(true);
            row.put("sl_num", line.getString("sl_num"));
            route(line, row);
            row.put("is_return", line.getString("is_return"));
            row.put("mark", line.getString("mark"));
            row.put("refresh_time", line.getString("refresh_time"));
            row.put("start_tpons", tponRefs(line, "start_tpons", false));
            row.put("arrived_tpons", tponRefs(line, "arrived_tpons", false));
            return row;
        }

        private JSONArray tponRefs(JSONObject line, String side, boolean full) {
            JSONArray list = new JSONArray();
            for (Object num : line.getJSONArray(side)) {
                JSONObject tpon = tpons.get(String.valueOf(num));
                if (tpon == null) {
                    continue;
                }
                JSONObject ref = new JSONObject(true);
                ref.put("tpon_num", tpon.getString("tpon_num"));
                ref.put("tpon_name", tpon.getString("tpon_name"));
                if (full) {
                    ref.put("addr_info", tpon.getString("addr_prov_name") + tpon.getString("addr_city_name")
                            + tpon.getString("addr_county_name") + tpon.getString("addr_info"));
                    ref.put("addr_lat", tpon.getString("addr_lat"));
                    ref.put("addr_lng", tpon.getString("addr_lng"));
                    JSONArray links = new JSONArray();
                    for (Object l : tpon.getJSONArray("link_man_list")) {
                        JSONObject link = (JSONObject) l;
                        JSONObject man = new JSONObject(true);
                        man.put("link_man_name", link.getString("link_man_name"));
                        man.put("link_man_tel", link.getString("link_man_tel"));
                        links.add(man);
                    }
                    ref.put("link_man", links);
                }
                list.add(ref);
            }
            return list;
        }

        /** find_sl_info_api / sl_info_of_self_api: the line with its carrier and branches. */
        JSONObject detail(JSONObject line) {
            JSONObject company = company(line);
            JSONObject msg = new JSONObject(true);
            msg.put("sl_num", line.getString("sl_num"));
            msg.put("carrier_id", company.getString("id"));
            msg.put("name", company.getString("name"));
            msg.put("tel", company.getString("tel"));
            msg.put("headimg", company.getString("headimg"));
            msg.put("company_name", company.getString("company_name"));
            msg.put("company_num", company.getString("company_num"));
            route(line, msg);
            msg.put("mark", line.getString("mark"));
            msg.put("is_return", line.getString("is_return"));
            msg.put("browsed_num", line.getString("browsed_num"));
            msg.put("refresh_time", line.getString("refresh_time"));
            msg.put("distance", routeKm(line));
            msg.put("start_tpons", tponRefs(line, "start_tpons", true));
            msg.put("arrived_tpons", tponRefs(line, "arrived_tpons", true));
            return msg;
        }

        /** {company_num} → the card: CompanyMsg fields, the company's lines (sl_list) and pictures (imgs). */
        JSONObject companyInfo(Call c) throws ApiError {
            JSONObject company = companies.get(c.str("company_num"));
            if (company == null) {
                throw new ApiError("公司不存在");
            }
            JSONObject msg = new JSONObject(true);
            for (String key : new String[]{"id", "user_num", "name", "headimg", "tel", "company_name", "check_state", "company_num"}) {
                msg.put(key, company.getString(key));
            }
            JSONArray list = new JSONArray();
            for (JSONObject line : linesOf(company.getString("company_num"))) {
                list.add(row(line));
            }
            msg.put("sl_list", list);
            JSONArray imgs = company.getJSONArray("imgs");
            msg.put("imgs", imgs == null ? new JSONArray() : imgs);
            return msg;
        }
    }
}
