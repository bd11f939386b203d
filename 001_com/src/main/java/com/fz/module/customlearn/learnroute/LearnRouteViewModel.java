/*
 * Loads the learning routes for the currently selected identity and publishes them, plus the
 * identity choices, through LiveData that the UI observes. fetchData drives loadingState from
 * LOADING to either SHOW_CONTENT or ERROR. It cancels any request still in flight, so only the
 * newest response updates the lists. The identity list is filled from the first successful
 * response only, and later fetches leave it unchanged.
 */
package com.fz.module.customlearn.learnroute;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.customlearn.common.BaseViewModel;
import com.fz.module.customlearn.data.entity.ChooseRouteEntity;
import com.fz.module.customlearn.data.entity.NoPlanEntity;
import com.fz.module.customlearn.data.source.CustomLearnRepository;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LearnRouteViewModel extends BaseViewModel {
    public final MutableLiveData<List<LearnRouteItem>> dataList = new MutableLiveData<>();
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<LearnIdentity> selectedIdentity = new MutableLiveData<>();
    public final MutableLiveData<List<LearnIdentity>> learnIdentityList = new MutableLiveData<>();

    /**
     * Handle of the request currently in flight, kept so a new fetchData can cancel it before
     * starting another.
     */
    private Disposable mLoadingDisposable;

    public LearnRouteViewModel(CustomLearnRepository repository, BaseSchedulerProvider provider) {
        super(repository, provider);
    }

    public void fetchData() {
        loadingState.setValue(LoadingState.LOADING);
        // Repeated calls, such as a retry or an identity change, would otherwise let an older
        // response overwrite newer data. delete takes the handle out of the composite without
        // disposing it, so it is disposed explicitly on the next line.
        if (mLoadingDisposable != null) {
            mCompositeDisposable.delete(mLoadingDisposable);
            mLoadingDisposable.dispose();
        }

        // Falls back to an empty string when no identity has been chosen yet, so the first load
        // can run before the user picks one.
        String identityId = selectedIdentity.getValue() != null ? selectedIdentity.getValue().getId() : "";
        mRepository.getChooseRoute(identityId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<ChooseRouteEntity>>() {
                    @Override
                    public void onSuccessResponse(Response<ChooseRouteEntity> response) {
                        List<LearnRouteItem> data = new ArrayList<>();
                        // Each route entity is converted into a LearnRouteItem, and the resulting
                        // list replaces the whole previous value.
                        for (NoPlanEntity.RouteEntity routeEntity : response.data.routeList) {
                            data.add(LearnRouteItem.fromRouteEntity(routeEntity));
                        }
                        dataList.setValue(data);

                        // The identity choices come from the first response only. Refetching with
                        // a selected identity keeps the original list and does not reset what the
                        // user sees.
                        if (learnIdentityList.getValue() == null) {
                            List<LearnIdentity> identityList = new ArrayList<>();
                            for (ChooseRouteEntity.StageEntity stageEntity : response.data.schoolAgeList) {
                                identityList.add(LearnIdentity.fromStageEntity(stageEntity));
                            }
                            learnIdentityList.setValue(identityList);
                        }
                        loadingState.setValue(LoadingState.SHOW_CONTENT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingState.setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mLoadingDisposable = d;
                        mCompositeDisposable.add(d);
                    }
                });
    }
}
