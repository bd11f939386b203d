/*
 * A PreFilter that lower-cases the text and strips separators before matching.
 */
package com.fz.lib.sensitiveword;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 简单的过滤
 */
public class SimplePreFilter implements PreFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String filter(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 1170, new Class[]{String.class}, String.class);
        // Removes every character outside ASCII letters, digits, parentheses and U+4E00 to U+9FA5,
        // so "A-b(1)!" becomes "ab(1)".
        return result.isSupported ? (String) result.result : str.toLowerCase().replaceAll("[^(a-zA-Z0-9\\u4e00-\\u9fa5)]", "");
    }
}
