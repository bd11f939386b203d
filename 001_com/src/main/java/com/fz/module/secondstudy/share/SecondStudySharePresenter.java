/*
 * Presenter for the share screen. The constructor registers it with its view, subscribe sends the
 * injected SecondStudyShareExtra to the view, and requestShare passes the given classify id and
 * the extra's showId to the repository. The request runs on the IO scheduler and its callbacks on
 * the UI scheduler, both taken from the injected scheduler provider.
 */
package com.fz.module.secondstudy.share;

import com.fz.module.secondstudy.common.schedulers.BaseSchedulerProvider;
import com.fz.module.secondstudy.data.Response;
import com.fz.module.secondstudy.data.ResponseObserver;
import com.fz.module.secondstudy.data.source.SecondStudyRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SecondStudySharePresenter implements SecondStudyShareContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * unsubscribe uses clear, which disposes the held subscriptions but keeps the container
     * usable, so the presenter can subscribe again later.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private SecondStudyShareContract.View view;
    private SecondStudyRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private SecondStudyShareExtra shareExtra;

    SecondStudySharePresenter(SecondStudyShareContract.View view, SecondStudyRepository repository,
                              BaseSchedulerProvider schedulerProvider, SecondStudyShareExtra shareExtra) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.shareExtra = shareExtra;
        // Wires the view to this presenter, so whoever creates it needs no reference.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14096, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        view.showShareExtra(shareExtra);
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14097, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        disposables.clear();
    }

    @Override
    public void requestShare(int classifyId) {
        if (PatchProxy.proxy(new Object[]{new Integer(classifyId)}, this, changeQuickRedirect, false, 14098, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // shareExtra must not be null here, because showId is read from it before the request
        // starts.
        repository.shareShow(classifyId, shareExtra.showId)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribe(new ResponseObserver<Response>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onData(Response response) {

                    }
                });
    }
}
