/*
 * Sends verbose and warning messages, with an optional exception, to Android's log under one fixed
 * tag.
 */
package com.belnelia.inner.logic.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "belnelia";

    public static void verbose(String msg) {
        Log.v(TAG, msg);
    }

    public static void warn(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }
}
