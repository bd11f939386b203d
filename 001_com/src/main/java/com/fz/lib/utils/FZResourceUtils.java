package com.fz.lib.utils;

import android.content.Context;

/**
 * Reads resources.
 */
class FZResourceUtils {

    static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    static int getResourceInt(Context context, int resId) {
        return context.getResources().getInteger(resId);
    }
}
