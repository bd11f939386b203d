/*
 * Logs each request's method and URL before sending it, then the response code with the URL once
 * it returns. If proceed throws, the exception propagates and only the first line is logged.
 */
package com.sylanix.lib_common.data.net.interceptor;

import com.sylanix.lib_common.utils.Logger2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Logger2.logDebug(request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Logger2.logDebug(response.code() + " " + request.url());
        return response;
    }
}
