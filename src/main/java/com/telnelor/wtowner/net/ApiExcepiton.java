package com.telnelor.wtowner.net;

/**
 * Thrown by Api.apiCompose when the server answers with a non-zero code; the message is the
 * text to show.
 */
public class ApiExcepiton extends RuntimeException {

    public ApiExcepiton(String message) {
        super(message);
    }
}
