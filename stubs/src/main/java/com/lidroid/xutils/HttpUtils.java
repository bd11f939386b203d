// Stand-in for xUtils 2.x HttpUtils (com.lidroid.xutils): there is no network here, so every download fails as it
// does offline (onStart, then onFailure with an UnknownHostException), on the main thread.
package com.lidroid.xutils;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.net.UnknownHostException;

public class HttpUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    public HttpUtils() {
    }

    // Nothing connects here, so the timeout has nothing to limit.
    public HttpUtils(int connTimeout) {
    }

    public void download(String url, String target, RequestCallBack<File> callback) {
        download(url, target, false, false, callback);
    }

    public void download(String url, String target, boolean autoResume, boolean autoRename, RequestCallBack<File> callback) {
        if (url == null) {
            throw new IllegalArgumentException("url may not be null");
        }
        String host = Uri.parse(url).getHost();
        HANDLER.post(() -> {
            if (callback == null) {
                return;
            }
            callback.onStart();
            UnknownHostException cause = new UnknownHostException("Unable to resolve host \"" + host + "\": No address associated with hostname");
            callback.onFailure(new HttpException(cause), cause.toString());
        });
    }
}
