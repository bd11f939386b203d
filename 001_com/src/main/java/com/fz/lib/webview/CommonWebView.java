/*
 * A WebView that configures itself from the process-wide WebViewSDK config. Each constructor calls
 * initSettings, which enables JavaScript, zoom, file access and DOM storage. It then appends the
 * configured user agent suffix, installs the configured clients and JavaScript interfaces, and
 * turns on content debugging outside release mode. initSettings reads config fields directly, so
 * WebViewSDK.setConfig must run before any instance is built. loadUrl reads the config again at
 * each call to attach any extra headers.
 */
package com.fz.lib.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Map;

public class CommonWebView extends WebView {

    protected WebViewConfig config;
    protected Activity activity;

    public CommonWebView(Context context) {
        super(context);
        initSettings();
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public CommonWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private void initSettings() {
        config = WebViewSDK.getInstance().getConfig();
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);

        if (config.userAgent != null) {
            String userAgent = settings.getUserAgentString();
            // The configured string is appended straight onto the default agent, so any separator
            // must be part of it.
            settings.setUserAgentString(userAgent + config.userAgent);
        }

        if (config.chromeClient != null) {
            setWebChromeClient(config.chromeClient);
        }

        // Each entry is registered under its key, the name page scripts call it by.
        Map<String, Object> jsInterfaces = config.jsInterfaces;
        if (jsInterfaces != null) {
            for (Map.Entry<String, Object> entry : jsInterfaces.entrySet()) {
                addJavascriptInterface(entry.getValue(), entry.getKey());
            }
        }
        // setWebContentsDebuggingEnabled needs API 19 and is static, so it affects every WebView
        // in the process; it stays off when releaseMode is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !config.releaseMode) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            //指定了当前WebView是否需要用户手势来开始媒体（播放）。如果此处不设置为false，我们就无法实现页面加载进来立即播放音频
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        if (config.webViewClient != null) {
            setWebViewClient(config.webViewClient);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void loadUrl(String url) {
        // The config is fetched again here rather than taken from the field, so headers from a
        // config set after construction still apply.
        Map<String, String> extraHeaders = WebViewSDK.getInstance().getConfig().extraHeaders;
        if (extraHeaders != null) {
            super.loadUrl(url, extraHeaders);
        } else {
            super.loadUrl(url);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
