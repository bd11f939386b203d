/*
 * Shows a web page whose address is fetched in the background rather than fixed in code. onCreate
 * starts GetHtml5UrlTask, then looks up the WebView, then configures it. When onLoadFinished
 * receives an FZHtml5UrlBean under the tag "GetHtml5UrlTask", the WebView loads its bestshow_url.
 * Links followed inside the page load in the same WebView and keep this screen's title. An error
 * page shrinks the default font, and the next page start restores it. The back key closes the
 * screen instead of stepping back through web history.
 */
package com.prilavex.peiyin.hotRank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.me.GetHtml5UrlTask;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.base.FZHtml5UrlBean;

/**
 * 如何成为最配
 */
public class HowToBeBestShowActivity extends BaseActivity implements OnLoadFinishListener {
    /**
     * Shared by every PatchProxy check in this class; each check passes it along with its own
     * method number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned in findView and null before that; onLoadFinished calls loadUrl on it without a null
     * check, so it must be set before the fetched URL arrives.
     */
    private WebView webView;

    /**
     * Builds an explicit intent with no extras, because the screen fetches its own URL.
     */
    public static Intent newIntent(Context context) {
        // When PatchProxy reports the call as supported, its result replaces the method, and the
        // body below is skipped; the other methods in this file follow the same pattern.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24701, new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }

        Intent intent = new Intent(context, HowToBeBestShowActivity.class);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24702, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_setting_webview);

        // init starts the fetch before findView assigns webView, so webView is only non-null if
        // the task's result is delivered after onCreate returns.
        init();
        findView();
        initWebSettings();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24703, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // onLoadFinished acts only on results tagged "GetHtml5UrlTask", so this task's reply is
        // what decides which page is shown.
        GetHtml5UrlTask task = new GetHtml5UrlTask(this, this);
        task.execute();
    }

    private void findView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24704, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // titleView is inherited from BaseActivity; shouldOverrideUrlLoading writes the same
        // string back after every in-page navigation.
        titleView.setText(R.string.fz_str_howtobegood);
        webView = (WebView) findViewById(R.id.webView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24705, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Returns early without error, leaving the WebView on its default settings and clients, if
        // the layout has no view with id webView.
        if (webView == null) {
            return;
        }
        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }
        // JavaScript is enabled for the fetched page, and the lint warning for this is suppressed
        // on the method.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        // Both factory methods return a new client unless a patch replaces them, so a client is
        // skipped here only when a patch returns null.
        WebChromeClient webChromeClient = initDataHolders();
        if (webChromeClient != null) {
            webView.setWebChromeClient(webChromeClient);
        }
        WebViewClient webViewClient = clearObservers();
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }
    }

    private WebChromeClient initDataHolders() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24706, new Class[0], WebChromeClient.class);
        if (result.isSupported) {
            return (WebChromeClient) result.result;
        } else {

            return new WebChromeClientDemo();
        }
    }

    private WebViewClient clearObservers() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24707, new Class[0], WebViewClient.class);
        if (result.isSupported) {
            return (WebViewClient) result.result;
        } else {

            return new WebViewClientDemo();
        }
    }

    /**
     * Only forwards progress to the base class; it exists so a patch can hook progress changes.
     */
    public class WebChromeClientDemo extends WebChromeClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        private WebChromeClientDemo() {}

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (PatchProxy.proxy(new Object[]{view, newProgress}, this, changeQuickRedirect, false, 24710, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onProgressChanged(view, newProgress);
        }

    }

    public class WebViewClientDemo extends WebViewClient {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * -1 means nothing is saved; a value of 0 or more is the default font size from before an
         * error page shrank it to 10.
         */
        private int savedDefaultFontSize = -1;

        private WebViewClientDemo() {}

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A font size shrunk for an error page is restored for the next page.
            if (view != null && savedDefaultFontSize >= 0) {
                // Resetting to -1 stops later page starts from reapplying the size; for example, a
                // saved size of 16 is restored once and then cleared.
                view.getSettings().setDefaultFontSize(savedDefaultFontSize);
                savedDefaultFontSize = -1;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (PatchProxy.proxy(new Object[]{view, errorCode, description, failingUrl}, this, changeQuickRedirect, false, 24711, new Class[]{WebView.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Shrinks the font for the error page; onPageStarted undoes this on the next load.
            resetFontSize(view);
        }

        private void resetFontSize(WebView view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24713, new Class[]{WebView.class}, Void.TYPE).isSupported) {
                return;
            }

            if (view == null)
                return;
            /** 恢复字体显示 */
            WebSettings webSettings = view.getSettings();
            // Saves the size only the first time, so two errors in a row keep the original value
            // rather than 10; for example, 16 is saved, the font becomes 10, and a second error
            // still leaves 16 saved.
            if (savedDefaultFontSize < 0) {
                savedDefaultFontSize = webSettings.getDefaultFontSize();
            }
            webSettings.setDefaultFontSize(10);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 24712, new Class[]{WebView.class, String.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }

            // A null or empty URL is not loaded, but true is still returned, so the WebView does
            // not load it either.
            if (view != null && url != null && !url.equals("")) {
                view.loadUrl(url);
                // Any navigation inside the page keeps this screen's own title, whatever the
                // target URL is.
                titleView.setText(R.string.fz_str_howtobegood);

            }
            // Returning true tells the WebView the app has handled the URL itself, which it did
            // through loadUrl above.
            return true;
        }
    }

    /**
     * 设置web页面点击返回按钮直接关闭页面
     *
     * @see android.app.Activity#onKeyDown(int, KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 24709, new Class[]{int.class, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Only the first key-down of Back finishes the activity; repeats and all other keys fall
        // through to false without calling the base class.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getRepeatCount() == 0)) {
            finish();
            return false;
        }
        return false;
    }

    @Override
    public void onLoadFinished(String loadTag, Object result) {
        if (PatchProxy.proxy(new Object[]{loadTag, result}, this, changeQuickRedirect, false, 24708, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }

        // The result is used only if it has this tag and is an FZHtml5UrlBean; anything else is
        // ignored, and the WebView stays blank.
        if (TextUtils.equals(loadTag, "GetHtml5UrlTask")) {
            if (result != null) {
                if (result instanceof FZHtml5UrlBean) {
                    FZHtml5UrlBean html5UrlBean = (FZHtml5UrlBean) result;
                    if (html5UrlBean != null) {
                        webView.loadUrl(html5UrlBean.bestshow_url);
                    }
                }
            }
        }
    }
}
