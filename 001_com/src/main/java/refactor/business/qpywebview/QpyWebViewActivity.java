/*
 * Hosts a full-screen web page opened through its router path, taking the URL and title from
 * intent extras. onCreate first injects and binds the extras. For a URL whose scheme starts with
 * englishtalk, it offers the URL to the registered native intercepts and closes at once if one
 * handles it. Otherwise it wires the title bar, the more button and a loading listener into the
 * QpyCommonWebView and loads the URL, or a developer test page when none was given. Back steps
 * through the web history before leaving, and the web view is destroyed with the activity.
 */
package refactor.business.qpywebview;

import com.prilavex.peiyin.R;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.web.imp.INativeIntercept;
import com.fz.lib.web.imp.IWebViewLoadingListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.settings.activity.DevelopActivity;
import refactor.common.base.FZBaseActivity;
import refactor.thirdParty.FZLog;

@Route(path = "/main/fzqpywebview")
public class QpyWebViewActivity extends FZBaseActivity {

    private static final String TAG = QpyWebViewActivity.class.getSimpleName();

    /**
     * Package-private so the generated binder can assign it from the url extra; null or empty
     * falls back to the test page in onCreate.
     */
    @Autowired
    String mUrl;

    /**
     * Shown only until the first page finishes, when the page's own title replaces it.
     */
    @Autowired
    String mTitle;

    private QpyCommonWebView webView;

    private TextView titleView;

    private ImageView rightImageView;

    /**
     * Returns true only when an intercept whose scheme and host equal the URL's, ignoring case,
     * reports the URL handled. The first such intercept wins and later ones are never asked. Query
     * parameters are passed as a map holding the first value of each key. A URL lacking a scheme
     * or host throws inside the loop and ends in the catch, which returns false, as do no match
     * and no intercept list.
     */
    private boolean handleSchemeIntercept() {
        List<INativeIntercept> schemeIntercepts = FZWebViewUtils.getIntercepts();
        try {
            if (schemeIntercepts != null) {
                Uri uri = Uri.parse(mUrl);
                String schemeUri = uri.getScheme();
                String hostUri = uri.getHost();
                Log.i("weblib", "开启scheme拦截 : " + mUrl);
                for (INativeIntercept aIntercept : schemeIntercepts) {
                    if (!(schemeUri.equalsIgnoreCase(aIntercept.getScheme()) && hostUri.equalsIgnoreCase(aIntercept.getHost()))) {
                        continue;
                    }
                    Map<String, String> params = new HashMap<>();
                    for (String key : uri.getQueryParameterNames()) {
                        params.put(key, uri.getQueryParameter(key));
                    }
                    return aIntercept.intercept(QpyWebViewActivity.this, mUrl, params);
                }
            } else {
                FZLog.logInfo(TAG, "mINativeInterceptList为空");
            }
        } catch (Exception e) {
            FZLog.logError(TAG, "scheme错误");
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Walks the web view's history first, so back leaves the activity only from the first
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qpy_webview);

        ARouter.getInstance().inject(this);

        // Runs after router injection, so any values the binder finds in the extras overwrite what
        // injection set.
        AptIntent.bind(this);

        //进行englishtalk跳转拦截
        if (!TextUtils.isEmpty(mUrl) && isEnglishTalkUrl(mUrl)) {
            // Finishing here skips all the view setup below. When no intercept takes the URL, the
            // code falls through and the web view loads it like any other URL.
            if (handleSchemeIntercept()) {
                finish();
                return;
            }
        }

        titleView = findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(mTitle)) {
            titleView.setText(mTitle);
        }
        rightImageView = findViewById(R.id.iv_more);

        webView = findViewById(R.id.wv_content);
        webView.setActivity(this);
        webView.setRightImageView(rightImageView);
        webView.initSettings();
        // Registered before loadUrl so the first page's finish already reaches it; only
        // onPageFinished acts, and the other callbacks are empty.
        webView.setLoadingListener(new IWebViewLoadingListener() {
            @Override
            public void onLoadingStart() {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url, boolean sslErrorOccurred, boolean urlIntercepted) {
                // Replaces any title extra with the document title after every page load,
                // including later navigations inside the view.
                titleView.setText(view.getTitle());
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            }


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                return false;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        // Same test as TextUtils.isEmpty above: a null or empty URL loads the developer test page.
        if (mUrl != null && !mUrl.equals("")) {
            webView.loadUrl(mUrl);
        } else {
            webView.loadUrl(DevelopActivity.jsTestUrl);
        }
    }

    public void onDestroy() {
        super.onDestroy();
        // onDestroy also runs after the early finish above, where webView was never assigned.
        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * Checks the scheme only, by prefix and case-sensitively, so any scheme starting with
     * englishtalk matches; a URL with no scheme returns false.
     */
    public boolean isEnglishTalkUrl(String url) {
        boolean isEtReq = false;
        Uri parseUri = Uri.parse(url);
        String scheme = parseUri.getScheme();
        String host = parseUri.getHost();
        if (!TextUtils.isEmpty(scheme) && scheme.startsWith("englishtalk")) {
            isEtReq = true;
        }
        return isEtReq;
    }

}
