/*
 * Base for the module's ViewModels. It holds the repository and scheduler provider passed to the
 * constructor, and a CompositeDisposable for subclasses' Rx subscriptions.
 */
package com.fz.module.customlearn.common;

import androidx.lifecycle.ViewModel;

import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.customlearn.data.source.CustomLearnRepository;

import io.reactivex.disposables.CompositeDisposable;

/**
 * <p>
 *      ViewModel基类
 *  </p>
 */
public abstract class BaseViewModel extends ViewModel {

    protected CustomLearnRepository mRepository;

    protected BaseSchedulerProvider mSchedulerProvider;

    protected CompositeDisposable mCompositeDisposable;

    public BaseViewModel(CustomLearnRepository repository, BaseSchedulerProvider schedulerProvider) {
        mRepository = repository;
        mSchedulerProvider = schedulerProvider;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing, rather than only clearing, cancels every subscription added so far, and any
        // disposable added afterwards is disposed on arrival.
        mCompositeDisposable.dispose();
    }
}
