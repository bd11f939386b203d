/*
 * Null-or-empty test for strings, used throughout the sensitive-word code.
 */
package com.fz.lib.sensitiveword;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class StringUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A null string and a zero-length string both count as empty; whitespace does not.
     */
    public static boolean isEmpty(String s) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{s}, null, changeQuickRedirect, true, 1171, new Class[]{String.class}, Boolean.TYPE);
        return result.isSupported ? ((Boolean) result.result).booleanValue() : s == null || s.length() == 0;
    }
}
