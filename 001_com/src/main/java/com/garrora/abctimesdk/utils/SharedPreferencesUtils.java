/*
 * Stores and reads values in the private preferences file named abctimesdk, opened from the
 * application context on each call.
 */
package com.garrora.abctimesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrora.abctimesdk.application.BaseApplication;

/**
 * The SDK's own preferences file.
 */
public class SharedPreferencesUtils {
    private static final SharedPreferencesUtils instance = new SharedPreferencesUtils();

    public static SharedPreferencesUtils getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return BaseApplication.getApplication().getSharedPreferences("abctimesdk", Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        // Only Booleans keep their type; anything else is stored as text through String.valueOf,
        // so 5 becomes "5" and null becomes "null", and it must be read back with getString.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background and reports no failure.
        editor.apply();
    }

    public boolean getBoolen(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }
}
