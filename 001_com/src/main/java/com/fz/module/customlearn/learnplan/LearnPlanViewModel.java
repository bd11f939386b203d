/*
 * Drives a screen where a user builds a learning plan: pick an identity, then a grade, volume and
 * unit from a nested option tree, plus a daily time plan, then save it. fetchData loads the option
 * tree, then the route detail, publishes the route summary and time plans, decides which levels
 * are required, and either restores an existing plan's choices or preselects an identity. Choosing
 * a level clears every level beneath it and rebuilds the next level's dialog list. The route id
 * must be set before fetchData, and the UI reads all results through the LiveData fields.
 */
package com.fz.module.customlearn.learnplan;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.customlearn.common.BaseViewModel;
import com.fz.module.customlearn.common.ui.BottomChooseDialog;
import com.fz.module.customlearn.data.entity.ChooseRouteEntity;
import com.fz.module.customlearn.data.entity.LearnPlanOptionEntity;
import com.fz.module.customlearn.data.entity.NoPlanEntity;
import com.fz.module.customlearn.data.entity.RouteDetailEntity;
import com.fz.module.customlearn.data.source.CustomLearnRepository;
import com.fz.module.customlearn.learnroute.LearnRouteItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LearnPlanViewModel extends BaseViewModel {
    public final MutableLiveData<LearnPlanData> learnPlanData = new MutableLiveData<>();
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<String> identity = new MutableLiveData<>();
    public final MutableLiveData<String> grade = new MutableLiveData<>();
    public final MutableLiveData<String> unit = new MutableLiveData<>();
    public final MutableLiveData<String> volume = new MutableLiveData<>();
    /**
     * Set to true only after setMyPlan succeeds.
     */
    public final MutableLiveData<Boolean> setSuccess = new MutableLiveData<>();
    public final MutableLiveData<LearnTimePlan> learnTimePlan = new MutableLiveData<>();
    public final MutableLiveData<List<LearnRouteItem>> learnRouteList = new MutableLiveData<>();
    /**
     * Route whose detail fetchData loads and determineLearnPlan saves against; changeLearnPath
     * replaces it.
     */
    private String mRouteId;
    /**
     * Each selected node is a child of the node selected one level above, so the selection methods
     * must run top-down.
     */
    private LearnPlanOptionEntity.ItemEntity mSelectedVolume;
    private LearnPlanOptionEntity.ItemEntity mSelectedGrade;
    private LearnPlanOptionEntity.ItemEntity mSelectedUnit;
    private LearnPlanOptionEntity mSelectedIdentity;
    /**
     * Full option tree, filled by fetchData; selectIdentity indexes into it, so it has to be
     * loaded first.
     */
    private List<LearnPlanOptionEntity> mLearnPlanOptionEntityList;

    /**
     * The getters hand out these list objects themselves, and they are cleared and refilled in
     * place on each selection.
     */
    private List<BottomChooseDialog.Item> mIdentityList = new ArrayList<>();
    private List<BottomChooseDialog.Item> mGradeList = new ArrayList<>();
    private List<BottomChooseDialog.Item> mVolumeList = new ArrayList<>();
    private List<BottomChooseDialog.Item> mUnitList = new ArrayList<>();
    /**
     * The flags form a chain: volume is required only if grade is, and unit only if volume is.
     */
    private boolean mIsNeedGrade;
    private boolean mIsNeedUnit;
    private boolean mIsNeedVolume;
    /**
     * The user's existing plan, taken from the first successful load only, so it survives later
     * route changes.
     */
    private RouteDetailEntity.UserRouteEntity mUserRouteEntity;
    /**
     * Identity to preselect when the user has no existing plan.
     */
    private String mIdentityId;

    public boolean isNeedGrade() {
        return mIsNeedGrade;
    }

    public boolean isNeedUnit() {
        return mIsNeedUnit;
    }

    public boolean isNeedVolume() {
        return mIsNeedVolume;
    }

    /**
     * A level passes if it is not required, already chosen, or offers no choices; for example, a
     * required grade passes when the chosen identity has no children and mGradeList is empty.
     */
    public boolean isAllOptionSelected() {
        return mSelectedIdentity != null && learnTimePlan.getValue() != null
                && (!mIsNeedGrade || mSelectedGrade != null || FZUtils.isEmpty(mGradeList))
                && (!mIsNeedVolume || mSelectedVolume != null || FZUtils.isEmpty(mVolumeList))
                && (!mIsNeedUnit || mSelectedUnit != null || FZUtils.isEmpty(mUnitList));
    }

    public LearnPlanViewModel(CustomLearnRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    public void fetchData() {
        loadingState.setValue(LoadingState.LOADING);
        // The option list is stored as a side effect before the route request runs, because the
        // observer only receives the route detail response.
        mRepository.getPlanOptions()
                .flatMap(response -> {
                    mLearnPlanOptionEntityList = response.data;
                    return mRepository.getRouteDetail(mRouteId);
                })
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<RouteDetailEntity>>() {
                    @Override
                    public void onSuccessResponse(Response<RouteDetailEntity> response) {
                        loadingState.setValue(LoadingState.SHOW_CONTENT);
                        RouteDetailEntity data = response.data;
                        RouteDetailEntity.RouteInfoEntity info = data.routeInfo;
                        // Later calls keep the first value, even if a new response carries a
                        // different userRoute.
                        if (mUserRouteEntity == null) {
                            mUserRouteEntity = data.userRoute;
                        }

                        List<LearnTimePlan> planList = new ArrayList<>();
                        for (RouteDetailEntity.TimePlanEntity entity : info.time_plan) {
                            planList.add(LearnTimePlan.fromEntity(entity));
                        }

                        LearnPlanData data1 = new LearnPlanData(info.id, info.banner, info.title, info.introduce,
                                planList, info.knowledge_num, info.purpose);

                        learnPlanData.setValue(data1);
                        // Example: is_grade 0 with is_volume 1 and is_unit 1 makes all three flags
                        // false, because each flag requires the one above.
                        mIsNeedGrade = info.is_grade == 1;
                        mIsNeedVolume = info.is_volume == 1 && mIsNeedGrade;
                        mIsNeedUnit = info.is_unit == 1 && mIsNeedVolume;

                        if (mUserRouteEntity != null) {
                            // Restore the selections of the user's existing plan
                            int index = -1;
                            // The list is rebuilt here because fetchData runs again on every route
                            // change. The other branch rebuilds it the same way.
                            mIdentityList.clear();
                            for (LearnPlanOptionEntity entity : mLearnPlanOptionEntityList) {
                                mIdentityList.add(new BottomChooseDialog.Item(entity.title, entity.id));
                                // If several entries match, the last match wins; indexOf returns
                                // the position of the first entity equal to it.
                                if (entity.id.equals(mUserRouteEntity.school_age)) {
                                    index = mLearnPlanOptionEntityList.indexOf(entity);
                                }
                            }
                            // selectIdentity wipes grade and volume, so identity must be restored
                            // before them.
                            if (index >= 0) {
                                selectIdentity(index);
                            }

                            int gradeIndex = -1;
                            // Grade is searched only under a restored identity; with none,
                            // gradeIndex stays -1.
                            if (mSelectedIdentity != null) {
                                for (LearnPlanOptionEntity.ItemEntity entity : mSelectedIdentity.children) {
                                    if (entity.id.equals(mUserRouteEntity.grade)) {
                                        gradeIndex = mSelectedIdentity.children.indexOf(entity);
                                    }
                                }
                            }
                            if (gradeIndex >= 0) {
                                selectGrade(gradeIndex);
                            }

                            int volumeIndex = -1;
                            if (mSelectedGrade != null) {
                                for (LearnPlanOptionEntity.ItemEntity entity : mSelectedGrade.children) {
                                    if (entity.id.equals(mUserRouteEntity.volume)) {
                                        volumeIndex = mSelectedGrade.children.indexOf(entity);
                                    }
                                }
                            }
                            // The unit is not restored: selectVolume leaves mSelectedUnit null.
                            if (volumeIndex >= 0) {
                                selectVolume(volumeIndex);
                            }

                            // The saved time_plan_type is matched against each plan's dayTime, and
                            // only the first match is selected.
                            for (LearnTimePlan plan : planList) {
                                if (plan.getDayTime() == mUserRouteEntity.time_plan_type) {
                                    selectTimePlan(plan);
                                    break;
                                }
                            }

                        } else {
                            // Without an existing plan, only the identity is preselected; grade,
                            // volume and time plan stay empty for the user.
                            int identityIndex = -1;
                            mIdentityList.clear();
                            for (LearnPlanOptionEntity entity : mLearnPlanOptionEntityList) {
                                mIdentityList.add(new BottomChooseDialog.Item(entity.title, entity.id));
                                if (entity.id.equals(mIdentityId)) {
                                    identityIndex = mLearnPlanOptionEntityList.indexOf(entity);
                                }
                            }
                            if (identityIndex >= 0) {
                                selectIdentity(identityIndex);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error state replaces the loading state set at the start of
                        // fetchData.
                        loadingState.setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The subscription is kept in the view model's shared composite.
                        mCompositeDisposable.add(disposable);
                    }
                });
    }

    /**
     * Loads the routes offered for the selected identity, so mSelectedIdentity must be set first;
     * the modal loader is dismissed on both success and error.
     */
    public void fetchRouteList() {
        loadingState.setValue(LoadingState.MODAL_LOADING);
        mRepository.getChooseRoute(mSelectedIdentity.id)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<ChooseRouteEntity>>() {
                    @Override
                    public void onSuccessResponse(Response<ChooseRouteEntity> response) {
                        loadingState.setValue(LoadingState.MODAL_DISMISS);

                        List<LearnRouteItem> itemList = new ArrayList<>();
                        // Each route becomes a LearnRouteItem; the one the user picks comes back
                        // through changeLearnPath.
                        for (NoPlanEntity.RouteEntity entity : response.data.routeList) {
                            itemList.add(LearnRouteItem.fromRouteEntity(entity));
                        }
                        learnRouteList.setValue(itemList);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                    }
                });
    }

    /**
     * Saves the plan: it needs a selected identity and a time plan, since requireNonNull throws
     * when no time plan is set. The existing plan id is sent, or null when there is none. Grade
     * and volume ids are sent only when chosen and required, and the unit is not sent.
     */
    public void determineLearnPlan() {
        loadingState.setValue(LoadingState.MODAL_LOADING);
        mRepository.setMyPlan(mUserRouteEntity != null ? mUserRouteEntity.id : null, mRouteId,
                mSelectedIdentity.id,
                mSelectedGrade != null && isNeedGrade() ? mSelectedGrade.id : null,
                mSelectedVolume != null && isNeedVolume() ? mSelectedVolume.id : null,
                Objects.requireNonNull(learnTimePlan.getValue()).getDayTime(),
                learnTimePlan.getValue().getDayWords())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response>() {
                    // setSuccess is set only here, after the modal loader has been dismissed.
                    @Override
                    public void onSuccessResponse(Response response) {
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                        setSuccess.setValue(true);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                    }
                });
    }

    /**
     * which is an index into mLearnPlanOptionEntityList; it matches positions in mIdentityList
     * because fetchData builds both in the same loop. All lower selections, lists and labels are
     * cleared, and only the grade list is refilled.
     */
    public void selectIdentity(int which) {
        mSelectedGrade = null;
        mSelectedVolume = null;
        mSelectedUnit = null;

        mSelectedIdentity = mLearnPlanOptionEntityList.get(which);

        mGradeList.clear();
        mVolumeList.clear();
        mUnitList.clear();

        if (FZUtils.isNotEmpty(mSelectedIdentity.children)) {
            for (LearnPlanOptionEntity.ItemEntity item : mSelectedIdentity.children) {
                mGradeList.add(new BottomChooseDialog.Item(item.title, item.id));
            }
        }

        identity.setValue(mSelectedIdentity.title);
        grade.setValue(null);
        volume.setValue(null);
        unit.setValue(null);
    }

    /**
     * which indexes mSelectedIdentity.children, in the same order as mGradeList; volume and unit
     * are reset, and only the volume list is refilled.
     */
    public void selectGrade(int which) {
        mSelectedVolume = null;
        mSelectedUnit = null;

        mSelectedGrade = mSelectedIdentity.children.get(which);

        mVolumeList.clear();
        mUnitList.clear();

        if (FZUtils.isNotEmpty(mSelectedGrade.children)) {
            for (LearnPlanOptionEntity.ItemEntity item : mSelectedGrade.children) {
                mVolumeList.add(new BottomChooseDialog.Item(item.title, item.id));
            }
        }

        grade.setValue(mSelectedGrade.title);
        volume.setValue(null);
        unit.setValue(null);
    }

    /**
     * Requires a selected grade; which indexes its children in mVolumeList order, and the unit
     * list is rebuilt from the chosen volume.
     */
    public void selectVolume(int which) {
        mSelectedUnit = null;
        mSelectedVolume = mSelectedGrade.children.get(which);

        mUnitList.clear();

        if (FZUtils.isNotEmpty(mSelectedVolume.children)) {
            for (LearnPlanOptionEntity.ItemEntity item : mSelectedVolume.children) {
                mUnitList.add(new BottomChooseDialog.Item(item.title, item.id));
            }
        }

        volume.setValue(mSelectedVolume.title);
        unit.setValue(null);
    }

    /**
     * Requires a selected volume; which indexes its children in mUnitList order, and nothing below
     * the unit needs resetting.
     */
    public void selectUnit(int which) {
        mSelectedUnit = mSelectedVolume.children.get(which);

        unit.setValue(mSelectedUnit.title);
    }

    /**
     * Feeds isAllOptionSelected and supplies both values that determineLearnPlan sends.
     */
    public void selectTimePlan(LearnTimePlan plan) {
        learnTimePlan.setValue(plan);
    }

    /**
     * Reloads everything for the new route; because mUserRouteEntity is kept, the saved choices
     * are matched again against the new route's options.
     */
    public void changeLearnPath(LearnRouteItem item) {
        mRouteId = item.getId();
        fetchData();
    }

    public List<BottomChooseDialog.Item> getIdentityList() {
        return mIdentityList;
    }

    public List<BottomChooseDialog.Item> getGradeList() {
        return mGradeList;
    }

    public List<BottomChooseDialog.Item> getVolumeList() {
        return mVolumeList;
    }

    public List<BottomChooseDialog.Item> getUnitList() {
        return mUnitList;
    }

    public LearnPlanOptionEntity getSelectedIdentity() {
        return mSelectedIdentity;
    }

    public LearnPlanOptionEntity.ItemEntity getSelectedGrade() {
        return mSelectedGrade;
    }

    public LearnPlanOptionEntity.ItemEntity getSelectedVolume() {
        return mSelectedVolume;
    }

    public void setRouteId(String routeId) {
        mRouteId = routeId;
    }

    /**
     * True once a load has returned an existing user plan, and it stays true afterwards.
     */
    public boolean isChange() {
        return mUserRouteEntity != null;
    }

    public void setIdentityId(String identityId) {
        mIdentityId = identityId;
    }
}
