/*
 * Supplies the standard RxJava schedulers behind BaseSchedulerProvider from one lazily created
 * shared instance. Each getter returns a fixed scheduler unless PatchProxy hands back a
 * replacement. UI work goes to the Android main thread, blocking I/O to Schedulers.io and
 * CPU-bound work to Schedulers.computation.
 */
package com.fz.module.secondstudy.common.schedulers;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @Description 功能描述 :封装了各种调度器。
 */

public class SchedulerProvider implements BaseSchedulerProvider {

    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static SchedulerProvider instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private SchedulerProvider() {
    }

    /**
     * Synchronized on the class, so two threads calling at once cannot both see null and build two
     * instances. The patch check also runs inside the lock.
     */
    public static synchronized SchedulerProvider getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13736, new Class[0],
                SchedulerProvider.class);
        if (result.isSupported) {
            return (SchedulerProvider) result.result;
        }
        if (instance == null) {
            instance = new SchedulerProvider();
        }
        return instance;
    }

    @Override
    public Scheduler getUiScheduler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13739, new Class[0],
                Scheduler.class);
        if (result.isSupported) {
            return (Scheduler) result.result;
        }
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler getIoScheduler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13738, new Class[0],
                Scheduler.class);
        if (result.isSupported) {
            return (Scheduler) result.result;
        }
        return Schedulers.io();
    }

    @Override
    public Scheduler getComputationScheduler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13737, new Class[0],
                Scheduler.class);
        if (result.isSupported) {
            return (Scheduler) result.result;
        }
        return Schedulers.computation();
    }
}
