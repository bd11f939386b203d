/*
 * Tells FZWebView which clients to use: the page client is always a QpyWebViewClient, and the
 * chrome client is left to SimpleWebViewInitializer's default. Both methods receive the same web
 * view and loading listener.
 */
package refactor.business.webview.ui;

import com.fz.lib.web.imp.IWebViewLoadingListener;
import com.fz.lib.web.simple.SimpleWebChromeClient;
import com.fz.lib.web.simple.SimpleWebViewClient;
import com.fz.lib.web.simple.SimpleWebViewInitializer;
import com.fz.lib.web.widget.FZWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WebViewInitializer extends SimpleWebViewInitializer {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public SimpleWebViewClient createWebViewClient(FZWebView webView, IWebViewLoadingListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{webView, listener}, this, changeQuickRedirect, false,
                46223, new Class[]{FZWebView.class, IWebViewLoadingListener.class}, SimpleWebViewClient.class);
        if (result.isSupported) {
            return (SimpleWebViewClient) result.result;
        }
        // The listener is set before the client is installed, so the first callbacks from the web
        // view can reach it. The same client is both installed on the web view and returned to the
        // caller.
        QpyWebViewClient client = new QpyWebViewClient();
        client.setLoadingListener(listener);
        webView.setWebViewClient(client);
        return client;
    }

    @Override
    public SimpleWebChromeClient createWebChromeClient(FZWebView webView, IWebViewLoadingListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{webView, listener}, this, changeQuickRedirect, false,
                46224, new Class[]{FZWebView.class, IWebViewLoadingListener.class}, SimpleWebChromeClient.class);
        if (result.isSupported) {
            return (SimpleWebChromeClient) result.result;
        }
        // No custom chrome client is made here; title and progress events come from the parent's
        // default.
        return super.createWebChromeClient(webView, listener);
    }
}
