/*
 * Makes a WebView whose three constructors pass the caller's context through fixContext before the
 * superclass sees it, so on API 21 and 22 the view is built on a derived configuration context.
 */
package com.prilavex.peiyin.space.webview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * WebView that is created with a fresh configuration context on Android 5.0 / 5.1.
 */
public class FixWebView extends WebView {

    public static ChangeQuickRedirect changeQuickRedirect;

    public FixWebView(Context context) {
        super(fixContext(context));
    }

    /**
     * When a Robust patch supplies a result, that result is returned. Otherwise the method returns
     * a context made from an empty Configuration on SDK 21 or 22 (for example SDK 22). On SDK 19
     * or 23 it returns the context unchanged.
     */
    private static Context fixContext(Context context) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 26615, new Class[]{Context.class}, Context.class);
        if (patchProxyResult.isSupported) {
            return (Context) patchProxyResult.result;
        }
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }

    public FixWebView(Context context, AttributeSet attrs) {
        super(fixContext(context), attrs);
    }

    public FixWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(fixContext(context), attrs, defStyleAttr);
    }
}
