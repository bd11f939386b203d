/*
 * Exception carrying a numeric code alongside its message, used by ApiSubscriber.
 */
package com.sylanix.lib_common.net.rx.exception;

public class ApiException extends Exception {

    public int code;

    public ApiException(Throwable cause) {
        // Takes the cause's message; code stays 0.
        super(cause == null ? null : cause.getMessage(), cause);
    }

    public ApiException(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
    }
}
