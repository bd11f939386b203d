package com.fz.lib.webview;

/**
 * Process-wide holder for the single WebViewConfig that CommonWebView reads; getInstance creates
 * it lazily with double-checked locking.
 */
public class WebViewSDK {

    private static WebViewSDK instance;
    private WebViewConfig config;

    private WebViewSDK() {

    }

    public static WebViewSDK getInstance() {
        if (instance == null) {
            synchronized (WebViewSDK.class) {
                if (instance == null) {
                    instance = new WebViewSDK();
                }
            }
        }
        return instance;
    }

    public void setConfig(WebViewConfig config) {
        this.config = config;
    }

    public WebViewConfig getConfig() {
        return config;
    }
}
