/*
 * Plain data holder: a list of entries, each carrying an act_explain text and a time string, read
 * and written only through getters and setters with no checks or conversion.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class OrderRecordMsg {

    /**
     * Null until setList is called; getList hands back the same reference that was set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String act_explain;
        private String time;

        public String getAct_explain() {
            return act_explain;
        }

        public void setAct_explain(String act_explain) {
            this.act_explain = act_explain;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
