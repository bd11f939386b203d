/*
 * Hands out the pay module's scheduler provider through a single static accessor. Unless
 * PatchProxy reports support for the call, it returns SchedulerProvider.getInstance(). The static
 * changeQuickRedirect field is passed to PatchProxy on each call.
 */
package com.fz.module.common.pay;

import com.fz.module.common.pay.common.schedulers.BaseSchedulerProvider;
import com.fz.module.common.pay.common.schedulers.SchedulerProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DataInjection {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static BaseSchedulerProvider getSchedulerProvider() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 2424, new Class[]{}, BaseSchedulerProvider.class);
        if (proxyResult.isSupported) {
            return (BaseSchedulerProvider)proxyResult.result;
        }
        return SchedulerProvider.getInstance();
    }
}
