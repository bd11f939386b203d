/*
 * Zip helpers built on zip4j. compress runs on the shared single-thread executor and reports
 * start, progress and completion through a CompressCallback on that thread. unzip runs on the
 * caller's thread and returns an error message instead of throwing.
 */
package com.sylanix.lib_common.utils.zip;

import com.sylanix.lib_common.utils.ExecutorHolder;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;
import net.lingala.zip4j.progress.ProgressMonitor;

import java.io.File;

public class ZipUtils {

    /**
     * Compresses the file or directory at srcPath into a password-protected zip at zipPath on the
     * shared background executor, reporting to callback there.
     */
    public static void compress(final String srcPath, final String zipPath, final String password,
                                final CompressCallback callback) {
        // Compress jobs queue behind any other task on the single thread, so they never run
        // concurrently.
        ExecutorHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // onComplete follows once the try block ends, whether it succeeded or threw.
                callback.onStart();
                boolean success;
                try {
                    ZipParameters parameters = new ZipParameters();
                    // Every added entry is encrypted with standard zip encryption using the given
                    // password.
                    parameters.setEncryptFiles(true);
                    parameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
                    ZipFile zipFile = new ZipFile(zipPath, password.toCharArray());
                    // zip4j runs the add on its own thread and returns at once, which is why the
                    // loop below polls the progress monitor.
                    zipFile.setRunInThread(true);
                    File src = new File(srcPath);
                    // A directory is added with its contents; any other path is added as a single
                    // file.
                    if (src.isDirectory()) {
                        zipFile.addFolder(src, parameters);
                    } else {
                        zipFile.addFile(src, parameters);
                    }
                    ProgressMonitor monitor = zipFile.getProgressMonitor();
                    // Reports the percent every 100 ms while zip4j is busy; an add that finishes
                    // before the first check reports no progress at all.
                    while (monitor.getState() == ProgressMonitor.State.BUSY) {
                        callback.onProgress(monitor.getPercentDone());
                        Thread.sleep(100);
                    }
                    // Success only when the monitor's final result is SUCCESS; an error or
                    // cancellation counts as failure.
                    success = monitor.getResult() == ProgressMonitor.Result.SUCCESS;
                } catch (Exception e) {
                    // Any exception, including an interrupted sleep, is reported as failure.
                    success = false;
                }
                callback.onComplete(success);
            }
        });
    }

    /**
     * Extracts the zip at zipPath into destDir with the given password.
     *
     * @return the error message, or "" on success
     */
    public static String unzip(String zipPath, String destDir, String password) {
        try {
            // A null or empty password opens the zip without one.
            ZipFile zipFile = password == null || password.isEmpty()
                    ? new ZipFile(zipPath) : new ZipFile(zipPath, password.toCharArray());
            zipFile.extractAll(destDir);
            return "";
        } catch (Exception e) {
            // Falls back to toString when the exception has no message, so a failure never yields
            // the empty string that signals success.
            return e.getMessage() == null ? e.toString() : e.getMessage();
        }
    }
}
