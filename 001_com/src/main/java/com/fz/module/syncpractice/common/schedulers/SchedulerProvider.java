/*
 * Supplies RxJava's standard schedulers through a lazily created singleton: getInstance builds one
 * SchedulerProvider on its first call, and each getter returns the matching scheduler from
 * AndroidSchedulers or Schedulers. Every method first asks the patch proxy, and when the proxy
 * reports the call as supported it returns the proxy's result instead of running the normal body.
 */
package com.fz.module.syncpractice.common.schedulers;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerProvider implements BaseSchedulerProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until the first getInstance call. Because getInstance is synchronized on the class, two
     * threads cannot each create their own instance.
     */
    private static SchedulerProvider instance;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private SchedulerProvider() {
    }


    public static synchronized SchedulerProvider getInstance() {
        // getInstance is static, so null is passed where other methods pass this as the target.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14501, new Class[0], SchedulerProvider.class);
        if (proxyResult.isSupported) {
            return (SchedulerProvider) proxyResult.result;
        }
        if (instance == null) {
            instance = new SchedulerProvider();
        }
        return instance;
    }

    @Override
    public Scheduler getMainThreadScheduler() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14504, new Class[0], Scheduler.class);
        if (proxyResult.isSupported) {
            return (Scheduler) proxyResult.result;
        }
        // Scheduler that runs work on Android's main thread, where views may be touched.
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler getIoScheduler() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14503, new Class[0], Scheduler.class);
        if (proxyResult.isSupported) {
            return (Scheduler) proxyResult.result;
        }
        // Scheduler from Schedulers.io(), served as the IO scheduler.
        return Schedulers.io();
    }

    @Override
    public Scheduler getComputationScheduler() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14502, new Class[0], Scheduler.class);
        if (proxyResult.isSupported) {
            return (Scheduler) proxyResult.result;
        }
        // Scheduler from Schedulers.computation(), served as the computation scheduler.
        return Schedulers.computation();
    }
}
