/*
 * Loads the audio category list for the category pager view and tells the view which state to
 * show: loading, content, empty or error. The constructor binds itself to the view and passes
 * itself to the router for its annotated field. The view later calls subscribe to start the
 * request and unsubscribe to cancel it. The request runs on the io scheduler and its result
 * arrives on the ui scheduler. Each subscription is collected in one CompositeDisposable.
 */
package com.fz.module.learn.moreFmTv;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.common.schedulers.BaseSchedulerProvider;
import com.fz.module.learn.data.Response;
import com.fz.module.learn.data.ResponseObserver;
import com.fz.module.learn.data.source.LearnRepository;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MoreFmPresenter implements MoreFmTvContract.Presenter {
    private MoreFmTvContract.View view;
    private LearnRepository repository;
    /**
     * Holds each request's subscription so that unsubscribe can cancel them all. Once disposed, it
     * disposes anything added later at once, so a subscribe after unsubscribe delivers nothing.
     */
    private CompositeDisposable disposables;
    private BaseSchedulerProvider schedulerProvider;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    MoreFmPresenter(MoreFmTvContract.View view, LearnRepository repository, BaseSchedulerProvider schedulerProvider) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        disposables = new CompositeDisposable();
        // The view gets this presenter here, so the view decides when subscribe runs.
        this.view.setPresenter(this);
        // Runs after setPresenter, handing this presenter to the router so that annotated fields
        // such as mTrackService are filled.
        Router.getInstance().inject(this);
    }

    @Override
    public void subscribe() {
        view.showLoading();
        repository.getAudioCategories().
                subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe(new ResponseObserver<Response<List<FmTvCategory>>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onResponse(Response<List<FmTvCategory>> response) {
                        List<FmTvCategory> data = response.data;
                        // When isNotEmpty rejects the list, the empty state shows. Otherwise a
                        // recommend tab with id "0" is put in front, so three server categories
                        // become four tabs with recommend at index 0.
                        if (FZUtils.isNotEmpty(data)) {
                            //在首位添加推荐分类
                            data.add(0, new FmTvCategory("0", view.getRecommendTitle()));
                            view.showCategories(data);
                        } else {
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base handler runs first, and then the view switches to its error
                        // state.
                        super.onError(throwable);
                        view.showError();
                    }
                });
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
    }
}
