/*
 * Holds a list of line entries, each a set of text fields with two lists of stops, one for the
 * start side and one for the arrival side. Each stop here carries only a number and a name. The
 * richer stop classes in LineDetailMsg share the simple names StartTponsBean and ArrivedTponsBean
 * but are different types, so imports must pick the right outer class. Everything is stored and
 * returned by reference, with no parsing or validation.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class MyLineListMsg {

    /**
     * Null until setList is called. getList returns the same list object that was passed in.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * The entry key is kept as text. LineDetailMsg has a field of the same name, and nothing
         * here links the two.
         */
        private String sl_num;
        /**
         * Start and arrival places are split into province, city and county strings. LineDetailMsg
         * has no province fields.
         */
        private String start_prov_name;
        private String start_city_name;
        private String start_county_name;
        private String arrived_prov_name;
        private String arrived_city_name;
        private String arrived_county_name;
        /**
         * Hours and prices are stored as text with no format check, so callers parse them before
         * any arithmetic or sorting.
         */
        private String start_hour;
        private String arrived_hour;
        private String price_of_ton;
        private String price_of_cube;
        private String transfer_cities;
        /**
         * A flag held as a String, not a boolean, so callers compare its text. A null value means
         * it was never set.
         */
        private String is_return;
        private String mark;
        private String mark_strs;
        /**
         * A time held as text. Sorting entries by it works only if every value uses the same
         * fixed-width format; otherwise it must be parsed first.
         */
        private String refresh_time;
        /**
         * Both stop lists stay null unless their setters run, so code that iterates them must
         * guard against null.
         */
        private List<StartTponsBean> start_tpons;
        private List<ArrivedTponsBean> arrived_tpons;

        public String getSl_num() {
            return sl_num;
        }

        public void setSl_num(String sl_num) {
            this.sl_num = sl_num;
        }

        public String getStart_prov_name() {
            return start_prov_name;
        }

        public void setStart_prov_name(String start_prov_name) {
            this.start_prov_name = start_prov_name;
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

        public String getArrived_prov_name() {
            return arrived_prov_name;
        }

        public void setArrived_prov_name(String arrived_prov_name) {
            this.arrived_prov_name = arrived_prov_name;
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

        public String getIs_return() {
            return is_return;
        }

        public void setIs_return(String is_return) {
            this.is_return = is_return;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getMark_strs() {
            return mark_strs;
        }

        public void setMark_strs(String mark_strs) {
            this.mark_strs = mark_strs;
        }

        public String getRefresh_time() {
            return refresh_time;
        }

        public void setRefresh_time(String refresh_time) {
            this.refresh_time = refresh_time;
        }

        public List<StartTponsBean> getStart_tpons() {
            return start_tpons;
        }

        public void setStart_tpons(List<StartTponsBean> start_tpons) {
            this.start_tpons = start_tpons;
        }

        public List<ArrivedTponsBean> getArrived_tpons() {
            return arrived_tpons;
        }

        public void setArrived_tpons(List<ArrivedTponsBean> arrived_tpons) {
            this.arrived_tpons = arrived_tpons;
        }

        /**
         * A stop reduced to a number and a name, both strings and null until set.
         */
        public static class StartTponsBean {

            private String tpon_num;
            private String tpon_name;

            public String getTpon_num() {
                return tpon_num;
            }

            public void setTpon_num(String tpon_num) {
                this.tpon_num = tpon_num;
            }

            public String getTpon_name() {
                return tpon_name;
            }

            public void setTpon_name(String tpon_name) {
                this.tpon_name = tpon_name;
            }
        }

        /**
         * Same fields as StartTponsBean but a separate class, so a stop list cannot move from one
         * side to the other without copying.
         */
        public static class ArrivedTponsBean {

            private String tpon_num;
            private String tpon_name;

            public String getTpon_num() {
                return tpon_num;
            }

            public void setTpon_num(String tpon_num) {
                this.tpon_num = tpon_num;
            }

            public String getTpon_name() {
                return tpon_name;
            }

            public void setTpon_name(String tpon_name) {
                this.tpon_name = tpon_name;
            }
        }
    }
}
