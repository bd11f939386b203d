package com.fz.lib.logger;

import java.io.File;

/**
 * Uploads one log file; returns whether the upload succeeded.
 */
public interface UploadLogRunnable {
    boolean upload(File logFile);
}
