/*
 * Drives page loading for the Qpy web view and forwards each load event to one optional listener.
 * The pageFinished flag is cleared in onPageStarted and set in onPageFinished. In
 * loadUrlAvoidBlockRedirect it decides whether an override request goes to the WebView itself or
 * is handled here, where http and ftp URLs are reloaded in place and other schemes go to the first
 * matching native intercept. Load errors shrink the default font size until the next page starts,
 * and SSL errors cancel the load. Each callback first offers the call to the patch proxy and
 * returns early when a patch handles it.
 */
package refactor.business.qpywebview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.web.imp.INativeIntercept;
import com.fz.lib.web.imp.IWebViewLoadingListener;
import com.fz.lib.webview.BaseWebViewClient;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QpyWebViewClient extends BaseWebViewClient {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passed to intercepts as their context; it stays null until setActivity is called.
     */
    private Activity activity;

    private IWebViewLoadingListener loadingListener;

    /**
     * False while a page is loading, so override requests made during that time, such as
     * redirects, are left to the WebView.
     */
    private boolean pageFinished = false;

    /**
     * Holds the font size in force before the first error, or -1 when nothing is saved.
     */
    private int savedDefaultFontSize = -1;

    /**
     * Taken from FZWebViewUtils when the client is built; setNativeInterceptList replaces it.
     */
    private List<? extends INativeIntercept> nativeInterceptList = FZWebViewUtils.getIntercepts();

    /**
     * Saves the original size only when none is saved yet, so repeated errors keep the first
     * value. For example, with a default of 16, the first error saves 16 and sets 10. A second
     * error leaves 16 saved, and the next page start restores 16 and resets the saved value to -1.
     */
    private void applyDefaultFontSize(WebView paramWebView) {
        if (PatchProxy.proxy(new Object[]{paramWebView}, this, changeQuickRedirect, false, 43459, new Class[]{WebView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (paramWebView != null) {
            if (savedDefaultFontSize < 0) {
                savedDefaultFontSize = paramWebView.getSettings().getDefaultFontSize();
            }
            paramWebView.getSettings().setDefaultFontSize(10);
        }
    }

    /**
     * Set by an SSL error and reported with each page finish.
     */
    private boolean sslErrorOccurred;
    /**
     * Records which branch the last overridden URL took after a finished page, and is reported
     * with each page finish.
     */
    private boolean urlIntercepted;

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (PatchProxy.proxy(new Object[]{view, request, error}, this, changeQuickRedirect, false, 43457, new Class[]{WebView.class, WebResourceRequest.class, WebResourceError.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onReceivedError(view, request, error);
        // The error path also sets the default font size to 10; the next page start restores it.
        applyDefaultFontSize(view);
        if (loadingListener != null) {
            // This overload carries request and error objects, which are flattened into an error
            // code, description text and URL for the listener.
            loadingListener.onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (PatchProxy.proxy(new Object[]{view, handler, error}, this, changeQuickRedirect, false, 43458, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cancelling stops the page from loading past the failed certificate check; the listener
        // receives the handler only after it has been cancelled.
        handler.cancel();
        sslErrorOccurred = true;
        if (loadingListener != null) {
            loadingListener.onReceivedSslError(view, handler, error);
        }
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (PatchProxy.proxy(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 43460, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onPageStarted(view, url, favicon);
        pageFinished = false;
        // Restores a size saved by an error on the previous page, so the shrunk font does not
        // carry over to the new one.
        if (view != null && savedDefaultFontSize >= 0) {
            view.getSettings().setDefaultFontSize(savedDefaultFontSize);
            savedDefaultFontSize = -1;
        }
        if (loadingListener != null) {
            loadingListener.onPageStarted(view, url, favicon);
        }
    }

    public void onPageFinished(WebView view, String url) {
        if (PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 43461, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onPageFinished(view, url);
        pageFinished = true;
        if (loadingListener != null) {
            loadingListener.onPageFinished(view, url, sslErrorOccurred, urlIntercepted);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 43462, new Class[]{WebView.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        FZLogger.log("准备解析url:", url);

        // Returning false lets the WebView load the URL itself; true means it was handled here.
        return loadUrlAvoidBlockRedirect(view, url);
    }

    private boolean loadUrlAvoidBlockRedirect(WebView webView, String url) {
        // Before the current page finishes, every URL returns false untouched.
        if (pageFinished) {
            if (url.startsWith("www.")) {
                url = "http://" + url;
            }
            // These are prefix tests, so https and any other scheme starting with http also reload
            // in this view.
            if (url.startsWith("http") || url.startsWith("ftp")) {
                urlIntercepted = false;
                webView.loadUrl(url);
            } else {
                // Non-web schemes go to the intercepts; the first whose scheme and host match,
                // ignoring case, decides the return value.
                urlIntercepted = true;
                try {
                    if (nativeInterceptList != null) {
                        Uri uri = Uri.parse(url);
                        String schemeUri = uri.getScheme();
                        String hostUri = uri.getHost();
                        for (INativeIntercept aIntercept : nativeInterceptList) {
                            if (!(schemeUri.equalsIgnoreCase(aIntercept.getScheme()) && hostUri.equalsIgnoreCase(aIntercept.getHost()))) {
                                continue;
                            }
                            Map<String, String> params = new HashMap<>();
                            for (String key : uri.getQueryParameterNames()) {
                                params.put(key, uri.getQueryParameter(key));
                            }
                            return aIntercept.intercept(activity, url, params);
                        }
                    } else {
                        ToastUtils.show("NativeInterceptList为空");
                    }
                } catch (Exception e) {
                    // A URL lacking a scheme or host fails in the comparison above and lands here.
                    ToastUtils.show("scheme错误");
                }
                // No match, no list or an exception all still return true, so the WebView never
                // loads such a URL itself.
                return true;
            }
            return true;
        }
        return false;
    }

    public void setLoadingListener(IWebViewLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /**
     * Expects a non-null list, since it is iterated straight away.
     */
    public void setNativeInterceptList(List<? extends INativeIntercept> nativeInterceptList) {
        if (PatchProxy.proxy(new Object[]{nativeInterceptList}, this, changeQuickRedirect, false, 43463, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.nativeInterceptList = nativeInterceptList;
        Map<String, String> schemeHtmlMapping = new HashMap<>();
        for (INativeIntercept NativeIntercept : nativeInterceptList) {
            if (schemeHtmlMapping.containsKey(NativeIntercept.getHost())) {
                continue;
            }
            schemeHtmlMapping.put(NativeIntercept.getHost(), NativeIntercept.getScheme());
        }
    }

    /**
     * Intercepts receive whichever activity is set here at the time they run.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
