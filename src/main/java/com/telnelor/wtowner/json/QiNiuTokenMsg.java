/*
 * Plain holder for two strings, token and key, each null until its setter runs; nothing is checked
 * or converted here.
 */
package com.telnelor.wtowner.json;

public class QiNiuTokenMsg {

    private String token;
    private String key;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
