/*
 * Holds a single ord_num String behind a getter and setter; it reads null until set.
 */
package com.telnelor.wtowner.json;

public class TrackQueryMsg {

    private String ord_num;

    public String getOrd_num() {
        return ord_num;
    }

    public void setOrd_num(String ord_num) {
        this.ord_num = ord_num;
    }
}
