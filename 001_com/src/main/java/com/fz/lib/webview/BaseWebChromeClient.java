/*
 * An empty WebChromeClient subclass that adds no behavior of its own.
 */
package com.fz.lib.webview;

import android.webkit.WebChromeClient;

public class BaseWebChromeClient extends WebChromeClient {
}
