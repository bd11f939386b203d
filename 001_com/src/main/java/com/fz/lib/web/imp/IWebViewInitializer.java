/*
 * Configures a web view and builds its WebViewClient and WebChromeClient, each given the loading
 * listener to forward page events to. The type parameter lets an initializer work with a FZWebView
 * subclass without casting.
 */
package com.fz.lib.web.imp;

import android.content.Context;

import com.fz.lib.web.simple.SimpleWebChromeClient;
import com.fz.lib.web.simple.SimpleWebViewClient;
import com.fz.lib.web.widget.FZWebView;

public interface IWebViewInitializer<T extends FZWebView> {
    void initWebView(Context context, T fzWebView);

    SimpleWebViewClient createWebViewClient(T fzWebView, IWebViewLoadingListener loadingListener);

    SimpleWebChromeClient createWebChromeClient(T fzWebView, IWebViewLoadingListener loadingListener);
}
