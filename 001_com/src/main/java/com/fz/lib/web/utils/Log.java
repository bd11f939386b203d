/*
 * Writes debug messages to logcat under the tag "weblib", but only while FZWebSDK.debug is true;
 * otherwise each call does nothing.
 */
package com.fz.lib.web.utils;

import com.fz.lib.web.FZWebSDK;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Log {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void debug(String str) {
        if (PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 2284, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (FZWebSDK.debug) {
            android.util.Log.d("weblib", str);
        }
    }
}
