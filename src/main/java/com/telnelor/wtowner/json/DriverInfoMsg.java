/*
 * Flat record of six string fields: id, name, headimg, tel, truck_plate_num and check_state. Each
 * getter returns the last value set, or null if none was.
 */
package com.telnelor.wtowner.json;

public class DriverInfoMsg {

    private String id;
    private String name;
    private String headimg;
    private String tel;
    private String truck_plate_num;
    /**
     * Plain text with no enumeration behind it, so any string is accepted and callers must do
     * their own comparisons.
     */
    private String check_state;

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

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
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

    public String getCheck_state() {
        return check_state;
    }

    public void setCheck_state(String check_state) {
        this.check_state = check_state;
    }
}
