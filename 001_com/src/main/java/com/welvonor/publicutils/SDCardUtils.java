package com.welvonor.publicutils;

import android.os.Environment;

/**
 * External storage state.
 */
public class SDCardUtils {

    /**
     * True when external storage is mounted and writable.
     */
    public static boolean isSDCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isAvailable() {
        return isSDCardAvailable();
    }
}
