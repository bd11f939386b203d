/*
 * Presenter for the paged list of user growth records. The constructor binds itself to the view
 * and requests injection of its track service, subscribe shows the loading state, and loadData
 * fetches one page from the network API and merges it into the list data held by the base class.
 * Each request's disposable is kept in one composite, so unsubscribe can cancel everything still
 * in flight.
 */
package com.fz.module.viparea.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.viparea.NetRequestProvider;
import com.fz.module.viparea.contract.UserGrowRecordContract;
import com.fz.module.viparea.data.javabean.UserGrowRecordBean;
import com.fz.module.viparea.net.Response;
import com.fz.module.viparea.net.ResponseObserver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VipUserGrowRecordPresenter extends ListDataPresenter<UserGrowRecordContract.View, UserGrowRecordBean>
        implements UserGrowRecordContract.Presenter{
    public static ChangeQuickRedirect changeQuickRedirect;
    
    private UserGrowRecordContract.View view;
    
    private final CompositeDisposable mRequests = new CompositeDisposable();
    
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    
    public VipUserGrowRecordPresenter(UserGrowRecordContract.View view) {
        super(view);
        this.view = FZUtils.checkNotNull(view);
        this.view.setPresenter(this);
        // Each request asks for 20 rows starting at the current offset.
        this.pageSize = 20;
        // Injection runs last, so mTrackService is still unset while the lines above execute.
        Router.getInstance().inject(this);
    }
    
    
    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16175, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        view.showLoading();
    }
    
    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16176, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request runs on an IO thread and its result is delivered on the main thread, where
        // the view may be updated.
        NetRequestProvider.getNetApi().getUserGrowRecords(offset, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                        // Recording the disposable here lets unsubscribe cancel a request that is
                        // still running after the view goes away.
                        mRequests.add(d);
                    }
                })
                .subscribe(new ResponseObserver<Response<List<UserGrowRecordBean>>>() {
                    @Override
                    public void handleSuccess(Response<List<UserGrowRecordBean>> data) {
                        if (isFirstPage()){
                            // Loading the first page replaces the list, so earlier rows are
                            // dropped before the new ones are added.
                            VipUserGrowRecordPresenter.this.data.clear();
                        }
                        // An empty or null page refreshes the view with the rows still held and
                        // marks that no more rows follow.
                        if (data.data == null || data.data.isEmpty()) {
                            view.refreshGrowRecord();
                            view.setHasMore(false);
                            return;
                        }
                        VipUserGrowRecordPresenter.this.data.addAll(data.data);
                        view.refreshGrowRecord();
                        // Any non-empty page marks more rows as available, even one shorter than
                        // pageSize; only the next empty page ends paging.
                        view.setHasMore(true);
                    }
    
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
    
    @Override
    public void unsubscribe() {
        // clear disposes every tracked request but, unlike dispose, leaves the composite usable
        // for later loads.
        mRequests.clear();
    }
}
