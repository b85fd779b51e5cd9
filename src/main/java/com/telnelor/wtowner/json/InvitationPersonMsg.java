/*
 * Holds a list of entries, each with four text values for an image, two names and a time, reached
 * only through plain getters and setters that do no checks or conversion.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class InvitationPersonMsg {

    /**
     * Null until setList is called. The setter stores the caller's list itself, not a copy, so
     * later changes to that list show through getList.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String headimg;
        private String name;
        private String member_name;
        private String time;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
