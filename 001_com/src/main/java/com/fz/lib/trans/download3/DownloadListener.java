package com.fz.lib.trans.download3;

/**
 * Callbacks of a file download, on the main thread. Every callback has an empty default, so a
 * listener overrides only those it needs; onSuccess hands on to onComplete and onCurrentSize to
 * onDownloadedBytes, for listeners that use those names.
 */
public interface DownloadListener {

    default void onStart() {
    }

    default void onTotalSize(long totalSize) {
    }

    default void onCurrentSize(long currentSize) {
        onDownloadedBytes(currentSize);
    }

    default void onDownloadedBytes(long downloadedBytes) {
    }

    /**
     * @param speed   bytes per second
     * @param percent 0-100
     */
    default void onProgress(float speed, int percent) {
    }

    default void onSuccess(String filePath) {
        onComplete(filePath);
    }

    default void onComplete(String filePath) {
    }

    default void onPause() {
    }

    default void onCancel() {
    }

    default void onError(String error) {
    }
}
