package com.telnelor.wtowner.json;

/**
 * Response envelope: code 0 means success, msg holds the payload, error_info the server's
 * message otherwise.
 */
public class BasicMsg<T> {

    private int code;
    private T msg;
    private String error_info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getMsg() {
        return msg;
    }

    public void setMsg(T msg) {
        this.msg = msg;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }
}
