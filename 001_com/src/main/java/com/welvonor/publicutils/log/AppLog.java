/*
 * Sends debug messages to Logcat only when LogSettings.enabled was true as AppLog loaded; later
 * changes are ignored.
 */
package com.welvonor.publicutils.log;

import android.util.Log;

import com.welvonor.publicutils.log.helper.LogSettings;

public class AppLog {

    private static final boolean enabled = LogSettings.enabled;

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}
