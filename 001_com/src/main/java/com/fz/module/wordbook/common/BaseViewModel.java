/*
 * Base for view models that share a repository, a scheduler provider and a CompositeDisposable.
 * Subclasses add their Rx subscriptions to the composite so that onCleared ends them all together.
 */
package com.fz.module.wordbook.common;

import androidx.lifecycle.ViewModel;

import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.wordbook.data.source.WordBookRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;

/**
 *@desc BaseViewModel
 */

public class BaseViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created once per instance in the constructor and disposed in onCleared.
     */
    protected CompositeDisposable mCompositeDisposable;
    protected WordBookRepository mRepository;
    protected BaseSchedulerProvider mSchedulerProvider;

    public BaseViewModel(WordBookRepository repository, BaseSchedulerProvider schedulerProvider) {
        mRepository = repository;
        mSchedulerProvider = schedulerProvider;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17083, new Class[]{}, Void.TYPE).isSupported)
            return;
        super.onCleared();
        // After dispose, RxJava disposes any disposable added to this composite later right away.
        mCompositeDisposable.dispose();
    }
}
