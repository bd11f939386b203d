package com.prilavex.peiyin.net.util;

/**
 * Failure of a request to the legacy server; the code tells the kind (see
 * OkHttpAndVolley.handleStatusCode), the message is shown to the user.
 */
public class HttpException extends Exception {
    private int exceptionCode;

    public HttpException(String message, int exceptionCode) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(Throwable cause) {
        super(cause);
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
