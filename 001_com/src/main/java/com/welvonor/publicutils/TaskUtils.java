package com.welvonor.publicutils;

import android.os.AsyncTask;

/**
 * State checks of an AsyncTask that may not have been made yet.
 */
public class TaskUtils {

    /**
     * True when there is no task or it is not running, so a new one may start.
     */
    public static boolean isNotRunning(AsyncTask<?, ?, ?> task) {
        return task == null || task.getStatus() != AsyncTask.Status.RUNNING;
    }

    public static boolean isIdle(AsyncTask<?, ?, ?> task) {
        return isNotRunning(task);
    }

    public static boolean isTaskIdle(AsyncTask<?, ?, ?> task) {
        return isNotRunning(task);
    }

    public static boolean canExecute(AsyncTask<?, ?, ?> task) {
        return isNotRunning(task);
    }

    /**
     * True when there is no task or it has finished.
     */
    public static boolean isFinished(AsyncTask<?, ?, ?> task) {
        return task == null || task.getStatus() == AsyncTask.Status.FINISHED;
    }

    public static boolean isTaskFinished(AsyncTask<?, ?, ?> task) {
        return isFinished(task);
    }

    public static boolean checkIfFinished(AsyncTask<?, ?, ?> task) {
        return isFinished(task);
    }
}
