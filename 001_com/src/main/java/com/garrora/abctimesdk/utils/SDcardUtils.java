package com.garrora.abctimesdk.utils;

import android.content.Context;

import com.garrora.abctimesdk.application.BaseApplication;

import java.io.File;

public class SDcardUtils {
    /** A folder below the app's cache folder (external when there is one), created if missing. */
    public static String getCachePath(String subDir) {
        Context context = BaseApplication.getApplication();
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, subDir);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
