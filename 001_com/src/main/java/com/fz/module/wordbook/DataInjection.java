/*
 * Supplies the word book module's shared dependencies: a repository built on a remote and a local
 * data source, and the scheduler provider used for background and main-thread work. Each method
 * first asks Robust's PatchProxy, and when a patch reports support its result is returned in place
 * of the normal body.
 */
package com.fz.module.wordbook;

import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.common.schedulers.SchedulerProvider;
import com.fz.module.wordbook.data.source.WordBookRepository;
import com.fz.module.wordbook.data.source.local.WordBookLocalDataSource;
import com.fz.module.wordbook.data.source.remote.WordBookRemoteDataSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DataInjection {
    /**
     * Shared hook passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static WordBookRepository provideWordBookRepository() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16957, new Class[0], WordBookRepository.class);
        if (proxy.isSupported) {
            return (WordBookRepository) proxy.result;
        }
        // The repository is obtained from WordBookRepository.getInstance, fed with the remote and
        // local sources, each taken from its own getInstance.
        return WordBookRepository.getInstance(WordBookRemoteDataSource.getInstance(), WordBookLocalDataSource.getInstance());
    }

    public static BaseSchedulerProvider provideSchedulerProvider() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16958, new Class[0], BaseSchedulerProvider.class);
        if (proxy.isSupported) {
            return (BaseSchedulerProvider) proxy.result;
        }
        // Scheduler provider that refreshWordBook uses to pick its io and main-thread schedulers.
        return SchedulerProvider.getInstance();
    }
}
