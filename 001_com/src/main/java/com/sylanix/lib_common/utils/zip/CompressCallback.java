package com.sylanix.lib_common.utils.zip;

/**
 * Progress of ZipUtils.compress: onStart, onProgress with the percent done, then onComplete.
 */
public interface CompressCallback {
    void onStart();

    void onProgress(int percent);

    void onComplete(boolean success);
}
