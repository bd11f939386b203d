/*
 * Gives tag-and-message logging methods under several names, each with an empty body, so calls
 * compile and run but write nothing. Callers still evaluate their argument expressions before the
 * call.
 */
package com.prilavex.peiyin.view;

import com.meituan.robust.ChangeQuickRedirect;

public final class CLog {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Logging calls are no-ops.
    public static void logVerbose(String tag, String msg) {
    }

    public static void logDebug(String tag, String msg) {
    }

    public static void logInfo(String tag, String msg) {
    }

    public static void log(String tag, String msg) {
    }

    public static void logError(String tag, String msg) {
    }

    /**
     * d, e, i and v have empty bodies as well, like their longer counterparts.
     */
    public static void d(String tag, String msg) {
    }

    public static void debug(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void info(String tag, String msg) {
    }

    public static void v(String tag, String msg) {
    }

    /**
     * jsonLog also does nothing with its message.
     */
    public static void jsonLog(String tag, String msg) {
    }
}
