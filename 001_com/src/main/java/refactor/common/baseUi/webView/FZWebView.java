/*
 * A WebView that enables JavaScript, tags requests with the app version, and exposes
 * FZJavaScriptBridge to pages under two names. Every constructor wraps the context and then runs
 * initWebView, which sets up the settings, clients, download handler and bridge. loadUrl records
 * the host of the page the app opens. Later link clicks keep the bridge only on pages from that
 * same host, while non-web links are handed to FZWebViewActivity. The finish listener set here is
 * shared with the bridge, so both paths report to the same callback.
 */
package refactor.common.baseUi.webView;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvonor.publicutils.SystemUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.download.UpdateService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Map;
import java.util.TreeMap;

import refactor.FZApplicationCompat;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZWebView extends WebView {
    WebViewListener listener;
    private Map<String, String> extraHeaders;
    boolean needResetHeight;
    private FZJavaScriptBridge mJavaScriptBridge;
    private FinishListener mFinishListener;
    // 应用自己打开的页面所在的站点，只有这个站点的页面能调用本地接口
    private String mPageHost;

    public FZWebView(Context context) {
        super(wrapContext(context));
        initWebView();
    }

    public FZWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
        initWebView();
    }

    public FZWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(wrapContext(context), attrs, defStyleAttr);
        initWebView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FZWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(wrapContext(context), attrs, defStyleAttr, defStyleRes);
        initWebView();
    }

    private static Context wrapContext(Context context) {
        int version = Build.VERSION.SDK_INT;
        // Only API levels 21 and 22 get a context built from an empty Configuration; on other
        // levels the caller's context is used as given.
        if (version >= Build.VERSION_CODES.LOLLIPOP && version < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }

    private void initWebView() {
        SensorsDataAPI.sharedInstance().showUpWebView(this, false, true);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        // The version name is appended to the default user agent after a semicolon. It is also
        // sent as an APP-VERSION header, but only on loads issued from shouldOverrideUrlLoading.
        settings.setUserAgentString(settings.getUserAgentString() + ";" + "APP-VERSION=" + SystemUtils.getVersionName(FZApplicationCompat.getAppContext()));
        initWebChromeClient();
        initWebViewClient();

        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s, String s1, String s2, long l) {
                ToastUtils.show(getContext(), "正在下载中...");
                // Every download the page starts is handed to UpdateService with only its URL; the
                // other four callback arguments are ignored.
                getContext().startService(UpdateService.newIntent(url));
            }
        });
        mJavaScriptBridge = new FZJavaScriptBridge(this);
        // One bridge object serves both names, so either name reaches the same methods and
        // listener. setBridgeEnabled must add and remove these two names together.
        addJavascriptInterface(mJavaScriptBridge, "clientInterface");
        addJavascriptInterface(mJavaScriptBridge, "fZJSExportObject");
        FZSensorsTrack.showWebViewTrack(this);

        // Only the APP-VERSION header is put here. The overridden loadUrl(String) does not send
        // these headers.
        extraHeaders = new TreeMap<>();
        extraHeaders.put("APP-VERSION", SystemUtils.getVersionName(IShowDubbingApplication.getInstance()));
    }

    private void initWebViewClient() {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (listener != null) {
                    listener.onPageFinished(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                /*处理http头的链接*/
                FZLog.logError(FZWebView.this.getClass().getSimpleName(), "shouldOverrideUrlLoading: " + url);
                // The http prefix test also matches https links. Web links stay in this view. The
                // bridge is kept only when the link's host equals the host recorded by loadUrl,
                // and TextUtils.equals counts two null hosts as equal. The page then reloads here
                // with the extra headers. For example, a link to any other host loads with both
                // bridge names removed.
                if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                    setBridgeEnabled(TextUtils.equals(Uri.parse(url).getHost(), mPageHost));
                    view.loadUrl(url, extraHeaders);
                    return true;
                }
                // Any other scheme opens FZWebViewActivity for the URL on the current activity and
                // then notifies the finish listener. If starting the activity fails, the exception
                // is swallowed and the listener is not called. Both branches return true, so the
                // WebView never loads a URL on its own.
                try {
                    FZWebViewActivity.intentForUrl(IShowDubbingApplication.getInstance().getCurrentActivity(), url).start();
                    if (mFinishListener != null) mFinishListener.onFinish();
                } catch (Exception e) {
                }
                return true;
            }
        });
    }

    private void initWebChromeClient() {
        setWebChromeClient(new WebChromeClient() {
        });
    }

    @Override
    public void loadUrl(String url) {
        // A null url leaves mPageHost null, which later matches only links whose host also parses
        // as null. The bridge is added again because an earlier link to another host may have
        // removed it.
        mPageHost = url == null ? null : Uri.parse(url).getHost();
        setBridgeEnabled(true);
        super.loadUrl(url);
    }

    // 接口的增减从下一次加载页面起生效
    private void setBridgeEnabled(boolean enabled) {
        if (enabled) {
            addJavascriptInterface(mJavaScriptBridge, "clientInterface");
            addJavascriptInterface(mJavaScriptBridge, "fZJSExportObject");
        } else {
            removeJavascriptInterface("clientInterface");
            removeJavascriptInterface("fZJSExportObject");
        }
    }

    public void setFinishListener(FinishListener finishListener) {
        mFinishListener = finishListener;
        // Forwarding keeps the bridge's mini program jump and this view's non-web link handling on
        // the same listener. Any listener set on the bridge directly is replaced here.
        if (mJavaScriptBridge != null) mJavaScriptBridge.setFinishListener(mFinishListener);
    }

    public void setListener(WebViewListener listener) {
        this.listener = listener;
    }

    public void setNeedResetHeight(boolean need) {
        this.needResetHeight = need;
    }

    public void setContentHeight(float height) {
        boolean need = needResetHeight;
    }

    public static interface WebViewListener {
        public void onPageFinished(WebView view, String url);
    }

    public static interface FinishListener {
        public void onFinish();
    }
}
