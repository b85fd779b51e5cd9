/*
 * Holds a list of ListBean rows, each a flat record of thirty string fields. These cover id and
 * ord_num, the shipper image and user number, a case location and an aim location, cargo type,
 * weight and volume, rental mode, load and unload dates, freight, deal_money, final_freight and
 * min_offer, a mark, a creation time and a tender end time. Both the case and the aim location are
 * given as province, city, county, free text, latitude and longitude. Unlike GrabOrderDetailMsg,
 * each row carries exactly one aim location as flat fields rather than an aim list. Values pass
 * unchanged from setters to getters, and the outer list is shared by reference.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class InAuctionMsg {

    /**
     * Null until set; the getter returns the stored list, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested row type; all thirty fields are independent strings, and none is computed from
     * another.
     */
    public static class ListBean {

        private String id;
        /**
         * Kept alongside id with no check that the two correspond.
         */
        private String ord_num;
        private String shipper_headimg;
        /**
         * Text like the other fields, so leading zeros or spacing are kept exactly as set.
         */
        private String shipper_user_num;
        private String case_prov_name;
        private String case_city_name;
        private String case_county_name;
        private String case_info;
        private String case_lat;
        /**
         * Case coordinates are strings, so parse both and guard against null before any distance
         * work.
         */
        private String case_lng;
        private String aim_prov_name;
        private String aim_city_name;
        private String aim_county_name;
        private String aim_info;
        private String aim_lat;
        /**
         * The aim coordinates follow the same rule as the case pair; a row with a case location
         * but no aim location leaves these null.
         */
        private String aim_lng;
        /**
         * Cargo type, weight and volume are three separate strings; none is checked or converted
         * here.
         */
        private String cargo_type;
        private String cargo_weight;
        private String cargo_volume;
        /**
         * Plain text; the bean accepts any value.
         */
        private String rental_mode;
        /**
         * Load start, load end and unload date are three unrelated strings, and no ordering among
         * them is checked.
         */
        private String load_date_start;
        private String load_date_end;
        private String unload_date;
        /**
         * The four money fields, freight through min_offer, are stored separately and never
         * reconciled. For instance, a freight of 500 and a min_offer of 450 are both kept as
         * given; the bean does not check one against the other or derive final_freight from them.
         */
        private String freight;
        private String deal_money;
        private String final_freight;
        private String min_offer;
        /**
         * Free text with no length or content check.
         */
        private String mark;
        /**
         * Stored as text, so ordering rows by creation time compares strings unless the caller
         * parses them.
         */
        private String creat_time;
        /**
         * Also text, so deciding whether the end time has passed requires the caller to parse it
         * and compare it against a clock.
         */
        private String tender_end_time;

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

        public String getShipper_headimg() {
            return shipper_headimg;
        }

        public void setShipper_headimg(String shipper_headimg) {
            this.shipper_headimg = shipper_headimg;
        }

        public String getShipper_user_num() {
            return shipper_user_num;
        }

        public void setShipper_user_num(String shipper_user_num) {
            this.shipper_user_num = shipper_user_num;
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

        public String getRental_mode() {
            return rental_mode;
        }

        public void setRental_mode(String rental_mode) {
            this.rental_mode = rental_mode;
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

        public String getFinal_freight() {
            return final_freight;
        }

        public void setFinal_freight(String final_freight) {
            this.final_freight = final_freight;
        }

        public String getMin_offer() {
            return min_offer;
        }

        public void setMin_offer(String min_offer) {
            this.min_offer = min_offer;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getCreat_time() {
            return creat_time;
        }

        public void setCreat_time(String creat_time) {
            this.creat_time = creat_time;
        }

        public String getTender_end_time() {
            return tender_end_time;
        }

        public void setTender_end_time(String tender_end_time) {
            this.tender_end_time = tender_end_time;
        }
    }
}
