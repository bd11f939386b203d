/*
 * Loads the custom-learning home screen in two chained requests and publishes the results through
 * the public LiveData fields the UI observes. fetchData first asks the repository whether a plan
 * exists. Its success callback then calls either fetchPlanData or fetchNoPlanData, so those
 * private methods run only after that check. Each request runs on the io scheduler and delivers on
 * the main thread, where LiveData.setValue must be called. Every subscription is added to the
 * inherited mCompositeDisposable. loadingState is set to LOADING once at the start and ends as
 * SHOW_CONTENT or ERROR depending on whichever request finishes the chain.
 */
package com.fz.module.customlearn.learnhome;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.customlearn.common.BaseViewModel;
import com.fz.module.customlearn.data.entity.HomePlanEntity;
import com.fz.module.customlearn.data.entity.NoPlanEntity;
import com.fz.module.customlearn.data.entity.PlanCheckEntity;
import com.fz.module.customlearn.data.source.CustomLearnRepository;
import com.fz.module.customlearn.learnroute.LearnRouteItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LearnHomeViewModel extends BaseViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Goes LOADING in fetchData, then SHOW_CONTENT or ERROR; the second request never sets LOADING
     * again, so the state stays LOADING across both requests.
     */
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<LearnHomeData> homeData = new MutableLiveData<>();
    public final MutableLiveData<LearnHomePlanData> planData = new MutableLiveData<>();
    /**
     * Starts false; set true when plan data arrives and false when no-plan data arrives, so
     * observers can choose which layout to show.
     */
    public final MutableLiveData<Boolean> showPlan = new MutableLiveData<>(false);
    /**
     * Holds the reviewedCourses entities converted to LearningVideo, not the string list kept in
     * reviewVideoList.
     */
    public final MutableLiveData<List<LearningVideo>> learningVideoList = new MutableLiveData<>();
    /**
     * Filled with the entity's reviewCourseList exactly as received, with no conversion.
     */
    public final MutableLiveData<ArrayList<String>> reviewVideoList = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<String>> nextVideoList = new MutableLiveData<>();

    public LearnHomeViewModel(CustomLearnRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    /**
     * Only public entry point; calling it again starts a new check while earlier subscriptions
     * stay in the composite.
     */
    public void fetchData() {
        // Robust hot-patch hook: when a patch is installed for this method, the patch handles the
        // call and the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3333, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadingState.setValue(LoadingState.LOADING);
        mRepository.checkPlan()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<PlanCheckEntity>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccessResponse(Response<PlanCheckEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3339, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        PlanCheckEntity checkData = response.data;
                        // Only the value 1 takes the plan path; 0 or any other value loads the
                        // no-plan screen, and routeIds is passed on unchanged.
                        if (checkData.hasPlan == 1) {
                            fetchPlanData(checkData.routeIds);
                        } else {
                            fetchNoPlanData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3340, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Lets the shared observer handle the error first, then marks the whole
                        // load as failed.
                        super.onError(e);
                        loadingState.setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 3338, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Registering the subscription in the shared composite lets it be disposed
                        // together with the view model's other requests.
                        mCompositeDisposable.add(d);
                    }
                });
    }

    private void fetchNoPlanData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3334, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mRepository.getNoPlan()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<NoPlanEntity>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccessResponse(Response<NoPlanEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3342, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        NoPlanEntity planEntity = response.data;

                        List<LearnHomeData.CustomLearnIntroduce> introduceList = new ArrayList<>();
                        // Each banner entity maps to one introduce item in the same order; an
                        // empty source list gives an empty list.
                        for (NoPlanEntity.IntroduceEntity entity : planEntity.introduceBannerList) {
                            introduceList.add(LearnHomeData.CustomLearnIntroduce.fromEntity(entity));
                        }

                        List<LearnRouteItem> routeItemList = new ArrayList<>();
                        // Routes are converted in server order into items for the route list.
                        for (NoPlanEntity.RouteEntity routeEntity : planEntity.RouteList) {
                            routeItemList.add(LearnRouteItem.fromRouteEntity(routeEntity));
                        }

                        // Home data is set before showPlan and loadingState, so observers reacting
                        // to SHOW_CONTENT already find the content in place.
                        LearnHomeData learnHomeData = new LearnHomeData(planEntity.RouteListTitle, introduceList, routeItemList);
                        homeData.setValue(learnHomeData);
                        showPlan.setValue(false);
                        loadingState.setValue(LoadingState.SHOW_CONTENT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3343, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        // A failure here ends the load in ERROR even though the plan check
                        // succeeded.
                        loadingState.setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 3341, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }
                });
    }

    private void fetchPlanData(String routeIds) {
        if (PatchProxy.proxy(new Object[]{routeIds}, this, changeQuickRedirect, false, 3335, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        mRepository.getHomePlan(routeIds)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<HomePlanEntity>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccessResponse(Response<HomePlanEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3345, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        HomePlanEntity homePlanEntity = response.data;
                        // Plan data and showPlan are published before the video lists, and
                        // loadingState is set last, after all content.
                        planData.setValue(LearnHomePlanData.fromEntity(homePlanEntity.myPlan));
                        showPlan.setValue(true);

                        // This local list shadows the reviewVideoList field, which is why the
                        // field is reached through LearnHomeViewModel.this below.
                        List<LearningVideo> reviewVideoList = new ArrayList<>();
                        for (HomePlanEntity.VideoEntity videoEntity : homePlanEntity.reviewedCourses) {
                            reviewVideoList.add(LearningVideo.fromEntity(videoEntity));
                        }

                        // The converted reviewedCourses go to learningVideoList, while the raw
                        // reviewCourseList and nextCourseList strings go to the other two fields.
                        learningVideoList.setValue(reviewVideoList);
                        LearnHomeViewModel.this.reviewVideoList.setValue(homePlanEntity.reviewCourseList);
                        nextVideoList.setValue(homePlanEntity.nextCourseList);

                        loadingState.setValue(LoadingState.SHOW_CONTENT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3346, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        // As with the other requests, a failed plan fetch leaves the previous
                        // LiveData values in place and only changes loadingState.
                        loadingState.setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 3344, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }
                });
    }
}
