/*
 * Callback that receives a downloaded image as a File.
 */
package com.fz.lib.imageloader;

import java.io.File;

/**
 * Description 图片下载
 */
public interface DownloadListener {
    void onDownloaded(File file);
}
