/*
 * Produces OkHttp clients for the library's network calls. getClient goes through buildClient with
 * no builder, which gives a client with OkHttp's default settings. Passing a configured builder
 * returns that builder's client instead. A new client is built on every call and nothing is
 * cached.
 */
package com.fz.lib.trans.client;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import okhttp3.OkHttpClient;

/**
 * 用于配置默认的网络访问client
 */
public class ClientManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static OkHttpClient getClient() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1182, new Class[0],
                OkHttpClient.class);
        if (result.isSupported) {
            return (OkHttpClient) result.result;
        }
        return buildClient(null);
    }

    private static OkHttpClient buildClient(OkHttpClient.Builder builder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{builder}, null, changeQuickRedirect, true, 1183,
                new Class[]{OkHttpClient.Builder.class}, OkHttpClient.class);
        if (result.isSupported) {
            return (OkHttpClient) result.result;
        }
        // This default client is the one returned when builder is null.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        if (null == builder) {
            okHttpClient.newBuilder().build();
        } else {
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }
}
