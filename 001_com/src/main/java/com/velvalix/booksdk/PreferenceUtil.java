/*
 * Static helpers over one private SharedPreferences file. The typed getters return the given
 * default when a key is absent, and the typed setters write with apply. A per-book last-read page
 * is kept under a key built from the book id, and each call looks the file up again through the
 * given context.
 */
package com.velvalix.booksdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The book SDK's preferences file: values by key, read with the default given.
 */
public class PreferenceUtil {
    /**
     * Every helper reads and writes this one file.
     */
    private static final String NAME = "rj_book_sdk";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getSharePref(Context context, String key, String defValue) {
        // Reading a key that was stored with another type throws a ClassCastException rather than
        // returning the default.
        return prefs(context).getString(key, defValue);
    }

    public static boolean getSharePref(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static int getSharePref(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static long getSharePref(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void setSharePref(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void setSharePref(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void setSharePref(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void setSharePref(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /** The page of a book the reader was last on; 0 when the book was never opened. */
    public static int getLastRead(Context context, String bookId) {
        // Key example: book "42" uses "last_read_42", and a null id yields "last_read_null".
        return prefs(context).getInt("last_read_" + bookId, 0);
    }

    public static void saveLastRead(Context context, String bookId, int page) {
        prefs(context).edit().putInt("last_read_" + bookId, page).apply();
    }
}
