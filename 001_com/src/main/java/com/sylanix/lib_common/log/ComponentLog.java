/*
 * EVENT log line that names the event type and the simple class name of the Context it was built
 * with.
 */
package com.sylanix.lib_common.log;

import android.content.Context;

import org.json.JSONObject;

public class ComponentLog extends LogEntry {

    private Context context;

    public ComponentLog(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public String getType() {
        return "EVENT";
    }

    @Override
    public String getMessage() {
        if (context != null) {
            // For type "open", a MainActivity context and params {a=1}, this gives open
            // MainActivity param {"a":"1"}; a null context gives only the type and drops params.
            String param = params != null ? " param " + new JSONObject(params).toString() : "";
            return type + " " + context.getClass().getSimpleName() + param;
        }
        return type;
    }
}
