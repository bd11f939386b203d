/*
 * Formats a price for display: a whole amount prints with no decimals and any other amount with
 * exactly two, using DecimalFormat with the default locale's symbols.
 */
package com.fz.module.common.pay.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;

public class CommonPayUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String formatPrice(float amount) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(amount)}, null, changeQuickRedirect, true, 2561, new Class[]{Float.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // For example, 12.0f passes this check and gives "12", while 12.5f fails it and gives
        // "12.50".
        if (isWholeNumber(amount)) {
            return new DecimalFormat("0").format( amount);
        }
        return new DecimalFormat("0.00").format( amount);
    }
     public static boolean isWholeNumber(float num) {
        return num - ((int) num) == 0.0f;
    }

}
