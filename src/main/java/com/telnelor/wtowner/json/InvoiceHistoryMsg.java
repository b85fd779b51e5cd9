/*
 * Wraps a list of entries, each carrying money, state and time as text with plain accessors.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class InvoiceHistoryMsg {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Money is kept as a String, so sums or comparisons need parsing first, and a null or
         * non-numeric value makes a parse such as Double.parseDouble throw.
         */
        private String money;
        private String state;
        private String time;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
