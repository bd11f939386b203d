/*
 * Downloads URLs to files in the background with OkHttp and reports progress, completion or errors
 * through DownloadCallback. It can also look up a URL's content length on a plain thread. One
 * shared instance keeps in-flight calls in a synchronized map keyed by URL: download adds the
 * call, each failure or response path removes it, and cancelDownload finds it there. Callbacks run
 * on worker threads, not the caller's.
 */
package com.sylanix.lib_common.utils;

import com.sylanix.businesslib.base.UidInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager2 {
    private static DownloadManager2 instance;
    /**
     * Keyed by URL, so a second download of the same URL replaces the first entry, and
     * cancelDownload can then reach only the newer call.
     */
    private Map<String,Call> calls;

    private DownloadManager2() {
        if(calls == null) {
            calls = Collections.synchronizedMap(new HashMap<String, Call>());
        }
    }

    private OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each download gets its own client with 300-second connect and read timeouts and a
        // UidInterceptor on every request.
        builder.connectTimeout(300, TimeUnit.SECONDS);
        builder.readTimeout(300, TimeUnit.SECONDS);
        builder.addInterceptor(new UidInterceptor());
        return builder.build();
    }


    public static DownloadManager2 getInstance() {
        if (instance == null) {
            instance = new DownloadManager2();
        }
        return instance;
    }


    public void fetchContentLength(final String url, final ContentLengthListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only the headers are needed; getContentLength reports -1 when the server
                    // sends no length.
                    URL u = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection)u.openConnection();
                    //contentLength获取网络数据 是比较耗时的
                    int contentLength = connection.getContentLength();
                    connection.disconnect();
                    if (listener != null){
                        listener.onLength(contentLength);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (listener != null){
                        // Any IOException, including a malformed URL, is reported as -1, the same
                        // value as an unknown length.
                        listener.onLength(-1);
                    }
                }
            }
        }).start();

    }


    public void download(final String url,final String dir, String fileName, final DownloadCallback callback) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        OkHttpClient client = buildClient();
        Call call = client.newCall(request);
        // Registered before enqueue so cancelDownload can reach the call while it is still queued.
        calls.put(url,call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Also reached when cancelDownload cancels a queued call, so cancellation arrives
                // as onError.
                Logger2.logInfo("OkDownload onFailure : " + e.getMessage());
                calls.remove(url);
                if (callback != null){
                    callback.onError(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This early return removes the url from calls and closes the response.
                if (!response.isSuccessful()){
                    calls.remove(url);
                    response.close();
                    if (callback != null){
                        callback.onError(new RuntimeException("connect error"));
                    }
                    return;
                }
                InputStream inputStream = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;

                try {
                    ResponseBody responseBody = response.body();
                    inputStream = responseBody.byteStream();
                    long total = responseBody.contentLength();
                    long sum = 0;
                    File file = new File(dir, fileName);
                    fos = new FileOutputStream(file);
                    while ((len = inputStream.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percentage of bytes written so far: with total 4096, after 1024 bytes,
                        // 1024 * 1.0f / 4096 * 100 gives 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        //下载中
                        if (callback != null) {
                            callback.onProgress(progress);
                        }
                    }
                    fos.flush();
                    //下载完成
                    if (callback != null) {
                        callback.onComplete();
                    }
                    Logger2.logInfo("OkDownload onResponse finish");
                } catch (Exception e) {
                    if (callback != null){
                        callback.onError(e);
                    }
                    Logger2.logInfo("OkDownload onResponse error : " + e.getMessage());
                }  finally {
                    calls.remove(url);
                    try {
                        // Each stream is closed in its own try, so a failure closing one still
                        // lets the other close; close errors are ignored.
                        if (inputStream != null)
                            inputStream.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }


    public void cancelDownload(String url) {
        // Unknown or finished URLs are ignored. The entry is not removed here; that happens in the
        // call's failure or response path.
        if(calls.containsKey(url)) {
            Call call = calls.get(url);
            if(call != null) {
                call.cancel();
            }
        }
    }


    /**
     * Called on OkHttp's worker thread; onProgress fires once per read of up to 2048 bytes.
     */
    public interface DownloadCallback {
        void onProgress(int progress);

        void onComplete();

        void onError(Throwable e);
    }

    public interface ContentLengthListener{
        /**
         * Receives the length, or -1 when it is unknown or the lookup failed; called on the
         * spawned thread.
         */
        void onLength(int length);
    }

}
