/*
 * Holds the contents of an order listing in plain mutable beans: an outer object with a String max
 * and a list of ListBean entries. Each entry has a hundred String fields covering one order, its
 * two locations, its cargo, its amounts, its parties and its upload flags. No method computes,
 * checks or converts anything. Each getter returns its field unchanged and each setter overwrites
 * only its own field, so a value reads back exactly as last set and is null until then. No order
 * of calls is required, and a getter called before its setter simply returns null.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class OrderMsg {

    /**
     * Kept as text like every other value, and nothing ties it to the size of list. Code that
     * reads it as a count or limit must parse it itself and handle null or non-numeric text.
     */
    private String max;
    /**
     * Null until setList runs. A null list and an empty list are different states and getList
     * passes either straight through, so callers should test for both before iterating.
     */
    private List<ListBean> list;

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    /**
     * Returns the stored reference, not a copy, so adding or removing entries through the result
     * changes this object's list.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list show
     * up here; passing null clears it.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the list: a flat record in which ids, flags, times, amounts, coordinates and
     * counts are all Strings. Nothing is parsed on the way in, so a malformed number or date only
     * surfaces where a caller converts it, and each field can independently be null.
     */
    public static class ListBean {

        /**
         * Separate from ord_num, out_trade_id and ord_num_upload. The class never relates these,
         * so lookup code must pick one field on purpose and not assume they hold the same value.
         */
        private String id;
        private String ord_num;
        private String out_trade_id;
        private String shipper_id;
        private String shipper_name;
        private String shipper_tel;
        /**
         * state, start_state and arrived_state have separate setters and no cross-check, so an
         * entry can hold combinations that disagree. Code that decides what stage an entry is at
         * has to read all of them.
         */
        private String state;
        /**
         * The is_ fields from here on are flags held as text, and no setter limits them to a fixed
         * set of values. A test such as "1".equals(value) therefore treats null, empty text and
         * any other text alike as not matching.
         */
        private String is_could_deal;
        private String start_state;
        private String arrived_state;
        private String is_driver_confirm;
        private String is_carrier_confirm;
        private String is_shipper_eva;
        private String is_driver_eva;
        private String is_shipper_stop_deal;
        private String is_driver_stop_deal;
        private String is_payed_freight;
        private String is_invoiced;
        private String is_need_return;
        private String is_need_freeze;
        private String is_need_invoice;
        private String is_need_deliver_cargo;
        private String is_need_pack_up_cargo;
        private String is_return_deal_money;
        /**
         * The _time fields hold raw text in whatever format was supplied, with no parsing or time
         * zone handling here. Sorting them as strings gives time order only if every value shares
         * one fixed-width format; for example, "9:00" sorts after "10:00".
         */
        private String creat_time;
        private String renew_time;
        private String deal_time;
        private String start_time;
        private String arrived_time;
        /**
         * Image and video are one String each, so any set of several items must be packed into
         * that single value and unpacked by callers.
         */
        private String cargo_img;
        private String cargo_video;
        private String payed_time;
        private String dispute_time;
        private String stopdeal_time;
        /**
         * The case_ block and the aim_ block below have the same shape: province, city, county,
         * info, longitude, latitude, contact name and phone. Code that handles one location can
         * take either set of getters.
         */
        private String case_prov_name;
        private String case_city_name;
        private String case_county_name;
        private String case_info;
        /**
         * Longitude and latitude are two Strings set by separate calls, so setting one leaves the
         * other as it was. A reader that builds a coordinate should check that both are present
         * and numeric.
         */
        private String case_lng;
        private String case_lat;
        private String case_link_man;
        private String case_link_tel;
        /**
         * Kept as supplied. Nothing recomputes it from the case_ and aim_ coordinates, so it can
         * stop matching them once either is changed through a setter.
         */
        private String distance;
        private String aim_prov_name;
        private String aim_city_name;
        private String aim_county_name;
        private String aim_info;
        private String aim_lng;
        private String aim_lat;
        private String aim_link_man;
        private String aim_link_tel;
        /**
         * Weight and volume are text with no unit stored anywhere in the entry.
         * Double.parseDouble("1.5") gives 1.5, but a null value throws NullPointerException and ""
         * throws NumberFormatException, so parsing code must handle both.
         */
        private String cargo_type;
        private String cargo_weight;
        private String cargo_volume;
        /**
         * The two ends of the load window are independent. No check keeps start before end, and
         * either one may be null while the other is set.
         */
        private String load_date_start;
        private String load_date_end;
        private String load_mode;
        /**
         * rental_truck_type and rental_truck_type2, like truck_type and truck_type2 further down,
         * are two separate slots. The class keeps both and never chooses between them.
         */
        private String rental_mode;
        private String rental_truck_type;
        private String rental_truck_type2;
        private String rental_truck_other_para;
        /**
         * reference_freight, freight, has_payed_money, deal_money and service_charge are all text,
         * and none is derived from another here. Arithmetic on them needs parsing first; new
         * BigDecimal(text) keeps exactly the decimal digits given.
         */
        private String reference_freight;
        private String freight;
        private String has_payed_money;
        private String deal_money;
        /**
         * Sits beside deal_money but has its own setter, so the amount and this value can be out
         * of step until both setters have run.
         */
        private String deal_money_state;
        private String service_charge;
        /**
         * has_carrier does not gate the carrier_ fields. They can be filled while it says
         * otherwise, or be null while it says there is a carrier.
         */
        private String has_carrier;
        /**
         * The driver and carrier groups each have an id, a name and a phone, and the code does not
         * link them. The same values may sit in both groups or in only one.
         */
        private String driver_id;
        private String driver_name;
        private String driver_tel;
        private String carrier_id;
        private String carrier_name;
        private String carrier_tel;
        private String truck_plate_num;
        private String truck_type;
        private String truck_type2;
        private String unload_date;
        /**
         * Counters held as text. Raising one means parse, add and set back, and nothing here is
         * synchronized, so two threads doing that on one entry can lose an update.
         */
        private String teled_num;
        private String browsed_num;
        /**
         * Free text with no length or content limit enforced here.
         */
        private String mark;
        private String shipper_headimg;
        private String user_num;
        /**
         * The three shipper_eva_grade counts, like the three driver_eva_grade counts below, are
         * separate Strings, and no total is stored. The reader has to parse each and add them:
         * "3", "1" and "0" give a total of 4 and a first share of 3/4.
         */
        private String shipper_eva_grade1_num;
        private String shipper_eva_grade2_num;
        private String shipper_eva_grade3_num;
        /**
         * A separate status with no link to state or upload_state; setting it changes nothing else
         * in the entry.
         */
        private String check_state;
        /**
         * Company name and number are independent of shipper_name and shipper_id, and either pair
         * can be set without the other.
         */
        private String shipper_company_name;
        private String shipper_company_num;
        private String driver_headimg;
        private String driver_eva_grade1_num;
        private String driver_eva_grade2_num;
        private String driver_eva_grade3_num;
        /**
         * is_driver_upload, is_truck_upload, upload_state, sdk_upload_state and path_state are set
         * independently, so an entry may show one upload done and another not. Code that needs all
         * of them must check each one.
         */
        private String is_driver_upload;
        private String is_truck_upload;
        private String upload_state;
        private String sdk_upload_state;
        /**
         * Held apart from ord_num. Nothing copies one into the other, so they are equal only if
         * whoever fills the entry makes them so.
         */
        private String ord_num_upload;
        private String path_state;
        /**
         * Text in the same unchecked way as the other _time fields, so comparing it with them
         * follows the same format rules.
         */
        private String upload_time;

        /**
         * Like every getter in ListBean, returns the field as stored with no default, so a field
         * that was never set reads as null.
         */
        public String getId() {
            return id;
        }

        /**
         * Like every setter here, accepts any value, including null or empty text, and changes
         * only its own field.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getOrd_num() {
            return ord_num;
        }

        public void setOrd_num(String ord_num) {
            this.ord_num = ord_num;
        }

        public String getOut_trade_id() {
            return out_trade_id;
        }

        public void setOut_trade_id(String out_trade_id) {
            this.out_trade_id = out_trade_id;
        }

        public String getShipper_id() {
            return shipper_id;
        }

        public void setShipper_id(String shipper_id) {
            this.shipper_id = shipper_id;
        }

        public String getShipper_name() {
            return shipper_name;
        }

        public void setShipper_name(String shipper_name) {
            this.shipper_name = shipper_name;
        }

        public String getShipper_tel() {
            return shipper_tel;
        }

        public void setShipper_tel(String shipper_tel) {
            this.shipper_tel = shipper_tel;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * Returns the flag text unchanged. Any reading as true or false belongs to the caller,
         * with null to be handled.
         */
        public String getIs_could_deal() {
            return is_could_deal;
        }

        public void setIs_could_deal(String is_could_deal) {
            this.is_could_deal = is_could_deal;
        }

        public String getStart_state() {
            return start_state;
        }

        public void setStart_state(String start_state) {
            this.start_state = start_state;
        }

        public String getArrived_state() {
            return arrived_state;
        }

        public void setArrived_state(String arrived_state) {
            this.arrived_state = arrived_state;
        }

        public String getIs_driver_confirm() {
            return is_driver_confirm;
        }

        public void setIs_driver_confirm(String is_driver_confirm) {
            this.is_driver_confirm = is_driver_confirm;
        }

        public String getIs_carrier_confirm() {
            return is_carrier_confirm;
        }

        public void setIs_carrier_confirm(String is_carrier_confirm) {
            this.is_carrier_confirm = is_carrier_confirm;
        }

        public String getIs_shipper_eva() {
            return is_shipper_eva;
        }

        public void setIs_shipper_eva(String is_shipper_eva) {
            this.is_shipper_eva = is_shipper_eva;
        }

        public String getIs_driver_eva() {
            return is_driver_eva;
        }

        public void setIs_driver_eva(String is_driver_eva) {
            this.is_driver_eva = is_driver_eva;
        }

        public String getIs_shipper_stop_deal() {
            return is_shipper_stop_deal;
        }

        public void setIs_shipper_stop_deal(String is_shipper_stop_deal) {
            this.is_shipper_stop_deal = is_shipper_stop_deal;
        }

        public String getIs_driver_stop_deal() {
            return is_driver_stop_deal;
        }

        public void setIs_driver_stop_deal(String is_driver_stop_deal) {
            this.is_driver_stop_deal = is_driver_stop_deal;
        }

        public String getIs_payed_freight() {
            return is_payed_freight;
        }

        public void setIs_payed_freight(String is_payed_freight) {
            this.is_payed_freight = is_payed_freight;
        }

        public String getIs_invoiced() {
            return is_invoiced;
        }

        public void setIs_invoiced(String is_invoiced) {
            this.is_invoiced = is_invoiced;
        }

        public String getIs_need_return() {
            return is_need_return;
        }

        public void setIs_need_return(String is_need_return) {
            this.is_need_return = is_need_return;
        }

        public String getIs_need_freeze() {
            return is_need_freeze;
        }

        public void setIs_need_freeze(String is_need_freeze) {
            this.is_need_freeze = is_need_freeze;
        }

        public String getIs_need_invoice() {
            return is_need_invoice;
        }

        public void setIs_need_invoice(String is_need_invoice) {
            this.is_need_invoice = is_need_invoice;
        }

        public String getIs_need_deliver_cargo() {
            return is_need_deliver_cargo;
        }

        public void setIs_need_deliver_cargo(String is_need_deliver_cargo) {
            this.is_need_deliver_cargo = is_need_deliver_cargo;
        }

        public String getIs_need_pack_up_cargo() {
            return is_need_pack_up_cargo;
        }

        public void setIs_need_pack_up_cargo(String is_need_pack_up_cargo) {
            this.is_need_pack_up_cargo = is_need_pack_up_cargo;
        }

        public String getIs_return_deal_money() {
            return is_return_deal_money;
        }

        public void setIs_return_deal_money(String is_return_deal_money) {
            this.is_return_deal_money = is_return_deal_money;
        }

        /**
         * Returns the text exactly as supplied. No Date or time object is built, so a bad format
         * is only found where a caller parses it.
         */
        public String getCreat_time() {
            return creat_time;
        }

        public void setCreat_time(String creat_time) {
            this.creat_time = creat_time;
        }

        public String getRenew_time() {
            return renew_time;
        }

        public void setRenew_time(String renew_time) {
            this.renew_time = renew_time;
        }

        public String getDeal_time() {
            return deal_time;
        }

        public void setDeal_time(String deal_time) {
            this.deal_time = deal_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getArrived_time() {
            return arrived_time;
        }

        public void setArrived_time(String arrived_time) {
            this.arrived_time = arrived_time;
        }

        public String getCargo_img() {
            return cargo_img;
        }

        public void setCargo_img(String cargo_img) {
            this.cargo_img = cargo_img;
        }

        public String getCargo_video() {
            return cargo_video;
        }

        public void setCargo_video(String cargo_video) {
            this.cargo_video = cargo_video;
        }

        public String getPayed_time() {
            return payed_time;
        }

        public void setPayed_time(String payed_time) {
            this.payed_time = payed_time;
        }

        public String getDispute_time() {
            return dispute_time;
        }

        public void setDispute_time(String dispute_time) {
            this.dispute_time = dispute_time;
        }

        public String getStopdeal_time() {
            return stopdeal_time;
        }

        public void setStopdeal_time(String stopdeal_time) {
            this.stopdeal_time = stopdeal_time;
        }

        public String getCase_prov_name() {
            return case_prov_name;
        }

        public void setCase_prov_name(String case_prov_name) {
            this.case_prov_name = case_prov_name;
        }

        public String getCase_city_name() {
            return case_city_name;
        }

        public void setCase_city_name(String case_city_name) {
            this.case_city_name = case_city_name;
        }

        public String getCase_county_name() {
            return case_county_name;
        }

        public void setCase_county_name(String case_county_name) {
            this.case_county_name = case_county_name;
        }

        public String getCase_info() {
            return case_info;
        }

        public void setCase_info(String case_info) {
            this.case_info = case_info;
        }

        /**
         * Returns only the longitude half, and the matching latitude comes from getCase_lat. The
         * two may be out of step if only one was set.
         */
        public String getCase_lng() {
            return case_lng;
        }

        public void setCase_lng(String case_lng) {
            this.case_lng = case_lng;
        }

        public String getCase_lat() {
            return case_lat;
        }

        public void setCase_lat(String case_lat) {
            this.case_lat = case_lat;
        }

        public String getCase_link_man() {
            return case_link_man;
        }

        public void setCase_link_man(String case_link_man) {
            this.case_link_man = case_link_man;
        }

        public String getCase_link_tel() {
            return case_link_tel;
        }

        public void setCase_link_tel(String case_link_tel) {
            this.case_link_tel = case_link_tel;
        }

        /**
         * Returns the stored text, not a number, and the entry holds no unit for it.
         */
        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getAim_prov_name() {
            return aim_prov_name;
        }

        public void setAim_prov_name(String aim_prov_name) {
            this.aim_prov_name = aim_prov_name;
        }

        public String getAim_city_name() {
            return aim_city_name;
        }

        public void setAim_city_name(String aim_city_name) {
            this.aim_city_name = aim_city_name;
        }

        public String getAim_county_name() {
            return aim_county_name;
        }

        public void setAim_county_name(String aim_county_name) {
            this.aim_county_name = aim_county_name;
        }

        public String getAim_info() {
            return aim_info;
        }

        public void setAim_info(String aim_info) {
            this.aim_info = aim_info;
        }

        public String getAim_lng() {
            return aim_lng;
        }

        public void setAim_lng(String aim_lng) {
            this.aim_lng = aim_lng;
        }

        public String getAim_lat() {
            return aim_lat;
        }

        public void setAim_lat(String aim_lat) {
            this.aim_lat = aim_lat;
        }

        public String getAim_link_man() {
            return aim_link_man;
        }

        public void setAim_link_man(String aim_link_man) {
            this.aim_link_man = aim_link_man;
        }

        public String getAim_link_tel() {
            return aim_link_tel;
        }

        public void setAim_link_tel(String aim_link_tel) {
            this.aim_link_tel = aim_link_tel;
        }

        public String getCargo_type() {
            return cargo_type;
        }

        public void setCargo_type(String cargo_type) {
            this.cargo_type = cargo_type;
        }

        public String getCargo_weight() {
            return cargo_weight;
        }

        public void setCargo_weight(String cargo_weight) {
            this.cargo_weight = cargo_weight;
        }

        public String getCargo_volume() {
            return cargo_volume;
        }

        public void setCargo_volume(String cargo_volume) {
            this.cargo_volume = cargo_volume;
        }

        public String getLoad_date_start() {
            return load_date_start;
        }

        public void setLoad_date_start(String load_date_start) {
            this.load_date_start = load_date_start;
        }

        public String getLoad_date_end() {
            return load_date_end;
        }

        public void setLoad_date_end(String load_date_end) {
            this.load_date_end = load_date_end;
        }

        public String getLoad_mode() {
            return load_mode;
        }

        public void setLoad_mode(String load_mode) {
            this.load_mode = load_mode;
        }

        public String getRental_mode() {
            return rental_mode;
        }

        public void setRental_mode(String rental_mode) {
            this.rental_mode = rental_mode;
        }

        public String getRental_truck_type() {
            return rental_truck_type;
        }

        public void setRental_truck_type(String rental_truck_type) {
            this.rental_truck_type = rental_truck_type;
        }

        public String getRental_truck_type2() {
            return rental_truck_type2;
        }

        public void setRental_truck_type2(String rental_truck_type2) {
            this.rental_truck_type2 = rental_truck_type2;
        }

        public String getRental_truck_other_para() {
            return rental_truck_other_para;
        }

        public void setRental_truck_other_para(String rental_truck_other_para) {
            this.rental_truck_other_para = rental_truck_other_para;
        }

        public String getReference_freight() {
            return reference_freight;
        }

        public void setReference_freight(String reference_freight) {
            this.reference_freight = reference_freight;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getHas_payed_money() {
            return has_payed_money;
        }

        public void setHas_payed_money(String has_payed_money) {
            this.has_payed_money = has_payed_money;
        }

        /**
         * Returns the amount text as set. Pair it with getDeal_money_state, which is kept
         * separately.
         */
        public String getDeal_money() {
            return deal_money;
        }

        public void setDeal_money(String deal_money) {
            this.deal_money = deal_money;
        }

        public String getDeal_money_state() {
            return deal_money_state;
        }

        public void setDeal_money_state(String deal_money_state) {
            this.deal_money_state = deal_money_state;
        }

        public String getService_charge() {
            return service_charge;
        }

        public void setService_charge(String service_charge) {
            this.service_charge = service_charge;
        }

        public String getHas_carrier() {
            return has_carrier;
        }

        public void setHas_carrier(String has_carrier) {
            this.has_carrier = has_carrier;
        }

        public String getDriver_id() {
            return driver_id;
        }

        public void setDriver_id(String driver_id) {
            this.driver_id = driver_id;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public void setDriver_name(String driver_name) {
            this.driver_name = driver_name;
        }

        public String getDriver_tel() {
            return driver_tel;
        }

        public void setDriver_tel(String driver_tel) {
            this.driver_tel = driver_tel;
        }

        public String getCarrier_id() {
            return carrier_id;
        }

        public void setCarrier_id(String carrier_id) {
            this.carrier_id = carrier_id;
        }

        public String getCarrier_name() {
            return carrier_name;
        }

        public void setCarrier_name(String carrier_name) {
            this.carrier_name = carrier_name;
        }

        public String getCarrier_tel() {
            return carrier_tel;
        }

        public void setCarrier_tel(String carrier_tel) {
            this.carrier_tel = carrier_tel;
        }

        public String getTruck_plate_num() {
            return truck_plate_num;
        }

        public void setTruck_plate_num(String truck_plate_num) {
            this.truck_plate_num = truck_plate_num;
        }

        public String getTruck_type() {
            return truck_type;
        }

        public void setTruck_type(String truck_type) {
            this.truck_type = truck_type;
        }

        public String getTruck_type2() {
            return truck_type2;
        }

        public void setTruck_type2(String truck_type2) {
            this.truck_type2 = truck_type2;
        }

        public String getUnload_date() {
            return unload_date;
        }

        public void setUnload_date(String unload_date) {
            this.unload_date = unload_date;
        }

        /**
         * Reads the counter as text. An increment has to write the new value back through
         * setTeled_num, since no method adds to it.
         */
        public String getTeled_num() {
            return teled_num;
        }

        public void setTeled_num(String teled_num) {
            this.teled_num = teled_num;
        }

        public String getBrowsed_num() {
            return browsed_num;
        }

        public void setBrowsed_num(String browsed_num) {
            this.browsed_num = browsed_num;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getShipper_headimg() {
            return shipper_headimg;
        }

        public void setShipper_headimg(String shipper_headimg) {
            this.shipper_headimg = shipper_headimg;
        }

        public String getUser_num() {
            return user_num;
        }

        public void setUser_num(String user_num) {
            this.user_num = user_num;
        }

        public String getShipper_eva_grade1_num() {
            return shipper_eva_grade1_num;
        }

        public void setShipper_eva_grade1_num(String shipper_eva_grade1_num) {
            this.shipper_eva_grade1_num = shipper_eva_grade1_num;
        }

        public String getShipper_eva_grade2_num() {
            return shipper_eva_grade2_num;
        }

        public void setShipper_eva_grade2_num(String shipper_eva_grade2_num) {
            this.shipper_eva_grade2_num = shipper_eva_grade2_num;
        }

        public String getShipper_eva_grade3_num() {
            return shipper_eva_grade3_num;
        }

        public void setShipper_eva_grade3_num(String shipper_eva_grade3_num) {
            this.shipper_eva_grade3_num = shipper_eva_grade3_num;
        }

        public String getCheck_state() {
            return check_state;
        }

        public void setCheck_state(String check_state) {
            this.check_state = check_state;
        }

        public String getShipper_company_name() {
            return shipper_company_name;
        }

        public void setShipper_company_name(String shipper_company_name) {
            this.shipper_company_name = shipper_company_name;
        }

        public String getShipper_company_num() {
            return shipper_company_num;
        }

        public void setShipper_company_num(String shipper_company_num) {
            this.shipper_company_num = shipper_company_num;
        }

        public String getDriver_headimg() {
            return driver_headimg;
        }

        public void setDriver_headimg(String driver_headimg) {
            this.driver_headimg = driver_headimg;
        }

        /**
         * One of three separate grade counts for the driver; any total must be built by the
         * caller.
         */
        public String getDriver_eva_grade1_num() {
            return driver_eva_grade1_num;
        }

        public void setDriver_eva_grade1_num(String driver_eva_grade1_num) {
            this.driver_eva_grade1_num = driver_eva_grade1_num;
        }

        public String getDriver_eva_grade2_num() {
            return driver_eva_grade2_num;
        }

        public void setDriver_eva_grade2_num(String driver_eva_grade2_num) {
            this.driver_eva_grade2_num = driver_eva_grade2_num;
        }

        public String getDriver_eva_grade3_num() {
            return driver_eva_grade3_num;
        }

        public void setDriver_eva_grade3_num(String driver_eva_grade3_num) {
            this.driver_eva_grade3_num = driver_eva_grade3_num;
        }

        public String getIs_driver_upload() {
            return is_driver_upload;
        }

        public void setIs_driver_upload(String is_driver_upload) {
            this.is_driver_upload = is_driver_upload;
        }

        public String getIs_truck_upload() {
            return is_truck_upload;
        }

        public void setIs_truck_upload(String is_truck_upload) {
            this.is_truck_upload = is_truck_upload;
        }

        public String getUpload_state() {
            return upload_state;
        }

        public void setUpload_state(String upload_state) {
            this.upload_state = upload_state;
        }

        /**
         * Reads one of several upload flags that are never combined here. A caller that needs an
         * overall result must combine them itself.
         */
        public String getSdk_upload_state() {
            return sdk_upload_state;
        }

        public void setSdk_upload_state(String sdk_upload_state) {
            this.sdk_upload_state = sdk_upload_state;
        }

        public String getOrd_num_upload() {
            return ord_num_upload;
        }

        public void setOrd_num_upload(String ord_num_upload) {
            this.ord_num_upload = ord_num_upload;
        }

        public String getPath_state() {
            return path_state;
        }

        public void setPath_state(String path_state) {
            this.path_state = path_state;
        }

        /**
         * Returns the text last passed to setUpload_time, or null, in whatever format it was
         * given.
         */
        public String getUpload_time() {
            return upload_time;
        }

        public void setUpload_time(String upload_time) {
            this.upload_time = upload_time;
        }
    }
}
