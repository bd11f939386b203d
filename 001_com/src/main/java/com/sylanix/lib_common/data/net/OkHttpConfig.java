package com.sylanix.lib_common.data.net;

import okhttp3.Interceptor;

/**
 * Options read by HttpClient2.Builder. The interceptors start as an empty array, so building works
 * without any added.
 */
public class OkHttpConfig {

    Interceptor[] interceptors = new Interceptor[0];
    boolean debug;

    public OkHttpConfig addInterceptors(Interceptor[] interceptors) {
        // Replaces the current array rather than appending to it.
        this.interceptors = interceptors;
        return this;
    }

    public OkHttpConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }
}
