/*
 * Backs a bottom sheet for a word-book learning plan. It loads plan info and daily task options
 * for the book given to setBookId, changes the daily count or deletes the plan, and exposes
 * results through LiveData fields. fetchLearnPlan chains two repository calls: it publishes the
 * plan first, then the daily task list, and records the matching position in mCurrent and
 * mOriginCurret so needSubmit can tell whether setCurrent later moved it. setBookId and setPlanId
 * should be called before the fetch, change and delete methods, which read those fields when
 * building requests. Most methods, callbacks included, first call PatchProxy.proxy and return its
 * result instead of running their body when it reports isSupported.
 */
package refactor.business.plan;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.wordbook.common.BaseViewModel;
import com.fz.module.wordbook.data.entity.DailyTaskEntity;
import com.fz.module.wordbook.data.entity.PlanInfoEntity;
import com.fz.module.wordbook.data.entity.WordTestSettingEntity;
import com.fz.module.wordbook.data.source.WordBookRepository;
import com.fz.module.wordbook.home.HomeData;
import com.fz.module.wordbook.plan.LearnPlan;
import com.fz.module.wordbook.plan.LearnPlanDailyTask;
import com.fz.module.wordbook.test.WordTestType;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import refactor.business.data.FZResponseFactory;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

public class WordPlanBottomSheetViewModel extends BaseViewModel {
    /**
     * Hook passed to every PatchProxy.proxy call in this class; when it yields a supported result,
     * the calling method skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set to MODAL_LOADING by changeDailyCount, and to LOADING, SHOW_CONTENT or ERROR by
     * fetchLearnPlan.
     */
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<LearnPlan> learnPlan = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isChangeSuccess = new MutableLiveData<>();
    public final MutableLiveData<List<LearnPlanDailyTask>> dailyTaskList = new MutableLiveData<>();
    public final MutableLiveData<LearnPlanDailyTask> currentDailyTask = new MutableLiveData<>();
    /**
     * Written by fetchHomeData on the main thread after a successful plan info request.
     */
    public final MutableLiveData<HomeData> homeData = new MutableLiveData<>();
    private String mBookId;

    // PlanID
    private String mPlanId;

    /**
     * Position derived in fetchLearnPlan from the daily task list index plus 2, and later replaced
     * through setCurrent.
     */
    private int mCurrent;
    /**
     * Snapshot of mCurrent taken when the daily tasks load; needSubmit compares the two.
     */
    private int mOriginCurret;

    /**
     * Receives the outcome of deletePlan through postValue, so it can be written from a non-main
     * thread.
     */
    protected MutableLiveData<FZResponse> planDelLiveData = new MutableLiveData<>();

    public WordPlanBottomSheetViewModel(WordBookRepository repository,
                                        BaseSchedulerProvider provider) {
        super(repository, provider);
    }

    /**
     * 首页数据
     */
    public static HomeData mapper(PlanInfoEntity data) {
        // Static method, so the proxy call passes null as the instance and true as the static
        // flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true,
                43267, new Class[]{PlanInfoEntity.class}, HomeData.class);
        if (result.isSupported) {
            return (HomeData) result.result;
        }
        // A day counts as grasped only when both targets are met, e.g. learn_new_num 20 of
        // day_plan_num 20 but learn_review_num 5 of total_review_num 10 gives false.
        boolean isGrasped =
                data.learn_new_num >= data.day_plan_num && data.learn_review_num >= data.total_review_num;
        List<WordTestType> types = new ArrayList<>();
        // When review_exercise_type is empty, HomeData gets an empty types list rather than null.
        if (!FZUtils.isEmpty(data.review_exercise_type)) {
            for (WordTestSettingEntity.ExerciseTypeEntity entity : data.review_exercise_type) {
                boolean recommend = false;
                // 判断是该类型在返回的列表中
                if (!FZUtils.isNullOrEmpty(data.user_review_exercise_type)) {
                    // user_review_exercise_type is a comma-separated list of values; with "1,3",
                    // an entity whose value is 3 is marked recommended, and the loop stops at the
                    // first match.
                    String[] spilt = data.user_review_exercise_type.split(",");
                    for (String s : spilt) {
                        recommend = String.valueOf(entity.value).equals(s);
                        if (recommend) {
                            break;
                        }
                    }
                }
                types.add(new WordTestType(recommend, entity.title, entity.type, entity.value));
            }
        }
        // study_seconds is divided by 60 before being passed on, e.g. 150 becomes 2 if the field
        // is an integer; is_finish is turned into a boolean by comparing it with 1.
        return new HomeData(data.image, data.title, data.day_num, data.surplus_days,
                data.learn_num, data.total_words_num, data.learn_new_num, data.day_plan_num,
                data.learn_review_num, data.total_review_num, data.all_has_grasp,
                data.study_seconds / 60, data.study_days, isGrasped,
                data.is_finish == 1, data.group_num, data.share_en, data.share_cn, data.share_pic,
                data.not_learn_num, types, data.all_has_learn);
    }

    public void changeDailyCount(int dailyCount) {
        if (PatchProxy.proxy(new Object[]{dailyCount}, this, changeQuickRedirect, false, 43264,
                new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Shows a modal loading state before the day count change is sent for mBookId.
        loadingState.setValue(LoadingState.MODAL_LOADING);
        // There is no observeOn in this chain, so the observer callbacks are not moved to the main
        // thread here.
        mRepository.changeDayNum(mBookId, dailyCount)
                .subscribeOn(mSchedulerProvider.io())
                .subscribe(new ResponseObserver<Response<Object>>(true) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false,
                                43272, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                    }

                    @Override
                    public void onSuccessResponse(Response<Object> response) {
                    }
                });
    }

    public void deletePlan() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43266,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null or empty plan id shows a toast and sends no request, so planDelLiveData gets no
        // value in that case.
        if (TextUtils.isEmpty(mPlanId)) {
            ToastUtils.show("mPlanId不存在");
            return;
        }
        // Deletion goes through FZNetManager's request API and not through mRepository, so it is
        // not tied to mSchedulerProvider or mCompositeDisposable.
        FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().deletePlan(mPlanId),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false,
                                43277, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A failure message is wrapped into a fail response, so observers of
                        // planDelLiveData get an FZResponse on both paths.
                        planDelLiveData.postValue(FZResponseFactory.createFailResponse(msg));
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect,
                                false, 43276, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        // The response is posted after the inherited handling has run.
                        planDelLiveData.postValue(response);
                    }
                });

    }

    public void fetchHomeData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43265,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Uses HomeData.fromEntity for the conversion, not this class's static mapper.
        mRepository.getPlanInfo(mBookId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<PlanInfoEntity>>(true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false,
                                43273, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The subscription is kept in the base class's mCompositeDisposable.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false,
                                43275, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                    }

                    @Override
                    public void onSuccessResponse(Response<PlanInfoEntity> planInfoResponse) {
                        if (PatchProxy.proxy(new Object[]{planInfoResponse}, this,
                                changeQuickRedirect, false, 43274,
                                new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        homeData.setValue(HomeData.fromEntity(planInfoResponse.data));
                    }
                });
    }

    public void fetchLearnPlan() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43263,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadingState.setValue(LoadingState.LOADING);
        // Chains the plan info request into the daily task request; both run on the io scheduler
        // and the result arrives on the main thread.
        mRepository.getPlanInfo(mBookId)
                .flatMap(response -> {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this,
                            changeQuickRedirect, false, 43268, new Class[]{Response.class},
                            SingleSource.class);
                    if (result.isSupported) {
                        return (SingleSource) result.result;
                    }
                    // learnPlan is posted before the daily tasks are requested, because
                    // onSuccessResponse reads it back through getValue; postValue is used because
                    // this lambda runs off the main thread.
                    learnPlan.postValue(LearnPlan.mapper(response.data));
                    return mRepository.getDailyTasks(mBookId);
                })
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<List<DailyTaskEntity>>>(true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false,
                                43269, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false,
                                43271, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        // The error state is set after the inherited error handling, so the sheet
                        // leaves its loading state.
                        loadingState.setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void onSuccessResponse(Response<List<DailyTaskEntity>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect,
                                false, 43270, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Content is shown before the list is built, so an exception inside the
                        // loop leaves SHOW_CONTENT set without a task list.
                        loadingState.setValue(LoadingState.SHOW_CONTENT);
                        List<LearnPlanDailyTask> learnPlanDailyTasks = new ArrayList<>();
                        for (DailyTaskEntity item : response.data) {
                            learnPlanDailyTasks.add(LearnPlanDailyTask.mapper(item));
                            // A task whose day_num equals the plan's daily count sets the
                            // position; requireNonNull throws if learnPlan has no value yet. If
                            // several tasks match, the last one wins.
                            if (item.day_num == Objects.requireNonNull(learnPlan.getValue()).getDailyCount()) {
                                // indexOf returns the first element equal to item, e.g. a match at
                                // index 3 gives mCurrent 5; mOriginCurret takes the same value so
                                // needSubmit starts false.
                                mCurrent = response.data.indexOf(item) + 2;
                                mOriginCurret = mCurrent;
                            }
                        }
                        // The converted list keeps the order of response.data.
                        dailyTaskList.setValue(learnPlanDailyTasks);
                    }
                });
    }

    public int getCurrent() {
        return mCurrent;
    }

    /**
     * True only after setCurrent stores a value different from the one recorded when the daily
     * tasks loaded; before any match both fields are 0.
     */
    public boolean needSubmit() {
        return mOriginCurret != mCurrent;
    }

    public void setBookId(String bookId) {
        mBookId = bookId;
    }

    /**
     * Changes only the local position, without sending a request; needSubmit then reports whether
     * it differs from the loaded one.
     */
    public void setCurrent(int current) {
        mCurrent = current;
    }

    public void setPlanId(String planId) {
        mPlanId = planId;
    }
}
