// Stand-in for xUtils 2.x HttpUtils (com.lidroid.xutils): downloads a URL into a target file on a worker thread, as
// xUtils does, and reports onStart, onLoading, then onSuccess with the file, or onFailure, on the main thread.
// autoResume goes on from a target file already there (HTTP Range); autoRename (naming the file after the server's
// answer) is not done here: the file keeps its target name.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final ExecutorService POOL = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "xUtils-download");
        thread.setDaemon(true);
        return thread;
    });
    private final int connTimeout;

    public HttpUtils() {
        this(15000);
    }

    public HttpUtils(int connTimeout) {
        this.connTimeout = connTimeout;
    }

    public void download(String url, String target, RequestCallBack<File> callback) {
        download(url, target, false, false, callback);
    }

    /**
     * Returns nothing here, unlike xUtils 2.x, whose download returns an HttpHandler<File> that
     * can cancel the transfer; a download started through this stub cannot be stopped.
     */
    public void download(String url, String target, boolean autoResume, boolean autoRename, RequestCallBack<File> callback) {
        if (url == null) {
            throw new IllegalArgumentException("url may not be null");
        }
        if (target == null) {
            throw new IllegalArgumentException("target may not be null");
        }
        if (callback != null) {
            HANDLER.post(callback::onStart);
        }
        POOL.execute(() -> {
            File file = new File(target);
            try {
                long done = autoResume && file.isFile() ? file.length() : 0;
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Only the connect timeout is set, so a stalled read can wait without limit;
                // xUtils 2.x also uses connTimeout as the socket read timeout.
                connection.setConnectTimeout(connTimeout);
                if (done > 0) {
                    connection.setRequestProperty("Range", "bytes=" + done + "-");
                }
                int code = connection.getResponseCode();
                if (code >= 300) {
                    throw new IOException("HTTP " + code + " " + connection.getResponseMessage());
                }
                boolean append = done > 0 && code == HttpURLConnection.HTTP_PARTIAL;
                long total = (append ? done : 0) + connection.getContentLengthLong();
                long current = append ? done : 0;
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                    byte[] buffer = new byte[8192];
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                        current += read;
                        long loaded = current;
                        if (callback != null) {
                            HANDLER.post(() -> callback.onLoading(total, loaded, false));
                        }
                    }
                }
                if (callback != null) {
                    HANDLER.post(() -> callback.onSuccess(new ResponseInfo<>(file)));
                }
            } catch (IOException e) {
                if (callback != null) {
                    HANDLER.post(() -> callback.onFailure(new HttpException(e), e.toString()));
                }
            }
        });
    }
}
