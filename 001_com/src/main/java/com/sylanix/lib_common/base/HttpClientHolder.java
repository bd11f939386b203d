/*
 * Builds one HttpClient2 per holder at construction, with an OkHttp config that carries a
 * LogInterceptor and a UidInterceptor and takes its debug mode from LibCommonDebug. getClient
 * returns that same instance on every call.
 */
package com.sylanix.lib_common.base;

import com.sylanix.businesslib.base.UidInterceptor;
import com.sylanix.lib_common.LibCommonDebug;
import com.sylanix.lib_common.data.net.HttpClient2;
import com.sylanix.lib_common.data.net.OkHttpConfig;
import com.sylanix.lib_common.data.net.interceptor.LogInterceptor;

import okhttp3.Interceptor;

public class HttpClientHolder {

    protected HttpClient2 client;

    public HttpClientHolder() {
        createClient();
    }

    private void createClient() {
        final HttpClient2.Builder builder = new HttpClient2.Builder(new OkHttpConfig()
                .addInterceptors(new Interceptor[]{new LogInterceptor(), new UidInterceptor()})
                .setDebug(LibCommonDebug.isDebug())
        );
        client = builder.build();
    }

    public HttpClient2 getClient() {
        return client;
    }
}
