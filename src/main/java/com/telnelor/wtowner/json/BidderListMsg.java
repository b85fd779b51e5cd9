/*
 * Models a list of ListBean entries, each with ids, carrier contact details, a company name, a
 * truck plate, an offer, a time and a type, all as strings. Values are stored by setters in
 * private fields and read back by the matching getters. There is no shared state beyond each
 * bean's own fields and no required call order, except that a getter returns null until its setter
 * has run.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class BidderListMsg {

    /**
     * Returned as the same reference that was set, with no copy; it is null when never set, so
     * callers must check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so it needs no outer BidderListMsg instance. Its fields hold strings only and are
     * never validated.
     */
    public static class ListBean {

        private String id;
        /**
         * Kept separate from id; the bean does not link the two values in any way.
         */
        private String tid;
        private String carrier_headimg;
        private String carrier_name;
        private String carrier_tel;
        private String company_name;
        /**
         * Stored as text, so callers that compare or sum offers must parse it themselves, and
         * parsing fails on null or non-numeric text.
         */
        private String offer;
        private String time;
        private String truck_plate_num;
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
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

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getOffer() {
            return offer;
        }

        public void setOffer(String offer) {
            this.offer = offer;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTruck_plate_num() {
            return truck_plate_num;
        }

        public void setTruck_plate_num(String truck_plate_num) {
            this.truck_plate_num = truck_plate_num;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
