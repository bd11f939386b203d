/*
 * Runs a vocabulary practice session for one route and video. It fetches batches of exercises from
 * the repository for the active practice mode, turns each raw exercise into a question with a
 * subject, and publishes the current question and loading state through LiveData for the screen to
 * observe. Each mode keeps its own question list, current index and vocabulary summary in three
 * maps keyed by the mode, so switching modes resumes where that mode stopped. The route id, video
 * id and review flags must be set before the first fetch, because every request reads them. Most
 * methods first hand their call to the Robust PatchProxy and return the patched result when it
 * reports support.
 */
package com.fz.module.customlearn.practice;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.customlearn.common.BaseViewModel;
import com.fz.module.customlearn.data.entity.PracticeEntity;
import com.fz.module.customlearn.data.entity.ReviewCompleteEntity;
import com.fz.module.customlearn.data.entity.WordCapsuleEntity;
import com.fz.module.customlearn.data.source.CustomLearnRepository;
import com.fz.module.customlearn.practice.complete.PracticeVocabulary;
import com.fz.module.customlearn.practice.question.BaseQuestion;
import com.fz.module.customlearn.practice.question.fillBlank.FillBlankQuestion;
import com.fz.module.customlearn.practice.question.followUp.FollowUpQuestion;
import com.fz.module.customlearn.practice.question.pickOption.PickOption;
import com.fz.module.customlearn.practice.question.pickOption.PickOptionQuestion;
import com.fz.module.customlearn.practice.question.pickOption.PicturePickOption;
import com.fz.module.customlearn.practice.question.pickOption.TextPickOption;
import com.fz.module.customlearn.practice.question.spell.SpellQuestion;
import com.fz.module.customlearn.practice.subject.BaseSubject;
import com.fz.module.customlearn.practice.subject.audio.AudioSubject;
import com.fz.module.customlearn.practice.subject.fillBlank.FillBlankSubject;
import com.fz.module.customlearn.practice.subject.sentence.Difficulty;
import com.fz.module.customlearn.practice.subject.sentence.SentenceSubject;
import com.fz.module.customlearn.practice.subject.spelling.SpellingSubject;
import com.fz.module.customlearn.practice.subject.translate.TranslateSubject;
import com.fz.module.customlearn.practice.subject.word.WordSubject;
import com.fz.module.customlearn.reviewComplete.ReviewComplete;
import com.fz.module.customlearn.utils.CustomLearnUtils;
import com.fz.module.customlearn.utils.SoundHelper;
import com.fz.module.customlearn.video.SrtMode;
import com.fz.module.customlearn.video.Vocabulary;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class PracticeViewModel extends BaseViewModel {
    private static final String TAG = "PracticeViewModel";
    /**
     * Static redirect field that every PatchProxy.proxy call in this class passes in, so a loaded
     * patch can intercept the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The dub service, grade engine, player and sound helper are only stored and handed out
     * through getters and setters; no method here calls them.
     */
    private DubService mDubService;
    private GradeEngine mGradeEngine;
    private SimpleExoPlayer mPlayer;

    /**
     * Sent to getPractice as 1 or 0. Together with mIsDirectReview it makes the fetch send "0" in
     * place of the video id.
     */
    private boolean mIsReview;
    //直接复习
    private boolean mIsDirectReview;
    //普通练习是否结束
    private boolean mIsNormalModeComplete;
    public final MutableLiveData<Boolean> isShowMasterTip = new MutableLiveData<>();
    /**
     * The current mode is the key into all three per-mode maps. Its ordinal plus one is the mode
     * number sent to the server when fetching and reporting.
     */
    public final MutableLiveData<PracticeMode> practiceMode = new MutableLiveData<>(PracticeMode.NORMAL);
    public final MutableLiveData<BaseQuestion> currentQuestion = new MutableLiveData<>();
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    /**
     * Set to true when the server reports the words of a mode grasped or handled, and again by
     * changeMode when that mode already holds a vocabulary summary.
     */
    public final MutableLiveData<Boolean> complete = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isShowAllMaster = new MutableLiveData<>();
    public final MutableLiveData<Vocabulary> wordCapsule = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isMasterWordSuccess = new MutableLiveData<>();
    public final MutableLiveData<Integer> todayNewWord = new MutableLiveData<>();
    public final MutableLiveData<List<ReviewComplete>> reviewList = new MutableLiveData<>();
    public final MutableLiveData<GradeResult> mGradeResult = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<String>> nextList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> directReviewComplete = new MutableLiveData<>();
    /**
     * Carries no count, only a true pulse each time mReviewIndex advances; observers read the
     * number through getReviewIndex.
     */
    public final MutableLiveData<Boolean> reviewIndex = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isInitTip = new MutableLiveData<>();
    /**
     * Question list per mode. Each new batch replaces it, and it is emptied, not removed, when the
     * server reports the mode finished.
     */
    private final Map<PracticeMode, List<BaseQuestion>> mQuestionMap = new HashMap<>();
    /**
     * Position in the matching question list. It is written together with a new batch, starting at
     * 0, so a non-empty list always has a saved index.
     */
    private final Map<PracticeMode, Integer> mQuestionIndexMap = new HashMap<>();
    /**
     * Vocabulary summary per mode, filled only when a fetch reports is_grasp or is_hand. Its
     * presence marks the mode as finished in changeMode.
     */
    private final Map<PracticeMode, List<PracticeVocabulary>> mVocabularyMap = new HashMap<>();
    /**
     * Target number of review rounds, compared against both review counters in nextQuestion.
     */
    private int mReviewCount;

    //默认1，记录已复习的次数
    private int mReviewIndex = 1;
    //默认1，记录今天复习到的次数
    private int mTodayReviewCount = 1;

    private String mRouteId;
    private String mVideoId;
    private SoundHelper mSoundHelper;


    public PracticeViewModel(CustomLearnRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    /**
     * Maps each server exercise by exercise_type to a question and subject. Types 1 to 6 become
     * pick-one questions: 1 and 3 use text options, 2 and 4 picture options, and 5 and 6 text
     * options with the flag true. Their subject is a word for 1 and 2, audio for 3 and 4, and a
     * translation for 5 and 6. Types outside 1 to 10, and type 8 entries that fail its check,
     * produce no question and are dropped, so the result can be shorter than the input or empty.
     */
    private List<BaseQuestion> handleExercise(List<PracticeEntity.ExerciseEntity> exercise) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{exercise}, this, changeQuickRedirect, false, 3479, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        List<BaseQuestion> questions = new ArrayList<>();
        for (PracticeEntity.ExerciseEntity data : exercise) {
            BaseQuestion question = null;
            BaseSubject subject = null;
            switch (data.exercise_type) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    // The correct index defaults to 0, so a list with no option marked correct ==
                    // 1 treats the first option as correct. When several are marked, the last one
                    // seen wins; flags [0, 1, 1] give index 2.
                    int index = 0;
                    List<PickOption> options = new ArrayList<>();
                    if (FZUtils.isNotEmpty(data.content.options)) {
                        for (PracticeEntity.OptionEntity entity : data.content.options) {
                            switch (data.exercise_type) {
                                case 1:
                                case 3:
                                    options.add(new TextPickOption(entity.option, false));
                                    break;
                                case 2:
                                case 4:
                                    options.add(new PicturePickOption(entity.option));
                                    break;
                                default:
                                    options.add(new TextPickOption(entity.option, true));
                                    break;
                            }
                            if (entity.correct == 1) {
                                index = data.content.options.indexOf(entity);
                            }
                        }
                    }
                    question = new PickOptionQuestion(options, index);
                    switch (data.exercise_type) {
                        case 2:
                        case 1: {
                            subject = new WordSubject(data.content.word, data.content.audio, data.content.phonetic, data.content.translate, false);
                            break;
                        }
                        case 3:
                        case 4: {
                            subject = new AudioSubject(data.content.word, data.content.audio);
                            break;
                        }
                        default:
                            subject = new TranslateSubject(data.content.translate);
                            break;
                    }
                    // Every pick-one subject gets the full word info, whichever of the three
                    // subject kinds was built.
                    subject.setWordInfo(new WordInfo(data.content.word, data.content.audio, data.content.phonetic, data.content.translate, data.content.example_en,
                            data.content.example_cn, data.content.example_audio, 0, 0));
                    question.setSubject(subject);
                    break;
                case 7:
                    // Type 7 is a word follow-up read from the word audio with no course clip.
                    // Unlike types 1 to 6, 8 and 10, its subject gets no WordInfo.
                    question = new FollowUpQuestion(data.content.word, 0, 5, data.content.audio, "", 0, 0);
                    subject = new WordSubject(data.content.word, data.content.audio, data.content.phonetic, data.content.translate, true);
                    question.setSubject(subject);
                    break;
                case 8:
                    List<TextPickOption> wordOptions = new ArrayList<>();
                    List<FillBlankQuestion.Word> words = new ArrayList<>();
                    // Type 8 needs options and an English sentence that contains the target word.
                    // Otherwise question stays null and the exercise is skipped below.
                    if (FZUtils.isNotEmpty(data.content.options) && data.content.english.contains(data.content.word)) {
                        for (PracticeEntity.OptionEntity entity : data.content.options) {
                            // The first pass adds one placeholder for each option with a positive
                            // sort, so words gets as many slots as sorted options, while
                            // wordOptions collects every option. For example, A with sort 2, B
                            // with sort 1 and C with sort 0 give words [A, B] and options [A, B,
                            // C].
                            if (entity.sort > 0) {
                                words.add(new FillBlankQuestion.Word(entity.option));
                            }
                            wordOptions.add(new TextPickOption(entity.option, true));
                        }
                        // The second pass puts each sorted option at slot sort - 1, so the example
                        // above becomes [B, A]. Sort values must run from 1 up to the number of
                        // sorted options for every slot to be filled in order.
                        for (PracticeEntity.OptionEntity entity : data.content.options) {
                            if (entity.sort > 0) {
                                words.set(entity.sort - 1, new FillBlankQuestion.Word(entity.option));
                            }
                        }
                        question = new FillBlankQuestion(wordOptions, words);
                        // The start and end times are parsed to milliseconds so the subject plays
                        // only that part of the course audio.
                        subject = new FillBlankSubject(SrtMode.EN, data.content.chinese, data.content.course_audio,
                                data.content.english, CustomLearnUtils.parseTimeToMillis(data.content.start_time), CustomLearnUtils.parseTimeToMillis(data.content.end_time), data.content.word);
                        subject.setWordInfo(new WordInfo(data.content.word, data.content.audio, data.content.phonetic, data.content.translate, data.content.example_en,
                                data.content.example_cn, data.content.example_audio, 0, 0));
                        question.setSubject(subject);
                    }
                    break;
                case 9:
                    // Type 9 is a sentence follow-up. It uses the English sentence and a clip of
                    // the course audio, and its subject shows all subtitles at simple difficulty.
                    question = new FollowUpQuestion(data.content.english, 1, 30, "", data.content.course_audio, CustomLearnUtils.parseTimeToMillis(data.content.start_time), CustomLearnUtils.parseTimeToMillis(data.content.end_time));
                    subject = new SentenceSubject(data.content.english, data.content.chinese, data.content.course_audio,
                            CustomLearnUtils.parseTimeToMillis(data.content.start_time), CustomLearnUtils.parseTimeToMillis(data.content.end_time), SrtMode.ALL, Difficulty.SIMPLE);
                    question.setSubject(subject);
                    break;
                case 10:
                    // Type 10 is spelling. The subject plays the word audio with the translation
                    // as the prompt, and the question itself takes no arguments.
                    subject = new SpellingSubject(SrtMode.EN, data.content.translate, data.content.audio, 0, 0, data.content.word);
                    question = new SpellQuestion();
                    subject.setWordInfo(new WordInfo(data.content.word, data.content.audio, data.content.phonetic, data.content.translate, data.content.example_en,
                            data.content.example_cn, data.content.example_audio, 0, 0));
                    question.setSubject(subject);
                    break;
                default:
                    break;
            }

            String desc = "";
            if (question != null) {
                // The answer is always the target word, even for the type 9 sentence question, and
                // setWordMaster matches questions by this value.
                question.setAnswer(data.content.word);
                // Chooses the prompt text per type. Types 5 and 6 share a prompt, and so do 8 and
                // 10; any other type leaves the hint empty.
                switch (data.exercise_type) {
                    case 1:
                    case 2:
                    case 4: {
                        desc = "请选择单词的含义";
                        break;
                    }
                    case 3: {
                        desc = "听音并选择单词的含义";
                        break;
                    }
                    case 5: {
                        desc = "请选择对应的单词";
                        break;
                    }
                    case 6: {
                        desc = "请选择对应的单词";
                        break;
                    }
                    case 7: {
                        desc = "请跟读单词的发音";
                        break;
                    }
                    case 8:
                    case 10: {
                        desc = "请拼写听到的单词";
                        break;
                    }
                    case 9: {
                        desc = "请对句子进行复述练习";
                        break;
                    }
                    default:
                        break;
                }
                question.setHint(desc);
                // The word id is kept as the question content and later sent as the id to
                // setWordGrasp and reportExercise.
                question.setContent(data.word_id);
                question.setExerciseType(data.exercise_type);
                questions.add(question);
            }
        }
        return questions;
    }

    /**
     * Marks only the first question in the list whose answer equals word, so a word that occurs
     * twice keeps its later copies unmarked. A null or empty list does nothing.
     */
    private void setWordMaster(String word, List<BaseQuestion> list) {
        if (PatchProxy.proxy(new Object[]{word, list}, this, changeQuickRedirect, false, 3480, new Class[]{String.class, List.class}, void.class).isSupported) {
            return;
        }

        if (FZUtils.isNotEmpty(list)) {
            for (BaseQuestion question : list) {
                if (question.getAnswer().equals(word)) {
                    question.setMarked(true);
                    break;
                }
            }
        }
    }

    /**
     * Sets the mode first, because getCurrentQuestionList and getCurrentIndex both read it. The
     * new mode then resumes at its saved question, skipping it if marked, or shows completion if
     * it already finished, or fetches its first batch.
     */
    public void changeMode(PracticeMode practiceMode) {
        if (PatchProxy.proxy(new Object[]{practiceMode}, this, changeQuickRedirect, false, 3473, new Class[]{PracticeMode.class}, void.class).isSupported) {
            return;
        }

        this.practiceMode.setValue(practiceMode);
        if (FZUtils.isNotEmpty(getCurrentQuestionList())) {
            BaseQuestion baseQuestion = getCurrentQuestionList().get(getCurrentIndex());
            if (baseQuestion.isMarked()) {
                nextQuestion();
            } else {
                currentQuestion.setValue(baseQuestion);
            }
        } else {
            // An empty list with a vocabulary summary means the server already reported this mode
            // finished and cleared the list, so completion is shown again without a request.
            if (FZUtils.isNotEmpty(mVocabularyMap.get(practiceMode))) {
                complete.setValue(true);
            } else {
                fetchData();
            }
        }
    }

    public void fetchData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3472, new Class[0], void.class).isSupported) {
            return;
        }
        fetchData(false);
    }

    /**
     * A delay of 1000 ms is used only when nextQuestion runs past the end of a batch; the public
     * overload passes 0. The timer fires first and flatMap then issues the request, so the request
     * starts after the delay.
     */
    private void fetchData(boolean delay) {
        if (PatchProxy.proxy(new Object[]{new Byte(delay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3478, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }

        loadingState.setValue(LoadingState.LOADING);
        Single.timer(delay ? 1000 : 0, TimeUnit.MILLISECONDS)
                .flatMap(v -> {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3482, new Class[]{Long.class}, SingleSource.class);
                    if (result.isSupported) {
                        return (SingleSource) result.result;
                    }

                    // The video id becomes "0" only when both review flags are set. The review
                    // flag goes as 1 or 0, and the mode as ordinal plus one; requireNonNull throws
                    // if the mode value is null.
                    return mRepository.getPractice(mRouteId, mIsReview && mIsDirectReview ? "0" : mVideoId, mIsReview ? 1 : 0, Objects.requireNonNull(practiceMode.getValue()).ordinal() + 1);
                })
                .subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<PracticeEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 3492, new Class[]{Disposable.class}, void.class).isSupported) {
                            return;
                        }

                        // The subscription joins the composite disposable held by BaseViewModel,
                        // as it does in every request here.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<PracticeEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3493, new Class[]{Response.class}, void.class).isSupported) {
                            return;
                        }

                        final PracticeEntity data = response.data;
                        // Either flag means the mode has no more exercises. The code builds the
                        // vocabulary summary, empties the question list and signals completion;
                        // isShowAllMaster follows is_hand alone.
                        if (data.is_grasp == 1 || data.is_hand == 1) {
                            List<PracticeVocabulary> list = new ArrayList<>();
                            mVocabularyMap.put(practiceMode.getValue(), list);
                            if (FZUtils.isNotEmpty(data.word_list)) {
                                for (PracticeEntity.WordEntity entity : data.word_list) {
                                    // The second argument is true only while in NORMAL mode.
                                    list.add(PracticeVocabulary.fromEntity(entity, practiceMode.getValue() == PracticeMode.NORMAL));
                                }
                            }
                            // The list is cleared in place rather than removed, so changeMode
                            // later finds it empty and takes the completion path.
                            List<BaseQuestion> questions = mQuestionMap.get(practiceMode.getValue());
                            if (questions != null) {
                                questions.clear();
                            }
                            complete.setValue(true);
                            isShowAllMaster.setValue(data.is_hand == 1);
                            // Only NORMAL sets this flag, and nothing in this class resets it.
                            if (practiceMode.getValue() == PracticeMode.NORMAL) {
                                mIsNormalModeComplete = true;
                            }
                        } else {
                            // An empty batch shows EMPTY and returns before SHOW_CONTENT. The
                            // current question and the stored list are left as they were.
                            if (FZUtils.isEmpty(data.exercise)) {
                                loadingState.setValue(LoadingState.EMPTY);
                                return;
                            }

                            // handleExercise may drop unknown types, so a batch with no known
                            // type is treated like an empty batch.
                            List<BaseQuestion> list = handleExercise(data.exercise);
                            if (list.isEmpty()) {
                                loadingState.setValue(LoadingState.EMPTY);
                                return;
                            }
                            // The new batch replaces the old list for this mode and the index
                            // restarts at 0, so marks on the previous batch's questions are not
                            // carried over.
                            mQuestionMap.put(practiceMode.getValue(), list);
                            mQuestionIndexMap.put(practiceMode.getValue(), 0);
                            currentQuestion.setValue(list.get(0));
                        }
                        // Reached both after a finished mode and after a new batch.
                        loadingState.setValue(LoadingState.SHOW_CONTENT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3494, new Class[]{Throwable.class}, void.class).isSupported) {
                            return;
                        }

                        super.onError(e);
                        // A failed fetch only shows ERROR; the stored questions and index for the
                        // mode are kept.
                        loadingState.setValue(LoadingState.ERROR);
                    }
                });
    }

    /**
     * Loads word details for a record id and publishes them to wordCapsule. Errors go only to the
     * ResponseObserver handler and do not touch loadingState.
     */
    public void fetchWordCapsule(String recordId) {
        if (PatchProxy.proxy(new Object[]{recordId}, this, changeQuickRedirect, false, 3477, new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        mRepository.getWordCapsule(recordId).subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<WordCapsuleEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 3489, new Class[]{Disposable.class}, void.class).isSupported) {
                            return;
                        }

                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<WordCapsuleEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3490, new Class[]{Response.class}, void.class).isSupported) {
                            return;
                        }

                        Vocabulary vocabulary = Vocabulary.fromWordCapsule(response.data);
                        wordCapsule.setValue(vocabulary);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3491, new Class[]{Throwable.class}, void.class).isSupported) {
                            return;
                        }

                        super.onError(e);
                    }
                });
    }

    public int getCurrentIndex() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3471, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Unboxes the index stored for the current mode. changeMode reaches it only after finding
        // a non-empty list, which always has an index.
        return mQuestionIndexMap.get(practiceMode.getValue());
    }

    public List<BaseQuestion> getCurrentQuestionList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3470, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        // Returns the list for the current mode. It is null until that mode's first successful
        // batch or finish report.
        return mQuestionMap.get(practiceMode.getValue());
    }

    public DubService getDubService() {
        return mDubService;
    }

    public GradeEngine getGradeEngine() {
        return mGradeEngine;
    }

    public SimpleExoPlayer getPlayer() {
        return mPlayer;
    }

    public List<PracticeVocabulary> getPracticeVocabularyList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3468, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        // Null until a fetch for the current mode reports is_grasp or is_hand.
        return mVocabularyMap.get(practiceMode.getValue());
    }

    public int getReviewIndex() {
        return mReviewIndex;
    }

    public String getRouteId() {
        return mRouteId;
    }

    public SoundHelper getSoundHelper() {
        return mSoundHelper;
    }

    public boolean isDirectReview() {
        return mIsDirectReview;
    }

    public boolean isNormalModeComplete() {
        return mIsNormalModeComplete;
    }

    public boolean isReview() {
        return mIsReview;
    }

    public void masterWord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3476, new Class[0], void.class).isSupported) {
            return;
        }

        // The current question is marked first. Then the first question with the same answer in
        // each mode's list is marked, so the word is skipped in all three modes, and finally the
        // server is told using the word id.
        BaseQuestion question = currentQuestion.getValue();
        question.setMarked(true);
        setWordMaster(Objects.requireNonNull(question).getAnswer(), mQuestionMap.get(PracticeMode.NORMAL));
        setWordMaster(Objects.requireNonNull(question).getAnswer(), mQuestionMap.get(PracticeMode.ADVANCED));
        setWordMaster(Objects.requireNonNull(question).getAnswer(), mQuestionMap.get(PracticeMode.CHALLENGE));
        // The local marks are set before this request and stay even if it fails; only success sets
        // isMasterWordSuccess.
        mRepository.setWordGrasp(mRouteId, question.getContent(), true)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 3486, new Class[]{Disposable.class}, void.class).isSupported) {
                            return;
                        }

                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3487, new Class[]{Response.class}, void.class).isSupported) {
                            return;
                        }

                        FZLogger.log(FZLogger.formatTag(TAG), "掌握单词成功");
                        isMasterWordSuccess.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3488, new Class[]{Throwable.class}, void.class).isSupported) {
                            return;
                        }

                        super.onError(e);
                        FZLogger.log(FZLogger.formatTag(TAG), "掌握单词失败");
                    }
                });
    }

    public void nextMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3469, new Class[0], void.class).isSupported) {
            return;
        }

        // Moves to the mode declared after the current one in PracticeMode. The current mode must
        // not be the last, or the array index falls past its end.
        changeMode(PracticeMode.values()[Objects.requireNonNull(practiceMode.getValue()).ordinal() + 1]);
    }

    public void nextQuestion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3474, new Class[0], void.class).isSupported) {
            return;
        }

        // In direct review each call advances mReviewIndex up to mReviewCount and always
        // increments mTodayReviewCount. With mReviewCount 3 and setReviewIndex(1), the first call
        // gives 2 and 2, the second 3 and 3, and the third keeps the index at 3 but raises today
        // to 4, which ends the review.
        if (isDirectReview()) {
            if (mReviewIndex < mReviewCount) {
                mReviewIndex++;
                reviewIndex.setValue(true);
            }
            //今天复习的次数大于应复习的次数才结束
            mTodayReviewCount++;
        }
        // Returns before touching the question index, so the last question stays current once
        // review is complete.
        if (isDirectReview() && mTodayReviewCount > mReviewCount) {
            directReviewComplete.setValue(true);
            return;
        }
        if (practiceMode.getValue() == PracticeMode.CHALLENGE) {
            // The challenge tip is reset on every advance in CHALLENGE mode, including advances
            // that only skip marked questions.
            isInitTip.setValue(true);
        }
        int index = getCurrentIndex() + 1;
        // At the end of the list the index is not advanced; the next batch is fetched after one
        // second and resets it to 0.
        if (index >= getCurrentQuestionList().size()) {
            fetchData(true);
        } else {
            BaseQuestion baseQuestion = getCurrentQuestionList().get(index);
            // The index is saved before the marked check, so the recursive call continues from
            // this question. In direct review each skipped question also counts as a review round.
            mQuestionIndexMap.put(Objects.requireNonNull(practiceMode.getValue()), index);
            if (baseQuestion.isMarked()) {
                nextQuestion();
            } else {
                currentQuestion.setValue(baseQuestion);
            }
        }
    }

    /**
     * Reports the current answer and runs the callback only on success. It returns silently when
     * there is no current question or it is unanswered. The parameter complete hides the LiveData
     * field of the same name inside this method.
     */
    public void reportPractice(Runnable complete) {
        if (PatchProxy.proxy(new Object[]{complete}, this, changeQuickRedirect, false, 3475, new Class[]{Runnable.class}, void.class).isSupported) {
            return;
        }

        final BaseQuestion question = currentQuestion.getValue();
        if (question == null || !question.isAnswered()) {
            return;
        }
        FZLogger.log(FZLogger.formatTag(TAG), "开始上报>>" + question.getContent() + question.isCorrect());
        // Sends the route, video id, word id, mode number, exercise type and correctness as 1 or
        // 0. The real video id is sent even in direct review, unlike the fetch.
        mRepository.reportExercise(mRouteId, mVideoId, question.getContent(), Objects.requireNonNull(practiceMode.getValue()).ordinal() + 1, question.getExerciseType(), question.isCorrect() ? 1 : 0)
                .subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 3484, new Class[]{Disposable.class}, void.class).isSupported) {
                            return;
                        }

                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3485, new Class[]{Response.class}, void.class).isSupported) {
                            return;
                        }

                        FZLogger.log(FZLogger.formatTag(TAG), "上报成功");
                        if (complete != null) {
                            complete.run();
                        }
                    }
                });
    }

    public void setDubService(DubService dubService) {
        mDubService = dubService;
    }

    public void setGradeEngine(GradeEngine gradeEngine) {
        mGradeEngine = gradeEngine;
    }

    public void setIsDirectReview(boolean isDirectReview) {
        mIsDirectReview = isDirectReview;
    }

    public void setPlayer(SimpleExoPlayer player) {
        mPlayer = player;
    }

    public void setReview(boolean review) {
        mIsReview = review;
    }

    public void setReviewCount(int reviewCount) {
        mReviewCount = reviewCount;
    }


    /**
     * Both counters start from the same value, so nextQuestion counts today's rounds from the
     * saved review index.
     */
    public void setReviewIndex(int reviewIndex) {
        mReviewIndex = reviewIndex;
        mTodayReviewCount = reviewIndex;
    }

    public void setRouteId(String routeId) {
        mRouteId = routeId;
    }

    public void setSoundHelper(SoundHelper soundHelper) {
        mSoundHelper = soundHelper;
    }

    public void setVideoId(String videoId) {
        mVideoId = videoId;
    }

    /**
     * Loads the route's review summary. It publishes the new-word count, a list of review entries
     * that is empty when the server sends none, and the next-course list as received.
     */
    public void fetchReviewComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3481, new Class[0], void.class).isSupported) {
            return;
        }

        loadingState.setValue(LoadingState.LOADING);
        mRepository.getReviewComplete(mRouteId).subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<ReviewCompleteEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 3495, new Class[]{Disposable.class}, void.class).isSupported) {
                            return;
                        }

                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<ReviewCompleteEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3496, new Class[]{Response.class}, void.class).isSupported) {
                            return;
                        }

                        final ReviewCompleteEntity data = response.data;
                        todayNewWord.setValue(data.getNew_words_num());
                        List<ReviewComplete> list = new ArrayList<>();
                        if (FZUtils.isNotEmpty(data.getWord_list())) {
                            for (ReviewCompleteEntity.WordListBean bean : data.getWord_list()) {
                                list.add(ReviewComplete.fromBean(bean));
                            }
                        }
                        reviewList.setValue(list);
                        nextList.setValue(data.nextCourseList);

                        // Content is shown only after all three LiveData values are set, so
                        // observers of loadingState can read them all.
                        loadingState.setValue(LoadingState.SHOW_CONTENT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3497, new Class[]{Throwable.class}, void.class).isSupported) {
                            return;
                        }

                        super.onError(e);
                        // On failure the earlier review values stay published and only the loading
                        // state changes to ERROR.
                        loadingState.setValue(LoadingState.ERROR);
                    }
                });
    }
}
