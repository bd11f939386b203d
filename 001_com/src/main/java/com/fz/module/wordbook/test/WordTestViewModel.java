/*
 * Drives a word test by creating an exam record, loading the test configuration merged with the
 * user's saved choices, fetching questions for the checked exercise types, and reporting each
 * answer and the total time. fetchSetting must succeed before fetchTestData, because it fills
 * mRecordId and wordTestSetting; fetchTestData does nothing while wordTestSetting is empty.
 * waitFetchQuestionOrStart and the question fetch meet through mIsWaiting, so the test starts
 * whichever of the two happens last. The answered and correct counts gathered in report feed
 * createCompleteData.
 */
package com.fz.module.wordbook.test;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.fz.module.wordbook.common.question.BaseQuestion;
import com.fz.module.wordbook.common.question.BaseQuestionViewModel;
import com.fz.module.wordbook.complete.test.WordTestCompleteData;
import com.fz.module.wordbook.data.entity.NewWordLearnEntity;
import com.fz.module.wordbook.data.entity.WordTestSettingEntity;
import com.fz.module.wordbook.data.source.WordBookRepository;
import com.fz.module.wordbook.data.source.local.WordBookSp;
import com.fz.module.wordbook.learn.NewWord;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WordTestViewModel extends BaseQuestionViewModel {
    private static final String TAG = WordTestViewModel.class.getSimpleName();
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<WordTestSetting> wordTestSetting = new MutableLiveData<>();
    /**
     * Starts at 0 and is set to the question list size only when the questions actually start.
     */
    public final MutableLiveData<Integer> questionTotal = new MutableLiveData<>(0);
    private String mBookName;
    /**
     * Filled from the createExamRecord response in fetchSetting and sent with every answer, the
     * time report and the completion data; it is null before that.
     */
    private String mRecordId;

    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    /**
     * Both counters change only in report: mTestCount once per answered question, mCorrectCount
     * only when the answer was recognised.
     */
    private int mTestCount, mCorrectCount;
    /**
     * Set when a start was requested before questions arrived, so that the fetch callback starts
     * the questions itself.
     */
    private boolean mIsWaiting;

    @Override
    public boolean isTest() {
        return true;
    }

    public WordTestViewModel(WordBookRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
        Router.getInstance().inject(this);
    }

    /**
     * Returns true as soon as one checked type is found; returns false when no setting has loaded
     * yet or when nothing is checked.
     */
    public boolean checkTest() {
        WordTestSetting setting = wordTestSetting.getValue();
        if (setting != null) {
            for (WordTestType wordTestType : setting.getTypes()) {
                if (wordTestType.isChecked()) {
                    return true;
                }
            }
        }
        return false;
    }

    public WordTestCompleteData createCompleteData(long time) {
        return new WordTestCompleteData(mRecordId, mBookName, mBookId, mTestCount, mCorrectCount, time);
    }

    public void fetchSetting() {
        loadingState.setValue(LoadingState.LOADING);
        // The config request is chained through flatMap so that it is sent only after the record
        // is created and its id stored; a failure in either request reaches onError.
        mRepository.createExamRecord(mBookId)
                .flatMap(response -> {
                    mRecordId = response.data.record_id;
                    return mRepository.getExamConfig(mBookId);
                })
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<WordTestSettingEntity>>(true) {
                    @Override
                    public void onSuccessResponse(Response<WordTestSettingEntity> wordTestSettingEntityResponse) {
                        loadingState.setValue(LoadingState.SHOW_CONTENT);
                        WordTestSettingEntity entity = wordTestSettingEntityResponse.data;
                        // The user's saved setting supplies earlier selections and the
                        // random-order and question-count values; it is read for the current uid.
                        WordTestSetting setting = WordBookSp.getInstance().getTestSetting(mUserService.getUid());
                        List<WordTestType> types = new ArrayList<>();
                        List<WordTestTime> times = new ArrayList<>();
                        // Server types start unchecked unless a saved type with the same title was
                        // checked; for example, with saved "A" checked and server types "A" and
                        // "B", A ends up checked and B unchecked.
                        for (WordTestSettingEntity.ExerciseTypeEntity item : entity.exercise_type) {
                            boolean b = false;
                            if (!FZUtils.isEmpty(setting.getTypes())) {
                                for (WordTestType prevType : setting.getTypes()) {
                                    if (prevType.getTitle().equals(item.title)) {
                                        b = prevType.isChecked();
                                        break;
                                    }
                                }
                            }
                            types.add(new WordTestType(
                                    b,
                                    item.title,
                                    item.type,
                                    item.value
                            ));
                        }
                        // Saved time selections are copied by title; only when no times were saved
                        // at all is the option whose value is 0 preselected, so a first visit with
                        // values 0, 5 and 10 selects 0.
                        for (WordTestSettingEntity.ExerciseTimeEntity time : entity.exercise_time) {
                            boolean b = false;
                            if (!FZUtils.isEmpty(setting.getTimes())) {
                                for (WordTestTime wordTestTime : setting.getTimes()) {
                                    if (wordTestTime.getTitle().equals(time.title)) {
                                        b = wordTestTime.isSelected();
                                        break;
                                    }
                                }
                            } else if (time.value == 0) {
                                b = true;
                            }
                            times.add(new WordTestTime(
                                    time.title,
                                    time.value,
                                    b
                            ));
                        }
                        // Order and question count come from the saved setting, while the total
                        // and grasped word counts come from the server response.
                        wordTestSetting.setValue(new WordTestSetting(
                                setting.isRandomOrder(),
                                types,
                                setting.getQuestionCount(),
                                times,
                                entity.num.total_num,
                                entity.num.grasp_num
                        ));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingState.setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                });
    }

    /** 拉取用户设置的测试 */
    public void fetchTestData() {
        WordTestSetting setting = wordTestSetting.getValue();
        if (setting != null) {
            // Joins the exercise codes of the checked types with commas; with codes 1 and 3
            // checked the builder holds "1,3," and the trailing comma is then removed to give
            // "1,3". With nothing checked, an empty string is sent.
            StringBuilder typeBuilder = new StringBuilder();
            for (WordTestType item : setting.getTypes()) {
                if (item.isChecked()) {
                    typeBuilder.append(item.getExerciseType()).append(",");
                }
            }
            if (typeBuilder.length() > 0) {
                typeBuilder.deleteCharAt(typeBuilder.length() - 1);
            }
            // The order flag is sent as 1 for random order and 2 otherwise.
            mRepository.getExamExercise(
                    mBookId,
                    setting.isRandomOrder() ? 1 : 2,
                    setting.getQuestionCount(),
                    typeBuilder.toString()
            ).subscribeOn(mSchedulerProvider.io())
                    .observeOn(mSchedulerProvider.mainThread())
                    .subscribe(new ResponseObserver<Response<List<NewWordLearnEntity>>>(true) {
                        @Override
                        public void onSuccessResponse(Response<List<NewWordLearnEntity>> listResponse) {
                            List<BaseQuestion> questions = new ArrayList<>();
                            List<NewWord> newWords = new ArrayList<>();
                            // Entities are mapped to NewWord first and each word then creates its
                            // question, so the questions keep the server's order.
                            for (NewWordLearnEntity item : listResponse.data) {
                                newWords.add(NewWord.mapper(item));
                            }
                            for (NewWord item : newWords) {
                                questions.add(item.createQuestion());
                            }
                            setQuestionList(questions);
                            // If the screen already asked to start while the fetch was running,
                            // the questions start now that the list is filled.
                            if (mIsWaiting) {
                                waitFetchQuestionOrStart();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            loadingState.setValue(LoadingState.ERROR);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }
                    });
        }
    }

    @Override
    public void report(boolean recognition) {
        // Reports the question at mCurrent, so this must be called before the index moves on to
        // the next question.
        BaseQuestion question = mQuestionList.get(mCurrent);
        mRepository.uploadAnswerWithRecord(mBookId, question.getVocabulary().getWordId(), question.getType(), recognition, null, isTest(), mRecordId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<Object> objectResponse) {
                    }
                });
        // The counters are updated right away rather than in the upload callback, so an answer
        // counts toward the result whatever the upload outcome.
        mTestCount++;
        if (recognition) mCorrectCount++;
    }

    /**
     * Uploads the elapsed time for the current record; a successful upload only writes a log
     * entry.
     */
    public void reportTestTime(int time) {
        mRepository.uploadExamUserTime(mRecordId, time)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccessResponse(Response<Object> objectResponse) {
                        FZLogger.log(FZLogger.createTag(TAG), "上报测试时长 = " + time + " recordId = " + mRecordId);
                    }
                });
    }

    public void setBookName(String bookName) {
        mBookName = bookName;
    }

    /** 等待拉取问题再开始问答 */
    public void waitFetchQuestionOrStart() {
        // With questions loaded, it shows content, publishes the total and starts; otherwise it
        // shows loading and sets mIsWaiting so that fetchTestData starts the questions when they
        // arrive.
        if (!FZUtils.isEmpty(mQuestionList)) {
            loadingState.setValue(LoadingState.SHOW_CONTENT);
            questionTotal.setValue(mQuestionList.size());
            startQuestion();
        } else {
            loadingState.setValue(LoadingState.LOADING);
            mIsWaiting = true;
        }
    }
}
