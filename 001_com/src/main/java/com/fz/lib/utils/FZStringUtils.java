/*
 * Two small string helpers that FZUtils forwards to: formatCount shortens counts of 10000 and up
 * to two decimals in units of ten thousand, and isNullOrEmpty treats null the same as an empty
 * string.
 */
package com.fz.lib.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZStringUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static String formatCount(int count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(count)}, null, changeQuickRedirect, true, 2035,
                new Class[]{int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: 123456 becomes 123456/10000 = 12.3456, printed as "12.35万" under default locale
        // formatting; 9999 and any negative count come back as plain digits.
        if (count >= 10000) {
            return String.format("%.2f万", (float) count / 10000);
        }
        return count + "";
    }

    static boolean isNullOrEmpty(String s) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{s}, null, changeQuickRedirect, true, 2041,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return s == null || s.length() == 0;
    }
}
