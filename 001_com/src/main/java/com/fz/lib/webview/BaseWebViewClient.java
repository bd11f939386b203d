/*
 * An empty WebViewClient subclass that adds no behavior of its own.
 */
package com.fz.lib.webview;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
}
