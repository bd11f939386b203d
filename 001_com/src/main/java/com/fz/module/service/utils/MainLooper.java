/*
 * Runs a task on the Android main thread, directly when the caller is already there and otherwise
 * by posting it through a single handler bound to the main looper.
 */
package com.fz.module.service.utils;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainLooper extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;

    private MainLooper(Looper looper) {
        super(looper);
    }

    /**
     * Created once at class load, so posts from any thread reach the UI thread's queue.
     */
    private static MainLooper mainHandler = new MainLooper(Looper.getMainLooper());

    /**
     * 在UI线程中执行
     */
    public static void runOnMainThread(Runnable runnable) {
        // 热修复补丁拦截
        if (PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, 14237,
                new Class[]{Runnable.class}, void.class).isSupported) {
            return;
        }
        // On the main thread the task runs before this call returns; from other threads it is
        // queued and runs asynchronously later.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
