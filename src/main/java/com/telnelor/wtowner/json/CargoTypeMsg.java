/*
 * Groups two independent lists: truck_type entries described by TruckTypeBean and cargo_type
 * entries described by CargoTypeBean. Each truck entry carries an id, a name and an image plus
 * flag-like and size-like values, all as strings. Each cargo entry carries only a name. The two
 * lists share no state, and nothing ties a cargo entry to a truck entry.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class CargoTypeMsg {

    /**
     * Holds the list reference as given, and the getter hands back that same object, so edits made
     * through it change this bean.
     */
    private List<TruckTypeBean> truck_type;
    private List<CargoTypeBean> cargo_type;

    public List<TruckTypeBean> getTruck_type() {
        return truck_type;
    }

    public void setTruck_type(List<TruckTypeBean> truck_type) {
        this.truck_type = truck_type;
    }

    public List<CargoTypeBean> getCargo_type() {
        return cargo_type;
    }

    public void setCargo_type(List<CargoTypeBean> cargo_type) {
        this.cargo_type = cargo_type;
    }

    /**
     * Static nested, so it can be built without a CargoTypeMsg. All thirteen fields start as null.
     */
    public static class TruckTypeBean {

        private String truck_type_id;
        private String name;
        private String img;
        /**
         * Stored as a String rather than a boolean, so a caller testing it must compare text and
         * decide how to treat null.
         */
        private String is_mp;
        private String is_incra_city;
        private String meal;
        private String other_para;
        /**
         * Text, not a number, so a caller using it as a limit must parse it and handle null or
         * non-numeric values.
         */
        private String type2_choise_max;
        /**
         * The five size fields from here through weight are all strings, so arithmetic on them,
         * such as length times width times height, needs each one parsed first.
         */
        private String length;
        private String width;
        private String height;
        private String volume;
        private String weight;

        public String getTruck_type_id() {
            return truck_type_id;
        }

        public void setTruck_type_id(String truck_type_id) {
            this.truck_type_id = truck_type_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getIs_mp() {
            return is_mp;
        }

        public void setIs_mp(String is_mp) {
            this.is_mp = is_mp;
        }

        public String getIs_incra_city() {
            return is_incra_city;
        }

        public void setIs_incra_city(String is_incra_city) {
            this.is_incra_city = is_incra_city;
        }

        public String getMeal() {
            return meal;
        }

        public void setMeal(String meal) {
            this.meal = meal;
        }

        public String getOther_para() {
            return other_para;
        }

        public void setOther_para(String other_para) {
            this.other_para = other_para;
        }

        public String getType2_choise_max() {
            return type2_choise_max;
        }

        public void setType2_choise_max(String type2_choise_max) {
            this.type2_choise_max = type2_choise_max;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }

    /**
     * Has a single name field; two entries with the same name are neither merged nor rejected.
     */
    public static class CargoTypeBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
