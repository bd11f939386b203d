/*
 * Passes web page events from the web view to an optional loading listener while keeping the base
 * client's behaviour. Progress and title changes run the base handling first and then notify the
 * listener. Icon events only reach the base class. File chooser requests go to the listener if one
 * is set, and otherwise to the base class, whose result is returned.
 */
package refactor.business.qpywebview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fz.lib.web.imp.IWebViewLoadingListener;
import com.fz.lib.webview.BaseWebChromeClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class QpyWebChromeClient extends BaseWebChromeClient {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional; null means events are handled by the base client alone.
     */
    private IWebViewLoadingListener loadingListener;

    /**
     * May be called with null to detach the listener.
     */
    public void setLoadingListener(IWebViewLoadingListener iWebViewLoadingListener) {
        this.loadingListener = iWebViewLoadingListener;
    }

    /**
     * Notifies the listener after the base class, so the listener sees progress the base has
     * already handled.
     */
    @Override
    public void onProgressChanged(WebView webView, int i) {
        if (PatchProxy.proxy(new Object[]{webView, new Integer(i)}, this, changeQuickRedirect, false, 43442, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onProgressChanged(webView, i);
        IWebViewLoadingListener iWebViewLoadingListener = this.loadingListener;
        if (iWebViewLoadingListener != null) {
            iWebViewLoadingListener.onProgressChanged(webView, i);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        if (PatchProxy.proxy(new Object[]{webView, str}, this, changeQuickRedirect, false, 43443, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onReceivedTitle(webView, str);
        IWebViewLoadingListener iWebViewLoadingListener = this.loadingListener;
        if (iWebViewLoadingListener != null) {
            iWebViewLoadingListener.onReceivedTitle(webView, str);
        }
    }

    /**
     * Icon callbacks reach only the base class, never the listener.
     */
    @Override
    public void onReceivedIcon(WebView webView, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{webView, bitmap}, this, changeQuickRedirect, false, 43444, new Class[]{WebView.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onReceivedIcon(webView, bitmap);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView webView, String str, boolean z) {
        if (PatchProxy.proxy(new Object[]{webView, str, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 43445, new Class[]{WebView.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onReceivedTouchIconUrl(webView, str, z);
    }

    /**
     * The listener's boolean result is returned as is and decides whether the chooser request
     * counts as handled; the base class is not consulted in that case.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webView, valueCallback, fileChooserParams}, this, changeQuickRedirect, false, 43446, new Class[]{WebView.class, ValueCallback.class, WebChromeClient.FileChooserParams.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        IWebViewLoadingListener iWebViewLoadingListener = this.loadingListener;
        if (iWebViewLoadingListener != null) {
            return iWebViewLoadingListener.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
        // With no listener, the result comes from the base class.
        return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
    }
}
