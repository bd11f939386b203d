/*
 * Process-wide singleton that supplies the Retrofit request interface, downloads files with
 * progress and uploads files to Qiniu storage. getInstance lazily builds the one instance and its
 * UploadManager, and getRequestApi resolves the net service through the router on first use and
 * caches the FZRequestApi it builds. downloadWithProgress returns an Observable whose every
 * subscription runs a fresh synchronous OkHttp call, writes the body to filePath and emits
 * percentages, thinned to one value per second. upload checks its arguments, records the key in
 * pendingUploads, and reports progress and the result through UploadCallback.
 */
package com.fz.ugc.net;

import com.fz.module.service.router.Router;
import com.fz.module.service.service.NetService;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 项目统一网络处理框架
 */
public class FZNetManager {

    private static FZNetManager instance;

    private FZRequestApi requestApi;

    private Map<String, Boolean> pendingUploads = new HashMap();//待上传qiniu的文件，若相应的值为true，则表示需要取消上传
    private UploadManager uploadManager;
    private FZNetManager() {
        uploadManager = new UploadManager();
    }

    public static FZNetManager getInstance() {
        if(instance == null){
            instance = new FZNetManager();
        }
        return instance;
    }

    public FZRequestApi getRequestApi(){
        if(requestApi == null){
            // The object the router returns for this path is cast to NetService, whose getService
            // builds the FZRequestApi; this lookup runs only while requestApi is still null.
            NetService netService = (NetService) Router.getInstance().navigateByPath("/serviceNet/net");
            requestApi = netService.getService(FZRequestApi.class);
        }
        return requestApi;
    }

    /**
     * 下载文件，并返回下载进度
     */
    public Observable<Float> downloadWithProgress(final String url, final String filePath) {
        //这里的泛型是下载进度
        //声明一个Observable。
        Observable<Float> downloadObservable  = Observable.create(new Observable.OnSubscribe<Float>() {

            //每次订阅，都会进回调到call 这方法
            @SneakyThrows
            @Override
            public void call(Subscriber<? super Float> subscriber) {

                    // A new client per subscription, and execute below blocks the subscribing
                    // thread until the response arrives, so the download runs on whatever thread
                    // the subscription is made on.
                    OkHttpClient client = new OkHttpClient();
                    Request request = new Request.Builder().url(url).build();
                    // Declared outside the try so the finally block can close whichever of these
                    // were opened before a failure.
                    Response response = null;
                    InputStream inputStream = null;
                    long totalSize = 0L;
                    OutputStream outputStream = null;
                    try {
                        response = client.newCall(request).execute();
                        // If the response is not accepted, nothing is written and an error is
                        // emitted.
                        if (response.isSuccessful()) {


                            inputStream = response.body().byteStream();
                            totalSize = response.body().contentLength();
                            outputStream = new FileOutputStream(new File(filePath));

                            // Each pass reads at most 1024 bytes, so at most one progress value is
                            // emitted per chunk read.
                            byte[] buffer = new byte[1024];

                            long writtenSize = 0;
                            int temp;
                            //更新一下进度
                            subscriber.onNext(0.0f);

                            //边下载边写入
                            while ((temp = inputStream.read(buffer)) != -1) {

                                writtenSize += temp;
                                // If contentLength is unknown (-1), no percent is emitted. For
                                // example, 512 bytes of 1024 gives 50.0.
                                float percent = 100.0f * writtenSize / totalSize;

                                //每写1kb更新一下progress值
                                if (totalSize > 0) {
                                    subscriber.onNext(percent);
                                }

                                outputStream.write(buffer, 0, temp);
                            }
                            //写完了以后，把缓冲区写入文件并且清空
                            outputStream.flush();
                            outputStream.close();
                            inputStream.close();
                            response.close();

                        } else {
                            // Carries the HTTP status into the message, for example "Unexpected
                            // code 404", and is reported by the catch below through onError.
                            throw new IOException("Unexpected code " + response.code());
                        }
                    } catch (IOException e) {
                        subscriber.onError(e);
                    } finally {
                        // Runs on both paths, so the streams and the response are closed even when
                        // the copy fails part-way; after a full copy they were already closed
                        // above.
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                subscriber.onError(e);
                            }
                        }
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException e) {
                                subscriber.onError(e);
                            }
                        }
                        if (response != null) {
                            response.close();
                        }
                    }
                    subscriber.onCompleted();
            }
        });


        // Progress is emitted at most once per second, keeping only the latest value in each
        // window. An empty window emits nothing.
        return downloadObservable.buffer(1000, TimeUnit.MILLISECONDS).filter(floats -> !floats.isEmpty()).map(new Func1<List<Float>, Float>() {
            @Override
            public Float call(List<Float> floats) {
                // Keeps the newest percent in the window; for example [12.5, 30.0, 41.2] gives
                // 41.2.
                return floats.isEmpty() ? 0.0f : floats.get(floats.size() - 1);
            }
        });
    }

    /**
     * 上传文件
     * @param filePath 文件本地地址
     * @param token uploadToken
     * @param fileKey 文件上传后的key
     * @param callback 回调
     */
    public void upload(String filePath, String token, String fileKey, UploadCallback callback) {
        // Each check reports a short message through callback.onError and returns before anything
        // is queued, so a null or empty path, token or key never reaches the upload manager.
        if(filePath == null || filePath.isEmpty()){
            callback.onError("filepath is null");
            return;
        }
        if(token == null || token.isEmpty()){
            callback.onError("token is null");
            return;
        }
        if(fileKey == null || fileKey.isEmpty()){
            callback.onError("fileKey is null");
            return;
        }
        // Registers the key as not cancelled; the cancellation check passed in the options below
        // reads this entry.
        pendingUploads.put(fileKey, false);
        // The fourth argument forwards the upload manager's progress to callback.onProgress, and
        // the fifth is asked whether the upload should be cancelled.
        UploadOptions options = new UploadOptions(null, null, false, (key, percent) -> {
            callback.onProgress(percent);
        }, () -> {
            // Answers with the flag stored for fileKey and drops the entry at the same time; a key
            // not in the map, such as one whose upload already completed, answers false.
            if(pendingUploads.containsKey(fileKey)) {
                return pendingUploads.remove(fileKey);
            }else{
                return false;
            }
        });
        uploadManager.put(filePath, fileKey, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Clears the pending entry for the key whether the upload succeeded or failed,
                // then forwards the server JSON on success or the error text otherwise.
                pendingUploads.remove(key);
                if(info.isOK()) {
                    callback.onSuccess(response);
                }else{
                    callback.onError(info.error);
                }
            }
        }, options);

    }

    /**
     * Receives the results of upload: onProgress with the percent reported by the upload manager,
     * then onSuccess with the server's JSON reply or onError with a message.
     */
    public interface UploadCallback {
        void onSuccess(JSONObject response);
        void onProgress(double percent);
        void onError(String errorInfo);
    }

}
