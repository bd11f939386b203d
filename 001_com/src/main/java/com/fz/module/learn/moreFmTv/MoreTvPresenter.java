/*
 * Loads the recorded course category list for the category pager view and drives its loading,
 * content and empty states. The constructor binds itself to the view. subscribe starts the request
 * on the io scheduler with results on the ui scheduler, and unsubscribe disposes each subscription
 * collected so far. Unlike the audio presenter, it has no router-injected field.
 */
package com.fz.module.learn.moreFmTv;

import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.common.schedulers.BaseSchedulerProvider;
import com.fz.module.learn.data.Response;
import com.fz.module.learn.data.ResponseObserver;
import com.fz.module.learn.data.source.LearnRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MoreTvPresenter implements MoreFmTvContract.Presenter {
    private MoreFmTvContract.View view;
    private LearnRepository repository;
    /**
     * Once disposed by unsubscribe, any subscription added here later is disposed at once.
     */
    private CompositeDisposable disposables;
    private BaseSchedulerProvider schedulerProvider;

    MoreTvPresenter(MoreFmTvContract.View view, LearnRepository repository, BaseSchedulerProvider schedulerProvider) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        disposables = new CompositeDisposable();
        // Binding happens in the constructor, so creating the presenter is all the activity has to
        // do.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        view.showLoading();
        repository.getRecordCategories().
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
                        // recommend tab with id "0" goes first, so two server categories give
                        // three tabs.
                        if (FZUtils.isNotEmpty(data)) {
                            //在首位添加推荐分类
                            data.add(0, new FmTvCategory("0", view.getRecommendTitle()));
                            view.showCategories(data);
                        } else {
                            view.showEmpty();
                        }
                    }
                });
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
    }
}
