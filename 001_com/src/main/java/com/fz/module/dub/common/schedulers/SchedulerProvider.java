/*
 * Lazily created singleton that implements BaseSchedulerProvider with the Android main-thread
 * scheduler and RxJava's shared io and computation schedulers. Each method first calls PatchProxy
 * with its own numeric id. When the result is marked supported, that result is returned instead of
 * the default scheduler. getInstance is synchronized, so the null check and the creation of the
 * instance cannot interleave across threads.
 */
package com.fz.module.dub.common.schedulers;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerProvider implements BaseSchedulerProvider {
    /**
     * Set by the first getInstance call that PatchProxy does not answer, and never reassigned
     * afterwards.
     */
    private static SchedulerProvider instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private, so getInstance is the only way to obtain an object.
     */
    private SchedulerProvider() {}

    public static synchronized SchedulerProvider getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4037, new Class[0],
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
    public Scheduler mainScheduler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4040, new Class[0],
                Scheduler.class);
        if (result.isSupported) {
            return (Scheduler) result.result;
        }
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler ioScheduler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4039, new Class[0],
                Scheduler.class);
        if (result.isSupported) {
            return (Scheduler) result.result;
        }
        return Schedulers.io();
    }

    @Override
    public Scheduler computationScheduler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4038, new Class[0],
                Scheduler.class);
        if (result.isSupported) {
            return (Scheduler) result.result;
        }
        return Schedulers.computation();
    }
}
