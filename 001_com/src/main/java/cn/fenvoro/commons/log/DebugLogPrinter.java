/*
 * LogPrinter that appends each line, with a timestamp to the millisecond, to pay-debug.log in the
 * app's files directory. It opens the file in append mode on every call, so earlier lines are
 * kept.
 */
package cn.fenvoro.commons.log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends every line to pay-debug.log in the app's files directory, for debug builds.
 */
public class DebugLogPrinter implements LogPrinter {

    private final File file;

    public DebugLogPrinter(Context context) {
        file = new File(context.getFilesDir(), "pay-debug.log");
    }

    /**
     * Synchronized so that lines from different threads do not interleave in the file. Any
     * IOException is dropped, so a failed write never throws out of the logger.
     */
    @Override
    public synchronized void print(int priority, String tag, String message, Throwable tr) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(time + " " + tag + " " + message + "\n");
            if (tr != null) {
                writer.write(Log.getStackTraceString(tr) + "\n");
            }
        } catch (IOException ignored) {
        }
    }
}
