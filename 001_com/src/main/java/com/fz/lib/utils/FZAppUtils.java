package com.fz.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App package info.
 */
class FZAppUtils {

    static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
