/*
 * WebChromeClient that forwards progress, title and file-chooser events to an optional
 * IWebViewLoadingListener, logging progress when FZWebSDK.debug is on. Each override first lets
 * the Robust hook take the call, then runs the platform behavior before forwarding. With no
 * listener set, events only reach the superclass, and file chooser requests get the platform
 * default.
 */
package com.fz.lib.web.simple;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fz.lib.web.FZWebSDK;
import com.fz.lib.web.imp.IWebViewLoadingListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SimpleWebChromeClient extends WebChromeClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional; every forward checks it for null, so it may be left unset.
     */
    private IWebViewLoadingListener loadingListener;

    public void setLoadingListener(IWebViewLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(newProgress)}, this, changeQuickRedirect, false, 2269, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onProgressChanged(view, newProgress);
        // Progress 100 logs the done message; any other value logs the percentage, such as 40%.
        if (FZWebSDK.debug)
            Log.i("weblib", newProgress == 100 ? "页面加载完成" : "页面加载中" + newProgress + "%");
        if (loadingListener != null)
            loadingListener.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if (PatchProxy.proxy(new Object[]{view, icon}, this, changeQuickRedirect, false, 2271, new Class[]{WebView.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (PatchProxy.proxy(new Object[]{view, title}, this, changeQuickRedirect, false, 2270, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onReceivedTitle(view, title);
        if (loadingListener != null)
            loadingListener.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        if (PatchProxy.proxy(new Object[]{view, url, new Byte(precomposed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2272, new Class[]{WebView.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{webView, filePathCallback, fileChooserParams}, this, changeQuickRedirect, false, 2273, new Class[]{WebView.class, ValueCallback.class, FileChooserParams.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // The listener's return value replaces the platform's: returning true means the listener
        // has taken filePathCallback and must call it, while returning false leaves the request
        // unhandled.
        return loadingListener != null ? loadingListener.onShowFileChooser(webView, filePathCallback, fileChooserParams) : super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
