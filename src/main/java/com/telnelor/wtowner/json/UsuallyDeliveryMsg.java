/*
 * Holds a two-level list: each entry has a case_city_name, case_county_name and case_info, and
 * carries its own aim_list of AimListBean entries with matching aim_city_name, aim_county_name and
 * aim_info fields. One outer entry can therefore map to many inner entries. Nothing here checks,
 * sorts or deduplicates either list; every field is set and read unchanged.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class UsuallyDeliveryMsg {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String case_city_name;
        private String case_county_name;
        private String case_info;
        /**
         * Null until setAim_list runs, so code walking the nested entries must check both this
         * list and the outer one.
         */
        private List<AimListBean> aim_list;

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

        public List<AimListBean> getAim_list() {
            return aim_list;
        }

        public void setAim_list(List<AimListBean> aim_list) {
            this.aim_list = aim_list;
        }

        /**
         * Static nested class, so entries hold no reference to the ListBean that owns them and can
         * be built on their own.
         */
        public static class AimListBean {

            private String aim_city_name;
            private String aim_county_name;
            private String aim_info;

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
        }
    }
}
