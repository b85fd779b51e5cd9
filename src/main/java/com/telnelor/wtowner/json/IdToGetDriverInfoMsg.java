/*
 * Holds one profile made of eight string fields, namely headimg, name, tel, truck plate, two truck
 * type names, truck weight and ord_num, together with an evaluate_info object. That nested
 * EvaluateInfoBean carries three int grades and a list of StrsBean entries, each with one str
 * field. Reading the grades means going through evaluate_info, which is null until
 * setEvaluate_info runs.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class IdToGetDriverInfoMsg {

    private String headimg;
    private String name;
    private String tel;
    private String truck_plate_num;
    private String truck_type_name;
    private String truck_type2_name;
    /**
     * Stored as text, so a caller comparing weights must parse it and handle null.
     */
    private String truck_weight;
    private String ord_num;
    private EvaluateInfoBean evaluate_info;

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

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTruck_plate_num() {
        return truck_plate_num;
    }

    public void setTruck_plate_num(String truck_plate_num) {
        this.truck_plate_num = truck_plate_num;
    }

    public String getTruck_type_name() {
        return truck_type_name;
    }

    public void setTruck_type_name(String truck_type_name) {
        this.truck_type_name = truck_type_name;
    }

    public String getTruck_type2_name() {
        return truck_type2_name;
    }

    public void setTruck_type2_name(String truck_type2_name) {
        this.truck_type2_name = truck_type2_name;
    }

    public String getTruck_weight() {
        return truck_weight;
    }

    public void setTruck_weight(String truck_weight) {
        this.truck_weight = truck_weight;
    }

    public String getOrd_num() {
        return ord_num;
    }

    public void setOrd_num(String ord_num) {
        this.ord_num = ord_num;
    }

    public EvaluateInfoBean getEvaluate_info() {
        return evaluate_info;
    }

    public void setEvaluate_info(EvaluateInfoBean evaluate_info) {
        this.evaluate_info = evaluate_info;
    }

    /**
     * Static nested, so it can be created on its own and then attached through setEvaluate_info.
     */
    public static class EvaluateInfoBean {

        /**
         * Primitive ints default to 0, so a grade that was never set cannot be told apart from a
         * real 0. A caller summing grade1, grade2 and grade3 as 4, 1 and 0 gets 5 whether grade3
         * was set to 0 or left unset.
         */
        private int grade1;
        private int grade2;
        private int grade3;
        /**
         * Unlike the grades, this list is null until set, so it needs a null check before
         * iteration.
         */
        private List<StrsBean> strs;

        public int getGrade1() {
            return grade1;
        }

        public void setGrade1(int grade1) {
            this.grade1 = grade1;
        }

        public int getGrade2() {
            return grade2;
        }

        public void setGrade2(int grade2) {
            this.grade2 = grade2;
        }

        public int getGrade3() {
            return grade3;
        }

        public void setGrade3(int grade3) {
            this.grade3 = grade3;
        }

        public List<StrsBean> getStrs() {
            return strs;
        }

        public void setStrs(List<StrsBean> strs) {
            this.strs = strs;
        }

        /**
         * Each entry carries one str value and nothing else.
         */
        public static class StrsBean {

            private String str;

            public String getStr() {
                return str;
            }

            public void setStr(String str) {
                this.str = str;
            }
        }
    }
}
