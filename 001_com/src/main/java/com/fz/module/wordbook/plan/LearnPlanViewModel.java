/*
 * Backs a learn-plan screen for one word book. It loads the plan summary and then the daily task
 * list in one chained request, and it submits a new per-day word count. Both operations need
 * setBookId first, because every repository call uses the stored book id, which is null if it was
 * never set. Results reach the view only through the LiveData fields, with loadingState driving
 * the placeholder. Each subscription is added to the base class's composite disposable.
 */
package com.fz.module.wordbook.plan;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.wordbook.common.BaseViewModel;
import com.fz.module.wordbook.data.entity.DailyTaskEntity;
import com.fz.module.wordbook.data.source.WordBookRepository;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LearnPlanViewModel extends BaseViewModel {
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<LearnPlan> learnPlan = new MutableLiveData<>();
    /**
     * Set to true or false once per changeDailyCount call, after the server replies or the request
     * fails.
     */
    public final MutableLiveData<Boolean> isChangeSuccess = new MutableLiveData<>();
    public final MutableLiveData<List<LearnPlanDailyTask>> dailyTaskList = new MutableLiveData<>();
    public final MutableLiveData<LearnPlanDailyTask> currentDailyTask = new MutableLiveData<>();

    private String mBookId;
    /**
     * Derived in fetchLearnPlan from the task whose day_num matches the plan's daily count. It
     * keeps its previous value when no task matches, and the view can also overwrite it through
     * setCurrent.
     */
    private int mCurrent;

    public LearnPlanViewModel(WordBookRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    public void changeDailyCount(int dayNum) {
        // The modal loading state is used here, and both the success and the error paths end with
        // MODAL_DISMISS so the modal never stays up.
        loadingState.setValue(LoadingState.MODAL_LOADING);
        mRepository.changeDayNum(mBookId, dayNum).subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<Object>>(true) {
                    @Override
                    public void onSuccessResponse(Response<Object> response) {
                        isChangeSuccess.setValue(true);
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isChangeSuccess.setValue(false);
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                    }
                });
    }

    public void fetchLearnPlan() {
        loadingState.setValue(LoadingState.LOADING);
        // The plan info is published from inside flatMap, which can run off the main thread under
        // subscribeOn, so postValue is used rather than setValue. The daily-task request is only
        // sent after the plan info has arrived.
        mRepository.getPlanInfo(mBookId).flatMap(response -> {
                    learnPlan.postValue(LearnPlan.mapper(response.data));
                    return mRepository.getDailyTasks(mBookId);
                })
                .subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<List<DailyTaskEntity>>>(true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<List<DailyTaskEntity>> response) {
                        loadingState.setValue(LoadingState.SHOW_CONTENT);
                        List<LearnPlanDailyTask> tasks = new ArrayList<>();
                        for (DailyTaskEntity entity : response.data) {
                            // Each entity maps to one task, in reply order. When an entity's
                            // day_num equals the plan's daily count, mCurrent becomes its index
                            // plus 2, so a match at index 3 gives 5. requireNonNull throws if
                            // learnPlan holds no value at this point.
                            tasks.add(LearnPlanDailyTask.mapper(entity));

                            //设置当前index
                            if (entity.day_num == Objects.requireNonNull(learnPlan.getValue()).getDailyCount())
                                mCurrent = response.data.indexOf(entity) + 2;
                        }
                        dailyTaskList.setValue(tasks);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure in either the plan request or the task request lands here,
                        // because flatMap forwards errors from both.
                        loadingState.setValue(LoadingState.ERROR);
                    }
                });
    }

    public int getCurrent() {
        return mCurrent;
    }

    public void setCurrent(int current) {
        mCurrent = current;
    }

    public void setBookId(String bookId) {
        mBookId = bookId;
    }
}
