package com.garrora.abctimesdk.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs socket callbacks' work on the main thread, where the screens may touch their views.
 */
public class AsyncRunUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void run(Runnable runnable) {
        handler.post(runnable);
    }
}
