package com.fz.module.evaluation.evaluationTime;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.DefaultSingleObserver;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.evaluation.EvaluationConfig;
import com.fz.module.evaluation.EvaluationDependence;
import com.fz.module.evaluation.common.BaseViewModel;
import com.fz.module.evaluation.common.EvaluationException;
import com.fz.module.evaluation.common.ViewOperateState;
import com.fz.module.evaluation.data.entity.EvaluationDataEntity;
import com.fz.module.evaluation.data.entity.EvaluationReportEntity;
import com.fz.module.evaluation.data.entity.EvaluationResultEntity;
import com.fz.module.evaluation.data.entity.EvaluationRuleEntity;
import com.fz.module.evaluation.data.source.EvaluationRepository;
import com.fz.module.evaluation.data.source.local.EvaluationSp;
import com.fz.module.evaluation.data.source.local.db.evaluationQuestion.EvaluationQuestionDb;
import com.fz.module.evaluation.question.BaseQuestion;
import com.fz.module.evaluation.question.fillBlank.FillBlankOption;
import com.fz.module.evaluation.question.fillBlank.FillBlankQuestion;
import com.fz.module.evaluation.question.followUp.FollowUpQuestion;
import com.fz.module.evaluation.question.pickOption.PickOptionQuestion;
import com.fz.module.evaluation.question.pickOption.option.PickOption;
import com.fz.module.evaluation.question.pickOption.option.PicturePickOption;
import com.fz.module.evaluation.question.pickOption.option.TextPickOption;
import com.fz.module.evaluation.question.subject.CommonSubject;
import com.fz.module.evaluation.question.subject.ParagraphSubject;
import com.fz.module.evaluation.question.subject.WordSubject;
import com.fz.module.evaluation.service.EvaluationLevel;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class EvaluationViewModel extends BaseViewModel {
    /**
     * Robust patch hook: whenever PatchProxy.proxy reports isSupported, a method returns the
     * patch's result instead of running its own body. With no patch loaded, every method below
     * runs normally.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Delay in milliseconds between showing a question's right or wrong state and calling
     * finishEvaluation.
     */
    private static final long NEXT_QUESTION_DELAY = 1000;
    private static final String TAG = EvaluationViewModel.class.getSimpleName();
    /**
     * Question currently on screen, set by doThisEvaluation and by fetchSingleQuestion.
     */
    private final MutableLiveData<BaseQuestion> mCurrentQuestionData = new MutableLiveData<>();
    /**
     * 1-based position of the current question in mQuestionList, so index 0 is published as 1.
     */
    private final MutableLiveData<Integer> mProgress = new MutableLiveData<>();
    /**
     * Number of questions in the list now being played: the warm-up list or the current part and
     * level.
     */
    private final MutableLiveData<Integer> mTotal = new MutableLiveData<>();
    /**
     * Seconds left on the current question. doThisEvaluation seeds it with the question's type
     * code, every countdown tick rewrites it, and pauseTimeLimit reads it back to know where to
     * resume.
     */
    private final MutableLiveData<Integer> mTimeLimit = new MutableLiveData<>();
    /**
     * Full time for the current question, set once per question to the same type code and not
     * changed by ticks.
     */
    private final MutableLiveData<Integer> mMaxTime = new MutableLiveData<>();
    private final MutableLiveData<LoadingState> mLoadingState = new MutableLiveData<>();
    /**
     * Screen to show. This class sets WARM_UP, DO_EVALUATION, WARM_UP_FINISH,
     * EVALUATION_PART_FINISH and EVALUATION_FINISH.
     */
    private final MutableLiveData<EvaluationPage> mEvaluationPage = new MutableLiveData<>();
    /**
     * Set to 3 just before the warm-up page is shown.
     */
    private final MutableLiveData<Integer> mWarmUpCount = new MutableLiveData<>();
    /**
     * Set to true when a feedback submission ends, whether it succeeded or failed, and also when
     * there was nothing to submit.
     */
    private final MutableLiveData<Boolean> mIsBreakEvaluation = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsPauseEvaluation = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsUpdateOptionList = new MutableLiveData<>();
    private final MutableLiveData<String> mEvaluationReportUrl = new MutableLiveData<>();
    private final MutableLiveData<ViewOperateState> mViewOperateState = new MutableLiveData<>();
    private SerializationService mSerializationService;
    /**
     * Parsed bank for all parts, null until fetchEvaluationData succeeds. startEvaluation,
     * finishEvaluation and submitFeedback dereference it, so they depend on that load having
     * finished.
     */
    private EvaluationData mEvaluationData;
    /**
     * Level being played. It carries over from one part to the next, so a new part starts at the
     * level the previous part ended on.
     */
    private EvaluationLevel mCurrentLevel;
    private EvaluationPart mCurrentPart;
    private BaseQuestion mCurrentQuestion;
    /**
     * Questions of the running session. While loading it holds the warm-up questions;
     * startEvaluation replaces them with a copy of the current part and level's questions,
     * reversed after a downgrade. mQuestionIndex indexes this list.
     */
    private List<BaseQuestion> mQuestionList = new ArrayList<>();
    private TrackService mTrackService;
    private int mQuestionIndex;
    /**
     * Countdown subscription, kept out of mCompositeDisposable so it can be cancelled per
     * question. pauseTimeLimit disposes it but keeps the reference, and resumeTimeLimit uses a
     * non-null reference as proof that a countdown was running. timeLimitDisposable sets it to
     * null, which rules out a resume.
     */
    private Disposable mTimeLimitDisposable;
    /**
     * True between startWarmUp and startEvaluation. While true, progress is not saved to
     * EvaluationSp and part scores are not counted.
     */
    private boolean mIsWarmUpEvaluation;
    /**
     * Set when isChangeLevel steps down a level. startEvaluation then reverses the list, and the
     * flag is cleared when a new part begins.
     */
    private boolean mIsDowngrade;
    private UserService mUserService;
    private boolean mIsPauseTimeLimit;
    /**
     * Seconds remaining when the countdown was paused, handed back to startTimeLimit on resume.
     */
    private int mResumeTimeLimit;
    private String mEvaluationRootPath;
    private boolean mIsContinue;
    /**
     * Question index restored from EvaluationSp on resume. startEvaluation uses it once and then
     * resets it to 0, so a later level change starts at the first question.
     */
    private int mLocalQuestionIndex;
    private EvaluationDependence mEvaluationDependence;
    /**
     * When true, finishThisEvaluation does nothing, so a single fetched question never saves,
     * scores or advances.
     */
    private boolean mIsSingleTest;
    /**
     * If non-empty, appended as a from query parameter to the report URL.
     */
    private String mFrom;

    public EvaluationViewModel(EvaluationRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    private CommonSubject createCommonSubject(EvaluationDataEntity.QuestionEntity questionEntity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{questionEntity}, this, changeQuickRedirect, false, 6381, new Class[]{EvaluationDataEntity.QuestionEntity.class}, CommonSubject.class);
        if (proxyResult.isSupported) {
            return (CommonSubject) proxyResult.result;
        }
        // The text is the exercise description when it is non-empty and the entity content
        // otherwise. Picture, audio, cue word and play count are passed through unchanged.
        String questionWord = questionEntity.content;
        if (!FZUtils.isNullOrEmpty(questionEntity.exercise_json.description)) {
            questionWord = questionEntity.exercise_json.description;
        }
        return new CommonSubject(questionEntity.exercise_json.description_pic, questionWord,
                questionEntity.audio, questionEntity.exercise_json.cue_word, questionEntity.exercise_json
                .audio_play_times);
    }

    /**
     * Waits NEXT_QUESTION_DELAY before calling finishEvaluation, so the right or wrong state set
     * by finishThisEvaluation stays visible for a second.
     */
    private void delayFinishThisEvaluation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6393, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.info(FZLogger.tag(TAG), "delayFinishThisEvaluation");
        // The wait runs on the computation scheduler and the result is delivered on the main
        // thread, where finishEvaluation sets LiveData. The subscription joins
        // mCompositeDisposable, so clearing the ViewModel cancels a pending advance.
        Single.timer(NEXT_QUESTION_DELAY, TimeUnit.MILLISECONDS).subscribeOn(mSchedulerProvider.computation()).observeOn
                (mSchedulerProvider.mainThread()).subscribe(new DefaultSingleObserver<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 6428,
                        new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onError(e);
                // A failed timer still advances, so the test does not stall on a question whose
                // result has already been shown.
                finishEvaluation();
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 6426, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSubscribe(d);
                mCompositeDisposable.add(d);
            }

            @Override
            public void handleSuccess(Long aLong) {
                if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 6427, new Class[]{Long.class}, Void.TYPE).isSupported) {
                    return;
                }
                finishEvaluation();
            }
        });
    }

    private void deleteEvaluationData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6372, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs on the io scheduler because it deletes files and database rows; the emitted true
        // only triggers the log line.
        Single.create((SingleOnSubscribe<Boolean>) e -> {
            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 6410, new Class[]{SingleEmitter.class}, Void.TYPE).isSupported) {
                return;
            }
            // Clearing the started flag, both cached files, the stored answers and the word and
            // hearing scores means the next fetch cannot resume, and formatData starts those
            // scores at 0.
            EvaluationSp.getInstance().setStartEvaluation(mUserService.getUid(), false);
            FZUtils.deleteFile(EvaluationConfig.getDataKey(mEvaluationRootPath, mUserService.getUid()));
            FZUtils.deleteFile(EvaluationConfig.getRuleKey(mEvaluationRootPath, mUserService.getUid()));
            mRepository.deleteEvaluationData(mUserService.getUid());
            EvaluationSp.getInstance().setWordScore(mUserService.getUid(), 0);
            EvaluationSp.getInstance().setHearingScore(mUserService.getUid(), 0);
            e.onSuccess(true);
        }).subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.mainThread()).subscribe(new DefaultSingleObserver<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleSuccess(Boolean aBoolean) {
                if (PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 6422, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.info(FZLogger.tag(TAG), "删除本地数据成功");
            }
        });
    }

    private void doThisEvaluation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6384, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An index past the end is reported to tracking and nothing is published, so the previous
        // question stays on screen.
        if (mQuestionIndex >= mQuestionList.size()) {
            mTrackService.trackException(new EvaluationException("size = " + mQuestionList.size() + " index = " +
                    mQuestionIndex));
        } else {
            mCurrentQuestion = mQuestionList.get(mQuestionIndex);
            mCurrentQuestionData.setValue(mCurrentQuestion);
            mProgress.setValue(mQuestionIndex + 1);
            // The question's type code is published both as the maximum and as the starting
            // remaining time. startTimeLimit() then counts down from the same value, in seconds.
            mMaxTime.setValue(mCurrentQuestion.getTypeCode());
            mTimeLimit.setValue(mCurrentQuestion.getTypeCode());
            // Only real test positions are persisted, so a resume restores this level, part and
            // index and never a warm-up position.
            if (!mIsWarmUpEvaluation) {
                EvaluationSp.getInstance().setEvaluationLevel(mUserService.getUid(), mCurrentLevel);
                EvaluationSp.getInstance().setEvaluationPart(mUserService.getUid(), mCurrentPart);
                EvaluationSp.getInstance().setEvaluationQuestionIndex(mUserService.getUid(), mQuestionIndex);
            }
        }
    }

    /**
     * Saves the current answer and decides what follows: the next question, a new level of the
     * same part, the next part, or the final report.
     */
    private void finishEvaluation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6394, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no current question there is nothing to save or advance from. This also covers a
        // countdown error that arrives before any question was shown.
        if (mCurrentQuestion == null) {
            return;
        }
        FZLogger.info(FZLogger.tag(TAG), "finishEvaluation");
        // The answer is written to the local question table before any branch runs, including the
        // final one that deletes local data.
        saveQuestion();
        if (!mIsWarmUpEvaluation) {
            // Outside warm-up, the run is marked as started and the part's score grows by 1 for
            // every real question finished.
            EvaluationSp.getInstance().setStartEvaluation(mUserService.getUid(), true);
            EvaluationData.PartData partData = mEvaluationData.getPartDataMap().get(mCurrentPart);
            if (partData != null) {
                partData.setScore(partData.getScore() + 1);
            }
        }
        // Branch order matters: warm-up is checked first, so isChangeLevel and its side effects
        // never run for warm-up questions.
        if (isLastEvaluation()) {
            FZLogger.info(FZLogger.tag(TAG), "isLastEvaluation");
            if (mIsWarmUpEvaluation) {
                mQuestionList.clear();
                mEvaluationPage.setValue(EvaluationPage.WARM_UP_FINISH);
                EvaluationSp.getInstance().setCompleteWarmUp(mUserService.getUid(), true);
            } else if (isChangeLevel()) {
                // isChangeLevel has already marked the level finished and may have changed the
                // level, the part total and the downgrade flag. When it returns true,
                // startEvaluation reloads the list for the new level.
                startEvaluation();
            } else if (!isLastPart()) {
                if (mCurrentPart == EvaluationPart.PART_WORD) {
                    EvaluationSp.getInstance().setWordScore(mUserService.getUid(), mEvaluationData
                            .getPartDataMap().get(mCurrentPart).getTotalQuestions());
                } else if (mCurrentPart == EvaluationPart.PART_HEARING) {
                    EvaluationSp.getInstance().setHearingScore(mUserService.getUid(), mEvaluationData
                            .getPartDataMap().get(mCurrentPart).getTotalQuestions());
                }
                mCurrentPart = EvaluationPart.values()[mCurrentPart.ordinal() + 1];
                mIsDowngrade = false;
                mEvaluationPage.setValue(EvaluationPage.EVALUATION_PART_FINISH);
            } else {
                // Only the spoken part reaches this branch: the cached bank, rules, answers and
                // scores are removed, then the full report is submitted.
                deleteEvaluationData();
                publishResult();
            }
        } else {
            // Not the last question yet: move to the next index in the same list and show it.
            FZLogger.info(FZLogger.tag(TAG), "next");
            mQuestionIndex++;
            doThisEvaluation();
        }
    }

    /**
     * Turns a rule string into a range of correct-answer counts, reading only its first and last
     * characters as digits. For example "3-5" gives (3, 5), "4" gives (4, 4), and null or empty
     * gives (-1, -1). A non-digit first or last character makes Integer.parseInt throw
     * NumberFormatException.
     */
    private EvaluationData.CorrectRange formatCorrectRange(String c) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{c}, this, changeQuickRedirect, false, 6379, new Class[]{String.class}, EvaluationData.CorrectRange.class);
        if (proxyResult.isSupported) {
            return (EvaluationData.CorrectRange) proxyResult.result;
        }
        if (FZUtils.isNullOrEmpty(c)) {
            return new EvaluationData.CorrectRange(-1, -1);
        } else if (c.length() == 1) {
            return new EvaluationData.CorrectRange(Integer.parseInt(c), Integer.parseInt(c));
        } else {
            return new EvaluationData.CorrectRange(Integer.parseInt(c.substring(0, 1)), Integer
                    .parseInt(c.substring(c.length() - 1)));
        }
    }

    /**
     * Combines the question bank with the rule set into per-part data. Word and hearing start from
     * the scores kept in EvaluationSp, so a resumed run keeps the results of parts already
     * finished; spoken always starts at 0.
     */
    private EvaluationData formatData(EvaluationDataEntity dataEntity, EvaluationRuleEntity ruleEntity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dataEntity, ruleEntity}, this, changeQuickRedirect, false, 6377, new Class[]{EvaluationDataEntity.class, EvaluationRuleEntity.class}, EvaluationData.class);
        if (proxyResult.isSupported) {
            return (EvaluationData) proxyResult.result;
        }
        Map<EvaluationPart, EvaluationData.PartData> partDataMap = new HashMap<>();
        partDataMap.put(EvaluationPart.PART_WORD, formatPart(dataEntity.words, ruleEntity.words,
                EvaluationSp.getInstance().getWordScore(mUserService.getUid())));
        partDataMap.put(EvaluationPart.PART_HEARING, formatPart(dataEntity.hearing, ruleEntity.hearing,
                EvaluationSp.getInstance().getHearingScore(mUserService.getUid())));
        partDataMap.put(EvaluationPart.PART_SPOKEN, formatPart(dataEntity.speaking, ruleEntity.speaking, 0));
        return new EvaluationData(partDataMap);
    }

    /**
     * Builds one part's map from level to questions and correct-count ranges. Each part entity is
     * paired with the rule entry found at the same list position, and its level number is used as
     * an ordinal into EvaluationLevel, so level 0 maps to the first constant.
     */
    private EvaluationData.PartData formatPart(List<EvaluationDataEntity.PartEntity> partEntityList, List<EvaluationRuleEntity.RulePartEntity> rulePartEntityList, int partScore) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{partEntityList, rulePartEntityList, new Integer(partScore)}, this, changeQuickRedirect, false, 6378, new Class[]{List.class, List.class, Integer.TYPE}, EvaluationData.PartData.class);
        if (proxyResult.isSupported) {
            return (EvaluationData.PartData) proxyResult.result;
        }
        Map<EvaluationLevel, EvaluationData.QuestionData> levelQuestionMap = new HashMap<>();
        for (EvaluationDataEntity.PartEntity partEntity : partEntityList) {
            EvaluationRuleEntity.RulePartEntity rulePartEntity = rulePartEntityList.get(partEntityList
                    .indexOf(partEntity));
            List<BaseQuestion> questionList = formatQuestion(partEntity.exercise);
            // An empty list is only logged; the level still gets an entry with no questions.
            if (FZUtils.isEmpty(questionList)) {
                FZLogger.warn(FZLogger.tag(TAG), "no questionList");
            }
            EvaluationData.QuestionData questionData = new EvaluationData.QuestionData(questionList, partEntity
                    .id, formatCorrectRange(rulePartEntity.up_num), formatCorrectRange(rulePartEntity
                    .over_num), formatCorrectRange(rulePartEntity.down_num));
            // A later entity with the same level number replaces an earlier one in the map.
            levelQuestionMap.put(EvaluationLevel.values()[partEntity.level], questionData);
        }
        return new EvaluationData.PartData(levelQuestionMap, partScore);
    }

    /**
     * Converts raw exercise entities into question objects according to exercise_type. For any
     * built question it restores the user's stored answer by title.
     */
    private List<BaseQuestion> formatQuestion(List<EvaluationDataEntity.QuestionEntity> questionEntityList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{questionEntityList}, this, changeQuickRedirect, false, 6380, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<BaseQuestion> baseQuestionList = new ArrayList<>();
        for (EvaluationDataEntity.QuestionEntity questionEntity : questionEntityList) {
            BaseQuestion question = null;
            List<PickOption> relativeOptionList = new ArrayList<>();
            // Default answer text, replaced by the first right_choose entry for types 1, 57 and 17
            // when that list is non-empty.
            String answer = questionEntity.content_answer;
            // Exercise types not listed below leave question null and are dropped from the
            // returned list.
            switch (questionEntity.exercise_type) {
                // Types 1 and 57 build a FollowUpQuestion from one answer string with 1 as the
                // second argument; type 17 below does the same with 0.
                case 1:
                case 57:
                    if (FZUtils.isNotEmpty(questionEntity.exercise_json.right_choose)) {
                        answer = questionEntity.exercise_json.right_choose.get(0);
                    }
                    question = new FollowUpQuestion(answer, 1, questionEntity.exercise_json
                            .record_duration);
                    question.setSubject(createCommonSubject(questionEntity));
                    break;
                // Types 13, 14 and 58 pass the whole right_choose list with 4 as the second
                // argument.
                case 13:
                case 14:
                case 58:
                    question = new FollowUpQuestion(questionEntity.exercise_json.right_choose, 4,
                            questionEntity.exercise_json.record_duration);
                    question.setSubject(createCommonSubject(questionEntity));
                    break;
                // Types 2 and 7 build a fill-in-the-blank question whose choices are the answers
                // plus the distractors, shuffled, so their order changes each time the bank is
                // formatted, including after a resume.
                case 2:
                case 7:
                    List<String> optionList = new ArrayList<>();
                    if (FZUtils.isNotEmpty(questionEntity.exercise_json.answer)) {
                        optionList.addAll(questionEntity.exercise_json.answer);
                    }
                    if (FZUtils.isNotEmpty(questionEntity.exercise_json.distractors)) {
                        // Answers are removed from the distractors first, so each answer appears
                        // only once among the choices. This changes the entity's own distractor
                        // list.
                        questionEntity.exercise_json.distractors.removeAll(questionEntity.exercise_json
                                .answer);
                        optionList.addAll(questionEntity.exercise_json.distractors);
                    }
                    Collections.shuffle(optionList);
                    List<FillBlankOption> fillBlankOptionList = new ArrayList<>();
                    for (String data : optionList) {
                        fillBlankOptionList.add(new FillBlankOption(data));
                    }
                    question = new FillBlankQuestion(questionEntity.exercise_json.subject, true,
                            fillBlankOptionList, questionEntity.exercise_json.answer, questionEntity.audio,
                            questionEntity.exercise_json.audio_play_times);
                    break;
                // Types 3, 4, 9, 11, 16 and 21 build a pick-one question from
                // exercise_json.options.
                case 3:
                case 4:
                case 9:
                case 11:
                case 16:
                case 21:
                    PickOption answerOption = null;
                    for (EvaluationDataEntity.OptionEntity optionEntity : questionEntity.exercise_json
                            .options) {
                        PickOption relativeOption;
                        // Types 3, 11, 16 and 21 get text options; types 4 and 9 get picture
                        // options.
                        if (questionEntity.exercise_type != 3 && questionEntity.exercise_type != 21
                                && questionEntity.exercise_type != 11 && questionEntity.exercise_type != 16) {
                            relativeOption = new PicturePickOption(optionEntity.option);
                        } else {
                            relativeOption = new TextPickOption(optionEntity.option);
                        }
                        relativeOptionList.add(relativeOption);
                        // If several options are marked correct, the last one is kept as the
                        // answer.
                        if (optionEntity.isCorrect()) {
                            answerOption = relativeOption;
                        }
                    }
                    Collections.shuffle(relativeOptionList);
                    // The answer index is looked up after shuffling, so it points at the correct
                    // option's new position. For example A, B (correct), C shuffled to C, B, A
                    // gives 1. With no option marked correct it defaults to 0.
                    int answerIndex = answerOption != null ? relativeOptionList.indexOf(answerOption) : 0;
                    question = new PickOptionQuestion(relativeOptionList, answerIndex);
                    if (questionEntity.exercise_type == 16) {
                        question.setSubject(new WordSubject(questionEntity.content, questionEntity.exercise_json
                                .description));
                    } else {
                        // For types 3, 9 and 11 the content is overwritten with the description,
                        // so the subject text is the description even when that description is
                        // empty.
                        if (questionEntity.exercise_type == 9 || questionEntity.exercise_type == 11 ||
                                questionEntity.exercise_type == 3) {
                            questionEntity.content = questionEntity.exercise_json.description;
                        }
                        question.setSubject(createCommonSubject(questionEntity));
                    }
                    break;
                case 17:
                    if (FZUtils.isNotEmpty(questionEntity.exercise_json.right_choose)) {
                        answer = questionEntity.exercise_json.right_choose.get(0);
                    }
                    question = new FollowUpQuestion(answer, 0, questionEntity
                            .exercise_json.record_duration);
                    question.setSubject(createCommonSubject(questionEntity));
                    break;
                // Type 56 passes the sentence list with 2 as the second argument and shows the
                // sentences as a paragraph subject.
                case 56:
                    question = new FollowUpQuestion(questionEntity.exercise_json.sentences,
                            2, questionEntity.exercise_json.record_duration);
                    question.setSubject(new ParagraphSubject(questionEntity.exercise_json.sentences));
                    break;
            }
            // Each built question gets its id, title and type. A stored row for this user and
            // title sets done from isCorrect, index from score, and marks the question required,
            // so startTimeLimit() will not time it and the report will include it.
            if (question != null) {
                question.setId(questionEntity.id);
                question.setTitle(questionEntity.title);
                question.setExerciseType(questionEntity.exercise_type);
                EvaluationQuestionDb questionDb = mRepository.getQuestion(mUserService.getUid(),
                        questionEntity.title);
                if (questionDb != null) {
                    question.setDone(questionDb.getIsCorrect() == 1);
                    question.setIndex(questionDb.getScore());
                    question.setRequired(true);
                }
                baseQuestionList.add(question);
            }
        }
        return baseQuestionList;
    }

    /**
     * Builds one part's report entry. Its score is the part total set by isChangeLevel, and its
     * exercises are the required questions of every level in that part.
     */
    private EvaluationResultEntity.PartEntity formatResultPart(EvaluationPart evaluationPart) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{evaluationPart}, this, changeQuickRedirect, false, 6400, new Class[]{EvaluationPart.class}, EvaluationResultEntity.PartEntity.class);
        if (proxyResult.isSupported) {
            return (EvaluationResultEntity.PartEntity) proxyResult.result;
        }
        EvaluationResultEntity.PartEntity partEntity = new EvaluationResultEntity.PartEntity();
        EvaluationData.PartData partData = mEvaluationData.getPartDataMap().get(evaluationPart);
        partEntity.score = partData.getTotalQuestions();
        partEntity.exercises = formatResultQuestion(partData);
        return partEntity;
    }

    /**
     * Walks levels in enum order and each level's questions in bank order, reporting only
     * questions marked required, meaning answered in this run or restored from the local table.
     */
    private List<EvaluationResultEntity.QuestionEntity> formatResultQuestion(EvaluationData.PartData evaluationData) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{evaluationData}, this, changeQuickRedirect, false, 6401, new Class[]{EvaluationData.PartData.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<EvaluationResultEntity.QuestionEntity> questionEntityList = new ArrayList<>();
        for (EvaluationLevel level : EvaluationLevel.values()) {
            EvaluationData.QuestionData data = evaluationData.getLevelQuestions().get(level);
            if (data != null) {
                for (BaseQuestion question : data.getQuestions()) {
                    if (question.isRequired()) {
                        EvaluationResultEntity.QuestionEntity questionEntity = new EvaluationResultEntity.QuestionEntity();
                        // The level's title becomes bag_id and the question's title becomes
                        // exercise_id; answer_result is 1 when done and 0 otherwise.
                        questionEntity.bag_id = data.getTitle();
                        questionEntity.exercise_id = question.getTitle();
                        questionEntity.answer_result = question.isDone() ? 1 : 0;
                        questionEntity.score = question.getIndex();
                        questionEntityList.add(questionEntity);
                    }
                }
            }
        }
        return questionEntityList;
    }

    /**
     * Counts done questions strictly before the current index, which leaves out the question on
     * screen. With index 3 and done flags true, false, true it returns 2, and getWrongCount
     * returns 1.
     */
    private int getCorrectCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6405, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int correct = 0;
        for (int i = 0; i < mQuestionIndex; i++) {
            if (mQuestionList.get(i).isDone()) {
                correct++;
            }
        }
        return correct;
    }

    private String getEvaluationDataPath() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6375, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Both cache paths are derived from the root path and the user id, so each user has their
        // own bank and rule files.
        return EvaluationConfig.getDataKey(mEvaluationRootPath, mUserService.getUid());
    }

    private String getEvaluationRulePath() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6376, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return EvaluationConfig.getRuleKey(mEvaluationRootPath, mUserService.getUid());
    }

    private int getWrongCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6406, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int wrong = 0;
        for (int i = 0; i < mQuestionIndex; i++) {
            if (!mQuestionList.get(i).isDone()) {
                wrong++;
            }
        }
        return wrong;
    }

    /**
     * Runs when a level's list is exhausted and decides whether the part continues at another
     * level. It counts done questions over the whole list, marks this level finished, and checks
     * the medium, fast and slow ranges in that order, so a count in several ranges takes the first
     * match. It returns true only when startEvaluation should load a new level. Otherwise it may
     * have set the part total, or left it unchanged if no range matched.
     */
    private boolean isChangeLevel() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6396, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean result = false;
        int correctCount = 0;
        for (BaseQuestion baseQuestion : mQuestionList) {
            if (baseQuestion.isDone()) {
                correctCount++;
            }
        }
        EvaluationData.PartData partData = mEvaluationData.getPartDataMap().get(mCurrentPart);
        EvaluationData.QuestionData questionData = partData.getLevelQuestions().get(mCurrentLevel);
        // The finished flag is what the upper and lower checks below read when deciding whether a
        // level may be played again.
        questionData.setFinished(true);
        FZLogger.info(FZLogger.tag(TAG), "correctCount = " + correctCount + " part = " + mCurrentPart.name() + " level = " + mCurrentLevel.name());
        // Medium range: PRE_A1 always moves up one level. B2 does not move up; instead the part
        // total becomes B2's score + 1. Any other level moves up, unless the level above was
        // already played, in which case the total is the current level's score.
        if (questionData.getMediumRange().isInRange(correctCount)) {
            if (mCurrentLevel == EvaluationLevel.PRE_A1) {
                mCurrentLevel = EvaluationLevel.values()[mCurrentLevel.ordinal() + 1];
                result = true;
            } else if (mCurrentLevel == EvaluationLevel.B2) {
                partData.setTotalQuestions(mCurrentLevel.getScore() + 1);
            } else {
                EvaluationData.QuestionData upperLevelQuestion = partData.getLevelQuestions().get(EvaluationLevel
                        .values()[mCurrentLevel.ordinal() + 1]);
                if (upperLevelQuestion.isFinished()) {
                    partData.setTotalQuestions(mCurrentLevel.getScore());
                } else {
                    mCurrentLevel = EvaluationLevel.values()[mCurrentLevel.ordinal() + 1];
                    result = true;
                }
            }
        } else if (questionData.getFastRange().isInRange(correctCount)) {
            // Fast range: the part ends with the current level's score as its total.
            partData.setTotalQuestions(mCurrentLevel.getScore());
        } else if (questionData.getSlowRange().isInRange(correctCount)) {
            // Slow range: PRE_A1 ends the part with its own score. At A1 the total is A1's score
            // minus 1 and the level drops to PRE_A1, which is not replayed. Higher levels end with
            // their score minus 1 if the level below was already played; otherwise they return
            // true so the level below is played.
            if (mCurrentLevel == EvaluationLevel.PRE_A1) {
                partData.setTotalQuestions(mCurrentLevel.getScore());
            } else {
                EvaluationData.QuestionData lowerLevelQuestion = partData.getLevelQuestions().get(EvaluationLevel
                        .values()[mCurrentLevel.ordinal() - 1]);
                if (mCurrentLevel == EvaluationLevel.A1) {
                    partData.setTotalQuestions(mCurrentLevel.getScore() - 1);
                } else if (lowerLevelQuestion.isFinished()) {
                    partData.setTotalQuestions(mCurrentLevel.getScore() - 1);
                } else {
                    result = true;
                }
                // Every slow case above PRE_A1 lowers the level and sets the downgrade flag, even
                // when the part ends, so the next part starts at the lowered level and in reversed
                // order.
                mCurrentLevel = EvaluationLevel.values()[mCurrentLevel.ordinal() - 1];
                mIsDowngrade = true;
            }
        }
        return result;
    }

    private boolean isHaveLocalEvaluation() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6374, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // A resume needs both the data file and the rule file; either one alone counts as no local
        // evaluation.
        return FZUtils.isFileExists(getEvaluationDataPath()) && FZUtils.isFileExists
                (getEvaluationRulePath());
    }

    private boolean isLastEvaluation() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6403, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // True on the last question: with 5 questions, index 4 is last. An empty list gives true
        // at index 0, because size - 1 is -1.
        return mQuestionIndex >= mQuestionList.size() - 1;
    }

    private boolean isLastPart() {
        return mCurrentPart == EvaluationPart.PART_SPOKEN;
    }

    private void publishResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6399, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The finish page is shown before the upload starts; the report URL arrives later through
        // mEvaluationReportUrl.
        mEvaluationPage.setValue(EvaluationPage.EVALUATION_FINISH);
        EvaluationResultEntity resultEntity = new EvaluationResultEntity();
        resultEntity.vocabularies = formatResultPart(EvaluationPart.PART_WORD);
        resultEntity.listens = formatResultPart(EvaluationPart.PART_HEARING);
        resultEntity.speakings = formatResultPart(EvaluationPart.PART_SPOKEN);
        String json = mSerializationService.object2Json(resultEntity);
        // retry(3) resubscribes up to three more times after a failure, so the report is sent at
        // most four times.
        mRepository.submitReport(json).retry(3L).subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.mainThread()).subscribe(new ResponseObserver<Response<EvaluationReportEntity>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable d) {
                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 6432, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccessResponse(Response<EvaluationReportEntity> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6433, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The started flag is cleared only after the report is accepted.
                EvaluationSp.getInstance().setStartEvaluation(mUserService.getUid(), false);
                // The returned level number is used as an ordinal into EvaluationLevel.
                mEvaluationDependence.setLevel(EvaluationLevel.values()[response.data.level]);
                String url = response.data.report_url;
                // A URL without "?" gets "?from=" plus mFrom; one that already has a query gets
                // "&from=" plus mFrom.
                if (!FZUtils.isNullOrEmpty(mFrom)) {
                    if (url.contains("?"))
                        url = url + "&from=" + mFrom;
                    else
                        url = url + "?from=" + mFrom;
                }
                mEvaluationReportUrl.setValue(url);
            }
        });
    }

    private void saveEvaluationData(EvaluationDataEntity dataEntity, String dataPath, EvaluationRuleEntity ruleEntity, String rulePath) {
        if (PatchProxy.proxy(new Object[]{dataEntity, dataPath, ruleEntity, rulePath}, this, changeQuickRedirect, false, 6373, new Class[]{EvaluationDataEntity.class, String.class, EvaluationRuleEntity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Writing the bank and rules runs on the io scheduler; the emitted true only triggers the
        // log line.
        Single.create((SingleOnSubscribe<Boolean>) e -> {
            if (PatchProxy.proxy(new Object[]{dataEntity, dataPath, ruleEntity, rulePath, e}, this, changeQuickRedirect, false, 6409,
                    new Class[]{EvaluationDataEntity.class, String.class, EvaluationRuleEntity.class, String.class,
                    SingleEmitter.class}, Void.TYPE).isSupported) {
                return;
            }
            mRepository.saveEvaluation(dataEntity, dataPath, ruleEntity, rulePath);
            e.onSuccess(true);
        }).subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.mainThread()).subscribe(new DefaultSingleObserver<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleSuccess(Boolean aBoolean) {
                if (PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 6424, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.info(FZLogger.tag(TAG), "评测数据保存成功");
            }
        });
    }

    private void saveQuestion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6397, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stored answers are keyed by user id and question title. An existing row is updated in
        // place, otherwise a new row is inserted; both store done as 1 or 0 and the question's
        // index as the score.
        EvaluationQuestionDb questionDb = mRepository.getQuestion(mUserService.getUid(), mCurrentQuestion
                .getTitle());
        if (questionDb != null) {
            questionDb.setIsCorrect(mCurrentQuestion.isDone() ? 1 : 0);
            questionDb.setScore(mCurrentQuestion.getIndex());
            mRepository.cacheQuestion(questionDb);
        } else {
            questionDb = new EvaluationQuestionDb(mUserService.getUid(), mCurrentQuestion.getTitle(),
                    mCurrentQuestion.getIndex(), mCurrentQuestion.isDone() ? 1 : 0);
            mRepository.saveQuestion(questionDb);
        }
    }

    private void timeLimitDisposable() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6395, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unlike pauseTimeLimit, this drops the reference, so resumeTimeLimit cannot restart the
        // countdown afterwards.
        if (mTimeLimitDisposable != null) {
            mTimeLimitDisposable.dispose();
            mTimeLimitDisposable = null;
        }
    }

    /**
     * Loads the bank and rules and then either starts the test or shows the warm-up. Progress goes
     * LOADING, then SHOW_CONTENT, or ERROR if any source fails.
     */
    public void fetchEvaluationData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6371, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mLoadingState.setValue(LoadingState.LOADING);
        Single<EvaluationData> data;
        // Resuming needs both cached files and the continue flag. Level, part and question index
        // then come from EvaluationSp instead of the defaults.
        if (isHaveLocalEvaluation() && mIsContinue) {
            data = Single.zip(mRepository.loadEvaluationData(getEvaluationDataPath()), mRepository
                    .loadEvaluationRule(getEvaluationRulePath()), this::formatData);
            mCurrentLevel = EvaluationSp.getInstance().getEvaluationLevel(mUserService.getUid());
            mCurrentPart = EvaluationSp.getInstance().getEvaluationPart(mUserService.getUid());
            mLocalQuestionIndex = EvaluationSp.getInstance().getEvaluationQuestionIndex(mUserService.getUid());
            // A negative saved index is clamped to 0, so the resumed level starts at its first
            // question.
            if (mLocalQuestionIndex < 0) {
                mLocalQuestionIndex = 0;
            }
        } else {
            // A level set through setCurrentLevel is kept; otherwise the run starts at PRE_A1. The
            // part always starts at word.
            if (mCurrentLevel == null) {
                mCurrentLevel = EvaluationLevel.PRE_A1;
            }
            mCurrentPart = EvaluationPart.PART_WORD;
            // Any stale cache is deleted before new data is fetched, so a later resume cannot mix
            // old and new banks.
            if (isHaveLocalEvaluation()) {
                deleteEvaluationData();
            }
            // Once warm-up is complete, only the exercise list and the rules are fetched;
            // otherwise the warm-up list is fetched alongside them.
            if (EvaluationSp.getInstance().isCompleteWarmUp(mUserService.getUid())) {
                data = Single.zip(mRepository.getExerciseList(), mRepository.getRule(), (dataEntityResponse, ruleEntityResponse) -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dataEntityResponse, ruleEntityResponse}, this, changeQuickRedirect, false, 6412, new Class[]{Response.class, Response.class}, EvaluationData.class);
                    if (proxyResult.isSupported) {
                        return (EvaluationData) proxyResult.result;
                    }
                    // The fresh bank and rules are written to the cache paths so a later run can
                    // resume from them.
                    saveEvaluationData(dataEntityResponse.data, getEvaluationDataPath(), ruleEntityResponse.data, getEvaluationRulePath());
                    return formatData(dataEntityResponse.data, ruleEntityResponse.data);
                });
            } else {
                data = Single.zip(mRepository.getWarmExerciseList(), mRepository.getExerciseList(), mRepository.getRule(), (warmUpDataEntityResponse, dataEntityResponse, ruleEntityResponse) -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{warmUpDataEntityResponse,
                            dataEntityResponse, ruleEntityResponse}, this, changeQuickRedirect,
                            false, 6411, new Class[]{Response.class, Response.class, Response.class}, EvaluationData.class);
                    if (proxyResult.isSupported) {
                        return (EvaluationData) proxyResult.result;
                    }
                    // Warm-up questions go straight into mQuestionList inside the combiner, before
                    // handleSuccess, and startWarmUp then plays them.
                    mQuestionList.addAll(formatQuestion(warmUpDataEntityResponse.data));
                    saveEvaluationData(dataEntityResponse.data, getEvaluationDataPath(), ruleEntityResponse.data, getEvaluationRulePath());
                    return formatData(dataEntityResponse.data, ruleEntityResponse.data);
                });
            }
        }
        data.subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.mainThread()).subscribe(new DefaultSingleObserver<EvaluationData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 6419,
                        new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onError(e);
                mLoadingState.setValue(LoadingState.ERROR);
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 6418, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSubscribe(d);
                mCompositeDisposable.add(d);
            }

            @Override
            public void handleSuccess(EvaluationData evaluationData) {
                if (PatchProxy.proxy(new Object[]{evaluationData}, this, changeQuickRedirect, false, 6420, new Class[]{EvaluationData.class}, Void.TYPE).isSupported) {
                    return;
                }
                mEvaluationData = evaluationData;
                mLoadingState.setValue(LoadingState.SHOW_CONTENT);
                // Warm-up status is read again here. If warm-up is done, the test starts at once
                // at mCurrentLevel and mCurrentPart; otherwise the warm-up page is shown and
                // startWarmUp must be called next.
                if (EvaluationSp.getInstance().isCompleteWarmUp(mUserService.getUid())) {
                    mEvaluationPage.setValue(EvaluationPage.DO_EVALUATION);
                    startEvaluation();
                } else {
                    mWarmUpCount.setValue(3);
                    mEvaluationPage.setValue(EvaluationPage.WARM_UP);
                }
            }
        });
    }

    public void fetchSingleQuestion(String questionId) {
        if (PatchProxy.proxy(new Object[]{questionId}, this, changeQuickRedirect, false, 6370, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Single-question mode turns finishThisEvaluation into a no-op, so this question is never
        // saved, scored or advanced.
        mIsSingleTest = true;
        mLoadingState.setValue(LoadingState.LOADING);
        mRepository.getExerciseInfo(questionId).subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.mainThread()).subscribe(new ResponseObserver<Response<EvaluationDataEntity.QuestionEntity>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable d) {
                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 6415, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                mCompositeDisposable.add(d);
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 6417, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onError(e);
                mLoadingState.setValue(LoadingState.ERROR);
            }

            @Override
            public void onSuccessResponse(Response<EvaluationDataEntity.QuestionEntity> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6416, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                List<EvaluationDataEntity.QuestionEntity> questionEntityList = new ArrayList<>();
                // A null payload shows the empty state; otherwise the one formatted question is
                // shown without a countdown or progress values.
                if (response.data != null) {
                    questionEntityList.add(response.data);
                    List<BaseQuestion> baseQuestionList = formatQuestion(questionEntityList);
                    mCurrentQuestion = baseQuestionList.get(0);
                    mCurrentQuestionData.setValue(baseQuestionList.get(0));
                    mLoadingState.setValue(LoadingState.SHOW_CONTENT);
                } else {
                    mLoadingState.setValue(LoadingState.EMPTY);
                }
            }
        });
    }

    public void finishThisEvaluation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6392, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing in single-question mode or before any question is shown.
        if (mCurrentQuestion == null || mIsSingleTest) {
            return;
        }
        // Marking the question required includes it in the report and stops startTimeLimit() from
        // timing it again.
        mCurrentQuestion.setRequired(true);
        if (mCurrentQuestion.isDone()) {
            mViewOperateState.setValue(ViewOperateState.FINISH_RESULT_CORRECT);
        } else {
            mViewOperateState.setValue(ViewOperateState.FINISH_RESULT_ERROR);
        }
        // The countdown is stopped first, so its completion cannot trigger a second finish for the
        // same question.
        timeLimitDisposable();
        delayFinishThisEvaluation();
    }

    public EvaluationPart getCurrentPart() {
        return mCurrentPart;
    }

    public BaseQuestion getCurrentQuestion() {
        return mCurrentQuestion;
    }

    public MutableLiveData<BaseQuestion> getCurrentQuestionData() {
        return mCurrentQuestionData;
    }

    public MutableLiveData<EvaluationPage> getEvaluationPage() {
        return mEvaluationPage;
    }

    public MutableLiveData<String> getEvaluationReportUrl() {
        return mEvaluationReportUrl;
    }

    public MutableLiveData<Boolean> getIsBreakEvaluation() {
        return mIsBreakEvaluation;
    }

    public MutableLiveData<Boolean> getIsPauseEvaluation() {
        return mIsPauseEvaluation;
    }

    public MutableLiveData<Boolean> getIsUpdateOptionList() {
        return mIsUpdateOptionList;
    }

    public MutableLiveData<LoadingState> getLoadingState() {
        return mLoadingState;
    }

    public MutableLiveData<Integer> getMaxTime() {
        return mMaxTime;
    }

    public MutableLiveData<Integer> getProgress() {
        return mProgress;
    }

    /**
     * Debug summary of part, level, title and counts, for example "PART_WORD A1 <title>r = 2w =
     * 1", where the title and counts follow each other without spaces.
     */
    public String getTestMessage() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6404, new Class[0],
                String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String result = mCurrentPart.name() + " " + mCurrentLevel.name() + " " + mCurrentQuestion
                .getTitle() + "r = " + getCorrectCount() + "w = " + getWrongCount();
        FZLogger.info(FZLogger.tag(TAG), result);
        return result;
    }

    public MutableLiveData<Integer> getTimeLimit() {
        return mTimeLimit;
    }

    public MutableLiveData<Integer> getTotal() {
        return mTotal;
    }

    public MutableLiveData<ViewOperateState> getViewOperateStatetate() {
        return mViewOperateState;
    }

    public MutableLiveData<Integer> getWarmUpCount() {
        return mWarmUpCount;
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6369, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCleared();
        // The countdown is not in mCompositeDisposable, so it has to be disposed here separately.
        if (mTimeLimitDisposable != null) {
            mTimeLimitDisposable.dispose();
            mTimeLimitDisposable = null;
        }
    }

    /**
     * Stops the countdown and tells observers the test is paused; resumeEvaluation undoes both.
     */
    public void pauseEvaluation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6387, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        pauseTimeLimit();
        mIsPauseEvaluation.setValue(true);
    }

    public void pauseTimeLimit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6385, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mTimeLimitDisposable != null) {
            mTimeLimitDisposable.dispose();
            // The remaining seconds are remembered, or 10 if none were ever published. For
            // example, pausing at 7 makes the resume count 7, 6, ... 0.
            mResumeTimeLimit = (mTimeLimit.getValue() != null) ? mTimeLimit.getValue() : 10;
            mIsPauseTimeLimit = true;
        }
    }

    /**
     * Submits a partial report between parts. It is meant for after finishEvaluation has already
     * moved mCurrentPart forward.
     */
    public void publishPartResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6398, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The new part is saved with index 0, so a resumed run starts that part at its first
        // question.
        EvaluationSp.getInstance().setEvaluationLevel(mUserService.getUid(), mCurrentLevel);
        EvaluationSp.getInstance().setEvaluationPart(mUserService.getUid(), mCurrentPart);
        EvaluationSp.getInstance().setEvaluationQuestionIndex(mUserService.getUid(), 0);
        EvaluationResultEntity resultEntity = new EvaluationResultEntity();
        resultEntity.vocabularies = formatResultPart(EvaluationPart.PART_WORD);
        // Vocabulary is always included; listening is added only once the spoken part is current,
        // that is, after hearing has finished.
        if (mCurrentPart == EvaluationPart.PART_SPOKEN) {
            resultEntity.listens = formatResultPart(EvaluationPart.PART_HEARING);
        }
        String json = mSerializationService.object2Json(resultEntity);
        mRepository.submitReport(json).retry(3L).subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.mainThread
                ()).subscribe(new ResponseObserver<Response<EvaluationReportEntity>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable d) {
                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 6430, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccessResponse(Response<EvaluationReportEntity> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6431,
                        new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                mEvaluationDependence.setLevel(EvaluationLevel.values()[response.data.level]);
                String url = response.data.report_url;
                if (!FZUtils.isNullOrEmpty(mFrom)) {
                    if (url.contains("?"))
                        url = url + "&from=" + mFrom;
                    else
                        url = url + "?from=" + mFrom;
                }
                mEvaluationReportUrl.setValue(url);
            }
        });
    }

    public void resumeEvaluation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6388, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        resumeTimeLimit();
        mIsPauseEvaluation.setValue(false);
    }

    public void resumeTimeLimit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6386, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Restarts only if a countdown was paused and not cancelled since; otherwise it does
        // nothing.
        if (mTimeLimitDisposable != null && mIsPauseTimeLimit) {
            mIsPauseTimeLimit = false;
            startTimeLimit(mResumeTimeLimit);
        }
    }

    public void setContinue(boolean current) {
        mIsContinue = current;
    }

    public void setCurrentLevel(EvaluationLevel currentLevel) {
        // C is replaced by B2, so a run never starts above B2.
        if (currentLevel == EvaluationLevel.C) {
            currentLevel = EvaluationLevel.B2;
        }
        mCurrentLevel = currentLevel;
    }

    public void setEvaluationDependence(EvaluationDependence dependence) {
        mEvaluationDependence = dependence;
    }

    public void setEvaluationRootPath(String evaluationRootPath) {
        mEvaluationRootPath = evaluationRootPath;
    }

    public void setFrom(String from) {
        mFrom = from;
    }

    public void setSerializationService(SerializationService useService) {
        mSerializationService = useService;
    }

    public void setTrackService(TrackService trackService) {
        mTrackService = trackService;
    }

    public void setUserService(UserService userService) {
        mUserService = userService;
    }

    public void startEvaluation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6382, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A saved index from a resume is used once and then reset, so later level changes start at
        // 0.
        if (mLocalQuestionIndex != 0) {
            mQuestionIndex = mLocalQuestionIndex;
            mLocalQuestionIndex = 0;
        } else {
            mQuestionIndex = 0;
        }
        mQuestionList.clear();
        // The questions are copied into mQuestionList, so reversing it below leaves the bank's own
        // list order unchanged.
        mQuestionList.addAll(mEvaluationData.getPartDataMap().get(mCurrentPart).getLevelQuestions().get
                (mCurrentLevel).getQuestions());
        // After a downgrade the lower level is played from its last question to its first.
        if (mIsDowngrade) {
            Collections.reverse(mQuestionList);
        }
        mTotal.setValue(mQuestionList.size());
        // Clearing the warm-up flag turns on progress saving and score counting for this list.
        mIsWarmUpEvaluation = false;
        mEvaluationPage.setValue(EvaluationPage.DO_EVALUATION);
        doThisEvaluation();
    }

    public void startTimeLimit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6389, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only questions not yet required are timed, so questions answered in this run or restored
        // from the local table get no countdown.
        if (mCurrentQuestion != null) {
            if (!mCurrentQuestion.isRequired()) {
                startTimeLimit(mCurrentQuestion.getTypeCode());
            }
        }
    }

    /**
     * Plays the warm-up list loaded during fetchEvaluationData from index 0. Warm-up mode keeps
     * its answers out of EvaluationSp and out of part scores.
     */
    public void startWarmUp() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6383, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        mQuestionIndex = 0;
        mIsWarmUpEvaluation = true;
        mEvaluationPage.setValue(EvaluationPage.DO_EVALUATION);
        mTotal.setValue(mQuestionList.size());
        doThisEvaluation();
    }

    public void submitFeedback(EvaluationFeedback feedback, String content) {
        if (PatchProxy.proxy(new Object[]{feedback, content}, this, changeQuickRedirect, false,
                6402, new Class[]{EvaluationFeedback.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A modal loading state stays up until the submission ends; every path below dismisses it
        // and raises the break flag.
        mLoadingState.setValue(LoadingState.MODAL_LOADING);
        EvaluationData.QuestionData partData = mEvaluationData.getPartDataMap().get(mCurrentPart).getLevelQuestions().get(mCurrentLevel);
        if (partData != null && FZUtils.isNotEmpty(mQuestionList)) {
            // Custom text takes priority; an empty or null one falls back to the preset feedback's
            // content. The current level's title and the current question's title identify what
            // the feedback is about.
            mRepository.submitFeedback(FZUtils.isNullOrEmpty(content) ? feedback.getContent() :
                            content, partData.getTitle(), mQuestionList.get(mQuestionIndex).getTitle())
                    .subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.mainThread()).subscribe(new ResponseObserver<Response>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSubscribe(Disposable d) {
                    if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 6434, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    mCompositeDisposable.add(d);
                }

                @Override
                public void onError(Throwable e) {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 6436,
                            new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onError(e);
                    mLoadingState.setValue(LoadingState.MODAL_DISMISS);
                    mIsBreakEvaluation.setValue(true);
                }

                @Override
                public void onSuccessResponse(Response response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6435,
                            new Class[]{Response.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    mLoadingState.setValue(LoadingState.MODAL_DISMISS);
                    mIsBreakEvaluation.setValue(true);
                }
            });
            return;
        }
        // No level data or an empty list means nothing is submitted, but the caller still gets the
        // dismiss and break signals.
        mLoadingState.setValue(LoadingState.MODAL_DISMISS);
        mIsBreakEvaluation.setValue(true);
    }

    /**
     * Called when a countdown completes, so a time-out takes the same path as a normal finish,
     * including the result state and the one-second delay.
     */
    public void timeLimitFinishThisEvaluation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6391, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        finishThisEvaluation();
    }

    /**
     * Starts a fresh countdown of limit seconds for the current question.
     */
    private void startTimeLimit(int limit) {
        if (PatchProxy.proxy(new Object[]{new Integer(limit)}, this, changeQuickRedirect, false,
                6390, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any previous countdown is disposed first, so only one countdown ever drives mTimeLimit.
        if (mTimeLimitDisposable != null) {
            mTimeLimitDisposable.dispose();
        }
        // counts down from limit to 0 once per second, then finishes the question
        mTimeLimitDisposable = Flowable.intervalRange(0L, limit + 1, 0L, 1L, TimeUnit.SECONDS).onBackpressureDrop().observeOn(mSchedulerProvider.mainThread()).subscribeOn(mSchedulerProvider.computation()).doOnNext(aLong -> {
            if (PatchProxy.proxy(new Object[]{new Integer(limit), aLong}, this, changeQuickRedirect, false, 6408,
                    new Class[]{Integer.TYPE, Long.class}, Void.TYPE).isSupported) {
                return;
            }
            mTimeLimit.setValue((int) (limit - aLong));
        }).doOnError((Consumer<Throwable>) throwable -> {
            if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 6407, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                return;
            }
            // On error the question is finished directly through finishEvaluation, skipping the
            // result state and the one-second delay.
            FZLogger.error(TAG, "mTimeLimitDisposable " + throwable.getMessage());
            finishEvaluation();
        }).doOnComplete(this::timeLimitFinishThisEvaluation).subscribe();
    }
}
