/*
 * Loads the paged list of VIP series bags for a hot-IP list screen, using the offset, data list
 * and page size inherited from ListDataPresenter. Each page is fetched on an IO thread and handled
 * on the main thread. The first page replaces the list and later pages append to it, and every
 * item added is reported to the track service as one event. The router fills mTrackService during
 * construction, and unsubscribe disposes the subscriptions gathered by loadData.
 */
package com.fz.module.viparea.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.viparea.NetRequestProvider;
import com.fz.module.viparea.contract.IVipMoreHotIpContract;
import com.fz.module.viparea.data.javabean.FZSeriesBagBean;
import com.fz.module.viparea.net.Response;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipHotIpListPresenter extends ListDataPresenter<IVipMoreHotIpContract.View, FZSeriesBagBean> implements IVipMoreHotIpContract.Presenter {
    private IVipMoreHotIpContract.View hotIpView;
    /**
     * Collects each loadData subscription so that unsubscribe can dispose them; clear leaves the
     * container usable for later loads.
     */
    private final CompositeDisposable mHotIpDisposables = new CompositeDisposable();
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    public VipHotIpListPresenter(IVipMoreHotIpContract.View view) {
        super(view);

        hotIpView = FZUtils.checkNotNull(view);
        hotIpView.setPresenter(this);

        // Set after super(view), so every request passes 5 as the page size.
        pageSize = 5;
        // Injection runs last; until it does, mTrackService is null and trackExposure would throw.
        Router.getInstance().inject(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        hotIpView.showLoading();
    }

    @Override
    public void loadData() {
        NetRequestProvider.getNetApi().getSeriesBags(offset, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<List<FZSeriesBagBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mHotIpDisposables.add(d);
                    }

                    @Override
                    public void onSuccess(Response<List<FZSeriesBagBean>> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void handleResponse(Response<List<FZSeriesBagBean>> response) {
        if (isFirstPage()) {
            data.clear();
        }
        // A null or empty page turns hasMore off. Any non-empty page turns it on, even a short
        // one, e.g. 3 items when pageSize is 5, so the end is detected only by the next, empty
        // page.
        if (response.data != null && !response.data.isEmpty()) {
            data.addAll(response.data);
            trackExposure(response.data);
            hotIpView.refreshHotIpList();
            hotIpView.setHasMore(true);
        } else {
            hotIpView.refreshHotIpList();
            hotIpView.setHasMore(false);
        }
    }

    //系列曝光埋点
    private void trackExposure(List<FZSeriesBagBean> fzSeriesBagBeanList) {
        // Sends one track event per item with its id and title, under a fixed event name and a
        // fixed behaviour value.
        for (int i = 0; i < fzSeriesBagBeanList.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("series_course_id", fzSeriesBagBeanList.get(i).id);
            map.put("series_course_title", fzSeriesBagBeanList.get(i).title);
            map.put("nterbehavior", "\u66dd\u5149");
            mTrackService.track("member_series_theme_list", map);
        }
    }

    @Override
    public void unsubscribe() {
        mHotIpDisposables.clear();
    }
}
