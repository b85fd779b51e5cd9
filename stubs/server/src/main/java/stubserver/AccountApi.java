package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Endpoints for account, settings, track queries, nearby trucks, invitations and the goods list.
 * Reference data (other shippers and their goods, invitees, trucks with their positions) comes
 * from account.json; what users change (pay password, real name, company application, feedback,
 * track-query orders) is kept here and on the user objects.
 */
class AccountApi {

    private static final long DAY = 86400;
    /** Truck positions are reported every half hour. */
    private static final long FIX_STEP = 1800;
    /** Nearby trucks: within this many metres of the asked point. */
    private static final double NEARBY_RADIUS = 100_000;

    private final StubServer server;
    private final Store store;
    private final JSONObject data;
    /** Goods of the shippers in account.json, in the order-detail shape (flat aim_* plus aim_list). */
    private final List<JSONObject> goods = new ArrayList<>();
    private final List<JSONObject> trucks = new ArrayList<>();
    /** Paid track queries by ord_num: uid, plate_num, start_time, end_time, paid, refunded. */
    private final Map<String, JSONObject> trackOrders = new HashMap<>();

    private AccountApi(StubServer server) {
        this.server = server;
        this.store = server.store();
        try (InputStream in = AccountApi.class.getResourceAsStream("/stubserver/account.json")) {
            data = JSON.parseObject(new String(StubServer.readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        seed();
    }

    static void register(StubServer s) {
        AccountApi a = new AccountApi(s);
        s.user("user/is_real_do_check", a::realNameCheck);
        s.user("user/get_company_info", a::companyInfo);
        s.user("user/shipper_set_company_info", a::setCompanyInfo);
        s.user("user/app_user_set_pay_pwd", a::setPayPwd);
        s.user("user/send_ide_for_reset_paypwd", a::sendResetCode);
        s.user("user/reset_paypwd_by_end_ide", a::resetPayPwd);
        s.user("user/app_get_recommended_user", a::invitees);
        s.user("res/generate_code", a::qrCode);
        s.user("res/get_truck_nearby", a::nearbyTrucks);
        s.user("res/get_truck_owner_info", a::truckOwner);
        s.user("server/truck_locus_check_do_pay", a::trackPay);
        s.user("order/get_ord_location_list", a::locations);
        s.user("order/truck_locus_check_do_return_money", a::trackRefund);
        s.open("order/transport_ord_list_api", a::goodsList);
        s.user("sl/sl_feedback_do_add", a::addFeedback);
        // The shippers of account.json are answered here; other users by the earlier handler
        // (OrderListApi), which counts the orders in the store.
        final Handler shipperInfo = s.handler("order/transport_ord_get_shipper_info");
        s.user("order/transport_ord_get_shipper_info", c -> {
            JSONObject u = a.store.user(c.str("shipper_id"));
            if (shipperInfo == null || (u != null && u.containsKey("eva_strs"))) {
                return a.ownerInfo(c);
            }
            return shipperInfo.handle(c);
        });
        // The goods detail shares its ctr with the shipper's own order detail (OrderApi): this
        // module answers is_find_cargo=1 and hands the rest to the earlier handler.
        final Handler orderDetail = s.handler("order/transport_ord_info_api");
        s.user("order/transport_ord_info_api", c -> {
            if ("1".equals(c.str("is_find_cargo"))) {
                return a.goodsDetail(c);
            }
            if (orderDetail == null) {
                throw new ApiError("未知接口: order/transport_ord_info_api");
            }
            return orderDetail.handle(c);
        });
    }

    // ---------------------------------------------------------------- reference data

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private void seed() {
        long now = now();
        for (Object o : data.getJSONArray("shippers")) {
            JSONObject spec = (JSONObject) o;
            JSONObject user = store.createUser(spec.getString("tel"));
            user.put("name", spec.getString("name"));
            user.put("is_real", "1");
            user.put("check_state", "3");
            user.put("company_name", spec.getString("company_name"));
            user.put("company_addr", spec.getString("company_addr"));
            user.put("reg_time", String.valueOf(now - spec.getLongValue("reg_days_ago") * DAY));
            user.put("eva_grade1", spec.getString("eva_grade1"));
            user.put("eva_grade2", spec.getString("eva_grade2"));
            user.put("eva_grade3", spec.getString("eva_grade3"));
            user.put("eva_strs", spec.getJSONArray("eva_strs"));
        }
        for (Object o : data.getJSONArray("invitees")) {
            JSONObject spec = (JSONObject) o;
            JSONObject user = store.createUser(spec.getString("tel"));
            user.put("name", spec.getString("name"));
            user.put("member_name", spec.getString("member_name"));
            user.put("agent_tel", spec.getString("agent_tel"));
            user.put("reg_time", String.valueOf(now - spec.getLongValue("days_ago") * DAY));
        }
        for (Object o : data.getJSONArray("goods")) {
            JSONObject spec = (JSONObject) o;
            JSONObject shipper = store.userByTel(spec.getString("shipper"));
            JSONArray cas = spec.getJSONArray("case");
            JSONArray aim = spec.getJSONArray("aim");
            JSONObject g = new JSONObject(true);
            String id = store.nextId();
            g.put("id", id);
            g.put("ord_num", "D" + id);
            g.put("state", spec.getString("state"));
            g.put("creat_time", String.valueOf(now - spec.getLongValue("hours_ago") * 3600));
            g.put("shipper_id", shipper.getString("id"));
            g.put("shipper_tel", shipper.getString("tel"));
            g.put("shipper_company_name", shipper.getString("company_name"));
            g.put("shipper_headimg", shipper.getString("headimg"));
            g.put("case_prov_name", cas.getString(0));
            g.put("case_city_name", cas.getString(1));
            g.put("case_county_name", cas.getString(2));
            g.put("case_info", cas.getString(3));
            g.put("case_lat", cas.getString(4));
            g.put("case_lng", cas.getString(5));
            JSONObject a = new JSONObject(true);
            a.put("aim_prov_name", aim.getString(0));
            a.put("aim_city_name", aim.getString(1));
            a.put("aim_county_name", aim.getString(2));
            a.put("aim_info", aim.getString(3));
            a.put("aim_lat", aim.getString(4));
            a.put("aim_lng", aim.getString(5));
            g.putAll(a);
            JSONArray aimList = new JSONArray();
            aimList.add(a);
            g.put("aim_list", aimList);
            for (String k : new String[]{"rental_mode", "rental_truck_type", "rental_truck_size", "cargo_type",
                    "cargo_weight", "cargo_volume", "freight", "mark"}) {
                g.put(k, spec.getString(k));
            }
            long load = (now / DAY + spec.getLongValue("load_days_from_now")) * DAY;
            g.put("load_date_start", String.valueOf(load));
            g.put("load_date_end", String.valueOf(load + DAY - 1));
            goods.add(g);
        }
        for (Object o : data.getJSONArray("trucks")) {
            JSONObject t = (JSONObject) o;
            String img = "truck_" + t.getString("vid") + ".png";
            store.putMedia(img, truckPicture());
            t.put("img", img);
            trucks.add(t);
        }
    }

    /** A small plain picture standing for a truck photo. */
    private static byte[] truckPicture() {
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xE8EEF5));
        g.fillRect(0, 0, 120, 80);
        g.setColor(new Color(0x2E7CF6));
        g.fillRect(10, 25, 70, 35);
        g.fillRect(82, 35, 28, 25);
        g.setColor(Color.DARK_GRAY);
        g.fillOval(20, 55, 16, 16);
        g.fillOval(88, 55, 16, 16);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- real name, company

    /** {name, id_card_num} → "", the user becomes is_real "1" with that name. */
    private Object realNameCheck(Call c) throws ApiError {
        if ("1".equals(c.user.getString("is_real"))) {
            throw new ApiError("您已完成实名认证");
        }
        String name = c.str("name").trim();
        String idCard = c.str("id_card_num").trim().toUpperCase();
        if (name.isEmpty()) {
            throw new ApiError("请输入真实姓名");
        }
        if (!validIdCard(idCard)) {
            throw new ApiError("身份证号码不正确");
        }
        c.user.put("is_real", "1");
        c.user.put("name", name);
        c.user.put("id_card_num", idCard);
        c.user.put("birthday", idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14));
        c.user.put("sex", (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女");
        return "";
    }

    /** 18 characters with the GB 11643 check digit. */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return checks.charAt(sum % 11) == id.charAt(17);
    }

    /** {type: 2} → the last company application (PreCompanyMsg), blank fields when none. */
    private Object companyInfo(Call c) {
        JSONObject apply = c.user.getJSONObject("company_apply");
        if (apply != null) {
            return apply;
        }
        JSONObject blank = new JSONObject(true);
        for (String k : new String[]{"company_name", "legal_person", "addr_prov_name", "addr_city_name",
                "addr_county_name", "addr_info", "license_img", "license_code", "check_state", "apply_time"}) {
            blank.put(k, "");
        }
        return blank;
    }

    /** The company form (eight fields, license_img an uploaded key) → "", check_state "2" (in review). */
    private Object setCompanyInfo(Call c) throws ApiError {
        if (!"1".equals(c.user.getString("is_real"))) {
            throw new ApiError("请先完成实名认证");
        }
        String[] keys = {"company_name", "company_addr", "company_tel", "company_legal_person",
                "company_bank_name", "company_card_num", "company_code", "license_img"};
        for (String k : keys) {
            if (c.str(k).trim().isEmpty()) {
                throw new ApiError("请填写完整的企业信息");
            }
        }
        if (store.media(c.str("license_img")) == null) {
            throw new ApiError("营业执照图片未上传");
        }
        for (String k : keys) {
            c.user.put(k, c.str(k).trim());
        }
        c.user.put("check_state", "2");
        JSONObject apply = new JSONObject(true);
        apply.put("id", store.nextId());
        apply.put("user_num", c.user.getString("user_num"));
        apply.put("company_name", c.str("company_name").trim());
        apply.put("legal_person", c.str("company_legal_person").trim());
        apply.put("addr_prov_name", "");
        apply.put("addr_city_name", "");
        apply.put("addr_county_name", "");
        apply.put("addr_info", c.str("company_addr").trim());
        apply.put("license_img", c.str("license_img"));
        apply.put("license_code", c.str("company_code").trim());
        apply.put("check_state", "2");
        apply.put("apply_time", String.valueOf(now()));
        c.user.put("company_apply", apply);
        return "";
    }

    // ---------------------------------------------------------------- pay password

    private static boolean sixDigits(String pwd) {
        return pwd.matches("\\d{6}");
    }

    /** {old_pay_pwd, pay_pwd1, pay_pwd2} → ""; the old one must match once a password is set. */
    private Object setPayPwd(Call c) throws ApiError {
        String pwd1 = c.str("pay_pwd1");
        if (!pwd1.equals(c.str("pay_pwd2"))) {
            throw new ApiError("两次密码不一致");
        }
        if (!sixDigits(pwd1)) {
            throw new ApiError("支付密码须为6位数字");
        }
        String current = c.user.getString("pay_pwd");
        if (current != null && !current.isEmpty() && !current.equals(c.str("old_pay_pwd"))) {
            throw new ApiError("原支付密码错误");
        }
        c.user.put("pay_pwd", pwd1);
        c.user.put("has_pay_pwd", 1);
        return "";
    }

    /** → ""; texts a code to the user's own phone. */
    private Object sendResetCode(Call c) {
        String tel = c.user.getString("tel");
        String code = store.sendCode(tel);
        System.out.println("SMS to " + tel + ": " + code);
        return "";
    }

    /** {ide, pay_pwd} → ""; the code is the last one texted to the user. */
    private Object resetPayPwd(Call c) throws ApiError {
        String code = store.lastCode(c.user.getString("tel"));
        if (code == null || !code.equals(c.str("ide"))) {
            throw new ApiError("验证码错误");
        }
        if (!sixDigits(c.str("pay_pwd"))) {
            throw new ApiError("支付密码须为6位数字");
        }
        c.user.put("pay_pwd", c.str("pay_pwd"));
        c.user.put("has_pay_pwd", 1);
        // A code serves once.
        store.sendCode(c.user.getString("tel"));
        return "";
    }

    /** Checks the pay password of the user; the WALLET module checks "pay_pwd" the same way. */
    private static void checkPayPwd(Call c, String given) throws ApiError {
        String pwd = c.user.getString("pay_pwd");
        if (pwd == null || pwd.isEmpty()) {
            throw new ApiError("请先设置支付密码");
        }
        if (!pwd.equals(given)) {
            throw new ApiError("支付密码错误");
        }
    }

    // ---------------------------------------------------------------- invitations

    /** → {list: [{headimg, name, member_name, time}]}: users registered on my invitation, newest first. */
    private Object invitees(Call c) {
        String id = c.user.getString("id");
        String tel = c.user.getString("tel");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject u : store.users()) {
            if (id.equals(u.getString("agent_id")) || tel.equals(u.getString("agent_tel"))) {
                JSONObject row = new JSONObject(true);
                row.put("headimg", u.getString("headimg"));
                row.put("name", u.getString("name"));
                row.put("member_name", u.getString("member_name"));
                row.put("time", u.getString("reg_time"));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
        JSONObject msg = new JSONObject(true);
        msg.put("list", rows);
        return msg;
    }

    /** {user_type "1" owner / "3" driver, agent_id} → base64 PNG of a QR code of the invitation link. */
    private Object qrCode(Call c) throws ApiError {
        String type = c.str("user_type");
        if (!"1".equals(type) && !"3".equals(type)) {
            throw new ApiError("邀请类型不正确");
        }
        if (!c.user.getString("id").equals(c.str("agent_id"))) {
            throw new ApiError("只能生成自己的邀请码");
        }
        String link = String.format(data.getString("qr_link"), type, c.str("agent_id"));
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 2);
            BitMatrix m = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 300, 300, hints);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (WriterException | IOException e) {
            throw new ApiError("二维码生成失败");
        }
    }

    // ---------------------------------------------------------------- trucks and tracks

    private JSONObject truckByVid(String vid) {
        for (JSONObject t : trucks) {
            if (t.getString("vid").equals(vid)) {
                return t;
            }
        }
        return null;
    }

    private JSONObject truckByPlate(String plate) {
        for (JSONObject t : trucks) {
            if (t.getString("vno").equals(plate)) {
                return t;
            }
        }
        return null;
    }

    /**
     * Where the truck is at time t (secs): it drives in a straight line from "from" to "to" over
     * the last moving_hours, and stands at "to" since.
     */
    private static double[] position(JSONObject truck, long t, long now) {
        JSONArray from = truck.getJSONArray("from");
        JSONArray to = truck.getJSONArray("to");
        long span = truck.getLongValue("moving_hours") * 3600;
        double f = span == 0 ? 1 : Math.max(0, Math.min(1, (double) (t - (now - span)) / span));
        return new double[]{
                from.getDoubleValue(0) + (to.getDoubleValue(0) - from.getDoubleValue(0)) * f,
                from.getDoubleValue(1) + (to.getDoubleValue(1) - from.getDoubleValue(1)) * f};
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** {lat, lng} → {list: [{vid, vno, img, adr, vehicleLength, vehicleTypeDesc, loadTon}]}, nearest first. */
    private Object nearbyTrucks(Call c) throws ApiError {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(c.str("lat"));
            lng = Double.parseDouble(c.str("lng"));
        } catch (NumberFormatException e) {
            throw new ApiError("缺少位置信息");
        }
        long now = now();
        List<Object[]> found = new ArrayList<>();
        for (JSONObject t : trucks) {
            double[] p = position(t, now, now);
            double d = distance(lat, lng, p[0], p[1]);
            if (d <= NEARBY_RADIUS) {
                found.add(new Object[]{d, t});
            }
        }
        found.sort((a, b) -> Double.compare((Double) a[0], (Double) b[0]));
        List<JSONObject> rows = new ArrayList<>();
        for (Object[] f : found) {
            JSONObject t = (JSONObject) f[1];
            JSONObject row = new JSONObject(true);
            row.put("vid", t.getString("vid"));
            row.put("vno", t.getString("vno"));
            row.put("img", server.imgUrl(t.getString("img")));
            row.put("adr", t.getString("adr"));
            row.put("vehicleLength", t.getString("vehicleLength"));
            row.put("vehicleTypeDesc", t.getString("vehicleTypeDesc"));
            row.put("loadTon", t.getString("loadTon"));
            rows.add(row);
        }
        JSONObject msg = new JSONObject(true);
        msg.put("list", rows);
        return msg;
    }

    /** {vid} → {tel, name, plate_number}. */
    private Object truckOwner(Call c) throws ApiError {
        JSONObject t = truckByVid(c.str("vid"));
        if (t == null) {
            throw new ApiError("车辆不存在");
        }
        JSONObject msg = new JSONObject(true);
        msg.put("tel", t.getString("tel"));
        msg.put("name", t.getString("driver"));
        msg.put("plate_number", t.getString("vno"));
        return msg;
    }

    /**
     * {start_time, end_time, plate_num, pay_pwd} → {ord_num}. Costs track_price_per_day a started
     * day, from cargo_balance; the start may go back to the start of the day track_max_days_back
     * days ago.
     */
    private Object trackPay(Call c) throws ApiError {
        checkPayPwd(c, c.str("pay_pwd"));
        String plate = c.str("plate_num").trim();
        if (plate.isEmpty()) {
            throw new ApiError("请输入车牌号");
        }
        long start;
        long end;
        try {
            start = Long.parseLong(c.str("start_time"));
            end = Long.parseLong(c.str("end_time"));
        } catch (NumberFormatException e) {
            throw new ApiError("请选择查询日期");
        }
        if (end <= start) {
            throw new ApiError("结束日期须晚于起始日期");
        }
        if (start < LocalDate.now().minusDays(data.getLongValue("track_max_days_back"))
                .atStartOfDay(ZoneId.systemDefault()).toEpochSecond()) {
            throw new ApiError("只能查询三个月内的轨迹");
        }
        long days = (end - start + DAY - 1) / DAY;
        long cost = days * data.getLongValue("track_price_per_day") * 100;
        long balance = cents(c.user.getString("cargo_balance"));
        if (balance < cost) {
            throw new ApiError("余额不足");
        }
        c.user.put("cargo_balance", yuan(balance - cost));
        JSONObject order = new JSONObject(true);
        order.put("ord_num", "GJ" + store.nextId());
        order.put("uid", c.user.getString("id"));
        order.put("plate_num", plate);
        order.put("start_time", start);
        order.put("end_time", end);
        order.put("paid", cost);
        order.put("refunded", 0L);
        trackOrders.put(order.getString("ord_num"), order);
        JSONObject msg = new JSONObject(true);
        msg.put("ord_num", order.getString("ord_num"));
        return msg;
    }

    static long cents(String yuan) {
        return yuan == null || yuan.isEmpty() ? 0 : new java.math.BigDecimal(yuan).movePointRight(2).longValue();
    }

    static String yuan(long cents) {
        return java.math.BigDecimal.valueOf(cents, 2).toPlainString();
    }

    /**
     * {plate_num, start_time, end_time} → {list: [{lat, lon}]}, the truck's fixes in the range.
     * Only for a truck on one of the user's orders, or within a paid track query of the user.
     */
    private Object locations(Call c) throws ApiError {
        String plate = c.str("plate_num");
        long start;
        long end;
        try {
            start = Long.parseLong(c.str("start_time"));
            end = Long.parseLong(c.str("end_time"));
        } catch (NumberFormatException e) {
            throw new ApiError("查询时间不正确");
        }
        if (!mayTrack(c.user, plate, start, end)) {
            throw new ApiError("无权查询该车辆轨迹");
        }
        List<JSONObject> rows = new ArrayList<>();
        JSONObject truck = truckByPlate(plate);
        long now = now();
        if (truck != null && truck.getLongValue("moving_hours") > 0) {
            long first = Math.max(start, now - truck.getLongValue("moving_hours") * 3600);
            for (long t = (first + FIX_STEP - 1) / FIX_STEP * FIX_STEP; t <= Math.min(end, now); t += FIX_STEP) {
                double[] p = position(truck, t, now);
                JSONObject row = new JSONObject(true);
                row.put("lat", p[0]);
                row.put("lon", p[1]);
                rows.add(row);
            }
        }
        JSONObject msg = new JSONObject(true);
        msg.put("list", rows);
        return msg;
    }

    private boolean mayTrack(JSONObject user, String plate, long start, long end) {
        String uid = user.getString("id");
        for (JSONObject o : trackOrders.values()) {
            if (uid.equals(o.getString("uid")) && plate.equals(o.getString("plate_num"))
                    && start >= o.getLongValue("start_time") && end <= o.getLongValue("end_time")) {
                return true;
            }
        }
        for (JSONObject o : store.orders.all()) {
            if (plate.equals(o.getString("truck_plate_num")) && uid.equals(o.getString("shipper_id"))) {
                return true;
            }
        }
        return false;
    }

    /** {ord_num} → ""; gives back one day's price of a paid track query that found no track. */
    private Object trackRefund(Call c) throws ApiError {
        JSONObject o = trackOrders.get(c.str("ord_num"));
        if (o == null || !c.user.getString("id").equals(o.getString("uid"))) {
            throw new ApiError("订单不存在");
        }
        long left = o.getLongValue("paid") - o.getLongValue("refunded");
        if (left <= 0) {
            throw new ApiError("该订单已退款");
        }
        long back = Math.min(left, data.getLongValue("track_price_per_day") * 100);
        o.put("refunded", o.getLongValue("refunded") + back);
        c.user.put("cargo_balance", yuan(cents(c.user.getString("cargo_balance")) + back));
        return "";
    }

    // ---------------------------------------------------------------- goods list (driver side)

    /** Goods of account.json and the orders published in this server, newest first. */
    private List<JSONObject> allGoods() {
        List<JSONObject> all = new ArrayList<>(goods);
        for (JSONObject o : store.orders.all()) {
            if (o.containsKey("case_prov_name") && o.containsKey("creat_time")) {
                all.add(o);
            }
        }
        all.sort((a, b) -> Long.compare(b.getLongValue("creat_time"), a.getLongValue("creat_time")));
        return all;
    }

    private JSONObject goodsById(String id) {
        for (JSONObject g : allGoods()) {
            if (id.equals(g.getString("id"))) {
                return g;
            }
        }
        return null;
    }

    private static String aim(JSONObject g, String key) {
        String v = g.getString(key);
        if (v == null) {
            JSONArray list = g.getJSONArray("aim_list");
            v = list == null || list.isEmpty() ? "" : list.getJSONObject(0).getString(key);
        }
        return v == null ? "" : v;
    }

    /**
     * {is_find_cargo 1, p/page, num, case_prov/city/county_name, aim_prov/city/county_name} →
     * {list, max}; an empty filter takes all.
     */
    private Object goodsList(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : allGoods()) {
            if (!matches(c, "case_prov_name", g.getString("case_prov_name"))
                    || !matches(c, "case_city_name", g.getString("case_city_name"))
                    || !matches(c, "case_county_name", g.getString("case_county_name"))
                    || !matches(c, "aim_prov_name", aim(g, "aim_prov_name"))
                    || !matches(c, "aim_city_name", aim(g, "aim_city_name"))
                    || !matches(c, "aim_county_name", aim(g, "aim_county_name"))) {
                continue;
            }
            JSONObject shipper = store.user(g.getString("shipper_id") == null ? "" : g.getString("shipper_id"));
            JSONObject row = new JSONObject(true);
            for (String k : new String[]{"id", "ord_num", "state", "creat_time", "case_prov_name", "case_city_name",
                    "case_county_name", "case_info", "cargo_type", "cargo_weight", "cargo_volume", "freight",
                    "rental_mode", "rental_truck_type", "shipper_id"}) {
                row.put(k, g.getString(k) == null ? "" : g.getString(k));
            }
            for (String k : new String[]{"aim_prov_name", "aim_city_name", "aim_county_name", "aim_info"}) {
                row.put(k, aim(g, k));
            }
            row.put("shipper_company_name", shipper == null ? "" : shipper.getString("company_name"));
            row.put("shipper_headimg", shipper == null ? "" : shipper.getString("headimg"));
            // The list's call button dials this number: the shipper's.
            row.put("driver_tel", shipper == null ? "" : shipper.getString("tel"));
            rows.add(row);
        }
        return c.page(rows);
    }

    private static boolean matches(Call c, String param, String value) {
        String want = c.str(param);
        return want.isEmpty() || want.equals(value);
    }

    /** {is_find_cargo 1, id} → GrabOrderDetailMsg. */
    private Object goodsDetail(Call c) throws ApiError {
        JSONObject g = goodsById(c.str("id"));
        if (g == null) {
            throw new ApiError("货源不存在");
        }
        JSONObject msg = g.clone();
        if (msg.getJSONArray("aim_list") == null) {
            JSONObject a = new JSONObject(true);
            for (String k : new String[]{"aim_prov_name", "aim_city_name", "aim_county_name", "aim_info", "aim_lat", "aim_lng"}) {
                a.put(k, aim(g, k));
            }
            JSONArray list = new JSONArray();
            list.add(a);
            msg.put("aim_list", list);
        }
        for (String k : new String[]{"rental_truck_size", "mark", "case_lat", "case_lng"}) {
            if (msg.getString(k) == null) {
                msg.put(k, "");
            }
        }
        return msg;
    }

    /** {shipper_id} → OwnerInfoMsg: profile, order counts, evaluations. */
    private Object ownerInfo(Call c) throws ApiError {
        JSONObject u = store.user(c.str("shipper_id"));
        if (u == null) {
            throw new ApiError("货主不存在");
        }
        int added = 0;
        int ended = 0;
        for (JSONObject g : allGoods()) {
            if (u.getString("id").equals(g.getString("shipper_id"))) {
                added++;
                if ("3".equals(g.getString("state"))) {
                    ended++;
                }
            }
        }
        JSONObject msg = new JSONObject(true);
        msg.put("headimg", u.getString("headimg"));
        msg.put("name", u.getString("name"));
        msg.put("tel", u.getString("tel"));
        msg.put("company_name", u.getString("company_name"));
        msg.put("company_addr", u.getString("company_addr"));
        msg.put("reg_time", u.getString("reg_time") == null ? String.valueOf(now()) : u.getString("reg_time"));
        msg.put("added_ord_num", String.valueOf(added));
        msg.put("ended_ord_num", String.valueOf(ended));
        JSONObject eva = new JSONObject(true);
        eva.put("grade1", u.getIntValue("eva_grade1"));
        eva.put("grade2", u.getIntValue("eva_grade2"));
        eva.put("grade3", u.getIntValue("eva_grade3"));
        JSONArray strs = u.getJSONArray("eva_strs");
        eva.put("strs", strs == null ? Collections.emptyList() : strs);
        msg.put("evaluate_info", eva);
        return msg;
    }

    // ---------------------------------------------------------------- feedback

    /** {text} → ""; kept on the user ("feedback": [{text, time}]). */
    private Object addFeedback(Call c) throws ApiError {
        String text = c.str("text").trim();
        if (text.isEmpty()) {
            throw new ApiError("请填写反馈内容");
        }
        if (text.length() > 500) {
            throw new ApiError("反馈内容不能超过500字");
        }
        JSONObject f = new JSONObject(true);
        f.put("text", text);
        f.put("time", String.valueOf(now()));
        JSONArray mine = c.user.getJSONArray("feedback");
        if (mine == null) {
            mine = new JSONArray();
            c.user.put("feedback", mine);
        }
        mine.add(f);
        return "";
    }
}
