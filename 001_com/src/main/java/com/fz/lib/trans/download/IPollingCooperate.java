/*
 * Callback that FileDownloadTask uses to stop its progress timer.
 */
package com.fz.lib.trans.download;

public interface IPollingCooperate {
    void poll();
}
