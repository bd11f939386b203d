/*
 * Fetches files over HTTP with OkHttp to the paths held in each FileDownloadEntity. Every manager
 * shares one static single-thread executor, so tasks from all instances run one after another.
 * Each file is written to a ".part" file first and then renamed. Results go to the constructor's
 * callback on that worker thread, not the main thread.
 */
package com.ixnevel.corelib.core;

import com.ixnevel.corelib.entity.FileDownloadEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the files H5 pages ask for, one task at a time on a background thread. Each file is
 * reported as it succeeds or fails, and a task whose files all arrived is reported complete.
 */
public class DownLoadeManagerNew {

    public interface OnDownLoadCallback {
        void downloadFilesFailed(int code, String message, FileDownloadEntity entity);

        void downloadFilesSuccess(FileDownloadEntity entity);

        void downloadCompleted(ArrayList<FileDownloadEntity> entities);
    }

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final OkHttpClient client = new OkHttpClient();
    private final OnDownLoadCallback callback;

    public DownLoadeManagerNew(OnDownLoadCallback callback) {
        this.callback = callback;
    }

    public void startDownloadTask(FileDownloadEntity entity) {
        ArrayList<FileDownloadEntity> list = new ArrayList<>();
        list.add(entity);
        startDownloadTask(list);
    }

    public void startDownloadTask(final ArrayList<FileDownloadEntity> entities) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // downloadCompleted fires only if every file succeeded, and an empty list leaves
                // allDone true, so it reports completion at once. Example: with three files where
                // the second gets a 404, the first and third report success, the second reports a
                // failure with code 404, and no completion is sent.
                boolean allDone = true;
                for (FileDownloadEntity entity : entities) {
                    if (download(entity)) {
                        callback.downloadFilesSuccess(entity);
                    } else {
                        allDone = false;
                    }
                }
                if (allDone) {
                    callback.downloadCompleted(entities);
                }
            }
        });
    }

    private boolean download(FileDownloadEntity entity) {
        File target = new File(entity.filePath);
        // Writing to the .part sibling means the target path appears only once the whole body has
        // been copied.
        File part = new File(entity.filePath + ".part");
        try (Response response = client.newCall(new Request.Builder().url(entity.url).build()).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx reply is reported with its HTTP code and message before any file is
                // created.
                callback.downloadFilesFailed(response.code(), response.message(), entity);
                return false;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            if (!part.renameTo(target)) {
                callback.downloadFilesFailed(-1, "cannot keep " + target, entity);
                return false;
            }
            return true;
        } catch (Exception e) {
            // A network or write error removes the partial file and reports code -1 with the
            // exception message, which is "null" when the exception has none.
            part.delete();
            callback.downloadFilesFailed(-1, String.valueOf(e.getMessage()), entity);
            return false;
        }
    }
}
