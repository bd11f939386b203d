/*
 * Supplies this module's data repository and scheduler provider through static methods. Each
 * method first offers the call to PatchProxy.proxy with the shared changeQuickRedirect and returns
 * that result when it is supported.
 */
package com.fz.module.customlearn;

import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.common.schedulers.SchedulerProvider;
import com.fz.module.customlearn.data.source.CustomLearnRepository;
import com.fz.module.customlearn.data.source.local.CustomLearnLocalDataSource;
import com.fz.module.customlearn.data.source.remote.CustomLearnRemoteDataSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DataInjection {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static CustomLearnRepository provideCustomLearnRepository() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2699, new Class[0], CustomLearnRepository.class);
        if (proxyResult.isSupported) {
            return (CustomLearnRepository) proxyResult.result;
        }
        // The repository comes from CustomLearnRepository.getInstance, with the remote data source
        // passed first and the local one second. Both sources are also obtained from their own
        // classes' getInstance calls.
        return CustomLearnRepository.getInstance(CustomLearnRemoteDataSource.getInstance(), CustomLearnLocalDataSource.getInstance());
    }

    public static BaseSchedulerProvider provideSchedulerProvider() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2700, new Class[0], BaseSchedulerProvider.class);
        if (proxyResult.isSupported) {
            return (BaseSchedulerProvider) proxyResult.result;
        }
        return SchedulerProvider.getInstance();
    }

}
