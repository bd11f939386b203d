package com.fz.lib.web.imp;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Receives the page lifecycle forwarded by SimpleWebViewClient and SimpleWebChromeClient.
 * onPageFinished adds two flags: hasError stays set after any load or SSL error until
 * resetPageError, and hasIntercept tells whether the last overridden URL went the native-scheme
 * route. The value returned by onShowFileChooser becomes the chrome client's result.
 */
public interface IWebViewLoadingListener {
    void onLoadingStart();

    void onProgressChanged(WebView view, int newProgress);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url, boolean hasError, boolean hasIntercept);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onReceivedTitle(WebView view, String title);

    void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

    boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
