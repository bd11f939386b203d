/*
 * Supplies the default WebView setup that FZWebView applies through setIWebViewInitializer.
 * initWebView configures the settings once, choosing the cache mode from the connectivity at that
 * moment and appending the SDK version name to the user agent. The two factory methods each build
 * a client, give it the loading listener, attach it to the view and return it so the caller can
 * keep a reference. Every method first offers the call to PatchProxy and runs its own body only
 * when no patch handles it.
 */
package com.fz.lib.web.simple;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebSettings;

import com.fz.lib.web.FZWebSDK;
import com.fz.lib.web.imp.IWebViewInitializer;
import com.fz.lib.web.imp.IWebViewLoadingListener;
import com.fz.lib.web.widget.FZWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 简单的WebView初始化配置。
 */
public class SimpleWebViewInitializer implements IWebViewInitializer<FZWebView> {
    /**
     * When PatchProxy reports a call as supported through this field, the method returns the
     * patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initWebView(Context context, FZWebView webView) {
        if (PatchProxy.proxy(new Object[]{context, webView}, this, changeQuickRedirect, false, 2280, new Class[]{Context.class, FZWebView.class}, Void.TYPE).isSupported) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        // The mode is fixed here and not updated on later connectivity changes: online uses normal
        // HTTP caching, while offline prefers cached copies even if they have expired and only
        // then tries the network.
        settings.setCacheMode(isNetworkConnected(context) ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.requestFocus();
        // The version name is appended to whatever user agent is already set, after the literal
        // ";APP-VERSION=", so calling initWebView twice on one view appends it twice.
        settings.setUserAgentString(settings.getUserAgentString() + ";APP-VERSION=" + FZWebSDK.getInstance().getVersionName());
    }

    @Override
    public SimpleWebChromeClient createWebChromeClient(FZWebView webView, IWebViewLoadingListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webView, listener}, this, changeQuickRedirect, false, 2282, new Class[]{FZWebView.class, IWebViewLoadingListener.class}, SimpleWebChromeClient.class);
        if (proxy.isSupported) {
            return (SimpleWebChromeClient) proxy.result;
        }
        SimpleWebChromeClient simpleWebChromeClient = new SimpleWebChromeClient();
        simpleWebChromeClient.setLoadingListener(listener);
        // Attaching here means the returned client is already live on the view; the caller only
        // keeps the reference.
        webView.setWebChromeClient(simpleWebChromeClient);
        return simpleWebChromeClient;
    }

    @Override
    public SimpleWebViewClient createWebViewClient(FZWebView webView, IWebViewLoadingListener iWebViewLoadingListener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webView, iWebViewLoadingListener}, this, changeQuickRedirect, false, 2281, new Class[]{FZWebView.class, IWebViewLoadingListener.class}, SimpleWebViewClient.class);
        if (proxy.isSupported) {
            return (SimpleWebViewClient) proxy.result;
        }
        SimpleWebViewClient simpleWebViewClient = new SimpleWebViewClient();
        simpleWebViewClient.setLoadingListener(iWebViewLoadingListener);
        // FZWebView later pushes the activity and native intercepts into this returned instance,
        // so it must be the same object installed on the view.
        webView.setWebViewClient(simpleWebViewClient);
        return simpleWebViewClient;
    }

    public boolean isNetworkConnected(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2283, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // "connectivity" is the connectivity service name; a missing manager or no active network
        // both give false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                return true;
            }
        }
        return false;
    }
}
