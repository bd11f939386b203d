/*
 * Loads the data for the all-plans screen and turns it into the flat row list that the fragment's
 * adapter displays. loadData either reuses a LearnPlanHomeData handed in through setHomeData or
 * requests one from the repository on the io scheduler, then builds rows on the ui scheduler in
 * buildPlanList. joinPlan submits a join for one plan and notifies the view. Every subscription is
 * collected in one CompositeDisposable, so unsubscribe drops all pending requests. refresh clears
 * the cached data so that the next load goes to the repository.
 */
package com.fz.module.learn.learnPlan.allPlan;

import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.common.schedulers.BaseSchedulerProvider;
import com.fz.module.learn.data.Response;
import com.fz.module.learn.data.ResponseObserver;
import com.fz.module.learn.data.source.LearnRepository;
import com.fz.module.learn.learnPlan.home.LearnPlan;
import com.fz.module.learn.learnPlan.home.LearnPlanHomeData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class AllPlanPresenter extends ListDataPresenter<AllPlanContract.View, Object> implements AllPlanContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    private LearnRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    /**
     * Holds the subscriptions made by loadData and joinPlan until unsubscribe clears them.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Cached home data. While it is non-null, loadData builds rows from it without a repository
     * call; setHomeData sets it and refresh clears it.
     */
    private LearnPlanHomeData homeData;

    public AllPlanPresenter(AllPlanContract.View view, LearnRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(view);
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void subscribe() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,7100,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // The loading state is shown before the first load starts.
        view.showLoading();
        this.loadData();
    }

    @Override
    public void refresh() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,7101,new Class[0],Void.TYPE).isSupported){
            return;
        }
        /// refresh, request data from remote server
        homeData = null;
        super.refresh();
    }

    @Override
    public void loadData() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,7102,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // The flag is checked once, before the chain is built, and the flatMap uses this captured
        // value, so setting homeData later does not change which source this load uses.
        final boolean isHasData = null != homeData;
        // The chain starts from a Single of the flag and the flatMap picks the source. subscribeOn
        // puts the work on the io scheduler, and observeOn delivers the result on the ui
        // scheduler, where buildPlanList updates the data and the view.
        Single.just(isHasData).flatMap(new Function<Boolean, SingleSource<Response<LearnPlanHomeData>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public SingleSource<Response<LearnPlanHomeData>> apply(Boolean hasData) throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{hasData},this,changeQuickRedirect,false,7110,new Class[]{Boolean.class},SingleSource.class);
                if(result.isSupported){
                    return (SingleSource) result.result;
                }
                if (isHasData) {
                    // The cached data is wrapped in a Response with status 1, so both sources
                    // reach the same observer.
                    Response<LearnPlanHomeData> response = new Response<>();
                    response.status = 1;
                    response.data = homeData;
                    return Single.just(response);
                }
                return repository.getAllPlans();
            }
        }).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe(new ResponseObserver<Response<LearnPlanHomeData>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable subscribe) {
                        if(PatchProxy.proxy(new Object[]{subscribe},this,changeQuickRedirect,false,7107,new Class[]{Disposable.class},Void.TYPE).isSupported){
                            return;
                        }
                        // Registering the subscription lets unsubscribe cancel a load that is
                        // still in flight.
                        disposables.add(subscribe);
                    }

                    @Override
                    public void onResponse(Response<LearnPlanHomeData> learnPlanHomeDataResponse) {
                        if(PatchProxy.proxy(new Object[]{learnPlanHomeDataResponse},this,changeQuickRedirect,false,7108,new Class[]{Response.class},Void.TYPE).isSupported){
                            return;
                        }
                        buildPlanList(learnPlanHomeDataResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(PatchProxy.proxy(new Object[]{e},this,changeQuickRedirect,false,7109,new Class[]{Throwable.class},Void.TYPE).isSupported){
                            return;
                        }
                        // The base observer's error handling runs first, then the view switches to
                        // its error state.
                        super.onError(e);
                        view.showError();
                    }
                });
    }

    @Override
    public void joinPlan(final LearnPlan learnPlan) {
        if(PatchProxy.proxy(new Object[]{learnPlan},this,changeQuickRedirect,false,7104,new Class[]{LearnPlan.class},Void.TYPE).isSupported){
            return;
        }
        view.showProgress();
        // The join is submitted by plan_id, with an empty string as the second argument.
        repository.submitLearnAction(learnPlan.plan_id, "").subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe(new ResponseObserver<Response>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResponse(Response response) {
                        if(PatchProxy.proxy(new Object[]{response},this,changeQuickRedirect,false,7113,new Class[]{Response.class},Void.TYPE).isSupported){
                            return;
                        }
                        // The passed LearnPlan is updated in place, so any row holding this
                        // instance shows it as joined on its next bind.
                        learnPlan.study_status = 1;
                        view.hideProgress();
                        view.onJoinSuccess(learnPlan);
                    }

                    @Override
                    public void onSubscribe(Disposable subscribe) {
                        if(PatchProxy.proxy(new Object[]{subscribe},this,changeQuickRedirect,false,7112,new Class[]{Disposable.class},Void.TYPE).isSupported){
                            return;
                        }
                        disposables.add(subscribe);
                    }
                });
    }

    @Override
    public void unsubscribe() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,7103,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // clear() disposes every collected subscription but keeps the container usable, so the
        // presenter can subscribe again later.
        disposables.clear();
    }

    /**
     * Lets a caller supply already loaded data so that loadData skips the repository; it does not
     * start a load itself.
     */
    public void setHomeData(LearnPlanHomeData homeData) {
        this.homeData = homeData;
    }

    /**
     * 构建LearnPlan的model List
     *
     * @param homeData
     */
    private void buildPlanList(LearnPlanHomeData homeData) {
        if(PatchProxy.proxy(new Object[]{homeData},this,changeQuickRedirect,false,7105,new Class[]{LearnPlanHomeData.class},Void.TYPE).isSupported){
            return;
        }
        // The row list is rebuilt from scratch on every load.
        this.data.clear();
        LearnPlan customizedPlan = homeData.custom_plan;
        // The custom plan is flagged isCustom before the check, so if it is added, the fragment's
        // adapter gives it the custom view type 1.
        customizedPlan.isCustom = true;
        if (null != customizedPlan.plan_id) {
            /// plan_id为空，说明用户没有定制体验计划
            this.data.add(customizedPlan);
        }
        /// 重新构建计划表
        for (LearnPlanWrapper planWrapper : homeData.official_plan) {
            // Categories with no plans are skipped entirely, including their title row.
            if (FZUtils.isNotEmpty(planWrapper.plans)) {
                // At most four plans per category are shown; for example, a category with six
                // plans keeps only the first four.
                if (planWrapper.plans.size() > 4) {
                    planWrapper.showPlanList = planWrapper.plans.subList(0, 4);
                } else {
                    planWrapper.showPlanList = planWrapper.plans;
                }
                // Each shown category gets a title row before its plans.
                this.data.add(new LearnPlanTitle(planWrapper));
                final int size = planWrapper.showPlanList.size();
                // A lone plan is added as a plain LearnPlan row instead of inside a wrapper.
                if (size == 1) {
                    this.data.add(planWrapper.showPlanList.get(0));
                } else {
                    boolean isAverage;
                    int rowSize;
                    // Plans are paired into rows of two, and an odd count gets one extra row whose
                    // second slot is null. For example, 3 plans give rowSize 2, producing [p0, p1]
                    // and [p2, null], while 4 plans give [p0, p1] and [p2, p3].
                    if (size % 2 == 0) {
                        isAverage = true;
                        rowSize = size / 2;
                    } else {
                        isAverage = false;
                        rowSize = size / 2 + 1;
                    }
                    for (int i = 0; i < rowSize; i++) {
                        List tempList = new ArrayList<>();
                        tempList.add(planWrapper.showPlanList.get(i * 2));
                        // Only the last row of an odd count takes the null filler, so the index i
                        // * 2 + 1 never runs past the list.
                        if (i == rowSize - 1 && !isAverage) {
                            tempList.add(null);
                        } else {
                            tempList.add(planWrapper.showPlanList.get(i * 2 + 1));
                        }
                        // Each row is a new LearnPlanWrapper whose showPlanList holds exactly two
                        // entries; its plans field is left unset.
                        LearnPlanWrapper wrapper = new LearnPlanWrapper();
                        wrapper.showPlanList = tempList;
                        this.data.add(wrapper);
                    }
                }
            }
        }
        // All rows come from one response, and the view is told there is no more to load.
        view.setHasMore(false);
    }
}
