/*
 * Carries a list of ListBean rows, each holding five text fields: id, bank_cname, card_num, time
 * and color. The outer getter and setter pass the list reference through unchanged, so callers and
 * the bean share one list, and edits made by either are seen by the other.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class BankMsg {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so a row can be created without an enclosing BankMsg. Every field stays null
     * until its setter runs, and no setter checks or trims its input.
     */
    public static class ListBean {

        private String id;
        private String bank_cname;
        /**
         * Kept as a String, so any digits or spacing in the card number pass through exactly as
         * set.
         */
        private String card_num;
        private String time;
        private String color;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBank_cname() {
            return bank_cname;
        }

        public void setBank_cname(String bank_cname) {
            this.bank_cname = bank_cname;
        }

        public String getCard_num() {
            return card_num;
        }

        public void setCard_num(String card_num) {
            this.card_num = card_num;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
