/*
 * Measures how wide a string would be drawn with a TextView's current paint, so the width follows
 * that view's font and text size.
 */
package com.fz.lib.utils;

import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZTextViewUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static float measureTextWidth(TextView textView, String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{textView, text}, null, changeQuickRedirect, true, 2079,
                new Class[]{TextView.class, String.class}, float.class);
        if (result.isSupported) {
            return (Float) result.result;
        }
        // Any exception, such as a null view or null text passed to measureText, yields a width of
        // 0 instead of reaching the caller.
        try {
            return textView.getPaint().measureText(text);
        } catch (Exception e) {
            return 0;
        }
    }
}
