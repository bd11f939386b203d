/*
 * Pulls one int, long or string out of JSON object text with org.json, turning any error into 0 or
 * an empty string; parseDataToObject maps whole text onto a class with one shared Gson, and
 * readJson loads a file's text.
 */
package com.garrora.abctimesdk.utils;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads single values out of JSON text; a missing key or bad text gives 0 or "".
 */
public class JsonUtils {
    private static final Gson gson = new Gson();

    public static int getIntValue(String json, String key) {
        try {
            // optInt gives 0 for a missing key and also converts numeric text, so {"a":"7"} with
            // key a gives 7.
            return new JSONObject(json).optInt(key);
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getLongValue(String json, String key) {
        try {
            return new JSONObject(json).optLong(key);
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getString(String json, String key) {
        try {
            return new JSONObject(json).optString(key);
        } catch (Exception e) {
            return "";
        }
    }

    public static <T> T parseDataToObject(String json, Class<T> type) {
        // Unlike the getters above, parse errors thrown by Gson are not caught and reach the
        // caller.
        return gson.fromJson(json, type);
    }

    /** The whole text of a file, or null when it can't be read. */
    public static String readJson(String path) {
        File file = new File(path);
        // The buffer is sized from the file's length; a missing file has length 0, and opening it
        // then throws, so the result is null.
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int n = 0;
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) break;
                n += r;
            }
            return new String(data, 0, n, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
