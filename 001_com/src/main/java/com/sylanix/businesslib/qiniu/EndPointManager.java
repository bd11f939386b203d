/*
 * Fetches an OSS endpoint from the server, then hands the files to OssUploader for upload and
 * reports back through Callback2. Each request starts a 30-second countdown timer before the
 * network call. The timer and the callback go with the request to OssUploader, which cancels the
 * timer and reports success or failure. A failed response, an empty endpoint and a network error
 * all end in OssUploader.finish, which calls onFailure. setHttpClient must be called first, and
 * release stops the uploads and disposes the pending request.
 */
package com.sylanix.businesslib.qiniu;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.sylanix.businesslib.data.ApiResponse;
import com.sylanix.lib_common.data.net.HttpClient2;
import com.sylanix.lib_common.net.rx.RxSchedulers;
import com.sylanix.lib_common.utils.GsonUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EndPointManager {

    /**
     * Set through setHttpClient; requestEndPoint dereferences it, so it must be set before any
     * fetch.
     */
    private HttpClient2 httpClient;
    /**
     * Holds only the most recent endpoint request; each fetch replaces it, so release disposes
     * only that one.
     */
    private Disposable disposable;

    public static volatile EndPointManager instance;

    private EndPointManager() {
    }

    public static EndPointManager getInstance() {
        if (instance == null) {
            synchronized (EndPointManager.class) {
                if (instance == null) {
                    instance = new EndPointManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stops the uploader's handler and tasks, then disposes the endpoint request so its subscriber
     * cannot start a new upload; always returns true.
     */
    public boolean release() {
        // 结束上传任务
        OssUploader.getInstance().stop();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        return true;
    }

    public void setHttpClient(HttpClient2 httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * 开始进行流程
     */
    public void fetchEndPoints(Context context, List<String> files, Callback2 callback) {
        // Model 1 makes OssUploader store the files as .wav objects.
        requestEndPoint(context, 1, files, callback);
    }

    /**
     * 先获取endpoint
     */
    public void fetchEndPoint(Context context, String path, Callback2 callback) {
        List<String> files = new ArrayList<>();
        files.add(path);
        // Model 0 wraps the single path in a list and uploads it as a .zip object.
        requestEndPoint(context, 0, files, callback);
    }

    /**
     * 获取endpoint后上传文件
     */
    private void requestEndPoint(Context context, int model, List<String> paths, Callback2 callback) {
        // The timer starts before the request, so the 30 seconds cover both fetching the endpoint
        // and the upload.
        final CountDownTimer timer = createTimer(callback);
        timer.start();
        // Sends an empty query map; parseResponse turns the body into ApiResponse<JsonObject>
        // before either consumer runs.
        disposable = httpClient.create(EndPointApi.class).fetchEndPoint(new HashMap<>())
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.parseResponse(new TypeToken<ApiResponse<JsonObject>>() {
                }))
                .subscribe(new Consumer<ApiResponse<JsonObject>>() {
                    @Override
                    public void accept(ApiResponse<JsonObject> response) throws Exception {
                        if (!response.isSuccess()) {
                            OssUploader.getInstance().finish(timer, callback);
                        } else {
                            EndPointBean bean = GsonUtils.fromJson(response.data.toString(), EndPointBean.class);
                            // A null or empty EndPoint is treated as a failure and is not passed
                            // to the OSS client.
                            if (TextUtils.isEmpty(bean.EndPoint)) {
                                OssUploader.getInstance().finish(timer, callback);
                            } else {
                                OssUploader.getInstance().upload(context, bean.EndPoint, model, paths, callback, timer);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        OssUploader.getInstance().finish(timer, callback);
                    }
                });
    }

    private CountDownTimer createTimer(Callback2 callback) {
        // Counts down 30000 ms in 1000 ms ticks and passes the remaining milliseconds to
        // onTimerTick, then 0 on finish; it only reports and does not cancel the upload.
        return new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onTimerTick(this, 0);
                }
            }

            @Override
            public void onTick(long mms) {
                if (callback != null) {
                    callback.onTimerTick(this, mms);
                }
            }
        };
    }


    /**
     * onTimerTick gets a null timer and mms -1 when an upload ends; onProgress gets the total file
     * count and the count not yet uploaded.
     */
    public interface Callback2 {
        void onSuccess(HashMap<String, String> result);

        void onFailure();

        void onTimerTick(CountDownTimer timer, long mms);

        void onProgress(long total, long left);
    }
}
