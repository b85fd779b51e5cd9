/*
 * Holds a list of ListBean rows, each with three string fields, id, name and ms, passed through
 * plain getters and setters without validation or copying.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class CapacityPoolMsg {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested row type. getMs returns whatever string setMs last stored, or null if setMs
     * was never called.
     */
    public static class ListBean {

        private String id;
        private String name;
        private String ms;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMs() {
            return ms;
        }

        public void setMs(String ms) {
            this.ms = ms;
        }
    }
}
