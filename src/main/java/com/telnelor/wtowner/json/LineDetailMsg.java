/*
 * Holds one record made of flat text fields plus two lists of stop objects, and each stop holds
 * its own list of contact name and phone pairs. Data moves in through the setters and out through
 * the getters. Nothing is computed, checked or shared between members. The two stop types have
 * identical fields but are separate classes, and so are their two contact classes, so a list built
 * for one side cannot be passed to the other side's setter without copying it into the other type.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class LineDetailMsg {

    /**
     * Field names keep their underscores. Under the JavaBeans naming rule getSl_num yields the
     * property sl_num, so renaming a field or accessor changes the name that any property-based
     * mapper reads or writes.
     */
    private String sl_num;
    private String carrier_id;
    private String name;
    private String tel;
    private String headimg;
    private String company_name;
    private String company_num;
    private String start_city_name;
    private String start_county_name;
    private String arrived_city_name;
    private String arrived_county_name;
    /**
     * Hours are plain text and no format is enforced, so any ordering or duration between
     * start_hour and arrived_hour must be parsed by the caller.
     */
    private String start_hour;
    private String arrived_hour;
    /**
     * Both prices are Strings. A caller doing arithmetic must parse them, and null or non-numeric
     * text makes Double.parseDouble throw.
     */
    private String price_of_ton;
    private String price_of_cube;
    /**
     * Kept as one string rather than a list, so splitting it into separate cities is left to
     * callers.
     */
    private String transfer_cities;
    private String mark;
    private String mark_strs;
    /**
     * A count held as text. Parse it before comparing, since string order puts "10" before "9".
     */
    private String browsed_num;
    /**
     * Stays null unless setStart_tpons is called, so callers that iterate it must check for null.
     * The setter keeps the given list reference.
     */
    private List<StartTponsBean> start_tpons;
    /**
     * Holds ArrivedTponsBean items, a different class from StartTponsBean even though their fields
     * match.
     */
    private List<ArrivedTponsBean> arrived_tpons;

    public String getSl_num() {
        return sl_num;
    }

    public void setSl_num(String sl_num) {
        this.sl_num = sl_num;
    }

    public String getCarrier_id() {
        return carrier_id;
    }

    public void setCarrier_id(String carrier_id) {
        this.carrier_id = carrier_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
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

    public String getCompany_num() {
        return company_num;
    }

    public void setCompany_num(String company_num) {
        this.company_num = company_num;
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

    public String getBrowsed_num() {
        return browsed_num;
    }

    public void setBrowsed_num(String browsed_num) {
        this.browsed_num = browsed_num;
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
     * One stop on the start side: a name, address text, latitude and longitude as strings, and its
     * contact list.
     */
    public static class StartTponsBean {

        private String tpon_name;
        private String addr_info;
        /**
         * Coordinates are text, so map or distance code needs Double.parseDouble, which throws on
         * null or non-numeric values.
         */
        private String addr_lat;
        private String addr_lng;
        /**
         * A list of LinkManBean, nested here, so its full name is
         * LineDetailMsg.StartTponsBean.LinkManBean. It is null until set.
         */
        private List<LinkManBean> link_man;

        public String getTpon_name() {
            return tpon_name;
        }

        public void setTpon_name(String tpon_name) {
            this.tpon_name = tpon_name;
        }

        public String getAddr_info() {
            return addr_info;
        }

        public void setAddr_info(String addr_info) {
            this.addr_info = addr_info;
        }

        public String getAddr_lat() {
            return addr_lat;
        }

        public void setAddr_lat(String addr_lat) {
            this.addr_lat = addr_lat;
        }

        public String getAddr_lng() {
            return addr_lng;
        }

        public void setAddr_lng(String addr_lng) {
            this.addr_lng = addr_lng;
        }

        public List<LinkManBean> getLink_man() {
            return link_man;
        }

        public void setLink_man(List<LinkManBean> link_man) {
            this.link_man = link_man;
        }

        /**
         * Static nested, so instances can be created without an enclosing StartTponsBean. It holds
         * one name and phone pair.
         */
        public static class LinkManBean {

            private String link_man_name;
            private String link_man_tel;

            public String getLink_man_name() {
                return link_man_name;
            }

            public void setLink_man_name(String link_man_name) {
                this.link_man_name = link_man_name;
            }

            public String getLink_man_tel() {
                return link_man_tel;
            }

            public void setLink_man_tel(String link_man_tel) {
                this.link_man_tel = link_man_tel;
            }
        }
    }

    /**
     * Same shape as StartTponsBean but a distinct type, so code that handles both sides needs
     * either two paths or a step that copies between them.
     */
    public static class ArrivedTponsBean {

        private String tpon_name;
        private String addr_info;
        private String addr_lat;
        private String addr_lng;
        /**
         * Uses LinkManBeanX, not LinkManBean. The two cannot be mixed in one list despite their
         * identical fields.
         */
        private List<LinkManBeanX> link_man;

        public String getTpon_name() {
            return tpon_name;
        }

        public void setTpon_name(String tpon_name) {
            this.tpon_name = tpon_name;
        }

        public String getAddr_info() {
            return addr_info;
        }

        public void setAddr_info(String addr_info) {
            this.addr_info = addr_info;
        }

        public String getAddr_lat() {
            return addr_lat;
        }

        public void setAddr_lat(String addr_lat) {
            this.addr_lat = addr_lat;
        }

        public String getAddr_lng() {
            return addr_lng;
        }

        public void setAddr_lng(String addr_lng) {
            this.addr_lng = addr_lng;
        }

        public List<LinkManBeanX> getLink_man() {
            return link_man;
        }

        public void setLink_man(List<LinkManBeanX> link_man) {
            this.link_man = link_man;
        }

        /**
         * A name and phone pair for an arrival stop. Both values are unchecked text and stay null
         * until set.
         */
        public static class LinkManBeanX {

            private String link_man_name;
            private String link_man_tel;

            public String getLink_man_name() {
                return link_man_name;
            }

            public void setLink_man_name(String link_man_name) {
                this.link_man_name = link_man_name;
            }

            public String getLink_man_tel() {
                return link_man_tel;
            }

            public void setLink_man_tel(String link_man_tel) {
                this.link_man_tel = link_man_tel;
            }
        }
    }
}
