/*
 * Abstract presenter base where each instance gets an INetApi service from the shared
 * ServiceProvider and collects Rx subscriptions in one CompositeDisposable, which unsubscribe
 * disposes.
 */
package com.fz.module.viparea.base;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.module.viparea.net.INetApi;
import com.fz.module.viparea.provider.ServiceProvider;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter implements IBasePresenter{
    protected CompositeDisposable disposables = new CompositeDisposable();
    protected INetApi netApi = ServiceProvider.getInstance().getNetService().getService(INetApi.class);
    @Override
    public void unsubscribe() {
        disposables.dispose();
    }
}
