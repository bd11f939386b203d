package com.fz.lib.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.io.File;

/**
 * Device checks.
 */
class FZDeviceUtils {
    static final int DEVICE_PHONE = 1;
    static final int DEVICE_PAD = 2;

    /**
     * True when an su binary is found in the usual places.
     */
    static boolean isRooted(Context context) {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    static boolean isEmulator(Context context) {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk");
    }

    /**
     * DEVICE_PAD for large screens, else DEVICE_PHONE.
     */
    static int getDeviceType(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? DEVICE_PAD : DEVICE_PHONE;
    }
}
