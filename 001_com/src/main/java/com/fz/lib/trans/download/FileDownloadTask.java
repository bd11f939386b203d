/*
 * Downloads one URL as three byte ranges, each written to its own part file by a DownloadRunnable
 * on a shared thread pool, then merges the parts into info.path. start checks the url and path and
 * calls prepare, which checks storage and local files and builds the request. The OkHttp callback
 * reads the total size and compares it with saved info, resumes each part from its file length and
 * starts the progress timer. The timer turns downloadedSize into a percent; at 100 it merges,
 * finishes or fails, and poll stops it. finishTask deletes part files after a merge or when saved
 * info no longer matches.
 */
package com.fz.lib.trans.download;

import android.text.TextUtils;

import com.fz.lib.trans.client.ClientManager;
import com.fz.lib.trans.data.DownloadErrorReason;
import com.fz.lib.trans.utils.FZTransLog;
import com.fz.lib.trans.utils.FZTransPreferUtils;
import com.fz.lib.trans.utils.FZTransThreadPool;
import com.fz.lib.trans.utils.FZTransUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloadTask extends AbsDownloadTask {

    /**
     * Stays null when the URL is rejected; prepare returns -1 on that null.
     */
    Request.Builder requestBuilder = null;

    public FileDownloadTask(DownloadInfo info) {
        super(info);
        this.file = new File(info.path);
    }

    /**
     * Timer and task are built only when absent, so poll must clear them before a fresh schedule.
     * The first tick comes after 500 ms, then one every pollingInterval ms.
     */
    public void startProgressTimer(final long pollingInterval){
        if(timer == null)timer = new Timer();
        if(timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Computed in float, e.g. 512 of 2048 bytes gives 0.25 * 100 = 25; the clamp
                    // keeps a count above totalSize at 100.
                    int progress = (int) (1.0f * downloadedSize / totalSize * 1.0f * 100);
                    progress = progress > 100 ? 100 : progress;
                    FZTransLog.debugTagged("LibTrans", "已下载" + progress + "%, downloadSize : " + downloadedSize + "_byte, totalSize : " + totalSize);
                    if(notificationBuilder != null){
                        updateNotification(notificationId, progress);
                    }
                    // downloadedSize is reset and poll cancels the timer, so no later tick repeats
                    // the merge or the finish.
                    if(progress == 100) {
                        downloadedSize = 0;
                        boolean mergeSuccess = mergePartFiles(files);
                        if(mergeSuccess) {
                            sendProgress(100);
                            finish();
                        } else {
                            fail(DownloadErrorReason.MergeError);
                        }
                        poll();
                    } else {
                        sendProgress(progress);
                    }
                }
            };
        }

        timer.schedule(timerTask, 500, pollingInterval);
    }

    /**
     * Stops at the first part that cannot be deleted and returns false; returns true when no parts
     * were created yet.
     */
    public boolean finishTask() {
        if(files == null)return true;
        for (File file : files) {
            if(file == null)continue;
            if(!FZTransUtils.deleteFile(file.getPath()))return  false;
        }
        return true;
    }

    /**
     * Returns -1 on any failed check. An id that is already assigned is returned at once, with no
     * checks run again.
     */
    public int prepare(){
        if(!canStart()){
            return -1;
        }
        if(this.notificationId != -1){
            return this.notificationId;
        }
        if(!checkStorage()){
            return -1;
        }
        if(!checkLocalFile()){
            return -1;
        }
        try {
            // OkHttp throws IllegalArgumentException for a malformed URL; the failure is reported
            // here and the null builder ends prepare.
            requestBuilder = new Request.Builder().url(info.url);
        } catch (IllegalArgumentException e) {
            fail(DownloadErrorReason.ErrorDownloadUrl);
        }

        if(requestBuilder == null){
            return -1;
        }

        int notificationId = getTaskId();
        if (notificationId == -1) {
            return -1;
        }
        return notificationId;
    }

    //检查本地文件
    public boolean checkLocalFile() {
        // A restart deletes the target and leftover parts, so the download begins from zero;
        // finishTask's result is ignored.
        if(restarting){
            if(!FZTransUtils.deleteFile(file.getPath())){
                fail(DownloadErrorReason.FileDeleteError);
                return false;
            }
            finishTask();
            return true;
        } else {
            // An existing file finishes the task and returns false, so prepare returns -1 without
            // downloading.
            if (info.exists()) {
                finish();
                return false;
            }
            return true;
        }
    }

    //源地址文件是否匹配
    public boolean isSourceFileMatched(){
        // The record is loaded before saveInfo runs, so it belongs to an earlier run. A missing
        // record or a changed size deletes the parts, and false means only that a deletion failed.
        DownloadInfo sourceInfo = FZTransPreferUtils.loadInfo(info.url, info.path);
        if(sourceInfo == null){
            return finishTask();
        } else if (sourceInfo != null && sourceInfo.fileSize != info.fileSize) {
            FZTransLog.infoTagged("LibTrans", "检测到源文件大小发生变化，删除临时文件，从0下载");
            return finishTask();
        }
        return true;
    }

    //临时文件是否匹配
    public boolean isTempFileMatched(){
        // Same rule for flags, the part count: a different count deletes the old parts.
        DownloadInfo sourceInfo = FZTransPreferUtils.loadInfo(info.url, info.path);
        if(sourceInfo == null){
            return finishTask();
        } else if (sourceInfo != null && sourceInfo.flags != info.flags) {
            FZTransLog.infoTagged("LibTrans", "检测到临时文件不一致，删除临时文件，从0下载");
            return finishTask();
        }
        return true;
    }

    @Override
    public int start() {
        // The id returned at the end comes back before any data arrives; the transfer runs in the
        // callback.
        if (TextUtils.isEmpty(info.url)) {
            fail(DownloadErrorReason.ErrorDownloadUrl);
            return -1;
        }
        if (TextUtils.isEmpty(info.path)) {
            fail(DownloadErrorReason.ErrorSavePath);
            return -1;
        }
        notificationId = prepare();
        if(notificationId == -1){
            return notificationId;
        }

        state = 1;
        handler.sendEmptyMessage(1);
        downloadedSize = 0;
        //初始化子线程
        ClientManager.getClient().newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(DownloadErrorReason.ResponseFailed);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Returns without calling fail; the finally block still closes the response.
                    if (response == null || response.body() == null || response.body().byteStream() == null) {
                        return;
                    }
                    if (!response.isSuccessful()) {
                        fail(DownloadErrorReason.ResponseFailed);
                        return;
                    }
                    // -1 means the server sent no length, and the ranges cannot be split without
                    // it.
                    totalSize = response.body().contentLength();
                    if (totalSize == -1) {
                        fail(DownloadErrorReason.InputStreamIsNull);
                        return;
                    }
                    info.fileSize = totalSize;
                    // The part count is fixed at 3; fileSizes keeps each part's start offset and
                    // fileStates keeps one state per part.
                    info.flags = 3;

                    FZTransLog.debugTagged("LibTrans", "成功链接到网络资源：大小 " + totalSize + ",线程数：" + info.flags);
                    //创建文件
                    files = createPartFiles(info.flags);
                    fileSizes = new long[info.flags];
                    fileStates = new int[info.flags];
                    // Runs after createPartFiles so finishTask can delete stale parts, and before
                    // saveInfo so it sees the previous record.
                    if(!isSourceFileMatched()){
                        fail(DownloadErrorReason.SourefileNotMatcher);
                        return;
                    }
                    if(!isTempFileMatched()){
                        fail(DownloadErrorReason.TempfileNotMatcher);
                        return;
                    }
                    for(int i = 0; i < info.flags; i++){
                        fileStates[i] = 1;
                    }
                    //记录当前数据
                    FZTransPreferUtils.saveInfo(info);
                    //记录已下载文件的大小
                    for (File file : files) {
                        if(file == null)continue;
                        addDownloadedSize(file.length());
                    }

                    // E.g. totalSize 1000 gives block 333 and ranges 0–332, 333–665 and 666–1000;
                    // the last end is totalSize itself.
                    long block = totalSize != 0 ? totalSize / info.flags : 0;
                    ExecutorService threadPool = FZTransThreadPool.getInstance().getExecutor();
                    for (int i = 0; i < info.flags; i++) {
                        long start = fileSizes[i] = i * block;
                        // E.g. part 1 with 100 bytes on disk resumes at 333 + 100 = 433.
                        long resumeOffset = getPartResumeOffset(start, files[i]);
                        long end = i == info.flags -1 ? totalSize : (i+1)*block - 1;
                        //下载完成
                        if(end <= resumeOffset){
                            fileStates[i] = 7;
                            FZTransLog.debugTagged("LibTrans", "子模块：" + i + "已下载完成, url : " + info.url);
                            continue;
                        }
                        // Set only when at least one part still needs bytes.
                        state = 2;
                        //开启下载
                        threadPool.execute(new DownloadRunnable(info.url, files[i],
                                i, resumeOffset, end, FileDownloadTask.this));
                    }

                    // Started even when every part was already complete; the first tick then
                    // reaches 100 and merges.
                    startProgressTimer(pollingInterval);

                } catch (Exception e) {
                    e.printStackTrace();
                    fail(DownloadErrorReason.ResponseFailed);
                } finally {
                    // Closed on every path, including early returns and exceptions.
                    if (response != null) {
                        response.close();
                    }
                }
            }
        });
        return notificationId;
    }

    //分段的续传起点
    private long getPartResumeOffset(long start, File file) {
        // A missing file resumes at the range start; otherwise it resumes right after the bytes
        // already written.
        if(!file.exists())return start;
        return start + file.length();
    }

    @Override
    public synchronized void addDownloadedSize(long size) {
        downloadedSize += size;
    }

    @Override
    public void poll() {
        // Clearing both fields lets a later startProgressTimer build fresh ones; calling this
        // again does nothing.
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        if(timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }
    }

    public File[] createPartFiles(int flag) {
        File[] files = new File[flag];
        for (int i = 0; i < flag; i++) {
            // Only File objects are made here; nothing is created on disk. The names end in _0, _1
            // and _2.
            files[i] = new File(info.getFileName() + "_" + i);
        }
        return files;
    }

    public boolean mergePartFiles(File[] files) {
        FZTransLog.debugTagged("LibTrans", "下载完成，开始合并文件");
        long start = System.currentTimeMillis();
        long total = 0;
        boolean allFileIsMarge = true;
        // Parts are written in index order at the running offset total, so each starts where the
        // previous ended.
        for (int i = 0; i < files.length; i++) {
            FileInputStream isSorce = null;
            RandomAccessFile desStream = null;
            try {
                isSorce = new FileInputStream(files[i]);
                desStream = new RandomAccessFile(info.path, "rw");
                desStream.seek(total);
                byte[] flush = new byte[1024];
                int len = -1;
                while ((len = isSorce.read(flush)) != -1) {
                    desStream.write(flush, 0, len);
                    total += len;
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Other parts are still merged, but false is returned and the part files are kept.
                allFileIsMarge = false;
            } finally {
                FZTransUtils.closeQuietly(isSorce);
                FZTransUtils.closeQuietly(desStream);
            }
        }
        if(allFileIsMarge) {
            FZTransLog.debugTagged("LibTrans", "文件合并完成，耗时:" + (System.currentTimeMillis() - start) + "ms");
            FZTransLog.debugTagged("LibTrans", "url：" + info.url + "下载合并完成文件大小：" + new File(info.path).length());
            finishTask();
            return true;
        }
        FZTransLog.debugTagged("LibTrans", "下载完成，但合并文件时发生错误");
        return false;
    }
}
