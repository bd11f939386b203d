package com.prilavex.peiyin;

/**
 * Uncaught-exception handling; the application is told through OnUncaughtExceptionHappenListener.
 */
public class CrashHandler {

    public interface OnUncaughtExceptionHappenListener {
        void onUncaughtExceptionHappen(Thread thread, Throwable th);
    }
}
