/*
 * WebViewClient that tracks per-page state, forwards load events to an optional
 * IWebViewLoadingListener, and routes URLs after a page has finished loading. Web URLs are loaded
 * again in the same view, while other schemes are matched against a list of INativeIntercept
 * handlers and, when none matches or handling throws, reported to the FZWebSDK degrade service.
 * pageError and interceptedLocal reach the listener in onPageFinished, and onReceivedError shrinks
 * the default font size for the error page, which onPageStarted puts back. Call setActivity before
 * setNativeIntercepts, which uses the activity for duplicate warnings.
 */
package com.fz.lib.web.simple;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.fz.lib.web.FZWebSDK;
import com.fz.lib.web.imp.INativeIntercept;
import com.fz.lib.web.imp.IWebViewLoadingListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SimpleWebViewClient extends WebViewClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Handlers are tried in list order; the first whose scheme and host both match wins.
     */
    private List<? extends INativeIntercept> nativeIntercepts;
    /**
     * Context handed to interceptors and used for the duplicate-warning Toast.
     */
    private Activity activity;
    /**
     * False until a page finishes and again from each page start; while false,
     * shouldOverrideUrlLoading leaves every URL to the web view.
     */
    private boolean pageFinished = false;
    /**
     * Set by any load or SSL error and not cleared by a new page; only resetPageError clears it.
     */
    private boolean pageError;
    /**
     * Whether the most recent overridden URL took the native-scheme route; reported as
     * hasIntercept in onPageFinished.
     */
    private boolean interceptedLocal;
    /**
     * Font size saved before the error page shrank it; -1 means nothing is saved.
     */
    private int savedDefaultFontSize = -1;
    private IWebViewLoadingListener loadingListener;

    public void setLoadingListener(IWebViewLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 2278, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onPageFinished(view, url);
        this.pageFinished = true;
        // The flags passed describe every error and override since they were last set, not only
        // this page's.
        if (loadingListener != null)
            loadingListener.onPageFinished(view, url, pageError, interceptedLocal);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (PatchProxy.proxy(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 2277, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onPageStarted(view, url, favicon);
        this.pageFinished = false;
        // Restores the size saved by onReceivedError: for example, saved 16 and error page shown
        // at 10, this start sets 16 again and marks nothing saved with -1.
        if (view != null && savedDefaultFontSize >= 0) {
            view.getSettings().setDefaultFontSize(savedDefaultFontSize);
            savedDefaultFontSize = -1;
        }
        if (loadingListener != null)
            loadingListener.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(errorCode), description, failingUrl}, this, changeQuickRedirect, false, 2274, new Class[]{WebView.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
        pageError = true;
        if (loadingListener != null)
            loadingListener.onReceivedError(view, errorCode, description, failingUrl);
        // Shrinks the default font size for the web view's error page; the next page start
        // restores it.
        if (view != null) {
            //设置异常文字大小
            if (savedDefaultFontSize < 0) {
                // Saves only the first size: a second error before the next page start would
                // otherwise save 10 and lose the real size.
                savedDefaultFontSize = view.getSettings().getDefaultFontSize();
            }
            view.getSettings().setDefaultFontSize(10);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (PatchProxy.proxy(new Object[]{view, handler, error}, this, changeQuickRedirect, false, 2275, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
            return;
        }
        // h5证书问题
        super.onReceivedSslError(view, handler, error);
        // super runs first, which cancels the SSL request by default, and then the page is marked
        // as failed.
        pageError = true;
        if (loadingListener != null)
            loadingListener.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 2276, new Class[]{WebView.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        //1.缺少http://或者https://情况
        if (pageFinished) {
            if (url.startsWith("www.")) {
                url = "http://" + url;
            }
            //主要用于拦截其他协议
            if (url.startsWith("http") || url.startsWith("ftp")) {
                interceptedLocal = false;
                view.loadUrl(url);
                return true;
            } else {
                interceptedLocal = true;
                String host = null;
                // host stays null if nativeIntercepts is null, so the degrade service then
                // receives a null host.
                try {
                    if (nativeIntercepts != null) {
                        Uri uri = Uri.parse(url);
                        String scheme = uri.getScheme();
                        host = uri.getHost();
                        if (FZWebSDK.debug)
                            Log.i("weblib", "本地URL拦截 : " + url);
                        for (INativeIntercept nativeIntercept : nativeIntercepts) {
                            // A URL with no scheme or host makes equalsIgnoreCase throw, which the
                            // catch below turns into onDegradeError and a true result.
                            if (scheme.equalsIgnoreCase(nativeIntercept.getScheme()) && host.equalsIgnoreCase(nativeIntercept.getHost())) {
                                Map<String, String> queryParams = new HashMap<String, String>();
                                // Each key maps to its first value; later repeats of the same key
                                // are dropped.
                                Set<String> queryKeys = uri.getQueryParameterNames();
                                for (String key : queryKeys) {
                                    queryParams.put(key, uri.getQueryParameter(key));
                                }
                                // The interceptor's result becomes the override result.
                                return nativeIntercept.intercept(activity, url, queryParams);
                            }
                        }
                    }
                } catch (Exception e) {
                    com.fz.lib.web.utils.Log.debug("处理scheme时错误:" + e.getMessage());
                    if (FZWebSDK.getInstance().getDegradeService() != null) {
                        FZWebSDK.getInstance().getDegradeService().onDegradeError(host, e);
                    }
                    // Returns true so the web view does not load the failing URL itself.
                    return true;
                }
                com.fz.lib.web.utils.Log.debug("scheme:" + host + "未找到");
                if (FZWebSDK.getInstance().getDegradeService() != null) {
                    FZWebSDK.getInstance().getDegradeService().onDegrade(host);
                }
                // An unmatched scheme is still consumed, so the web view does not load it.
                return true;
            }
        }
        return false;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setNativeIntercepts(List<? extends INativeIntercept> nativeIntercepts) {
        if (PatchProxy.proxy(new Object[]{nativeIntercepts}, this, changeQuickRedirect, false, 2279, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.nativeIntercepts = nativeIntercepts;
        // Only detects repeats by host, ignoring scheme, so two interceptors with the same host
        // but different schemes are reported as duplicates. Nothing is removed: the list is kept
        // whole and the earlier entry matches first.
        Map<String, String> tempMap = new HashMap<>();
        // Expects a non-null list; entries are checked in order.
        for (INativeIntercept nativeIntercept : nativeIntercepts) {
            if (tempMap.containsKey(nativeIntercept.getHost())) {
                com.fz.lib.web.utils.Log.debug(nativeIntercept.getScheme() + "://" + nativeIntercept.getHost() + "已存在");
                // The warning uses the activity from setActivity as its context, so call that
                // first.
                Toast.makeText(activity, nativeIntercept.getScheme() + "://" + nativeIntercept.getHost() + "已存在", Toast.LENGTH_SHORT).show();
            } else {
                tempMap.put(nativeIntercept.getHost(), nativeIntercept.getScheme());
            }
        }
    }

    /**
     * Call before a new load so the next onPageFinished reports hasError only for errors from then
     * on.
     */
    public void resetPageError() {
        this.pageError = false;
    }
}
