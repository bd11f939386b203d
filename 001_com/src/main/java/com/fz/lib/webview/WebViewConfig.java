/*
 * An immutable bundle of WebView settings that CommonWebView reads at construction and on every
 * loadUrl. The Builder collects values, and build() copies them into final fields; the maps are
 * held by reference, not copied. Only releaseMode and jsInterfaces have setters, so the other
 * fields stay null unless assigned from within this package. CommonWebView skips any null field.
 */
package com.fz.lib.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import java.util.Map;

public class WebViewConfig {

    /**
     * Appended to the default user agent with no separator added.
     */
    public final String userAgent;
    //在javascript中暴露给h5的接口
    public final Map<String, Object> jsInterfaces;
    public final WebChromeClient chromeClient;
    /**
     * When false, CommonWebView enables WebView content debugging on API 19 and later.
     */
    public final boolean releaseMode;
    public final Map<String, String> extraHeaders;
    public final WebViewClient webViewClient;

    public WebViewConfig(Builder builder) {
        userAgent = builder.userAgent;
        releaseMode = builder.releaseMode;
        chromeClient = builder.chromeClient;
        jsInterfaces = builder.jsInterfaces;
        extraHeaders = builder.extraHeaders;
        webViewClient = builder.webViewClient;
    }

    public static final class Builder {

        String userAgent;
        boolean releaseMode;
        WebChromeClient chromeClient;
        Map<String, Object> jsInterfaces;
        Map<String, String> extraHeaders;
        WebViewClient webViewClient;

        public WebViewConfig build() {
            return new WebViewConfig(this);
        }

        /**
         * 正式版时，请释放释放模式
         */
        public Builder setReleaseMode(boolean releaseMode) {
            this.releaseMode = releaseMode;
            return this;
        }

        public Builder setJsInterfaces(Map<String, Object> jsInterfaces) {
            this.jsInterfaces = jsInterfaces;
            return this;
        }
    }
}
