/*
 * Queues log lines to one background thread and, once installed as the default uncaught-exception
 * handler, writes a crash file before passing the crash on. The crash file holds the system info
 * and the activities being tracked. The crash then goes to whatever handler was installed before.
 * registerCrashHandler saves that handler and unregisterCrashHandler puts it back, so the two
 * calls must pair up. Activities are held through weak references, so the list does not keep a
 * finished screen alive.
 */
package com.welvonor.publicutils.log.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.welvonor.publicutils.log.helper.LogFactroy;
import com.welvonor.publicutils.log.task.LOG_OUTPUT_TYPE;
import com.welvonor.publicutils.log.task.LogTask;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Writes log lines on a background thread (LogTask) and, while registered, writes a crash report
 * with the system info and the open activities before handing the crash on.
 */
class LogManagerImpl implements ILogManager, Thread.UncaughtExceptionHandler {
    private static final String TAG = "LogManagerImpl";
    private static final String LINE_SEPARATOR = "\n";
    private final Context context;
    /**
     * A single worker thread runs LogTask objects one at a time, in the order log() submitted
     * them.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Cleared entries are removed only by unregisterActivity; the crash report receives the list
     * as it stands at the time of the crash.
     */
    private final ArrayList<WeakReference<Activity>> activityStack = new ArrayList<>();
    private Thread.UncaughtExceptionHandler previousHandler;
    private boolean crashHandlerRegistered;

    LogManagerImpl(Context context) {
        // Keeps the application context rather than the one passed in, so this long-lived object
        // does not retain the caller's activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean registerCrashHandler() {
        if (crashHandlerRegistered) {
            return false;
        }
        // Saved before being replaced, so uncaughtException can forward to it and
        // unregisterCrashHandler can restore it.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        crashHandlerRegistered = true;
        return true;
    }

    @Override
    public boolean unregisterCrashHandler() {
        if (!crashHandlerRegistered) {
            return false;
        }
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        crashHandlerRegistered = false;
        return true;
    }

    @Override
    public boolean registerActivity(Activity act) {
        if (act == null) {
            return false;
        }
        activityStack.add(new WeakReference<>(act));
        return true;
    }

    @Override
    public boolean unregisterActivity(Activity act) {
        // Walks backwards so that removing index i never shifts an entry not yet visited. The same
        // pass drops references whose activity was collected, and every duplicate entry of act.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i).get();
            if (activity == null || activity == act) {
                activityStack.remove(i);
            }
        }
        return true;
    }

    @Override
    public boolean log(String tag, String logMsg, LOG_OUTPUT_TYPE logOutputType, int mLogLevel) {
        executor.execute(new LogTask(context, tag, logMsg, logOutputType, mLogLevel));
        return true;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // With an empty path no file is written, but the crash is still forwarded below.
        String path = LogFactroy.createCrashFilePath();
        if (!TextUtils.isEmpty(path)) {
            StringWriter stack = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stack));
            try (FileWriter writer = new FileWriter(path)) {
                writer.write(LogFactroy.buildSysInfoLog(context, LINE_SEPARATOR));
                writer.write(LogFactroy.buildCrashLog(stack.toString(), activityStack));
            } catch (Exception e) {
                Log.e(TAG, "crash report not written: " + e.getMessage());
            }
        }
        // With no previous handler, the crash handling ends here.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
