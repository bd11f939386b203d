/*
 * Hands the second-study module its scheduler provider and its repository from one place, so
 * presenters need not build them. Both methods return what the matching getInstance call yields.
 * The repository is always built over SecondStudyRemoteDataSource, so every caller of
 * getSecondStudyRepository gets data through that remote source.
 */
package com.fz.module.secondstudy;

import com.fz.module.secondstudy.common.schedulers.BaseSchedulerProvider;
import com.fz.module.secondstudy.common.schedulers.SchedulerProvider;
import com.fz.module.secondstudy.data.source.SecondStudyRepository;
import com.fz.module.secondstudy.data.source.remote.SecondStudyRemoteDataSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DataInjection {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gives callers the BaseSchedulerProvider type rather than the concrete SchedulerProvider, so
     * another provider can be returned here without changing them.
     */
    public static BaseSchedulerProvider getSchedulerProvider() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13703, new Class[0], BaseSchedulerProvider.class);
        if (proxy.isSupported) {
            return (BaseSchedulerProvider) proxy.result;
        }
        return SchedulerProvider.getInstance();
    }

    public static SecondStudyRepository getSecondStudyRepository() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13702, new Class[0], SecondStudyRepository.class);
        if (proxy.isSupported) {
            return (SecondStudyRepository) proxy.result;
        }
        return SecondStudyRepository.getInstance(SecondStudyRemoteDataSource.getInstance());
    }
}
