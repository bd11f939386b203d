/*
 * Supplies RxJava schedulers through one lazily created shared instance: getInstance builds it on
 * the first call and returns the same object afterwards. Each scheduler method returns the
 * standard RxJava or RxAndroid scheduler. When a Robust patch redirect supports the call, the
 * patch's result is returned instead.
 */
package com.fz.module.common.schedulers;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerProvider implements BaseSchedulerProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static SchedulerProvider instance;

    public static synchronized SchedulerProvider getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2565, new Class[0], SchedulerProvider.class);
        if (proxy.isSupported) {
            return (SchedulerProvider) proxy.result;
        }
        // The method is static synchronized and so locks on the class, which means concurrent
        // first calls still create only one instance.
        if (instance == null) {
            instance = new SchedulerProvider();
        }
        return instance;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private SchedulerProvider() {
    }

    @Override // com.fz.module.common.schedulers.BaseSchedulerProvider
    public Scheduler computation() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2566, new Class[0], Scheduler.class);
        return proxy.isSupported ? (Scheduler) proxy.result : Schedulers.computation();
    }

    @Override // com.fz.module.common.schedulers.BaseSchedulerProvider
    public Scheduler io() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2567, new Class[0], Scheduler.class);
        return proxy.isSupported ? (Scheduler) proxy.result : Schedulers.io();
    }

    @Override // com.fz.module.common.schedulers.BaseSchedulerProvider
    public Scheduler mainThread() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2568, new Class[0], Scheduler.class);
        // Uses the RxAndroid scheduler, which runs work on the Android main thread.
        return proxy.isSupported ? (Scheduler) proxy.result : AndroidSchedulers.mainThread();
    }
}
