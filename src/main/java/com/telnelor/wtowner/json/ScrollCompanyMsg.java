/*
 * Wraps a single list of strings, null until setList assigns it, stored by reference without
 * copying.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class ScrollCompanyMsg {

    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
