/*
 * Holds a list of entries that each wrap one str value, with nothing beyond getters and setters.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class SlMarkMsg {

    /**
     * Null until setList runs.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String str;

        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }
    }
}
