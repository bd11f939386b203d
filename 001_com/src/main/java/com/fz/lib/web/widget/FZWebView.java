/*
 * A WebView subclass that installs default settings and clients through a replaceable initializer,
 * sends stored headers with every URL load, and exposes hooks for JavaScript interfaces, native
 * intercepts, scroll callbacks and a loading listener. Every constructor creates the header map
 * and then calls init, which adds the version header, installs SimpleWebViewInitializer and, if
 * the SDK has a web view listener, notifies it and routes downloads to it. The view client and
 * chrome client are owned by the initializer and held here; setters for the listener, activity and
 * intercepts push their values into those clients, and setIWebViewInitializer re-pushes the
 * activity and intercepts after swapping clients. JavaScript is switched off on pause and on
 * destroy, and back on at resume.
 */
package com.fz.lib.web.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.fz.lib.web.FZWebSDK;
import com.fz.lib.web.imp.IJavaScriptInterface;
import com.fz.lib.web.imp.INativeIntercept;
import com.fz.lib.web.imp.IWebViewInitializer;
import com.fz.lib.web.imp.IWebViewLoadingListener;
import com.fz.lib.web.imp.IWebViewOnScrollChangedListener;
import com.fz.lib.web.simple.SimpleWebChromeClient;
import com.fz.lib.web.simple.SimpleWebViewClient;
import com.fz.lib.web.simple.SimpleWebViewInitializer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * WebView类
 */
@SuppressLint("SetJavaScriptEnabled")
public class FZWebView extends WebView {
    /**
     * When PatchProxy reports a call as supported through this field, the method returns the
     * patch's result and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Header参数
     */
    protected Map<String, String> headers;
    /**
     * WebView初始化与功能配置接口对象
     */
    protected IWebViewInitializer<FZWebView> initializer;
    /**
     * WebView默认监听接口对象
     */
    protected IWebViewLoadingListener loadingListener;
    /**
     * 上下文信息，传递给WebViewClient。
     */
    private Activity activity;
    /**
     * WebViewClient的简单实现。
     */
    private SimpleWebViewClient webViewClient;
    /**
     * WebChromeClient的简单实现。
     */
    private SimpleWebChromeClient chromeClient;
    /**
     * JavaScript接口回调的列表。
     */
    private List<IJavaScriptInterface> jsInterfaces;
    /**
     * 本地拦截器列表。
     */
    private List<INativeIntercept> nativeIntercepts;
    /**
     * 初始加载
     */
    protected boolean firstLoad = true;

    /**
     * Receives raw scroll offsets plus start and end events from onScrollChanged; while null, no
     * scroll callbacks are made.
     */
    protected IWebViewOnScrollChangedListener scrollListener;

    private static Context wrapContext(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2288, new Class[]{Context.class}, Context.class);
        // Only on API levels 21 and 22 does the WebView get a context created from a fresh
        // Configuration instead of the one passed in; all other levels use the given context
        // unchanged.
        return proxy.isSupported ? (Context) proxy.result : Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23 ? context.createConfigurationContext(new Configuration()) : context;
    }

    public FZWebView(Context context) {
        super(wrapContext(context));
        // The map must exist before init runs, because init stores the APP-VERSION header in it.
        this.headers = new HashMap();
        init();
    }

    public FZWebView(Context context, AttributeSet attributeSet) {
        super(wrapContext(context), attributeSet);
        this.headers = new HashMap();
        init();
    }

    public FZWebView(Context context, AttributeSet attributeSet, int i) {
        super(wrapContext(context), attributeSet, i);
        this.headers = new HashMap();
        init();
    }

    @TargetApi(21)
    public FZWebView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(wrapContext(context), attributeSet, i, i2);
        this.headers = new HashMap();
        init();
    }

    private void setDebug(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2296, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            // This switch is static and applies to all WebViews in the process, not just this one;
            // below API 19 the flag is ignored.
            WebView.setWebContentsDebuggingEnabled(z);
        }
    }

    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2293, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stored headers are sent by both loadUrl overloads that go through this class, so every
        // page request carries this version header unless clearHeaders removes it.
        this.headers.put("APP-VERSION", FZWebSDK.getInstance().getVersionName());
        // At this point loadingListener and activity are still null, so the clients are created
        // without them and get them later through setLoadingListener and setActivity.
        setIWebViewInitializer(new SimpleWebViewInitializer());
        setDebug(FZWebSDK.debug);
        // Downloads are only routed when the SDK listener exists at creation time; the callback
        // looks the listener up again on each download rather than keeping the reference.
        if (FZWebSDK.getInstance().getWebViewListener() != null) {
            FZWebSDK.getInstance().getWebViewListener().onWebViewCreated(this);
            setDownloadListener(new DownloadListener() { // from class: com.fz.lib.web.widget.FZWebView.1
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.webkit.DownloadListener
                public void onDownloadStart(String str, String str2, String str3, String str4, long j) {
                    if (PatchProxy.proxy(new Object[]{str, str2, str3, str4, new Long(j)}, this, changeQuickRedirect, false, 2305, new Class[]{String.class, String.class, String.class, String.class, Long.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZWebSDK.getInstance().getWebViewListener().onDownloadStart(str, str2, str3, str4, j);
                }
            });
        }
        if (FZWebSDK.debug) {
            android.util.Log.i("weblib", "初始化完成");
        }
    }

    @Override // android.webkit.WebView
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2304, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any Throwable in these steps is printed and the remaining steps, including
        // super.destroy, are skipped. JavaScript is turned off and an empty HTML document replaces
        // the page before the view is detached from its parent and destroyed.
        try {
            stopLoading();
            getSettings().setJavaScriptEnabled(false);
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            setVisibility(View.GONE);
            clearHistory();
            clearView();
            removeAllViews();
            ViewParent parent = getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(this);
            }
            super.destroy();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override // android.webkit.WebView
    public void loadUrl(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 2291, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Routes plain loads through the two-argument overload so the stored headers and the
        // first-load notification apply to them as well.
        loadUrl(str, this.headers);
    }

    @Override // android.webkit.WebView
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2302, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Pausing stops script execution by disabling JavaScript; onResume switches it back on
        // whatever the initializer had configured.
        getSettings().setJavaScriptEnabled(false);
    }

    @Override // android.webkit.WebView
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2303, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        getSettings().setJavaScriptEnabled(true);
    }

    @Override // android.view.View
    public void onScrollChanged(int i, int i2, int i3, int i4) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)}, this, changeQuickRedirect, false, 2298, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollChanged(i, i2, i3, i4);
        if (this.scrollListener != null) {
            this.scrollListener.onScrollChanged(i, i2, i3, i4);
            // The end is reached once the visible bottom meets the bottom of the page's content.
            if (i2 == 0) {
                // Offset 0 is tested first, so a page that fits entirely within the view reports
                // onScrollStart and never onScrollEnd.
                this.scrollListener.onScrollStart();
            } else if (i2 + computeVerticalScrollExtent() >= computeVerticalScrollRange()) {
                // With extent 800 and range 2000, reaching i2 = 1200 gives 1200 + 800 >= 2000 and
                // fires onScrollEnd; every further scroll event at that offset fires it again.
                this.scrollListener.onScrollEnd();
            }
        }
    }

    @Override // android.webkit.WebView
    public void reload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2301, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.reload();
        // The error state is cleared after the reload is requested, so the client starts the
        // reloaded page with no earlier error recorded.
        this.webViewClient.resetPageError();
    }

    public void setActivity(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 2295, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        this.activity = activity;
        // Stored here as well so that a later setIWebViewInitializer can hand the activity to the
        // newly created view client.
        this.webViewClient.setActivity(activity);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void setINativeInterceptList(List<? extends INativeIntercept> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 2300, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list leaves the current intercepts unchanged; an empty list clears them.
        if (list == null) {
            return;
        }
        if (this.nativeIntercepts == null) {
            this.nativeIntercepts = new LinkedList();
        }
        // The contents are replaced in place, so the client keeps holding this same list instance,
        // and addNativeIntercept later appends to it.
        this.nativeIntercepts.clear();
        this.nativeIntercepts.addAll(list);
        this.webViewClient.setNativeIntercepts(this.nativeIntercepts);
    }

    public void setIWebViewInitializer(IWebViewInitializer iWebViewInitializer) {
        if (PatchProxy.proxy(new Object[]{iWebViewInitializer}, this, changeQuickRedirect, false, 2294, new Class[]{IWebViewInitializer.class}, Void.TYPE).isSupported) {
            return;
        }
        this.initializer = iWebViewInitializer;
        this.initializer.initWebView(getContext(), this);
        // Both clients are created with the current loadingListener, so a listener set before
        // swapping initializers carries over. The previous clients are replaced by the ones the
        // new initializer attaches.
        this.webViewClient = this.initializer.createWebViewClient(this, this.loadingListener);
        this.chromeClient = this.initializer.createWebChromeClient(this, this.loadingListener);
        if (this.nativeIntercepts != null) {
            this.webViewClient.setNativeIntercepts(this.nativeIntercepts);
        }
        if (this.activity != null) {
            this.webViewClient.setActivity(this.activity);
        }
    }

    public void setLoadingListener(IWebViewLoadingListener iWebViewLoadingListener) {
        if (PatchProxy.proxy(new Object[]{iWebViewLoadingListener}, this, changeQuickRedirect, false, 2297, new Class[]{IWebViewLoadingListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.loadingListener = iWebViewLoadingListener;
        // Both clients must already exist, which holds once init has installed the default
        // initializer.
        this.webViewClient.setLoadingListener(this.loadingListener);
        this.chromeClient.setLoadingListener(this.loadingListener);
    }

    @Override // android.webkit.WebView
    public void loadUrl(String str, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{str, map}, this, changeQuickRedirect, false, 2292, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty URLs are ignored entirely: no log, no listener call and no load.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (FZWebSDK.debug) {
            android.util.Log.i("weblib", "loadUrl, url == " + str);
        }
        // onLoadingStart fires only on the first load made while a listener is set. If the first
        // load happens with no listener, firstLoad stays true and the next load after
        // setLoadingListener fires it.
        if (this.loadingListener != null && this.firstLoad) {
            this.loadingListener.onLoadingStart();
            this.firstLoad = false;
        }
        super.loadUrl(str, map);
    }

    public void addHeader(String str, String str2) {
        if (PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 2289, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.headers == null) {
            this.headers = new HashMap();
        }
        // A repeated key overwrites the earlier value, including the APP-VERSION header added by
        // init.
        this.headers.put(str, str2);
    }

    public void clearHeaders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2290, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.headers != null) {
            // This also removes the APP-VERSION header, so later loads send no stored headers
            // until addHeader is called again.
            this.headers.clear();
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void registerJsInterface(IJavaScriptInterface iJavaScriptInterface) {
        if (PatchProxy.proxy(new Object[]{iJavaScriptInterface}, this, changeQuickRedirect, false, 2299, new Class[]{IJavaScriptInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        if (iJavaScriptInterface == null) {
            return;
        }
        if (this.jsInterfaces == null) {
            this.jsInterfaces = new ArrayList();
        }
        int i = 0;
        // Scans the registered interfaces for one with the same name and stops at the first match,
        // removing its JavaScript binding before the new object is bound under that name.
        while (true) {
            if (i >= this.jsInterfaces.size()) {
                break;
            }
            IJavaScriptInterface iJavaScriptInterface2 = this.jsInterfaces.get(i);
            if (iJavaScriptInterface2.getName().equals(iJavaScriptInterface.getName())) {
                removeJavascriptInterface(iJavaScriptInterface2.getName());
                break;
            }
            i++;
        }
        this.jsInterfaces.add(iJavaScriptInterface);
        // The object returned by getJavaScriptJump, not the interface itself, is what page scripts
        // reach under getName().
        addJavascriptInterface(iJavaScriptInterface.getJavaScriptJump(), iJavaScriptInterface.getName());
    }

    @Deprecated
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void addNativeIntercept(INativeIntercept iNativeIntercept) {
        if (iNativeIntercept == null) {
            return;
        }
        if (this.nativeIntercepts == null) {
            this.nativeIntercepts = new LinkedList();
        }
        // Appends without checking for duplicates, so the same intercept can be registered more
        // than once.
        this.nativeIntercepts.add(iNativeIntercept);
        this.webViewClient.setNativeIntercepts(this.nativeIntercepts);
    }
}
