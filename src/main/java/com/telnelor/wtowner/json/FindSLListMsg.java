/*
 * Carries a max value next to a list of ListBean rows. Each row is a flat set of twenty string
 * fields covering a listing number, contact and company details, start and arrival city and county
 * names, hours, per-ton and per-cube prices, transfer cities, marks, a browse count, a distance
 * and a refresh time. Values pass unchanged from setters to getters, and the outer list is shared
 * by reference. Nothing in the code relates max to the size of the list or to any row.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class FindSLListMsg {

    /**
     * Stored as text, so using it as a number, for example to compare against list.size(),
     * requires parsing and a null check. The bean itself enforces no relation between this value
     * and the list.
     */
    private String max;
    private List<ListBean> list;

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested row type; each of its twenty fields is independent, and none is derived from
     * another.
     */
    public static class ListBean {

        private String sl_num;
        private String tel;
        private String name;
        private String headimg;
        private String company_name;
        /**
         * A String rather than a boolean, so callers must compare the text and treat null as a
         * separate case.
         */
        private String is_real;
        private String check_state;
        private String start_city_name;
        private String start_county_name;
        private String arrived_city_name;
        private String arrived_county_name;
        /**
         * Start and arrival hours are separate strings; nothing checks that one precedes the other
         * or that either is a valid hour.
         */
        private String start_hour;
        private String arrived_hour;
        /**
         * Both price fields are text. A caller computing a total, such as 120 per ton times 5 tons
         * giving 600, must parse the string first, and parsing throws on null or non-numeric text.
         */
        private String price_of_ton;
        private String price_of_cube;
        /**
         * Held as one string; any splitting into separate cities is left to the caller.
         */
        private String transfer_cities;
        /**
         * Also a single string; the bean does no splitting or parsing of its contents.
         */
        private String mark_strs;
        /**
         * A count kept as text, so incrementing it means parsing, adding and converting back.
         */
        private String browsed_num;
        /**
         * Stored as set, with no unit attached by this class, so callers must not infer a unit
         * from the bean.
         */
        private String distance;
        /**
         * Kept as unparsed text, so sorting rows by it compares strings unless the caller converts
         * it.
         */
        private String refresh_time;

        public String getSl_num() {
            return sl_num;
        }

        public void setSl_num(String sl_num) {
            this.sl_num = sl_num;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getIs_real() {
            return is_real;
        }

        public void setIs_real(String is_real) {
            this.is_real = is_real;
        }

        public String getCheck_state() {
            return check_state;
        }

        public void setCheck_state(String check_state) {
            this.check_state = check_state;
        }

        public String getStart_city_name() {
            return start_city_name;
        }

        public void setStart_city_name(String start_city_name) {
            this.start_city_name = start_city_name;
        }

        public String getStart_county_name() {
            return start_county_name;
        }

        public void setStart_county_name(String start_county_name) {
            this.start_county_name = start_county_name;
        }

        public String getArrived_city_name() {
            return arrived_city_name;
        }

        public void setArrived_city_name(String arrived_city_name) {
            this.arrived_city_name = arrived_city_name;
        }

        public String getArrived_county_name() {
            return arrived_county_name;
        }

        public void setArrived_county_name(String arrived_county_name) {
            this.arrived_county_name = arrived_county_name;
        }

        public String getStart_hour() {
            return start_hour;
        }

        public void setStart_hour(String start_hour) {
            this.start_hour = start_hour;
        }

        public String getArrived_hour() {
            return arrived_hour;
        }

        public void setArrived_hour(String arrived_hour) {
            this.arrived_hour = arrived_hour;
        }

        public String getPrice_of_ton() {
            return price_of_ton;
        }

        public void setPrice_of_ton(String price_of_ton) {
            this.price_of_ton = price_of_ton;
        }

        public String getPrice_of_cube() {
            return price_of_cube;
        }

        public void setPrice_of_cube(String price_of_cube) {
            this.price_of_cube = price_of_cube;
        }

        public String getTransfer_cities() {
            return transfer_cities;
        }

        public void setTransfer_cities(String transfer_cities) {
            this.transfer_cities = transfer_cities;
        }

        public String getMark_strs() {
            return mark_strs;
        }

        public void setMark_strs(String mark_strs) {
            this.mark_strs = mark_strs;
        }

        public String getBrowsed_num() {
            return browsed_num;
        }

        public void setBrowsed_num(String browsed_num) {
            this.browsed_num = browsed_num;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getRefresh_time() {
            return refresh_time;
        }

        public void setRefresh_time(String refresh_time) {
            this.refresh_time = refresh_time;
        }
    }
}
