/*
 * Process-wide registry of download tasks: getInstance returns one lazily created downloader,
 * whose OkHttp client is also made on first use and shared by every task it builds. Tasks add
 * themselves when started and remove themselves when they end, and cancel(tag) looks up the
 * running ones.
 */
package com.fz.lib.trans.download3;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Downloads files over OkHttp; tasks are made through a builder and can be cancelled by tag.
 */
public class FZFileDownloader {
    public static int maxRequests = 5;
    private static FZFileDownloader instance;
    private final List<FileDownloadTask> tasks = new ArrayList<>();
    private OkHttpClient client;

    public static synchronized FZFileDownloader getInstance() {
        if (instance == null) {
            instance = new FZFileDownloader();
        }
        return instance;
    }

    /**
     * Synchronized so tasks starting on different threads all get the same client.
     */
    synchronized OkHttpClient getClient() {
        if (client == null) {
            client = OkHttpHelper.getDefaultClient();
        }
        return client;
    }

    /**
     * createTaskBuilder and newBuilder below both return this same kind of builder.
     */
    public FileDownloadTask.Builder newTaskBuilder() {
        return new FileDownloadTask.Builder(this);
    }

    public FileDownloadTask.Builder createTaskBuilder() {
        return newTaskBuilder();
    }

    public FileDownloadTask.Builder newBuilder() {
        return newTaskBuilder();
    }

    synchronized void add(FileDownloadTask task) {
        tasks.add(task);
    }

    synchronized void remove(FileDownloadTask task) {
        tasks.remove(task);
    }

    /**
     * Cancels every running task with the tag.
     */
    public void cancel(String tag) {
        // Matches are gathered under the lock and cancelled after it is released; a null tag
        // matches nothing.
        List<FileDownloadTask> matched = new ArrayList<>();
        synchronized (this) {
            for (FileDownloadTask task : tasks) {
                if (tag != null && tag.equals(task.getTag())) {
                    matched.add(task);
                }
            }
        }
        for (FileDownloadTask task : matched) {
            task.cancel();
        }
    }
}
