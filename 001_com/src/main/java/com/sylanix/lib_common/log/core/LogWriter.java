package com.sylanix.lib_common.log.core;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends log lines to library.log in the directory given to init; nothing is written before
 * init.
 */
public class LogWriter {

    private static String logPath;

    public static void init(String dir) {
        logPath = dir + File.separator + "library.log";
    }

    public static String getLogPath() {
        return logPath;
    }

    public static synchronized void write(String line) {
        if (logPath == null) {
            return;
        }
        try (FileWriter writer = new FileWriter(logPath, true)) {
            writer.write(line);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
