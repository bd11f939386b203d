/*
 * start registers the task with the downloader, posts onStart and enqueues an OkHttp call; save
 * streams the body on OkHttp's callback thread, and every listener callback is posted to the main
 * thread through one shared Handler. Any failure goes to failed, which reports a cancel, enqueues
 * a new call while retries remain, or reports the error. Success, cancel and the final error each
 * remove the task from the downloader.
 */
package com.fz.lib.trans.download3;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one url to a file: the body goes to savePath + ".tmp", which is renamed to savePath
 * when complete. Failed attempts are retried retryCount times; listener callbacks run on the main
 * thread.
 */
public class FileDownloadTask {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final FZFileDownloader downloader;
    private final String url;
    private final String savePath;
    private final String tag;
    private final DownloadListener listener;
    private final int timeout;
    private int retryLeft;
    /**
     * Volatile because cancel() runs on the caller's thread while the call and the flag are read
     * on OkHttp's threads; each retry replaces the call.
     */
    private volatile Call call;
    private volatile boolean canceled;

    private FileDownloadTask(Builder builder) {
        downloader = builder.downloader;
        url = builder.url;
        savePath = builder.savePath;
        tag = builder.tag;
        // An empty listener stands in when none is given, so callbacks need no null checks.
        listener = builder.listener != null ? builder.listener : new DownloadListener() {
        };
        timeout = builder.timeout;
        // A retryCount of 3 allows four attempts in all; 0 means a single attempt.
        retryLeft = builder.retryCount;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void start() {
        downloader.add(this);
        // Posted before the request is queued, so onStart reaches the main thread ahead of every
        // later callback.
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
            }
        });
        enqueue();
    }

    public void cancel() {
        canceled = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    private void enqueue() {
        OkHttpClient client = downloader.getClient();
        // A timeout above 0 builds a client for this attempt from the shared one, which keeps its
        // own timeouts; 0 uses the shared client as is.
        if (timeout > 0) {
            client = client.newBuilder()
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .build();
        }
        Request request;
        try {
            // A null or malformed url makes Request.Builder throw, which is reported as an error
            // at once, without retries.
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            finishError("bad url: " + url);
            return;
        }
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        failed("http " + response.code());
                        return;
                    }
                    save(response.body());
                } catch (IOException e) {
                    failed(e.getMessage());
                } finally {
                    // Closing in finally releases the connection whether save succeeded or threw,
                    // and also after an unsuccessful code.
                    response.close();
                }
            }
        });
    }

    private void save(ResponseBody body) throws IOException {
        // contentLength is -1 when the server sends no length, and it is passed to onTotalSize
        // unchanged.
        final long total = body.contentLength();
        post(new Runnable() {
            @Override
            public void run() {
                listener.onTotalSize(total);
            }
        });
        File target = new File(savePath);
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File temp = new File(savePath + ".tmp");
        long start = SystemClock.elapsedRealtime();
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Checked once per chunk, so a cancel stops writing within one 8192-byte read; the
                // thrown IOException reaches failed, which sees the flag and reports onCancel.
                if (canceled) {
                    throw new IOException("Canceled");
                }
                out.write(buffer, 0, read);
                done += read;
                // Example: total 200000 and done 16384 give 8. Callbacks are posted only when the
                // integer percent changes, so at most 101 times; with an unknown length the
                // percent stays 0 and only the first chunk is reported.
                final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    // Elapsed time is at least 1 ms, so there is never a division by zero; bytes
                    // times 1000 over milliseconds gives bytes per second, e.g. 16384 bytes in 500
                    // ms is 32768.
                    long elapsed = Math.max(1, SystemClock.elapsedRealtime() - start);
                    final float speed = done * 1000f / elapsed;
                    final long current = done;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCurrentSize(current);
                            listener.onProgress(speed, percent);
                        }
                    });
                }
            }
        }
        // Any file already at savePath is deleted first so it does not block the rename of the
        // finished temp file.
        if (target.exists()) {
            target.delete();
        }
        if (!temp.renameTo(target)) {
            throw new IOException("rename failed: " + savePath);
        }
        downloader.remove(this);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(savePath);
            }
        });
    }

    private void failed(String error) {
        // The partial temp file is deleted on every failure, so a retry downloads again from the
        // first byte.
        new File(savePath + ".tmp").delete();
        if (canceled) {
            downloader.remove(this);
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancel();
                }
            });
        } else if (retryLeft > 0) {
            retryLeft--;
            enqueue();
        } else {
            finishError(error);
        }
    }

    private void finishError(final String error) {
        downloader.remove(this);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }

    private static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static class Builder {
        private final FZFileDownloader downloader;
        private String url;
        private String savePath;
        private String tag;
        private DownloadListener listener;
        private int retryCount;
        private int timeout;

        Builder(FZFileDownloader downloader) {
            this.downloader = downloader;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder url(String url) {
            return setUrl(url);
        }

        public Builder setSavePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public Builder savePath(String savePath) {
            return setSavePath(savePath);
        }

        public Builder setListener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder listener(DownloadListener listener) {
            return setListener(listener);
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        /**
         * Connect and read timeout in milliseconds.
         */
        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public FileDownloadTask build() {
            return new FileDownloadTask(this);
        }
    }
}
