/*
 * Uploads a list of local files to OSS as multipart uploads and reports the outcome through
 * Callback2 on the main thread. upload resets the per-batch state, builds one request per file
 * with a uid_timestamp object key that is unique within the batch, and starts an async task for
 * each. SDK callbacks post message 101 (all done), 102 (progress) or 103 (failure) to a
 * main-looper Handler. The cancelled flag lets only the first final message report. Each upload
 * call replaces the tasks, keys and handler, so the singleton tracks one batch at a time; stop and
 * cancelAll cancel unfinished tasks and the timer.
 */
package com.sylanix.businesslib.qiniu;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import com.sylanix.businesslib.data.AppPrefs;
import com.sylanix.businesslib.qiniu.EndPointManager.Callback2;
import com.sylanix.lib_common.LibCommonDebug;
import com.sylanix.lib_common.utils.Logger2;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 构建MultipartUploadRequest，类型 model 0：bug.zip；1：音频.wav；2：图片.jpeg；3：作业图片.jpeg
 * 时间戳加去重：保证了唯一性
 */
public class OssUploader {

    private static volatile OssUploader instance;

    private OssUploader() {
        initConfig();
    }

    /**
     * Sets 30 s connect and socket timeouts, at most 5 concurrent requests and 2 retries;
     * credentials come from the STS path under the base URL.
     */
    private void initConfig() {
        clientConfig = new ClientConfiguration();
        clientConfig.setConnectionTimeout(30000); // 连接超时
        clientConfig.setSocketTimeout(30000); // socket超时
        clientConfig.setMaxConcurrentRequest(5); // 最大并发请求数
        clientConfig.setMaxErrorRetry(2); // 失败后最大重试次数

        credentialProvider = new OSSAuthCredentialsProvider(LibCommonDebug.getBaseUrl() + "/v2/api/api/ali-sts-server");
    }

    private OSSClient ossClient;
    private CountDownTimer timer;
    private Handler handler;
    /**
     * Set once a batch has reported its final result or been cancelled; handler cases 101, 102 and
     * 103 check it, so the callback gets only one onSuccess or onFailure.
     */
    private boolean cancelled = false;
    private ClientConfiguration clientConfig;
    private OSSCredentialProvider credentialProvider;
    /**
     * Tasks of the current batch, replaced on each upload call; cancelAll walks this list.
     */
    private ArrayList<OSSAsyncTask> uploadTasks;
    //本次上传已生成的objectKeys，用于去重
    private ArrayList<String> objectKeys;

    /**
     * Removes pending handler messages first, so results already queued for the batch are dropped,
     * then cancels the tasks.
     */
    public void stop() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        cancelAll();
    }

    /**
     * Sets cancelled before cancelling, so the handler ignores failure messages caused by the
     * cancellation; tasks that are already completed or cancelled are skipped.
     */
    public void cancelAll() {
        cancelled = true;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (uploadTasks == null) {
            return;
        }

        for (OSSAsyncTask task : uploadTasks) {
            //取消未完成的任务
            if (task != null && !task.isCanceled() && !task.isCompleted()) {
                task.cancel();
            }
        }
    }

    public static OssUploader getInstance() {
        if (instance == null) {
            synchronized (OssUploader.class) {
                if (instance == null) {
                    instance = new OssUploader();
                }
            }
        }
        return instance;
    }

    private void log(String msg) {
        Logger2.logInfo(msg);
    }

    /**
     * Maps paths whose upload succeeded to their object keys, written from SDK callbacks; its size
     * drives progress and completion.
     */
    private ConcurrentHashMap<String, String> uploadedFiles;

    /**
     * Scans the batch's keys one by one; returns false until the first upload call creates the
     * list.
     */
    private boolean containsObjectKey(String objectKey) {
        if (objectKeys == null) {
            return false;
        }
        for (String objectKey1 : objectKeys) {
            if (objectKey.equals(objectKey1)) {
                return true;
            }
        }
        return false;
    }

    private MultipartUploadRequest buildRequest(int model, String filePath) {
        // Models outside 0 to 3 leave the bucket name empty.
        String bucketName = "";
        String prefix = "";
        switch (model) {
            case 0:
                bucketName = "abcreading-bug";
                break;
            case 1:
                bucketName = "abcreading-audio";
                break;
            case 2://图片
                bucketName = "abcreading-file";
                break;
            case 3://图片
                bucketName = "abcreading-feed";
                break;
            default:
                break;
        }
        //最终objectKey格式：
        //uid_时间戳.扩展名
        final String dot = model == 2 || model == 3 ? ".jpeg" : model == 1 ? ".wav" : ".zip";
        // For example, uid 42 at millisecond time T with model 1 gives 42_T.wav; prefix is always
        // empty here.
        String objectKey = prefix + AppPrefs.getUid() + "_" + System.currentTimeMillis() + dot;
        // Files built within the same millisecond would share a key, so the loop regenerates it
        // until the clock moves on and the key is new in this batch.
        while (containsObjectKey(objectKey)) {
            //如果重复重新生成 一个样式
            objectKey = prefix + AppPrefs.getUid() + "_" + System.currentTimeMillis() + dot;
        }
        // 构造上传请求
        return new MultipartUploadRequest<>(bucketName, objectKey, filePath);
    }

    /**
     * 调用oss的块上传方法，多文件上传，请注意，文件目录
     */
    public void upload(Context context, String endPoint, int model, final List<String> filePaths, Callback2 callback, CountDownTimer timer) {
        log("" + System.currentTimeMillis());
        // Resetting cancelled lets the new batch report; otherwise a stop or cancelAll from an
        // earlier batch would keep it silent.
        cancelled = false;
        this.timer = timer;
        //检测文件是否存在
        checkFiles(filePaths);
        // Compared with uploadedFiles to detect completion; an empty list starts no tasks, so no
        // result message is sent and only the timer reports.
        final int total = filePaths.size();
        uploadTasks = new ArrayList<>();
        objectKeys = new ArrayList<>();
        uploadedFiles = new ConcurrentHashMap<>();
        // Maps every input path to its object key and is what onSuccess receives; for duplicate
        // paths only the last key is kept.
        final HashMap<String, String> keyMap = new HashMap<>();

        // Runs on the main looper, so Callback2 methods are called on the main thread whatever
        // thread the SDK calls back on.
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 101:
                        if (!cancelled) {
                            cancelled = true;
                            finishWithResult(timer, callback, keyMap);
                        }
                        break;
                    case 102:
                        if (!cancelled) {
                            // With 3 files, the first success reports onProgress(3, 2).
                            callback.onProgress(total, total - uploadedFiles.size());
                        }
                        break;
                    case 103:
                        Boolean isCancelled = true;
                        if (msg != null && msg.obj != null) {
                            isCancelled = (Boolean) msg.obj;
                        }
                        // Acts only on a failure that is not a cancellation: it cancels the
                        // remaining tasks and reports onFailure once. A message with no obj counts
                        // as a cancellation.
                        if (!cancelled && !isCancelled) {
                            cancelled = true;
                            cancelAll();
                            finish(timer, callback);
                        }
                        break;
                }
            }
        };

        // 配置类为空时重新初始化
        if (clientConfig == null) {
            initConfig();
        }
        // A new client is built for each batch because the endpoint is supplied with each call.
        ossClient = new OSSClient(context, endPoint, credentialProvider, clientConfig);
        for (String filePath : filePaths) {
            log("" + filePath);

            MultipartUploadRequest request = buildRequest(model, filePath);
            objectKeys.add(request.getObjectKey());
            keyMap.put(filePath, request.getObjectKey());

            // 设置分片大小
            request.setPartSize(256L * 1024L);
            // 设置上传过程回调
            request.setProgressCallback(new OSSProgressCallback<MultipartUploadRequest>() {
                @Override
                public void onProgress(MultipartUploadRequest request, long currentSize, long totalSize) {
                    log("当前文件大小：" + totalSize + "" + currentSize);
                }
            });

            OSSAsyncTask<CompleteMultipartUploadResult> task = ossClient.asyncMultipartUpload(request, new OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult>() {
                @Override
                public void onSuccess(MultipartUploadRequest request, CompleteMultipartUploadResult result) {
                    if (handler == null) {
                        return;
                    }
                    // Keyed by path, so duplicate paths in the list add only one entry and the
                    // count stays below total.
                    uploadedFiles.put(request.getUploadFilePath(), request.getObjectKey());
                    log("上传完成的是 ==" + request.getUploadFilePath());
                    // Only the callback that brings the count to total posts 101; the others post
                    // a progress update.
                    if (uploadedFiles.size() == total) {
                        //上传完成， 获取地址
                        handler.sendEmptyMessage(101);
                    } else {
                        log("" + uploadedFiles.size() + "" + total);
                        handler.sendEmptyMessage(102);
                    }
                }

                @Override
                public void onFailure(MultipartUploadRequest request, ClientException clientException, ServiceException serviceException) {
                    log("上传文件失败文件 ==" + request.getUploadFilePath() + "" + (clientException != null ? clientException.getMessage() : serviceException));
                    if (handler == null) {
                        return;
                    }
                    Message message = handler.obtainMessage();
                    message.what = 103;
                    // obj is true only for a client-side cancellation, which case 103 ignores.
                    message.obj = clientException != null && clientException.isCanceledException();
                    handler.sendMessage(message);
                    handler.sendEmptyMessage(103);
                }
            });

            uploadTasks.add(task);
        }
    }

    /**
     * 检查文件是否存在并打印大小
     */
    private void checkFiles(List<String> filePaths) {
        for (String filePath : filePaths) {
            File file = new File(filePath);
            if (file.exists()) {
                log("上传文件大小  ==" + file.length());
            } else {
                log("上传文件文件不存在");
            }
        }
    }

    /**
     * Also called by EndPointManager when no endpoint is obtained; it cancels the timer and
     * reports onTimerTick(null, -1) before onFailure.
     */
    public void finish(CountDownTimer timer, Callback2 callback) {
        if (timer != null) {
            timer.cancel();
            callback.onTimerTick(null, -1);
        }
        if (callback != null) {
            callback.onFailure();
        }
    }

    /**
     * Handles the timer the same way as finish, then passes the map of paths to object keys to
     * onSuccess.
     */
    public void finishWithResult(CountDownTimer timer, Callback2 callback, HashMap<String, String> map) {
        if (timer != null) {
            timer.cancel();
            callback.onTimerTick(null, -1);
        }
        if (callback != null) {
            callback.onSuccess(map);
        }
    }

}
