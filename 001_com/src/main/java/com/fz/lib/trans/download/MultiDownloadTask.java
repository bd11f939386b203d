/*
 * Adds nothing; it downloads exactly as FileDownloadTask does.
 */
package com.fz.lib.trans.download;

public class MultiDownloadTask extends FileDownloadTask {

    public MultiDownloadTask(DownloadInfo info) {
        super(info);
    }
}
