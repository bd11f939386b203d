/*
 * A handler that SimpleWebViewClient picks for a URL by case-insensitive scheme and host, passing
 * the URL's query parameters.
 */
package com.fz.lib.web.imp;

import android.content.Context;

import java.util.Map;

public interface INativeIntercept {
    String getScheme();

    String getHost();

    boolean intercept(Context context, String url, Map<String, String> params);
}
