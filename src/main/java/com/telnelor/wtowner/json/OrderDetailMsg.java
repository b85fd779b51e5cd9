/*
 * Holds one order as flat text fields plus a list of AimListBean entries in aim_list. The fields
 * are grouped by prefix: identity and state, case_ place and contact, cargo_ and rental_ details,
 * dates and money, is_ and has_ flags, carrier_ and driver_ parties, and evaluation grades and
 * strings. Every value is a String, including flags, amounts, dates and coordinates, so all typing
 * and parsing happen in the code that reads it. Nothing is computed or checked between fields;
 * each setter simply stores its argument.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class OrderDetailMsg {

    /**
     * Both id and ord_num are kept. Nothing here ties one to the other, so code must pick the one
     * its caller expects.
     */
    private String id;
    private String ord_num;
    /**
     * State is free text, and no set of allowed values is defined here, so every caller that
     * branches on it compares strings itself.
     */
    private String state;
    /**
     * A time value held as unparsed text. Comparing two orders by it needs a consistent format or
     * parsing first.
     */
    private String creat_time;
    private String shipper_id;
    /**
     * The case_ group mirrors the AimListBean fields: province, city, county, address text,
     * coordinates, and a contact name and phone, all as strings.
     */
    private String case_prov_name;
    private String case_city_name;
    private String case_county_name;
    private String case_info;
    /**
     * Coordinates are text. Double.parseDouble throws NullPointerException on null and
     * NumberFormatException on non-numeric text, so guard before mapping.
     */
    private String case_lat;
    private String case_lng;
    private String case_link_man;
    private String case_link_tel;
    /**
     * Null until setAim_list runs. The list reference is stored as given, so an order can have
     * zero, one or several AimListBean entries, and callers must handle both null and empty.
     */
    private List<AimListBean> aim_list;
    /**
     * Cargo type, weight and volume are text, so weight and volume need parsing before any total
     * or comparison.
     */
    private String cargo_type;
    private String cargo_weight;
    private String cargo_volume;
    private String cargo_img;
    private String cargo_video;
    /**
     * Rental mode and both truck type fields are independent strings, and no link between them is
     * enforced here.
     */
    private String rental_mode;
    private String rental_truck_type;
    private String rental_truck_type2;
    private String rental_truck_other_para;
    /**
     * The start and end of the loading window are separate texts. Nothing checks that start comes
     * before end, so code relying on that order must check it.
     */
    private String load_date_start;
    private String load_date_end;
    /**
     * unload_date and start_time are separate text values, and no order among the loading,
     * unloading and start values is enforced here.
     */
    private String unload_date;
    private String start_time;
    /**
     * freight and deal_money are separate amounts stored as text. Any difference or sum must be
     * computed after parsing; for example, parsing "100" and "80" gives a gap of 20.0.
     */
    private String freight;
    private String deal_money;
    /**
     * deal_time is kept apart from deal_money, and setting one never updates the other.
     */
    private String deal_time;
    private String mark;
    /**
     * The flags from here through is_shipper_eva are Strings, not booleans, so callers test their
     * text. An unset flag is null, and calling equals on it throws, so put a constant on the left
     * of the comparison.
     */
    private String is_need_invoice;
    /**
     * is_need_return and is_return_deal_money are separate flags, and setting one leaves the other
     * unchanged.
     */
    private String is_need_return;
    private String is_return_deal_money;
    private String is_need_pack_up_cargo;
    private String is_need_deliver_cargo;
    /**
     * has_carrier is stored independently of the carrier_ fields below, so those fields can be
     * null or filled whatever this flag's text says.
     */
    private String has_carrier;
    /**
     * Driver and carrier confirmation are two separate flags, so code checking that both sides
     * confirmed must read both.
     */
    private String is_driver_confirm;
    private String is_carrier_confirm;
    private String is_shipper_eva;
    /**
     * Carrier party values: image, name, phone, and company name and number. All are independent
     * strings and null until set.
     */
    private String carrier_headimg;
    private String carrier_name;
    private String carrier_tel;
    /**
     * Accessor names follow the field as written, as in getCarrier_cpmpany_name, so a rename must
     * update the field, getter, setter and every caller together.
     */
    private String carrier_cpmpany_name;
    private String carrier_cpmpany_num;
    /**
     * Driver party values and the truck plate. driver_id is the only id among them, and nothing
     * ties it to the driver name or phone.
     */
    private String driver_id;
    private String driver_headimg;
    private String driver_name;
    private String driver_tel;
    private String truck_plate_num;
    /**
     * Each side has a grade and a strs value, both as text. A numeric grade must be parsed before
     * averaging; for example, grades "4" and "5" average to 4.5 only after parsing.
     */
    private String shipper_eva_grade;
    private String shipper_eva_strs;
    private String driver_eva_grade;
    private String driver_eva_strs;

    /**
     * Getters return the stored value as is, and setters accept any string, including null or
     * empty text, without complaint.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrd_num() {
        return ord_num;
    }

    public void setOrd_num(String ord_num) {
        this.ord_num = ord_num;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCreat_time() {
        return creat_time;
    }

    public void setCreat_time(String creat_time) {
        this.creat_time = creat_time;
    }

    public String getShipper_id() {
        return shipper_id;
    }

    public void setShipper_id(String shipper_id) {
        this.shipper_id = shipper_id;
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

    public String getCase_lat() {
        return case_lat;
    }

    public void setCase_lat(String case_lat) {
        this.case_lat = case_lat;
    }

    public String getCase_lng() {
        return case_lng;
    }

    public void setCase_lng(String case_lng) {
        this.case_lng = case_lng;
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

    public List<AimListBean> getAim_list() {
        return aim_list;
    }

    /**
     * Stores the caller's list object, not a copy, so entries added to it later also change this
     * order's aim_list.
     */
    public void setAim_list(List<AimListBean> aim_list) {
        this.aim_list = aim_list;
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

    public String getUnload_date() {
        return unload_date;
    }

    public void setUnload_date(String unload_date) {
        this.unload_date = unload_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getDeal_money() {
        return deal_money;
    }

    public void setDeal_money(String deal_money) {
        this.deal_money = deal_money;
    }

    public String getDeal_time() {
        return deal_time;
    }

    public void setDeal_time(String deal_time) {
        this.deal_time = deal_time;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getIs_need_invoice() {
        return is_need_invoice;
    }

    public void setIs_need_invoice(String is_need_invoice) {
        this.is_need_invoice = is_need_invoice;
    }

    public String getIs_need_return() {
        return is_need_return;
    }

    public void setIs_need_return(String is_need_return) {
        this.is_need_return = is_need_return;
    }

    public String getIs_return_deal_money() {
        return is_return_deal_money;
    }

    public void setIs_return_deal_money(String is_return_deal_money) {
        this.is_return_deal_money = is_return_deal_money;
    }

    public String getIs_need_pack_up_cargo() {
        return is_need_pack_up_cargo;
    }

    public void setIs_need_pack_up_cargo(String is_need_pack_up_cargo) {
        this.is_need_pack_up_cargo = is_need_pack_up_cargo;
    }

    public String getIs_need_deliver_cargo() {
        return is_need_deliver_cargo;
    }

    public void setIs_need_deliver_cargo(String is_need_deliver_cargo) {
        this.is_need_deliver_cargo = is_need_deliver_cargo;
    }

    public String getHas_carrier() {
        return has_carrier;
    }

    public void setHas_carrier(String has_carrier) {
        this.has_carrier = has_carrier;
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

    public String getCarrier_headimg() {
        return carrier_headimg;
    }

    public void setCarrier_headimg(String carrier_headimg) {
        this.carrier_headimg = carrier_headimg;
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

    public String getCarrier_cpmpany_name() {
        return carrier_cpmpany_name;
    }

    public void setCarrier_cpmpany_name(String carrier_cpmpany_name) {
        this.carrier_cpmpany_name = carrier_cpmpany_name;
    }

    public String getCarrier_cpmpany_num() {
        return carrier_cpmpany_num;
    }

    public void setCarrier_cpmpany_num(String carrier_cpmpany_num) {
        this.carrier_cpmpany_num = carrier_cpmpany_num;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getDriver_headimg() {
        return driver_headimg;
    }

    public void setDriver_headimg(String driver_headimg) {
        this.driver_headimg = driver_headimg;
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

    public String getTruck_plate_num() {
        return truck_plate_num;
    }

    public void setTruck_plate_num(String truck_plate_num) {
        this.truck_plate_num = truck_plate_num;
    }

    public String getShipper_eva_grade() {
        return shipper_eva_grade;
    }

    public void setShipper_eva_grade(String shipper_eva_grade) {
        this.shipper_eva_grade = shipper_eva_grade;
    }

    public String getShipper_eva_strs() {
        return shipper_eva_strs;
    }

    public void setShipper_eva_strs(String shipper_eva_strs) {
        this.shipper_eva_strs = shipper_eva_strs;
    }

    public String getDriver_eva_grade() {
        return driver_eva_grade;
    }

    public void setDriver_eva_grade(String driver_eva_grade) {
        this.driver_eva_grade = driver_eva_grade;
    }

    public String getDriver_eva_strs() {
        return driver_eva_strs;
    }

    public void setDriver_eva_strs(String driver_eva_strs) {
        this.driver_eva_strs = driver_eva_strs;
    }

    /**
     * One entry of aim_list, with the same place and contact layout as the order's case_ fields
     * but under aim_ names.
     */
    public static class AimListBean {

        private String aim_prov_name;
        private String aim_city_name;
        private String aim_county_name;
        private String aim_info;
        /**
         * Coordinates are text. Parse both before distance or map use, and treat null as missing.
         */
        private String aim_lat;
        private String aim_lng;
        /**
         * The contact name and phone belong to this entry only, so each entry in aim_list can
         * carry a different pair.
         */
        private String aim_link_man;
        private String aim_link_tel;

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

        public String getAim_lat() {
            return aim_lat;
        }

        public void setAim_lat(String aim_lat) {
            this.aim_lat = aim_lat;
        }

        public String getAim_lng() {
            return aim_lng;
        }

        public void setAim_lng(String aim_lng) {
            this.aim_lng = aim_lng;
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
    }
}
