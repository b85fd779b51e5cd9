/*
 * Holds the figures and the payee for one freight payment as plain fields: six double amounts and
 * a nested PayeeInfoBean. Unlike the order entries, the amounts are primitives, so an amount that
 * was never set reads as 0.0 rather than null, and the payee stays null until setPayee_info runs.
 * No method computes one amount from another. need_pay is kept exactly as set and can disagree
 * with freight, deal_money, coupon and service_charge.
 */
package com.telnelor.wtowner.json;

public class PayFreightMsg {

    /**
     * Primitive doubles cannot be null, so an absent value and a real zero look the same to
     * callers.
     */
    private double has_payed_money;
    private double freight;
    private double deal_money;
    private double coupon;
    private double service_charge;
    private double need_pay;
    /**
     * Held by reference, and getPayee_info returns that same object, so changes to it alter this
     * message. Callers must check for null before reading payee details.
     */
    private PayeeInfoBean payee_info;

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public double getDeal_money() {
        return deal_money;
    }

    public void setDeal_money(double deal_money) {
        this.deal_money = deal_money;
    }

    public double getCoupon() {
        return coupon;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public double getService_charge() {
        return service_charge;
    }

    public void setService_charge(double service_charge) {
        this.service_charge = service_charge;
    }

    public double getNeed_pay() {
        return need_pay;
    }

    public void setNeed_pay(double need_pay) {
        this.need_pay = need_pay;
    }

    public double getHas_payed_money() {
        return has_payed_money;
    }

    public void setHas_payed_money(double has_payed_money) {
        this.has_payed_money = has_payed_money;
    }

    public PayeeInfoBean getPayee_info() {
        return payee_info;
    }

    public void setPayee_info(PayeeInfoBean payee_info) {
        this.payee_info = payee_info;
    }

    /**
     * Its id is an int that is 0 when never set, while the other payee values are Strings that
     * stay null until set.
     */
    public static class PayeeInfoBean {

        private int id;
        private String tel;
        private String name;
        private String headimg;
        private String payee_relation;
        private String payee_relation_proof;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getPayee_relation() {
            return payee_relation;
        }

        public void setPayee_relation(String payee_relation) {
            this.payee_relation = payee_relation;
        }

        public String getPayee_relation_proof() {
            return payee_relation_proof;
        }

        public void setPayee_relation_proof(String payee_relation_proof) {
            this.payee_relation_proof = payee_relation_proof;
        }
    }
}
