/*
 * Flat record of seven string fields: id, user_num, name, headimg, tel, company_name and
 * check_state. Each is set and read through a matching setter and getter with no validation.
 */
package com.telnelor.wtowner.json;

public class CompanyMsg {

    private String id;
    /**
     * Separate from id; the class neither derives one from the other nor checks that they agree.
     */
    private String user_num;
    private String name;
    private String headimg;
    private String tel;
    private String company_name;
    /**
     * Kept as raw text, so callers decide what each value means and must handle null when it was
     * never set.
     */
    private String check_state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_num() {
        return user_num;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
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

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCheck_state() {
        return check_state;
    }

    public void setCheck_state(String check_state) {
        this.check_state = check_state;
    }
}
