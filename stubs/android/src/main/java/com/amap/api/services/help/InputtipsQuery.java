// Stand-in for AMap's InputtipsQuery (AMap's servers can't be reached): keyword and city for the
// stand-in Inputtips.
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword;
    final String city;
    boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    /** When true, only places in the query's city are tipped (an empty city limits nothing). */
    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
