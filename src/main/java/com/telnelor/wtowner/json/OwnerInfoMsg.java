/*
 * Plain data holder for a profile: head image, name, phone, company name and address, a
 * registration time and two order counts, plus a nested EvaluateInfoBean with three integer grades
 * and a list of str/num pairs. Every value passes through its getter and setter unchanged; nothing
 * is parsed or checked here. The counts and the time are kept as strings, so callers that need
 * numbers must convert them and handle null or non-numeric text themselves.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class OwnerInfoMsg {

    private String headimg;
    private String name;
    private String tel;
    private String company_name;
    private String company_addr;
    private String reg_time;
    /**
     * Stored as text rather than int, so a missing value stays null instead of reading as 0.
     */
    private String added_ord_num;
    private String ended_ord_num;
    /**
     * Null until setEvaluate_info runs, so reading the grades through it needs a null check first.
     */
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

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_addr() {
        return company_addr;
    }

    public void setCompany_addr(String company_addr) {
        this.company_addr = company_addr;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public String getAdded_ord_num() {
        return added_ord_num;
    }

    public void setAdded_ord_num(String added_ord_num) {
        this.added_ord_num = added_ord_num;
    }

    public String getEnded_ord_num() {
        return ended_ord_num;
    }

    public void setEnded_ord_num(String ended_ord_num) {
        this.ended_ord_num = ended_ord_num;
    }

    public EvaluateInfoBean getEvaluate_info() {
        return evaluate_info;
    }

    public void setEvaluate_info(EvaluateInfoBean evaluate_info) {
        this.evaluate_info = evaluate_info;
    }

    public static class EvaluateInfoBean {

        /**
         * Primitive ints default to 0, so an unset grade cannot be told apart from a real zero.
         */
        private int grade1;
        private int grade2;
        private int grade3;
        /**
         * Each entry pairs a str text with a num value that is also a string; the list is null
         * until set.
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

        public static class StrsBean {

            private String str;
            private String num;

            public String getStr() {
                return str;
            }

            public void setStr(String str) {
                this.str = str;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
