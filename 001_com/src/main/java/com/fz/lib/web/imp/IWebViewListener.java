/*
 * App-level hooks for when a FZWebView has been created and when a download starts, with its URL,
 * file name, user agent, MIME type and length.
 */
package com.fz.lib.web.imp;

import com.fz.lib.web.widget.FZWebView;

public interface IWebViewListener {
    void onWebViewCreated(FZWebView webView);

    void onDownloadStart(String url, String fileName, String userAgent, String mimeType, long contentLength);
}
