/*
 * Holds a list of ListBean rows, each with seven string fields: id, type, headimg, name,
 * company_name, truck_plate_num and tel. The list and the rows are plain holders. The getter
 * returns the stored list itself, so adding or removing rows through it changes this object.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class EditCapacityMsg {

    /**
     * Null until set; no empty list is created by default.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested row type that can be built without an EditCapacityMsg. Its fields are all null
     * until set.
     */
    public static class ListBean {

        private String id;
        /**
         * A String, not an enum, so any value set here is kept as is and callers must match on
         * text.
         */
        private String type;
        private String headimg;
        private String name;
        private String company_name;
        private String truck_plate_num;
        private String tel;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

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

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getTruck_plate_num() {
            return truck_plate_num;
        }

        public void setTruck_plate_num(String truck_plate_num) {
            this.truck_plate_num = truck_plate_num;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
