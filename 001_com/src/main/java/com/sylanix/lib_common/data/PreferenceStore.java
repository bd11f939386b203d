/*
 * Wraps one private SharedPreferences file with a type-dispatching put and get. put picks the
 * editor method from the value's runtime class, and get picks the getter from the default's class,
 * so a key must be read with a default of the same type it was written with.
 */
package com.sylanix.lib_common.data;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    private static final String FILE_NAME = "abc_library_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Boolean, Integer, Long and Float are stored natively. Anything else is stored as its
     * toString text, so a Double 1.5 comes back as the string "1.5".
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Any other default, including null, takes this branch; a default that is neither a String
        // nor null throws ClassCastException in the cast.
        return sp.getString(key, (String) defaultValue);
    }
}
