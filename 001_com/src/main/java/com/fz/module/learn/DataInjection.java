/*
 * Supplies the learn module's data repository and scheduler provider. The repository comes from
 * LearnRepository.getInstance, fed with the remote and local data source singletons. The scheduler
 * provider is SchedulerProvider's singleton. Either method can be replaced by a Robust patch,
 * whose result is returned first when supported.
 */
package com.fz.module.learn;

import com.fz.module.learn.common.schedulers.BaseSchedulerProvider;
import com.fz.module.learn.common.schedulers.SchedulerProvider;
import com.fz.module.learn.data.source.LearnRepository;
import com.fz.module.learn.data.source.local.LearnLocalDataSource;
import com.fz.module.learn.data.source.remote.LearnRemoteDataSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DataInjection {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static LearnRepository provideLearnRepository() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6593, new Class[0], LearnRepository.class);
        if (result.isSupported)
            return (LearnRepository) result.result;

        return LearnRepository.getInstance(
                LearnRemoteDataSource.getInstance(),
                LearnLocalDataSource.getInstance()
        );
    }

    public static BaseSchedulerProvider provideSchedulerProvider() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6594, new Class[0], BaseSchedulerProvider.class);
        if (result.isSupported)
            return (BaseSchedulerProvider) result.result;

        // Returned as BaseSchedulerProvider, so code that takes this type is not tied to
        // SchedulerProvider.
        return SchedulerProvider.getInstance();
    }
}
