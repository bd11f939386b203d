/*
 * Reads colors and strings by resource id through the application context returned by
 * FZApplicationCompat, so callers need no Context of their own.
 */
package refactor.common.utils;

import refactor.FZApplicationCompat;

public class FZResourceUtils {

    /**
     * 获取颜色
     */
    public static int getColor(int resId) {
        return FZApplicationCompat.getAppContext().getResources().getColor(resId);
    }

    /**
     * 获取字符串
     */
    public static String getString(int resId) {
        return FZApplicationCompat.getAppContext().getString(resId);
    }
}
