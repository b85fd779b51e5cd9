/*
 * Holds a domain string together with a list of strings, each stored and returned by plain getters
 * and setters with no checks or copying.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class Adv {

    private String domain;
    private List<String> list;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
