package com.prilavex.peiyin.net.util;

import org.json.JSONObject;

/**
 * Reads a value of a JSON object; a missing key or JSON null gives "" for strings and 0 for
 * numbers.
 */
public class JsonUtil {

    public static String getStringFromJson(JSONObject json, String key) {
        if (json == null || json.isNull(key)) {
            return "";
        }
        return json.optString(key, "");
    }

    public static int getIntFromJson(JSONObject json, String key) {
        return json == null ? 0 : json.optInt(key, 0);
    }

    public static double getDoubleFromJson(JSONObject json, String key) {
        return json == null ? 0 : json.optDouble(key, 0);
    }
}
