package com.fz.module.dub.notify.permission.utils;

import android.os.Build;

/**
 * Tells which vendor ROM the device runs, since before Android 6.0 each vendor kept the overlay
 * (floating window) permission in its own place.
 */
public class RomUtils {

    public static boolean isMiuiRom() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isMeizuRom() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    public static boolean isHuaweiRom() {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains("huawei");
    }

    public static boolean isOppoRom() {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains("oppo");
    }

    public static boolean isQikuRom() {
        return Build.MANUFACTURER != null
                && (Build.MANUFACTURER.toLowerCase().contains("qiku") || Build.MANUFACTURER.contains("360"));
    }
}
