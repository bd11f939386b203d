/*
 * Performs blocking HTTP GET calls through one shared OkHttp client and returns the body of the
 * answer as text.
 */
package com.brivirix.loginshare.net;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtil {
    private static final HttpUtil instance = new HttpUtil();
    private final OkHttpClient client = new OkHttpClient();

    public static HttpUtil getInstace() {
        return instance;
    }

    /** The body of a GET answer; an error status or no answer throws. */
    public String httpGetRequestJson(String url) throws IOException {
        // execute() blocks the calling thread; try-with-resources closes the response after its
        // body has been read into a String.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }
}
