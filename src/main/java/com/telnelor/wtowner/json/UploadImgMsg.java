/*
 * Holds a list of entries, each with an img_key, a mark text, a time and a user_name, all kept as
 * strings with plain getters and setters.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class UploadImgMsg {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String img_key;
        private String mark;
        private String time;
        private String user_name;

        public String getImg_key() {
            return img_key;
        }

        public void setImg_key(String img_key) {
            this.img_key = img_key;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
