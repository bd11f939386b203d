/*
 * Downloads one byte range of a URL into a local file and appends it to whatever the file already
 * holds, reporting progress and outcome to an AbsDownloadTask shared with the other ranges. run()
 * checks the URL, builds a Range request and queues it on the shared OkHttp client, then returns
 * at once. The response callback checks the status and body, streams the bytes into the file and
 * records this range's state in task.fileStates[index]. Between reads it checks task.state, so a
 * state change made elsewhere ends the transfer early.
 */
package com.fz.lib.trans.download;

import android.text.TextUtils;

import com.fz.lib.trans.client.ClientManager;
import com.fz.lib.trans.data.DownloadErrorReason;
import com.fz.lib.trans.utils.FZTransLog;
import com.fz.lib.trans.utils.FZTransUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadRunnable implements Runnable{

    public static ChangeQuickRedirect changeQuickRedirect;
    private String url;
    private int index;//下载任务index
    private File targetFile;
    private long rangeStart;
    /**
     * Zero means the range has no end, so the request asks for everything from rangeStart onward.
     */
    private long rangeEnd;
    private boolean lengthUnknown = false;
    private AbsDownloadTask task;

    DownloadRunnable(String url, File targetFile, int index, long rangeStart, long rangeEnd, AbsDownloadTask task) {
        this.url = url;
        this.index = index;
        this.targetFile = targetFile;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.task = task;
    }

    @Override
    public void run() {
        // If the PatchProxy dispatch reports the call as supported, the download body is skipped
        // entirely.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1215, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only URLs starting with "http" (which also covers "https") are accepted; anything else
        // fails the task before any request is made.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            task.fail(DownloadErrorReason.ErrorDownloadUrl);
            return;
        }
        Request.Builder requestBuilder = new Request.Builder()
                .url(url);
        // For example, rangeStart 1000 and rangeEnd 1999 send "bytes=1000-1999", while rangeEnd 0
        // sends "bytes=1000-".
        if (rangeEnd != 0) {
            requestBuilder.header("RANGE", "bytes=" + rangeStart + "-" + rangeEnd);
            FZTransLog.debugTagged("LibTrans", "下载任务:" + index + ",下载范围：" + rangeStart + " - " + rangeEnd);
        } else {
            requestBuilder.header("RANGE", "bytes=" + rangeStart + "-");
            FZTransLog.debugTagged("LibTrans", "下载任务:" + index + ",下载范围：" + rangeStart + " - ");
        }
        // enqueue is asynchronous, so run() returns before any bytes arrive and every state change
        // below happens on an OkHttp callback thread.
        Call call = ClientManager.getClient().newCall(requestBuilder.build());
        call.enqueue(new Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFailure(Call call, IOException e) {
                if (PatchProxy.proxy(new Object[]{call, e}, this, changeQuickRedirect, false, 1216, new Class[]{Call.class, IOException.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A network-level failure marks this range with state 6 before failing the whole
                // task.
                task.fileStates[index] = 6;
                task.fail(DownloadErrorReason.ResponseFailed);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 1217, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                RandomAccessFile randomAccessFile = null;
                InputStream is = null;
                byte[] buf = new byte[1024];
                int len;
                try {
                    // A request with both bounds zero accepts any 2xx status, but any other range
                    // must get 206 Partial Content, since a 200 would hold the whole file and
                    // corrupt the append.
                    if (!response.isSuccessful()
                            || (response.code() != 206 && (rangeStart != 0 || rangeEnd != 0))) {
                        task.fileStates[index] = 6;
                        task.fail(DownloadErrorReason.ResponseFailed);
                        return;
                    }
                    if(response.body() == null){
                        task.fileStates[index] = 6;
                        task.fail(DownloadErrorReason.BodyIsNull);
                        return;
                    }
                    else if(response.body().byteStream() == null || response.body().contentLength() == -1){
                        task.fileStates[index] = 6;
                        task.fail(DownloadErrorReason.InputStreamIsNull);
                        return;
                    }
                    else {
                        is = response.body().byteStream();
                    }
                    File dir = DownloadRunnable.this.targetFile.getParentFile();
                    if (!dir.exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        dir.mkdirs();
                    }
                    if (!DownloadRunnable.this.targetFile.exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        targetFile.createNewFile();
                    }
                    randomAccessFile = new RandomAccessFile(targetFile, "rw");
                    // Seeking to the current file length makes every write append after bytes kept
                    // from an earlier run.
                    randomAccessFile.seek(targetFile.length());
                    if (lengthUnknown) {
                        // The total is the remaining body plus the skipped prefix: a 500-byte body
                        // starting at offset 1000 gives 1500.
                        task.totalSize = response.body().contentLength() + rangeStart;
                    }
                    task.fileStates[index] = 2;
                    FZTransLog.debugTagged("LibTrans", "index == "+index+", is downing");
                    // The task state is checked before each write of up to 1024 bytes, so a stop
                    // takes effect within one buffer.
                    while ((len = is.read(buf)) != -1) {
                        //任务已被指定完成
                        if (task.state == 5) {
                            // State 5 discards the partial file, so a later run starts this range
                            // from nothing.
                            task.fileStates[index] = 5;
                            FZTransUtils.deleteFile(targetFile.getPath());
                            FZTransUtils.closeQuietly(is);
                            FZTransUtils.closeQuietly(randomAccessFile);
                            response.close();
                            return;
                        }
                        if(task.state == 3 || task.state == 6) {
                            // States 3 and 6 keep the partial file so a later request can continue
                            // from its length, which the log reports.
                            task.fileStates[index] = 3;
                            FZTransUtils.closeQuietly(is);
                            FZTransUtils.closeQuietly(randomAccessFile);
                            response.close();
                            FZTransLog.debugTagged("LibTrans", "下载暂停："+index+",length:"+targetFile.length());
                            return;
                        }
                        randomAccessFile.write(buf, 0, len);
                        task.addDownloadedSize(len);
                    }
                    // State 7 is set only when the stream reaches end of input without an early
                    // stop.
                    task.fileStates[index] = 7;

                } catch (FileNotFoundException e) {
                    FZTransLog.errorTagged("LibTrans", e.toString());
                    task.fail(DownloadErrorReason.FileException);
                } catch (IOException e) {
                    FZTransLog.errorTagged("LibTrans", e.toString());
                    task.fail(DownloadErrorReason.IOException);
                } finally {
                    // The finally block closes again even after the early returns above, so
                    // closing must tolerate streams that are already closed.
                    try {
                        FZTransUtils.closeQuietly(is);
                        FZTransUtils.closeQuietly(randomAccessFile);
                        response.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }
}
