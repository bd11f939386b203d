/*
 * Writes Android log messages under one fixed tag at four levels, each suppressed unless the
 * shared enabled flag is set; logInfoForce writes at info level regardless.
 */
package com.sylanix.lib_common.utils;

import android.util.Log;

public class Logger2 {

    /**
     * False by default, so only logInfoForce writes until a caller sets it.
     */
    public static boolean enabled;

    public static void logError(String msg) {
        if(enabled) {
            Log.e("com.example.android", msg);
        }
    }

    public static void logWarn(String msg) {
        if(enabled) {
            Log.w("com.example.android", msg);
        }
    }

    public static void logDebug(String msg) {
        if(enabled) {
            Log.d("com.example.android", msg);
        }
    }

    public static void logInfo(String msg) {
        if(enabled) {
            Log.i("com.example.android", msg);
        }
    }

    public static void logInfoForce(String msg) {
        Log.i("com.example.android", msg);
    }
}
