/*
 * Download contract: setters return the task for chaining, and start begins the download.
 */
package com.fz.lib.trans.download;

import android.app.PendingIntent;

public interface IDownloadTask {
    IDownloadTask setPendingIntent(PendingIntent pendingIntent);
    IDownloadTask setListener(IDownloadListener downloadListener);
    DownloadInfo getDownloadInfo();
    int start();
}
