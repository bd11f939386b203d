/*
 * Builds OkHttp clients whose dispatcher request limit comes from FZFileDownloader.maxRequests;
 * the public default path builds a fresh client and empties its connection pool before returning
 * it.
 */
package com.fz.lib.trans.download3;

import okhttp3.OkHttpClient;

public class OkHttpHelper {
    public static OkHttpClient getDefaultClient() {
        return createClient(null);
    }

    private static OkHttpClient createClient(OkHttpClient.Builder builder) {
        OkHttpClient client = new OkHttpClient.Builder().build();
        if (builder == null) {
            client.connectionPool().evictAll();
        } else {
            client = builder.build();
        }
        client.dispatcher().setMaxRequests(FZFileDownloader.maxRequests);
        return client;
    }
}
