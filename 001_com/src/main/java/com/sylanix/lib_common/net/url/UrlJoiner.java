/*
 * Strategy for combining a base URL with a request URL into one URL.
 */
package com.sylanix.lib_common.net.url;

import okhttp3.HttpUrl;

public interface UrlJoiner {

    HttpUrl join(HttpUrl baseUrl, HttpUrl requestUrl);

}
