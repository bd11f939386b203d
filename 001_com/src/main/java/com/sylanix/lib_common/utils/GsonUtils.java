/*
 * Wraps one Gson instance, created once in the static initializer and shared by all calls, to
 * convert objects to JSON and back by class or by TypeToken for generic types.
 */
package com.sylanix.lib_common.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class GsonUtils {
    private static Gson gson;


    static {
        if (null == gson) {
            gson = new Gson();
        }
    }

    public static String toJson(Object object) {
        return gson != null ? gson.toJson(object) : null;
    }

    public static <T> T fromJson(String json, Class<T> clz) {
        return gson != null ? gson.fromJson(json, clz) : null;
    }

    public static <T> T fromJsonType(String json, TypeToken<T> token){
        return gson != null ? gson.fromJson(json, token.getType()) : null;
    }

}
