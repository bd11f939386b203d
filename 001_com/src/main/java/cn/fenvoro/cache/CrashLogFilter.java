/*
 * FileFilter that passes only regular files whose name starts with crash- and ends with .log:
 * crash-1.log passes, while crash-1.txt and directories fail.
 */
package cn.fenvoro.cache;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the crash-*.log files that CrashHandler2 writes.
 */
final class CrashLogFilter implements FileFilter {

    final CrashHandler2 handler;

    CrashLogFilter(CrashHandler2 crashHandler2) {
        this.handler = crashHandler2;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        return file.isFile() && name.startsWith("crash-") && name.endsWith(".log");
    }
}
