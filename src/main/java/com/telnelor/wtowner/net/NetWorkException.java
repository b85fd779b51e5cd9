package com.telnelor.wtowner.net;

/**
 * Thrown by Api.apiCompose when there is no network before a request.
 */
public class NetWorkException extends RuntimeException {

    public NetWorkException(String message) {
        super(message);
    }
}
