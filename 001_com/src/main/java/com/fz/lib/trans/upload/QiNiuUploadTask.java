/*
 * Runs one Qiniu upload of a path, File or byte array, forwarding progress, success, error and
 * cancel events to an optional listener. start checks the payload, builds UploadOptions once with
 * this object as both progress handler and cancellation signal, dispatches to uploadFile or
 * uploadBytes, and only then calls onStart. A file whose name has control or non-ASCII characters
 * is first copied to a sanitized, timestamp-prefixed name, and that copy is deleted when the
 * upload completes. cancel sets a volatile flag that the upload manager reads through isCancelled.
 */
package com.fz.lib.trans.upload;

import com.fz.lib.trans.utils.FZTransLog;
import com.fz.lib.trans.utils.FZTransUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;

import org.json.JSONObject;

public class QiNiuUploadTask<T> implements IUploadTask, UpProgressHandler, UpCancellationSignal {

    private IUploadListener listener; // 上传监听器
    private UploadManager uploadManager; // 七牛UploadManager
    private QiNiuUploadInfo<T> info; // 上传信息
    private UploadOptions options;

    /**
     * Last whole percent sent to the listener; progress compares against it to skip repeated
     * values.
     */
    private int progressPercent = 0; // 当前上传进度百分比
    /**
     * Volatile so a cancel() on one thread is visible to isCancelled on whatever thread the upload
     * manager calls it.
     */
    private volatile boolean cancelled = false; // 是否被取消

    public QiNiuUploadTask(QiNiuUploadInfo<T> info) {
        this.info = info;
        this.uploadManager = new UploadManager();
    }

    public IUploadTask setListener(IUploadListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void start() {
        // A null payload reports a file error and returns before onStart.
        if (info.data == null) {
            if (listener != null) {
                listener.onError(ResponseInfo.fileError(new Exception("文件不存在"), null));
            }
            return;
        }

        // Clears an earlier cancel so the same task can be started again.
        cancelled = false;

        // Built only on the first start, so later edits to info.params, mimeType or checkCrc do
        // not reach reused options.
        if (options == null)
            options = new UploadOptions(info.params, info.mimeType, info.checkCrc, this, this);

        // Any other data type uploads nothing and is reported as an error.
        if (info.data instanceof String || info.data instanceof File) {
            uploadFile();
        } else if (info.data instanceof byte[]) {
            uploadBytes();
        } else {
            if (listener != null) {
                listener.onError(ResponseInfo.fileError(new IllegalArgumentException("不支持的数据类型"), null));
            }
            return;
        }
        FZTransLog.debugTagged("LibTrans", "QiNiuUploadTask start : " + info.data.toString());
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void cancel() {
        // Only raises the flag and notifies the listener; the transfer stops when the upload
        // manager next checks isCancelled.
        FZTransLog.debugTagged("LibTrans", "QiNiuUploadTask cancel  : " + info.data.toString());
        cancelled = true;
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    // 上传文件
    private void uploadFile() {
        File tempfile = null;
        File file = null;
        // A String payload is treated as a file path.
        if (info.data instanceof String) {
            file = new File((String) info.data);
        } else if (info.data instanceof File) {
            file = (File) info.data;
        }

        // 检测文件名非法字符
        String fileName = file.getName();
        StringBuilder builder = new StringBuilder();
        int count = fileName.length();
        for (int i = 0; i < count; i++) {
            char character = fileName.charAt(i);
            // Keeps printable ASCII (0x20 to 0x7E) and tab; anything else becomes 'x', so "报告.pdf"
            // turns into "xx.pdf".
            if (((character <= 0x1f) && (character != '\t')) || (character >= 0x7F)) {
                // 发现非法字符
                FZTransLog.debug("检测到非法字符 == " + character);
                character = 'x';
            }
            builder.append(character);
        }

        // Prefixes seconds since the epoch plus an underscore and places the copy beside the
        // original file.
        if (!fileName.equals(builder.toString())) {
            // 复制为带时间戳前缀的合法文件名
            builder.insert(0, (System.currentTimeMillis() / 1000) + "_");
            FZTransLog.debug("检测到非法名称 == " + fileName);
            FZTransLog.debug("纠正后名称 == " + builder.toString());
            File compatFile = new File(file.getParent() + "/" + builder);

            FZTransLog.debug("compatFile == " + compatFile.getAbsolutePath());

            // The upload then uses the copy and the original stays untouched; if copying fails, an
            // error is reported and nothing is uploaded.
            if (FZTransUtils.copyFile(file.getAbsolutePath(), compatFile.getAbsolutePath())) {
                file = compatFile;
                tempfile = compatFile;
            } else {
                if (listener != null) {
                    listener.onError(ResponseInfo.fileError(new IllegalArgumentException("文件名包含非法字符，且转换失败"), null));
                }
                return;
            }
        }

        // Final so the completion handler can capture it; null when no copy was made, so the
        // caller's own file is never deleted.
        final File copiedFile = tempfile;
        uploadManager.put(file, info.key, info.token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Inside this handler, info is the ResponseInfo parameter, which shadows the
                // task's info field.
                if (info.isOK()) {
                    // 上传成功
                    FZTransLog.debugTagged("LibTrans", "File upload success : " + key);
                    if (listener != null) {
                        listener.onSuccess(key, info, response);
                    }
                } else {
                    // 上传失败
                    FZTransLog.errorTagged("LibTrans", "File upload fail : " + key);
                    if (listener != null) {
                        listener.onError(info);
                    }
                }
                // The temporary copy is removed whether the upload succeeded or failed.
                if (copiedFile != null){
                    FZTransUtils.deleteFile(copiedFile.getAbsolutePath());
                }
            }
        }, options);
    }

    // 上传字节
    private void uploadBytes() {
        // Byte payloads have no file name, so no name check or temporary copy is needed.
        uploadManager.put((byte[]) info.data, info.key, info.token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    // 上传成功
                    FZTransLog.debugTagged("LibTrans", "File upload success : " + key);
                    if (listener != null) {
                        listener.onSuccess(key, info, response);
                    }
                } else {
                    // 上传失败
                    FZTransLog.errorTagged("LibTrans", "File upload fail : " + key);
                    if (listener != null) {
                        listener.onError(info);
                    }
                }
            }
        }, options);
    }

    @Override
    public void progress(String key, double percent) {
        // Truncates the fraction to a whole percent: 0.451 and 0.459 both give 45, so only the
        // first of them notifies the listener.
        int percentInt = (int) (percent * 100);
        if (progressPercent != percentInt) {
            FZTransLog.debugTagged("LibTrans", "File uploading : " + percentInt + "%");
            progressPercent = percentInt;
            if (listener != null) {
                listener.onProgress(percentInt);
            }
        }
    }
}
