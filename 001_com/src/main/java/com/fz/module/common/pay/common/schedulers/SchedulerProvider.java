/*
 * Supplies the RxJava schedulers through one lazily created shared instance. getInstance builds it
 * on the first call. mainThread returns the Android main thread scheduler for UI work, and io
 * returns the io pool for blocking work.
 */
package com.fz.module.common.pay.common.schedulers;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerProvider implements BaseSchedulerProvider{

    private static SchedulerProvider instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    private SchedulerProvider() {}

    /**
     * Synchronized so two threads calling at once cannot both see null and create separate
     * instances; the private constructor makes this the only way to obtain one from outside the
     * class.
     */
    public static synchronized SchedulerProvider getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2517,
                new Class[0], SchedulerProvider.class);
        if (result.isSupported) {
            return (SchedulerProvider) result.result;
        }
        if (instance == null) {
            instance = new SchedulerProvider();
        }
        return instance;
    }

    @Override
    public Scheduler mainThread() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2520,
                new Class[0], Scheduler.class);
        if (result.isSupported) {
            return (Scheduler) result.result;
        }
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler io() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2519,
                new Class[0], Scheduler.class);
        if (result.isSupported) {
            return (Scheduler) result.result;
        }
        return Schedulers.io();
    }
}
