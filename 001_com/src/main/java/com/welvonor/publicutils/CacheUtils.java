/*
 * Static one-call helpers that read or write a single typed value in a named private
 * SharedPreferences file. Each call fetches the file from the context again and keeps no state.
 * Every write goes through apply, so the in-memory value changes at once and the disk write
 * happens in the background.
 */
package com.welvonor.publicutils;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheUtils {

    /**
     * Returns defVaule when the key is absent. A key stored under another type makes getString
     * throw ClassCastException.
     */
    public static String getString(Context ct, String file,
                                    String key, String defVaule) {
        SharedPreferences sp = ct.getSharedPreferences(file,
                Context.MODE_PRIVATE);
        return sp.getString(key, defVaule);
    }

    public static void putString(Context ct, String file, String key,
                                 String value) {
        SharedPreferences sp = ct.getSharedPreferences(file,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // apply queues the disk write and returns immediately, and a read right after it already
        // sees the new value.
        editor.apply();
    }

    /**
     * @param ct      上下文
     * @param file    sp文件名字
     * @param key     关键值
     */
    public static int getInt(Context ct, String file, String key,
                              int default_value) {
        // Only getInt tolerates a null context; the other methods would throw on it.
        if (ct == null){
            return default_value;
        }
        SharedPreferences sp = ct.getSharedPreferences(file,
                Context.MODE_PRIVATE);
        return sp.getInt(key, default_value);
    }

    /**
     * Reads must use the type the value was written with. For example, a value put with putInt and
     * read with getLong throws ClassCastException rather than widening.
     */
    public static long getLong(Context ct, String file, String key,
                                long default_value) {
        SharedPreferences sp = ct.getSharedPreferences(file,
                Context.MODE_PRIVATE);
        return sp.getLong(key, default_value);
    }

    public static void putInt(Context ct, String file, String key, int value) {
        SharedPreferences sp = ct.getSharedPreferences(file,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static boolean getBoolean(Context ct, String file, String key,
                                      boolean default_value) {
        SharedPreferences sp = ct.getSharedPreferences(file,
                Context.MODE_PRIVATE);
        return sp.getBoolean(key, default_value);
    }

    /**
     * Removing a key that does not exist changes nothing, and later reads of that key return their
     * default.
     */
    public static void remove(Context ct, String file, String key) {
        SharedPreferences sp = ct.getSharedPreferences(file,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }

    public static void putLong(Context ct, String file, String key, long value) {
        SharedPreferences sp = ct.getSharedPreferences(file,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putBoolean(Context ct, String file, String key,
                                  boolean value) {
        SharedPreferences sp = ct.getSharedPreferences(file,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
