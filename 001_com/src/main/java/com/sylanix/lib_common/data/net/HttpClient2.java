/*
 * Builds a Retrofit instance and creates API service proxies from it. The nested Builder takes an
 * OkHttpConfig, assembles an OkHttp client with fixed timeouts and the config's interceptors, and
 * binds it to the debug class's base URL with Gson conversion and RxJava2 call adapters. Because
 * the constructor is private, Builder.build is the only way to obtain an instance.
 */
package com.sylanix.lib_common.data.net;

import com.sylanix.lib_common.LibCommonDebug;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient2 {

    private final Retrofit retrofit;

    private HttpClient2(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T create(Class<T> service) {
        // Each call returns a proxy whose methods issue requests through the shared client.
        return retrofit.create(service);
    }

    public static class Builder {

        private final OkHttpConfig config;

        public Builder(OkHttpConfig config) {
            this.config = config;
        }

        public HttpClient2 build() {
            // Connect and read timeouts are both 15 seconds.
            OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS);
            // Interceptors are added in array order, which is the order OkHttp runs them on each
            // call.
            for (Interceptor interceptor : config.interceptors) {
                okBuilder.addInterceptor(interceptor);
            }
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(LibCommonDebug.getBaseUrl())
                    .client(okBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            return new HttpClient2(retrofit);
        }
    }
}
