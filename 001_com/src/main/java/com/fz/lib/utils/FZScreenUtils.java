package com.fz.lib.utils;

import android.content.Context;

/**
 * Screen size and dp conversion.
 */
class FZScreenUtils {

    static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    static int getDimensionPixel(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
