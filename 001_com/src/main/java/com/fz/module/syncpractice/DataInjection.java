/*
 * Static factories that give the sync-practice code its repository and its scheduler provider.
 * Each is guarded by a Robust PatchProxy check that returns the patched result when a hot patch
 * covers the method.
 */
package com.fz.module.syncpractice;

import com.fz.module.syncpractice.common.schedulers.BaseSchedulerProvider;
import com.fz.module.syncpractice.common.schedulers.SchedulerProvider;
import com.fz.module.syncpractice.data.source.SyncPracticeRepository;
import com.fz.module.syncpractice.data.source.local.SyncPracticeLocalDataSource;
import com.fz.module.syncpractice.data.source.remote.SyncPracticeRemoteDataSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DataInjection {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passes null as the target because the method is static; a patch, if present, supplies the
     * repository instead.
     */
    public static SyncPracticeRepository provideRepository() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14260, new Class[0], SyncPracticeRepository.class);
        if (result.isSupported) {
            return (SyncPracticeRepository) result.result;
        }
        // Combines the remote and local data sources, remote first, through the repository's
        // getInstance factory.
        return SyncPracticeRepository.getInstance(SyncPracticeRemoteDataSource.getInstance(),
                SyncPracticeLocalDataSource.getInstance());
    }

    /**
     * Returns the BaseSchedulerProvider type, so callers depend only on the base type and not on
     * SchedulerProvider.
     */
    public static BaseSchedulerProvider provideSchedulerProvider() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14261, new Class[0], BaseSchedulerProvider.class);
        if (result.isSupported) {
            return (BaseSchedulerProvider) result.result;
        }
        return SchedulerProvider.getInstance();
    }

}
