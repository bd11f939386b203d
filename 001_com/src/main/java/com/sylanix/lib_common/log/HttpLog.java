/*
 * Log entry tagged HTTP whose message is the constructor's string, unchanged.
 */
package com.sylanix.lib_common.log;

public class HttpLog extends LogEntry {

    private String message;

    public HttpLog(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getType() {
        return "HTTP";
    }
}
