/*
 * Wraps an Android WebView so that subclasses can host web content with a JavaScript bridge. The
 * constructor registers the wrapper as the view's attach-state listener, appends an SDK tag to the
 * user agent and strips default injected interfaces before any page is loaded. evaluateJs runs
 * script only while the view is attached to a window, choosing the call by API level. The JsBridge
 * is built with this wrapper as its executor.
 */
package com.qq.e.comm.plugin.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.plugin.web.bridge.JsBridge;

@TargetApi(value = 12)
public abstract class BaseWebView implements View.OnAttachStateChangeListener, JsExecutor {

    private Context context;
    private WebView webView;
    private JsBridge bridge;

    public BaseWebView(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        // The bridge gets this instance so it can send script back through evaluateJs.
        bridge = new JsBridge(this);
        webView.addOnAttachStateChangeListener(this);
        WebSettings ws = this.webView.getSettings();
        String ua = ws.getUserAgentString();
        // The user agent becomes the old string plus " GDTMobSDK/<version>.568"; each wrapper
        // built on the same WebView appends the suffix again.
        ws.setUserAgentString(new StringBuilder(ua).append(" GDTMobSDK/").append(SDKStatus.getSDKVersion()).append(".")
                .append(568).toString());
        configureWebView(webView);
    }

    /**
     * Static and public, so it can be applied to any WebView, not only wrapped ones.
     */
    public final static void configureWebView(WebView wv) {
        // Drop the JS interfaces the system injects by default and disable password saving
        if (Build.VERSION.SDK_INT >= 11) {
            wv.removeJavascriptInterface("searchBoxJavaBridge_");
            wv.removeJavascriptInterface("accessibility");
            wv.removeJavascriptInterface("accessibilityTraversal");
        }
        WebSettings ws = wv.getSettings();
        ws.setSavePassword(false);
    }

    public final WebView getWebView() {
        return webView;
    }

    public final void setWebChromeClient(WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    public final void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public final void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public final JsBridge getBridge() {
        return bridge;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }

    @Override
    @TargetApi(value = 19)
    public final void evaluateJs(String js) {
        // A null window token means the view is detached, so the script is dropped, not queued.
        if (webView.getWindowToken() != null) {
            if (Build.VERSION.SDK_INT >= 19) {
                webView.evaluateJavascript(js, null);
            } else {
                // Before API 19 a javascript: URL runs the script but returns no result.
                webView.loadUrl("javascript:" + js);
            }
        }
    }

    public final WebSettings getWebSettings() {
        return webView.getSettings();
    }

    public final Context getContext() {
        return context;
    }

}
