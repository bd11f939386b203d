/*
 * Callbacks for a download's start, progress, error, success, finish and pause.
 */
package com.fz.lib.trans.download;

import com.fz.lib.trans.data.DownloadErrorInfo;

public interface IDownloadListener {
    void onStart();
    void onProgress(long downloadedSize, int progress);
    void onError(DownloadErrorInfo errorInfo);
    void onSuccess(String path);
    void onFinish(boolean success, String path);
    void onPause();
}
