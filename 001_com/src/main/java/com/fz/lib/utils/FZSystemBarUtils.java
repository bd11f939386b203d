/*
 * Reads the status bar height in pixels from the platform's own status_bar_height dimension
 * resource, for callers that lay out views below the bar.
 */
package com.fz.lib.utils;

import android.content.Context;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZSystemBarUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
    }

    public static int getStatusBarHeight(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2066,
                new Class[]{Context.class}, int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int result = 0;
        // getIdentifier returns 0 when no such resource exists, so the result then stays 0 instead
        // of a lookup with an invalid id throwing.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
