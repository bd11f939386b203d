/*
 * Sends GET, JSON POST and download requests through one shared OkHttp client, all asynchronously
 * via enqueue, and hands each outcome to the main thread through post. A download differs from a
 * plain call only in passing a target file, which makes enqueue stream the body to disk and report
 * the file's path instead of the body text. getNetworkState reads the connectivity of the
 * application held by BaseApplication.
 */
package com.garrora.abctimesdk.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.garrora.abctimesdk.application.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The SDK's HTTP calls to its own servers. Failures (no network, error status) reach
 * HttpCallback.onFailure with the HTTP status, or -1 when there was no answer.
 */
public class OkHttpUtils {
    /** Network types that getNetworkState reports. */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    /**
     * One client serves every call, so connections are pooled; a connect over 10 s or a read gap
     * over 15 s fails the call with -1.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static int getNetworkState() {
        Context context = BaseApplication.getApplication();
        // Until BaseApplication.setContext has stored an application there is no context, and the
        // state is reported as none.
        if (context == null) {
            return NETWORK_NONE;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type other than Wi-Fi, such as Ethernet, counts as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    /** GET; with withToken the lesson's token goes along as "token" header. */
    public static void getAsyn(String url, boolean withToken, HttpCallback callback) {
        Request.Builder builder = new Request.Builder().url(url);
        // The header is left out while no token is held, even when withToken is true.
        if (withToken && BaseApplication.token != null) {
            builder.header("token", BaseApplication.token);
        }
        enqueue(builder.build(), callback, null);
    }

    /** POST of a JSON body. */
    public static void postAsync(String url, String json, HttpCallback callback) {
        // A null json is sent as an empty body rather than failing.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json == null ? "" : json);
        enqueue(new Request.Builder().url(url).post(body).build(), callback, null);
    }

    /** Downloads url into dir/fileName; onSuccess gets the file's path. */
    public static void downloadAsynFile(String url, String dir, String fileName, HttpCallback callback) {
        enqueue(new Request.Builder().url(url).build(), callback, new File(dir, fileName));
    }

    private static void enqueue(Request request, final HttpCallback callback, final File target) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and timeouts have no status, so -1 is given; String.valueOf turns
                // a null message into "null".
                post(callback, false, -1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx answer reports its HTTP status, e.g. 404 with its reason text, and
                    // no file is written.
                    if (!response.isSuccessful()) {
                        post(callback, false, response.code(), response.message());
                    } else if (target != null) {
                        target.getParentFile().mkdirs();
                        try (InputStream in = response.body().byteStream();
                             OutputStream out = new FileOutputStream(target)) {
                            byte[] buf = new byte[8192];
                            int n;
                            // Copies in 8 KB blocks until read signals the end of the stream.
                            while ((n = in.read(buf)) > 0) {
                                out.write(buf, 0, n);
                            }
                        }
                        post(callback, true, 0, target.getAbsolutePath());
                    } else {
                        post(callback, true, 0, response.body().string());
                    }
                } catch (IOException e) {
                    // Errors while reading the body or writing the file also end as -1 failures,
                    // and a partly written file stays on disk.
                    post(callback, false, -1, String.valueOf(e.getMessage()));
                } finally {
                    // Closing in finally releases the connection on every branch.
                    response.close();
                }
            }
        });
    }

    private static void post(final HttpCallback callback, final boolean success, final int code, final String data) {
        // With a null callback the request still runs, but its outcome goes nowhere.
        if (callback == null) {
            return;
        }
        // OkHttp calls back on its own threads, so the result is posted to the main looper before
        // any callback method runs.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(data);
                } else {
                    callback.onFailure(code, data);
                }
            }
        });
    }
}
