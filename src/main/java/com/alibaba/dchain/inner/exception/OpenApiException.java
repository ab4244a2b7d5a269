package com.alibaba.dchain.inner.exception;

/**
 * Thrown when a request can't be sent or the gateway does not answer it with success.
 */
public class OpenApiException extends Exception {

    public OpenApiException(String message) {
        super(message);
    }

    public OpenApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
