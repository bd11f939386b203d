/*
 * Base class for objects exposed to page JavaScript; only its @JavascriptInterface methods can be
 * called from the page. Subclasses must implement jsCallback, which receives a single string from
 * the page. back closes the hosting screen when the context given to the constructor is an
 * Activity and does nothing otherwise.
 */
package com.fz.lib.web.simple;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class JavaScriptJump {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    public JavaScriptJump(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public abstract void jsCallback(String param);

    @JavascriptInterface
    public void back() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2268, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
