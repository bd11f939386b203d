/*
 * Hands out the evaluation repository and the scheduler provider through two static methods, each
 * of which first lets Robust's PatchProxy supply a replacement result. The repository is built
 * from the remote and local data source instances.
 */
package com.fz.module.evaluation;

import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.common.schedulers.SchedulerProvider;
import com.fz.module.evaluation.data.source.EvaluationRepository;
import com.fz.module.evaluation.data.source.local.EvaluationLocalDataSource;
import com.fz.module.evaluation.data.source.remote.EvaluationRemoteDataSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 描述: 注入
 */
public class DataInjection {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passes EvaluationRemoteDataSource.getInstance() and EvaluationLocalDataSource.getInstance()
     * to EvaluationRepository.getInstance and returns what that gives; the proxy call uses a null
     * target because the method is static.
     */
    public static EvaluationRepository provideRepository() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6069, new Class[0], EvaluationRepository.class);
        if (patchResult.isSupported) {
            return (EvaluationRepository) patchResult.result;
        }
        EvaluationRepository instance = EvaluationRepository.getInstance(EvaluationRemoteDataSource.getInstance(), EvaluationLocalDataSource.getInstance());
        return instance;
    }

    public static BaseSchedulerProvider provideSchedulerProvider() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6070, new Class[0], BaseSchedulerProvider.class);
        if (patchResult.isSupported) {
            return (BaseSchedulerProvider) patchResult.result;
        }
        // Returns SchedulerProvider.getInstance() typed as BaseSchedulerProvider.
        return SchedulerProvider.getInstance();
    }
}
