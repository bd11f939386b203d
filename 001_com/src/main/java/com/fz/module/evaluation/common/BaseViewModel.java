/*
 * Base for the evaluation ViewModels. It gives each subclass the shared repository, a scheduler
 * provider and one CompositeDisposable. onCleared disposes that container, which ends every
 * subscription a subclass added to it.
 */
package com.fz.module.evaluation.common;

import androidx.lifecycle.ViewModel;

import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.evaluation.data.source.EvaluationRepository;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseViewModel extends ViewModel {

    protected EvaluationRepository mRepository;

    protected BaseSchedulerProvider mSchedulerProvider;

    protected CompositeDisposable mCompositeDisposable;

    /**
     * ViewModelFactory calls this exact public two-argument signature by reflection, so subclasses
     * must expose it.
     */
    public BaseViewModel(EvaluationRepository repository, BaseSchedulerProvider schedulerProvider) {
        this.mRepository = repository;
        this.mSchedulerProvider = schedulerProvider;
        this.mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        mCompositeDisposable.dispose();
    }
}
