/*
 * Supplies the RxJava schedulers for this module through one lazily created, process-wide
 * instance: the Android main thread, the io() pool and the computation() pool. Each method first
 * calls PatchProxy.proxy with the static changeQuickRedirect, and when the result reports
 * isSupported, that result is returned in place of the method's own body.
 */
package com.fz.module.lightlesson.common.schedulers;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Provides different types of schedulers.
 */
public class SchedulerProvider implements BaseSchedulerProvider {
    /**
     * Static hook passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static SchedulerProvider INSTANCE;

    private SchedulerProvider() {
    }


    /**
     * Synchronized on the class so two threads cannot both see INSTANCE as null and each create a
     * provider; a supported redirect returns its result without reading or setting INSTANCE.
     */
    public static synchronized SchedulerProvider getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7511, new Class[0], SchedulerProvider.class);
        if (proxy.isSupported) {
            return (SchedulerProvider) proxy.result;
        }
        if (INSTANCE == null) {
            INSTANCE = new SchedulerProvider();
        }
        return INSTANCE;
    }

    @Override
    public Scheduler getMainScheduler() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7514, new Class[0], Scheduler.class);
        // Falls back to AndroidSchedulers.mainThread() unless a redirect supplies the scheduler.
        return proxy.isSupported ? (Scheduler) proxy.result : AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler getIoScheduler() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7513, new Class[0], Scheduler.class);
        // Falls back to Schedulers.io() unless a redirect supplies the scheduler.
        return proxy.isSupported ? (Scheduler) proxy.result : Schedulers.io();
    }

    @Override
    public Scheduler getComputationScheduler() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7512, new Class[0], Scheduler.class);
        // Falls back to Schedulers.computation() unless a redirect supplies the scheduler.
        return proxy.isSupported ? (Scheduler) proxy.result : Schedulers.computation();
    }

}
