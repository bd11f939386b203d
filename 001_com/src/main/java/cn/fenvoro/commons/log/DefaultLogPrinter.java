/*
 * LogPrinter that sends each line to logcat, with the throwable's stack trace on a new line when
 * one is given.
 */
package cn.fenvoro.commons.log;

import android.util.Log;

/**
 * Prints to logcat.
 */
public class DefaultLogPrinter implements LogPrinter {

    @Override
    public void print(int priority, String tag, String message, Throwable tr) {
        Log.println(priority, tag, tr == null ? message : message + "\n" + Log.getStackTraceString(tr));
    }
}
