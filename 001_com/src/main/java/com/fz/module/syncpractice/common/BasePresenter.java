/*
 * Base for presenters that holds the repository, the scheduler provider and one
 * CompositeDisposable that subclasses can add subscriptions to. unsubscribe disposes that
 * container, cancelling everything added to it at once.
 */
package com.fz.module.syncpractice.common;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.module.syncpractice.common.schedulers.BaseSchedulerProvider;
import com.fz.module.syncpractice.data.source.SyncPracticeRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter implements IBasePresenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    protected SyncPracticeRepository repository;
    protected BaseSchedulerProvider schedulerProvider;
    /**
     * Created once in the constructor. After dispose() it stays disposed, and RxJava disposes
     * anything added to it later at once, so subscriptions cannot be restarted on the same
     * presenter after unsubscribe.
     */
    protected CompositeDisposable disposables;

    public BasePresenter(SyncPracticeRepository repository, BaseSchedulerProvider schedulerProvider) {
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        disposables = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        // When the patch proxy reports the call as supported, the dispose step is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14497, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        disposables.dispose();
    }
}
