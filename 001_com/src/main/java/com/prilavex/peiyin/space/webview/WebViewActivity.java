/*
 * Sends web page requests either to this activity or to FZWebViewActivity, depending on whether
 * the URL contains "webversion=old". Intents built for this activity carry their data as extras.
 * onCreate then passes only the URL on to FZWebViewActivity and finishes, so this screen never
 * stays open.
 */
package com.prilavex.peiyin.space.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.webview.ui.FZWebViewActivity;

@Deprecated
@Route(path = "/main/webview")
public class WebViewActivity extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * url must not be null, since contains is called on it first. A URL such as
     * "page?webversion=old" yields an explicit Intent for this class with "title" and "url"
     * extras. Any other URL gets the Intent that FZWebViewActivity builds from URL and title.
     */
    public static Intent createIntent(Context context, String url, String title) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, url, title}, null, changeQuickRedirect, true, 26629, new Class[]{Context.class, String.class, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        } else if (url.contains("webversion=old")) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("title", title);
            String key = "url";
            intent.putExtra(key, url);
            return intent;
        } else {
            return FZWebViewActivity.intentForUrlAndTitle(context, url, title).getIntent();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26634, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Reads the "url" extra set by createIntent or createShareIntent. The finish() that
        // follows removes this activity right after it launches the other screen.
        FZWebViewActivity.intentForUrl(this, getIntent().getStringExtra("url")).start();
        finish();
    }

    /**
     * Uses the same URL rule as createIntent. Only the old-version Intent also carries the share
     * flag, description and share image; the other branch passes on just URL and title.
     */
    public static Intent createShareIntent(Context context, String title, String desc, String url, int Share, String shareimg) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, title, desc, url, new Integer(Share), shareimg}, null, changeQuickRedirect, true, 26632, new Class[]{Context.class, String.class, String.class, String.class, Integer.TYPE, String.class}, Intent.class);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        } else if (url.contains("webversion=old")) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("joinUSshare", Share);
            intent.putExtra("title", title);
            intent.putExtra("join_desc", desc);
            String key = "url";
            intent.putExtra(key, url);
            intent.putExtra("join_sharepic", shareimg);
            return intent;
        } else {
            return FZWebViewActivity.intentForUrlAndTitle(context, url, title).getIntent();
        }
    }
}
