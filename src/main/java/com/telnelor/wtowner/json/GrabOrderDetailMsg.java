/*
 * Describes one record through flat string fields: its state, a shipper id, a case location,
 * rental and cargo details, a loading date window, a freight value and a mark. The case location
 * is given as province, city, county, free text, latitude and longitude. Alongside it sits
 * aim_list, a list of AimListBean entries that repeat the same six-part location shape with an
 * aim_ prefix. Values are stored by setters and read by getters, with one case location set beside
 * any number of aim locations. The code imposes no minimum count on aim_list.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class GrabOrderDetailMsg {

    /**
     * Plain text, so every check on it is a string comparison done by the caller; null means it
     * was never set.
     */
    private String state;
    private String shipper_id;
    private String case_prov_name;
    private String case_city_name;
    private String case_county_name;
    private String case_info;
    /**
     * Coordinates are strings, so map or distance code must parse both case_lat and case_lng and
     * handle null or malformed text before using them.
     */
    private String case_lat;
    private String case_lng;
    /**
     * May be null, empty or hold several entries. The getter returns the stored list itself, so
     * changes made through it are seen by this bean.
     */
    private List<AimListBean> aim_list;
    /**
     * The three rental fields are separate strings, and no link between mode, size and type is
     * enforced.
     */
    private String rental_mode;
    private String rental_truck_size;
    private String rental_truck_type;
    /**
     * A single string here, whereas CargoTypeMsg returns cargo types as a list of beans.
     */
    private String cargo_type;
    /**
     * Weight and volume are text. A calculation such as weight per cube, say 10 divided by 4
     * giving 2.5, needs both values parsed first, and the caller must handle a zero volume.
     */
    private String cargo_weight;
    private String cargo_volume;
    /**
     * The window is two independent strings; the bean does not check that start comes before end
     * or that either value is a date.
     */
    private String load_date_start;
    private String load_date_end;
    /**
     * Kept as text; any arithmetic or formatting on it belongs to the caller after parsing.
     */
    private String freight;
    private String mark;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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

    public List<AimListBean> getAim_list() {
        return aim_list;
    }

    public void setAim_list(List<AimListBean> aim_list) {
        this.aim_list = aim_list;
    }

    public String getRental_mode() {
        return rental_mode;
    }

    public void setRental_mode(String rental_mode) {
        this.rental_mode = rental_mode;
    }

    public String getRental_truck_size() {
        return rental_truck_size;
    }

    public void setRental_truck_size(String rental_truck_size) {
        this.rental_truck_size = rental_truck_size;
    }

    public String getRental_truck_type() {
        return rental_truck_type;
    }

    public void setRental_truck_type(String rental_truck_type) {
        this.rental_truck_type = rental_truck_type;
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

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    /**
     * Static nested type with the same six-part location shape as the case_ fields, one instance
     * per entry in aim_list.
     */
    public static class AimListBean {

        private String aim_prov_name;
        private String aim_city_name;
        private String aim_county_name;
        private String aim_info;
        /**
         * Like case_lat and case_lng, these are strings that must be parsed before use.
         */
        private String aim_lat;
        private String aim_lng;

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
    }
}
