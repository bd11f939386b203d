/*
 * Base ViewModel that holds the repository and scheduler provider handed in by ViewModelFactory,
 * plus a CompositeDisposable. Every subscription added to mCompositeDisposable is disposed
 * together in onCleared.
 */
package com.fz.module.minivideo.common;

import androidx.lifecycle.ViewModel;

import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.minivideo.data.source.MiniVideoRepository;

import io.reactivex.disposables.CompositeDisposable;

public class BaseViewModel extends ViewModel {
    protected MiniVideoRepository mRepository;

    /**
     * 工具类提供线程
     */
    protected BaseSchedulerProvider mSchedulerProvider;
    /**
     * RxJava管理类工具
     */
    protected CompositeDisposable mCompositeDisposable;

    /**
     * 多参数的入参的vm 就必须用ViewModelFactory
     */
    public BaseViewModel(MiniVideoRepository repository, BaseSchedulerProvider schedulerProvider) {
        mRepository = repository;
        mSchedulerProvider = schedulerProvider;
        // Each instance gets its own container, because a disposed CompositeDisposable immediately
        // disposes anything added to it later.
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // ViewModel销毁时会执行，同时取消所有异步任务
        mCompositeDisposable.dispose();
    }

}
