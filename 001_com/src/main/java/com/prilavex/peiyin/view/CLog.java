package com.prilavex.peiyin.view;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * All methods are empty, so nothing is logged.
 */
public final class CLog {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Logging calls are no-ops.
    public static void logVerbose(String tag, String msg) {
    }

    public static void logDebug(String tag, String msg) {
    }

    public static void logInfo(String tag, String msg) {
    }
}
