/*
 * Base log record. Subclasses supply getType and getMessage, format joins them with the current
 * time into one bracketed line, and submit hands that line to LogWriter on the shared executor.
 * The public type and params fields feed the subclasses' messages.
 */
package com.sylanix.lib_common.log;

import com.sylanix.lib_common.log.core.LogFormat;
import com.sylanix.lib_common.log.core.LogWriter;
import com.sylanix.lib_common.utils.ExecutorHolder;

import java.util.HashMap;
import java.util.Map;

public class LogEntry {

    public String type;

    public Map<String, String> params;


    private String currentTime() {
        return LogFormat.formatTime(System.currentTimeMillis());
    }

    public LogEntry() {
    }

    public LogEntry(String type) {
        this.type = type;
    }

    public LogEntry(String type, Map<String, String> params) {
        this.type = type;
        this.params = params;
    }

    public String getType() {
        return "";
    }

    public String getMessage() {
        return "";
    }

    /**
     * Creates the map on first use; a repeated key overwrites the old value. Returns this so calls
     * can be chained.
     */
    public LogEntry addParam(String key, String value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        return this;
    }

    /**
     * An HttpLog with message "GET ok" gives "[HTTP] ", then the formatted time, then "GET ok \n".
     */
    public String format() {
        return "[" + getType() + "] " + currentTime() + " " + getMessage() + " \n";
    }

    /**
     * Formats and writes on the shared executor, so the timestamp is taken when the task runs, not
     * when submit is called.
     */
    public void submit() {
        ExecutorHolder.getInstance().getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                LogWriter.write(format());
            }
        });
    }

}
