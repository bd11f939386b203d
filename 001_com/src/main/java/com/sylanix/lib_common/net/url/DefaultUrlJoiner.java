/*
 * Moves a request URL onto the base URL's scheme, host and port, keeping the request's own path,
 * query and fragment.
 */
package com.sylanix.lib_common.net.url;

import okhttp3.HttpUrl;

public class DefaultUrlJoiner implements UrlJoiner {

    @Override
    public HttpUrl join(HttpUrl baseUrl, HttpUrl requestUrl) {
        // A null base returns the request URL as is; otherwise requestUrl must be non-null.
        if (baseUrl == null) {
            return requestUrl;
        }
        final HttpUrl.Builder builder = requestUrl.newBuilder();
        builder.scheme(baseUrl.scheme());
        builder.host(baseUrl.host());
        builder.port(baseUrl.port());
        return builder.build();
    }


}
