/*
 * Holds three lists, grade_1, grade_2 and grade_3, whose entries all use the same Grade1Bean type
 * carrying one str field. Each list is stored and returned by reference without copying.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class CommentContentMsg {

    private List<Grade1Bean> grade_1;
    private List<Grade1Bean> grade_2;
    private List<Grade1Bean> grade_3;

    public List<Grade1Bean> getGrade_1() {
        return grade_1;
    }

    public void setGrade_1(List<Grade1Bean> grade_1) {
        this.grade_1 = grade_1;
    }

    public List<Grade1Bean> getGrade_2() {
        return grade_2;
    }

    public void setGrade_2(List<Grade1Bean> grade_2) {
        this.grade_2 = grade_2;
    }

    public List<Grade1Bean> getGrade_3() {
        return grade_3;
    }

    public void setGrade_3(List<Grade1Bean> grade_3) {
        this.grade_3 = grade_3;
    }

    /**
     * Serves as the element type for all three grade lists, not just grade_1.
     */
    public static class Grade1Bean {

        private String str;

        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }
    }
}
