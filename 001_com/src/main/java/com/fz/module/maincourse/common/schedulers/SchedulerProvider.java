/*
 * Supplies the RxJava schedulers the module uses. computation and io come from Schedulers, and
 * mainThread comes from AndroidSchedulers; each is fetched on every call rather than cached.
 * getInstance creates one shared provider lazily and returns it on every later call, and the
 * class-level lock makes the null check and the creation atomic across threads. Each method first
 * asks PatchProxy whether a registered replacement should answer instead.
 */
package com.fz.module.maincourse.common.schedulers;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerProvider implements BaseSchedulerProvider {
    /**
     * Created by the first getInstance call that PatchProxy does not answer, and kept for the life
     * of the class.
     */
    private static SchedulerProvider instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private, so instances come only from getInstance.
     */
    private SchedulerProvider() {
    }

    public static synchronized SchedulerProvider getInstance() {
        SchedulerProvider schedulerProvider;
        // The static synchronized method already holds this same class monitor, so this block
        // re-enters it without waiting.
        synchronized (SchedulerProvider.class) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11081, new Class[0], SchedulerProvider.class);
            if (patchProxyResult.isSupported) {
                schedulerProvider = (SchedulerProvider) patchProxyResult.result;
            } else {
                // Because of the class lock, two threads calling at once still end up sharing a
                // single instance.
                if (instance == null) {
                    instance = new SchedulerProvider();
                }
                schedulerProvider = instance;
            }
        }
        return schedulerProvider;
    }

    public Scheduler computation() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11082, new Class[0], Scheduler.class);
        if (patchProxyResult.isSupported) {
            return (Scheduler) patchProxyResult.result;
        }
        return Schedulers.computation();
    }

    public Scheduler io() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11083, new Class[0], Scheduler.class);
        if (patchProxyResult.isSupported) {
            return (Scheduler) patchProxyResult.result;
        }
        return Schedulers.io();
    }

    public Scheduler mainThread() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11084, new Class[0], Scheduler.class);
        if (patchProxyResult.isSupported) {
            return (Scheduler) patchProxyResult.result;
        }
        return AndroidSchedulers.mainThread();
    }
}
