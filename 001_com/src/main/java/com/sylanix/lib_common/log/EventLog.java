/*
 * EVENT log line made of the type followed by its params as a JSON object.
 */
package com.sylanix.lib_common.log;

import java.util.Map;

import org.json.JSONObject;

public class EventLog extends LogEntry {

    public EventLog(String type) {
        super(type);
    }

    public EventLog(String type, Map<String, String> params) {
        super(type, params);
    }

    @Override
    public String getType() {
        return "EVENT";
    }

    @Override
    public String getMessage() {
        // With no params the type is followed by a single space.
        if (params != null) {
            return type + " " + new JSONObject(params).toString();
        } else {
            return type + " ";
        }
    }
}
