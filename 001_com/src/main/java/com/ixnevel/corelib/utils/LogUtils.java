/*
 * Writes debug-level logcat lines every time, with no switch to silence them.
 */
package com.ixnevel.corelib.utils;

import android.util.Log;

public class LogUtils {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
