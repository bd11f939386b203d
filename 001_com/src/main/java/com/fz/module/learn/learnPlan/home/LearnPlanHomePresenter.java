/*
 * Fetches the learning plan home data from LearnRepository and passes it to the view. loadData
 * subscribes on the io scheduler and delivers on the ui scheduler; a response hides loading,
 * caches the data for getHomeData and calls showData, while an error calls showError. Each
 * subscription is added to a CompositeDisposable, so unsubscribe cancels a pending request.
 */
package com.fz.module.learn.learnPlan.home;

import com.fz.module.learn.common.schedulers.BaseSchedulerProvider;
import com.fz.module.learn.data.Response;
import com.fz.module.learn.data.ResponseObserver;
import com.fz.module.learn.data.source.LearnRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LearnPlanHomePresenter implements LearnPlanHomeContract.Presenter {

    private LearnPlanHomeContract.View view;
    private CompositeDisposable disposables = new CompositeDisposable();
    private LearnRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private LearnPlanHomeData homeData;

    LearnPlanHomePresenter(LearnPlanHomeContract.View view,
                           LearnRepository repository,
                           BaseSchedulerProvider schedulerProvider){
        this.view = view;
        // Registers itself with the view during construction, before the repository and scheduler
        // fields are assigned.
        this.view.setPresenter(this);
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void loadData() {
        view.showLoading();
        // The request runs on the io scheduler and its callbacks come back on the ui scheduler,
        // where the view may be touched.
        repository.getPlanHomeData()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new ResponseObserver<Response<LearnPlanHomeData>>() {
                    @Override
                    public void onResponse(Response<LearnPlanHomeData> value) {
                        view.hideLoading();
                        homeData = value.data;
                        view.showData(homeData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base observer's error handling runs before the view switches to its
                        // error state.
                        super.onError(t);
                        view.showError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that unsubscribe can cancel this request.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public LearnPlanHomeData getHomeData() {
        // Null until the first successful response arrives.
        return homeData;
    }

    @Override
    public void unsubscribe() {
        // clear disposes every tracked request but leaves the container usable, so loadData can be
        // called again afterwards.
        disposables.clear();
    }
}
