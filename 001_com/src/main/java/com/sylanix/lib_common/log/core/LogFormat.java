/*
 * Formats timestamps and reports device model, brand and OS release for log output.
 */
package com.sylanix.lib_common.log.core;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogFormat {

    public static String formatTime(long millis) {
        // A new formatter per call means no instance is shared between threads; the output uses
        // the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
