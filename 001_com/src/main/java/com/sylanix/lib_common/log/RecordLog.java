/*
 * Log entry tagged RECORD whose message is the constructor's string, unchanged.
 */
package com.sylanix.lib_common.log;

public class RecordLog extends LogEntry {

    private String message;

    public RecordLog(String message) {
        this.message = message;
    }

    @Override
    public String getType() {
        return "RECORD";
    }

    @Override
    public String getMessage() {
        return message;
    }
}
