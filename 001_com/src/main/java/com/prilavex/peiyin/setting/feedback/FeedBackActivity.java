/*
 * Shows a help page in a WebView above a button that opens a message screen. onCreate runs init,
 * which starts GetHtml5UrlTask with this activity as listener and creates urlHistory, then
 * findView and initWebView set up the WebView with JavaScript, zoom and the two inner clients.
 * When the task reports back through onLoadFinished, help_url becomes the first history entry and
 * is loaded. Links followed in the page go through shouldOverrideUrlLoading, which appends them to
 * urlHistory. Both the back key and the title-bar back button call gotoTopActivity, which drops
 * the last entry and then loads the entry before it or finishes the activity.
 */
package com.prilavex.peiyin.setting.feedback;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvonor.publicutils.ViewUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.me.GetHtml5UrlTask;
import com.prilavex.peiyin.space.message.xuj.XujMessageActivity;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.view.CLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.LinkedList;
import java.util.NoSuchElementException;

import refactor.common.base.FZHtml5UrlBean;

public class FeedBackActivity extends BaseActivity implements
        View.OnClickListener, OnLoadFinishListener {

    private WebView webView;

    /**
     * Back stack of loaded URLs: links are appended at the end and gotoTopActivity removes from
     * the end, so help_url sits at the bottom.
     */
    private LinkedList<String> urlHistory;

    private String helpUrl;

    public static ChangeQuickRedirect changeQuickRedirect;

    private void findView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26161, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        webView = findViewById(R.id.common_help_center_webview);

        findViewById(R.id.btn_chat).setOnClickListener(this);
    }

    private void initWebView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26162, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If the view or its settings are missing, the method logs and returns before any client
        // is set, so links would not be recorded in urlHistory.
        if (webView == null) {
            Log.e("FeedBackActivity", "webview is null!");
            return;
        }

        WebSettings webSettings = webView.getSettings();

        if (webSettings == null) {
            Log.e("FeedBackActivity", "webSettings is null!");
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        // initDataHolders supplies the chrome client and clearObservers the view client; a null
        // from either leaves the WebView's existing client in place.
        WebChromeClient chromeClient = initDataHolders();
        if (chromeClient != null) {
            webView.setWebChromeClient(chromeClient);
        }

        WebViewClient viewClient = clearObservers();
        if (viewClient != null) {
            webView.setWebViewClient(viewClient);
        }

    }

    private WebChromeClient initDataHolders() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26163, new Class[0], WebChromeClient.class);
        if (result.isSupported) {
            return (WebChromeClient) result.result;
        }
        return new WebChromeClientDemo();
    }

    private WebViewClient clearObservers() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26164, new Class[0], WebViewClient.class);
        if (result.isSupported) {
            return (WebViewClient) result.result;
        }
        return new WebViewClientDemo();
    }

    @SuppressLint("UseSparseArrays")
    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26160, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // onLoadFinished touches both urlHistory and webView, so the task result must not be
        // delivered before this method and findView have assigned them.
        new GetHtml5UrlTask(this, this).execute();

        urlHistory = new LinkedList<>();
    }

    @Override
    public void onLoadFinished(String task, Object obj) {
        if (PatchProxy.proxy(new Object[]{task, obj}, this, changeQuickRedirect, false, 26165, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Results from other tasks, null results and other object types are ignored, so nothing
        // loads until a FZHtml5UrlBean arrives.
        if (TextUtils.equals(task, "GetHtml5UrlTask") && obj != null && (obj instanceof FZHtml5UrlBean)) {
            FZHtml5UrlBean bean = (FZHtml5UrlBean) obj;
            if (bean != null) {
                helpUrl = bean.help_url;
                // Put at the front so that back navigation reaches help_url last, after every link
                // page above it has been removed.
                urlHistory.addFirst(helpUrl);
                webView.loadUrl(helpUrl);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26159, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_common_problem);
        titleView.setText(R.string.title_feedback);

        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26170, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                gotoTopActivity();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // init runs first so urlHistory exists before the WebView client can append to it.
        init();
        findView();
        initWebView();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26166, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A click that ViewUtils.isFastClick flags is only tracked and otherwise dropped.
        if (ViewUtils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            // Logs the me_setting event with the opinionfeedback value, then opens the message
            // screen built by XujMessageActivity.createIntent.
            case R.id.btn_chat:
                YouMengEvent.trackEventWithParam("me_setting", "click", "opinionfeedback");
                startActivity(XujMessageActivity.createIntent(this));
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 26167, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the first down event of a back press triggers navigation; held-key repeats with
        // repeatCount above 0 do nothing. The method returns false for every key and never calls
        // the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                CLog.logInfo("FeedBackActivity", "onKeyDown repeat count:"
                        + event.getRepeatCount());
                gotoTopActivity();
                return false;
            }
        }
        return false;
    }

    private void gotoTopActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26168, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CLog.logInfo("FeedBackActivity", "gotoTopActivity");

        if (urlHistory == null || urlHistory.size() == 0) {
            finish();
        }

        try {
            String url = null;

            // The last entry is the page now shown, so removing it and loading the new last entry
            // steps back one page. With [help, a, b] this leaves [help, a] and loads a. With only
            // [help], the list empties, finish() is called, and getLast's NoSuchElementException
            // is handled by the catch below.
            urlHistory.removeLast();

            if (urlHistory.size() == 0)
                finish();

            url = urlHistory.getLast();
            webView.loadUrl(url);
            int size = urlHistory.size();

        } catch (NoSuchElementException e) {
            finish();
        }
    }

    public class WebViewClientDemo extends WebViewClient {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * -1 means no size has been saved; any value of 0 or more is the font size to restore when
         * the next page starts.
         */
        private int savedDefaultFontSize = -1;

        private WebViewClientDemo() {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A font size shrunk for an error page is restored for the next page.
            if (view != null && savedDefaultFontSize >= 0) {
                view.getSettings().setDefaultFontSize(savedDefaultFontSize);
                savedDefaultFontSize = -1;
            }
        }

        private void applyDefaultFontSize(WebView wv) {
            if (PatchProxy.proxy(new Object[]{wv}, this, changeQuickRedirect, false, 26174, new Class[]{WebView.class}, Void.TYPE).isSupported) {
                return;
            }
            if (wv == null) {
                Log.e("FeedBackActivity", "wv is null!");
                return;
            }
            WebSettings set = wv.getSettings();
            // After a load error the default font size is set to 10; the next page start restores it.
            if (savedDefaultFontSize < 0) {
                savedDefaultFontSize = set.getDefaultFontSize();
            }
            set.setDefaultFontSize(10);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (PatchProxy.proxy(new Object[]{view, new Integer(errorCode), description, failingUrl}, this, changeQuickRedirect, false, 26172, new Class[]{WebView.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
            applyDefaultFontSize(view);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 26173, new Class[]{WebView.class, String.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            CLog.logInfo("FeedBackActivity", "shouldOverrideUrlLoading url:" + url);

            // Returning true for a null view or an empty or null URL cancels the navigation
            // without recording anything.
            if (view == null || (url == null) || url.equals("")) {
                return true;
            }
            // The URL is recorded before the explicit load, and true is returned so the WebView
            // does not load it a second time on its own.
            urlHistory.addLast(url);
            view.loadUrl(url);
            return true;
        }
    }

    public class WebChromeClientDemo extends WebChromeClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        private WebChromeClientDemo() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (PatchProxy.proxy(new Object[]{view, new Integer(newProgress)}, this, changeQuickRedirect, false, 26171, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Adds nothing beyond the PatchProxy check; progress is passed to the default
            // handling.
            super.onProgressChanged(view, newProgress);
        }
    }
}
