/*
 * Base for this module's ViewModels, holding the repository, the scheduler provider and one
 * CompositeDisposable that subclasses fill with their subscriptions. onCleared disposes that
 * composite, cancelling all of them together; anything added after that is disposed immediately.
 */
package com.fz.module.dub.common;

import androidx.lifecycle.ViewModel;

import com.fz.module.dub.common.schedulers.BaseSchedulerProvider;
import com.fz.module.dub.data.source.DubRepository;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseViewModel extends ViewModel {

    protected DubRepository       mDubRepository;
    protected CompositeDisposable mCompositeDisposable;
    protected BaseSchedulerProvider mSchedulerProvider;

    public BaseViewModel(DubRepository dubRepository, BaseSchedulerProvider schedulerProvider) {
        mDubRepository = dubRepository;
        mSchedulerProvider = schedulerProvider;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        mCompositeDisposable.dispose();
    }
}
