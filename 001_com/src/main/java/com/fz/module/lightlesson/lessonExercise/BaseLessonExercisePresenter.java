/*
 * Drives a lesson's exercise screen: it loads the user's challenge data through the repository,
 * turns each server entry into a typed exercise object chosen by its numeric type, and hands the
 * list and a restored start position to the view. Outside preview, each submitted exercise is
 * saved to local exercise and detail records on the IO scheduler. After the last one, the average
 * score and star total are computed, results are reported to the server, and follow-up recordings
 * are uploaded once their PCM-to-AAC conversions have ended. subscribe must run first, since it
 * sets the record directory and the raw data that building and refreshing rely on. Subclasses
 * supply the lesson type and the local-data view over the detail record.
 */
package com.fz.module.lightlesson.lessonExercise;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.common.event.EventLessonComplete;
import com.fz.module.lightlesson.common.event.EventUpdateExerciseProgress;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.DefaultSingleObserver;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.entity.ExerciseDataEntity;
import com.fz.module.lightlesson.data.entity.ExerciseResultEntity;
import com.fz.module.lightlesson.data.entity.ReportWorkEntity;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.lightlesson.data.source.local.db.lightLessonDetail.LightLessonDetailDb;
import com.fz.module.lightlesson.data.source.local.db.lightLessonExercise.LightLessonExerciseDb;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.fz.module.lightlesson.exercise.fillBlank.FillBlankExercise;
import com.fz.module.lightlesson.exercise.fillBlank.FillBlankOption;
import com.fz.module.lightlesson.exercise.findPic.FindPicExercise;
import com.fz.module.lightlesson.exercise.findVoice.FindVoiceExercise;
import com.fz.module.lightlesson.exercise.flashCard.FlashCardExercise;
import com.fz.module.lightlesson.exercise.followUp.FollowUpExercise;
import com.fz.module.lightlesson.exercise.followUp.PictureWordFollowUpExercise;
import com.fz.module.lightlesson.exercise.followUp.SentenceFollowUpExercise;
import com.fz.module.lightlesson.exercise.followUp.WordFollowUpExercise;
import com.fz.module.lightlesson.exercise.letterClick.LetterClickExercise;
import com.fz.module.lightlesson.exercise.lookPicToSay.LookPicSayExercise;
import com.fz.module.lightlesson.exercise.makeSentence.MakeSentenceExercise;
import com.fz.module.lightlesson.exercise.pickOption.audio.AudioPickOptionExercise;
import com.fz.module.lightlesson.exercise.pickOption.option.PickOption;
import com.fz.module.lightlesson.exercise.pickOption.option.PicturePickOption;
import com.fz.module.lightlesson.exercise.pickOption.option.TextPickOption;
import com.fz.module.lightlesson.exercise.pickOption.picture.PicturePickOptionExercise;
import com.fz.module.lightlesson.exercise.pickOption.text.TextPickOptionExercise;
import com.fz.module.lightlesson.exercise.pictureAudio.PictureAudioExercise;
import com.fz.module.lightlesson.exercise.puzzle.PuzzleExercise;
import com.fz.module.lightlesson.exercise.questionAnswer.QuestionAnswerExercise;
import com.fz.module.lightlesson.exercise.repeat.RepeatExercise;
import com.fz.module.lightlesson.exercise.repeat.RepeatSentence;
import com.fz.module.lightlesson.exercise.sort.SortExercise;
import com.fz.module.lightlesson.exercise.sort.SortSentence;
import com.fz.module.lightlesson.exercise.videoSentence.VideoSentenceExercise;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.fz.module.service.service.VideoCacheService;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Subclasses only add the lesson type and the mapping from the detail record to local data;
 * loading, saving and reporting are shared here.
 */
public abstract class BaseLessonExercisePresenter implements BaseLessonExerciseContract.Presenter {
    private static final String TAG = BaseLessonExercisePresenter.class.getSimpleName();
    protected LightLessonRepository repository;
    protected BaseSchedulerProvider schedulerProvider;
    protected BaseLessonExerciseContract.View view;
    private CompositeDisposable disposables;
    /**
     * The live list that the view receives and that submit and report logic index into. Position
     * and last-exercise checks use indexOf on it. It is cleared and refilled, never replaced, so a
     * view holding this reference sees each refresh.
     */
    private List<BaseExercise> exercises = new ArrayList<>();
    /**
     * The list produced by the most recent load, copied into exercises on the main thread.
     */
    private List<BaseExercise> loadedExercises;
    /**
     * Resume position taken from the saved detail record. It stays 0 when no record exists and is
     * reset to 0 when the saved value is past the end of the list.
     */
    private int currentIndex;
    /**
     * Raw response data kept so refreshExercises can rebuild the list without another request.
     */
    private ExerciseDataEntity exerciseData;
    /**
     * Per course, lesson and unit recording folder built in subscribe. Recording paths in
     * buildExercises and the AAC lookup in reportAudioResult are both derived from it.
     */
    private String audioDir;
    /**
     * These three services are resolved by router path in the constructor. The single upload
     * manager below is shared by every recording upload.
     */
    private UserService userService;
    private SerializationService jsonService;
    private VideoCacheService videoCacheService;
    private UploadManager uploadManager;
    /**
     * The polling stream that waits for conversions before uploading; kept so a newer poll can
     * dispose it.
     */
    private Disposable pendingDisposable;
    //待转换音频个数
    private int pendingConvertCount;
    /**
     * Holds the sum of every exercise's star count. It is set only when the last exercise is
     * submitted outside preview and is returned by getCandyReward.
     */
    private int totalDuration;
    /**
     * Rounded average score over all exercises, set together with totalDuration.
     */
    private int totalScore;
    protected String lessonId;
    private String unitId;
    protected String courseId;
    /**
     * When true, nothing is saved, reported or uploaded; only the lesson-complete event is posted
     * for the last exercise.
     */
    protected boolean isPreview;

    /**
     * Registers itself with the view, creates the disposable container and upload manager, and
     * looks up the user, JSON and cache services. It must run before subscribe, which uses all of
     * them.
     */
    public BaseLessonExercisePresenter(BaseLessonExerciseContract.View view, LightLessonRepository repository, BaseSchedulerProvider schedulerProvider, String courseId, String unitId, String lessonId, boolean isPreview) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.unitId = unitId;
        this.lessonId = lessonId;
        this.courseId = courseId;
        this.isPreview = isPreview;
        disposables = new CompositeDisposable();
        uploadManager = new UploadManager();
        // The view receives this presenter before the three services below are looked up.
        this.view.setPresenter(this);
        userService = (UserService) Router.getInstance().navigateByPath("/serviceUser/user");
        jsonService = (SerializationService) Router.getInstance().navigateByPath("/serviceJson/json");
        videoCacheService = (VideoCacheService) Router.getInstance().navigateByPath("/serviceHttpCache/httpCache");
    }

    /**
     * Passed to getUserChallenge to choose which challenge set the server returns.
     */
    public abstract int getLessonType();

    @Override
    public void subscribe() {
        view.showLoading();

        // For example, record dir "/r", course "c1", lesson "l2" and unit "u3" give
        // "/r/c1/l2/u3/". It is set before the request so the recording paths built in map use it.
        audioDir = view.getRecordDir() + "/" + courseId + "/" + lessonId + "/" + unitId + "/";
        view.setRecordDir(audioDir);

        repository.getUserChallenge(courseId, unitId, getLessonType())
                .map((Response<ExerciseDataEntity> response) -> {
                    exerciseData = response.data;
                    List<BaseExercise> dataList = buildExercises(response.data);
                    // Status and message are carried over so ResponseObserver judges the mapped
                    // response like the original one.
                    Response<List<BaseExercise>> mapResponse = new Response<>(response.status);
                    mapResponse.msg = response.msg;
                    mapResponse.data = dataList;
                    // The detail record is keyed by uid, course and lesson only; the unit is not
                    // part of this lookup.
                    LightLessonDetailDb detailDb = repository.getLightLessonDetail(userService.getUid(), courseId, lessonId);
                    if (detailDb != null) {
                        BaseExerciseLocalData localData = toLocalData(detailDb);
                        currentIndex = localData.getExerciseIndex();
                        localData.getProgress();
                        // submitExercise saves position + 1. After the last of 5 exercises it
                        // saves 5, and 5 > 4 resets the start to 0, so a finished lesson reopens
                        // at the first exercise.
                        if (currentIndex > dataList.size() - 1) {
                            currentIndex = 0;
                        }
                    }
                    return mapResponse;
                })
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<List<BaseExercise>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Tracked so unsubscribe can cancel the load.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onDataReceived(Response<List<BaseExercise>> response) {
                        loadedExercises = response.data;
                        // The existing list instance is refilled so references to it stay valid.
                        exercises.clear();
                        exercises.addAll(loadedExercises);
                        // The view gets the start position and the shared list together.
                        view.setExerciseList(currentIndex, exercises);
                        view.hideLoading();
                        view.onTransitionComplete();
                    }

                    @Override
                    public void onError(Throwable error) {
                        // The base handling runs first, then the view switches to its error state.
                        super.onError(error);
                        view.showError();
                    }
                });
    }

    @Override
    public int getCandyReward() {
        return totalDuration;
    }

    @Override
    public int getTotalScore() {
        return totalScore;
    }

    /**
     * submitExercise writes the index, progress, score and finished flag through the returned
     * object and then saves detailDb. Those changes persist only if the object writes into that
     * record.
     */
    public abstract BaseExerciseLocalData toLocalData(LightLessonDetailDb detailDb);

    /**
     * 根据已加载的数据重新构建习题列表
     */
    @Override
    public void refreshExercises() {
        List<BaseExercise> dataList = buildExercises(exerciseData);
        exercises.clear();
        exercises.addAll(dataList);
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
        EventBus.getDefault().post(new EventUpdateExerciseProgress(unitId));
    }

    /**
     * Maps each entry by exercise_type into a typed exercise. Entries with no content, unknown
     * types, and types whose checks fail produce null and are skipped. Each kept exercise gets the
     * common fields, and only the last one is marked finished.
     */
    private List<BaseExercise> buildExercises(ExerciseDataEntity data) {
        // True only until the first type 15 exercise is built, so only that one gets true.
        boolean flashCardFirst = true;
        List<BaseExercise> exercises = new ArrayList<>();
        for (ExerciseDataEntity.ExerciseEntity entity : data.exercises) {
            ExerciseDataEntity.ExerciseContentEntity contentEntity = entity.exercise_content;
            if (contentEntity == null) {
                continue;
            }
            BaseExercise exercise = null;
            List<PickOption> pickOptions = new ArrayList<>();
            // For example audioDir "/r/c/l/u/" and id "42" give "/r/c/l/u/42.pcm". Conversion
            // swaps the extension, and reportAudioResult looks for audioDir + id + ".aac", so the
            // two must agree.
            String audioUrl = audioDir + entity.id + ".pcm";
            switch (entity.exercise_type) {
                case 1:
                    //跟读，单词和句子
                    //1单词，2句子
                    if (entity.grasp_type == 2) {
                        List<String> phrase = new ArrayList<>();
                        if (!FZUtils.isEmptyString(contentEntity.keyword)) {
                            phrase.add(contentEntity.keyword);
                        }
                        List<TextPickOption> options = new ArrayList<>();
                        // Stays 0 when options are not added or no option is marked correct.
                        int correctIndex = 0;
                        if (contentEntity.is_add_options == 1) {
                            for (ExerciseDataEntity.OptionEntity optionEntity : contentEntity.options) {
                                options.add(new TextPickOption(optionEntity.option));
                                if (optionEntity.isCorrect()) {
                                    // With more than one correct option, the last one found in the
                                    // loop sets the index.
                                    correctIndex = contentEntity.options.indexOf(optionEntity);
                                }
                            }
                        }
                        exercise = new SentenceFollowUpExercise(contentEntity.record_duration, contentEntity.content, contentEntity.translation, phrase, contentEntity.pic, contentEntity.video, contentEntity.audio, audioUrl, contentEntity.show_content == 1, contentEntity.is_add_options == 1, contentEntity.text, options, correctIndex, contentEntity.description);
                    } else if (entity.grasp_type == 1) {
                        exercise = new WordFollowUpExercise(contentEntity.content, contentEntity.soundmask, contentEntity.translation, contentEntity.pic, contentEntity.audio, contentEntity.record_duration, audioUrl);
                    }
                    break;
                case 2:
                    //文字选择题
                case 5:
                    //图片选择题
                    int correctIndex2 = 0;
                    for (ExerciseDataEntity.OptionEntity optionEntity : contentEntity.options) {
                        if (entity.exercise_type == 5) {
                            pickOptions.add(new PicturePickOption(optionEntity.option));
                        } else {
                            pickOptions.add(new TextPickOption(optionEntity.option));
                        }
                        if (optionEntity.isCorrect()) {
                            correctIndex2 = contentEntity.options.indexOf(optionEntity);
                        }
                    }
                    exercise = new TextPickOptionExercise(pickOptions, correctIndex2, contentEntity.content, contentEntity.description, entity.grasp_type == 2, contentEntity.translation);
                    break;
                case 3:
                    //音频选择题
                case 7:
                    //图片选择题
                    int correctIndex3 = 0;
                    for (ExerciseDataEntity.OptionEntity optionEntity : contentEntity.options) {
                        if (entity.exercise_type == 3) {
                            pickOptions.add(new TextPickOption(optionEntity.option));
                        } else if (entity.exercise_type == 7) {
                            pickOptions.add(new PicturePickOption(optionEntity.option, contentEntity.content, contentEntity.translation));
                        } else {
                            pickOptions.add(new PicturePickOption(optionEntity.option));
                        }
                        if (optionEntity.isCorrect()) {
                            correctIndex3 = contentEntity.options.indexOf(optionEntity);
                        }
                    }
                    exercise = new AudioPickOptionExercise(pickOptions, correctIndex3, contentEntity.translation, contentEntity.content, entity.exercise_type);
                    break;
                case 4:
                    //图片选择题
                    int correctIndex4 = 0;
                    for (ExerciseDataEntity.OptionEntity optionEntity : contentEntity.options) {
                        pickOptions.add(new TextPickOption(optionEntity.option, contentEntity.audio));
                        if (optionEntity.isCorrect()) {
                            correctIndex4 = contentEntity.options.indexOf(optionEntity);
                        }
                    }
                    exercise = new PicturePickOptionExercise(pickOptions, correctIndex4, contentEntity.pic, contentEntity.content, false, contentEntity.translation, contentEntity.description);
                    break;
                case 6:
                    //填空题
                    List<String> originOptions = new ArrayList<>();
                    if (FZUtils.isNotEmpty(contentEntity.answer)) {
                        originOptions.addAll(contentEntity.answer);
                    }
                    if (FZUtils.isNotEmpty(contentEntity.distractors)) {
                        contentEntity.distractors.removeAll(contentEntity.answer);
                        originOptions.addAll(contentEntity.distractors);
                    }
                    Collections.shuffle(originOptions);
                    List<FillBlankOption> blankOptions = new ArrayList<>();
                    for (String opt : originOptions) {
                        blankOptions.add(new FillBlankOption(opt));
                    }
                    exercise = new FillBlankExercise(contentEntity.content, entity.grasp_type == 2, blankOptions, contentEntity.answer);
                    break;
                case 9:
                    //拼图
                    exercise = new PuzzleExercise(contentEntity.record_duration, contentEntity.pic, contentEntity.description, contentEntity.audio, contentEntity.keyword, contentEntity.content, contentEntity.translation);
                    break;
                case 10:
                    //找图
                    exercise = new FindPicExercise(contentEntity.record_duration, contentEntity.description, contentEntity.audio, contentEntity.content, contentEntity.pic, contentEntity.options, contentEntity.translation);
                    break;
                case 11:
                    //找音频
                    exercise = new FindVoiceExercise(contentEntity.pic, contentEntity.options, contentEntity.content);
                    break;
                case 12:
                    //图片音频
                    String[] pics = new String[3];
                    pics[0] = contentEntity.pic;
                    for (ExerciseDataEntity.PictureAudioEntity pictureAudioEntity : contentEntity.pics) {
                        pics[contentEntity.pics.indexOf(pictureAudioEntity) + 1] = pictureAudioEntity.pic;
                    }
                    String[] audios = new String[3];
                    audios[0] = contentEntity.audio;
                    for (ExerciseDataEntity.PictureAudioEntity pictureAudioEntity : contentEntity.pics) {
                        if (!FZUtils.isEmptyString(pictureAudioEntity.audio)) {
                            audios[contentEntity.pics.indexOf(pictureAudioEntity) + 1] = pictureAudioEntity.audio;
                        } else {
                            audios[contentEntity.pics.indexOf(pictureAudioEntity) + 1] = contentEntity.audio;
                        }
                    }
                    exercise = new PictureAudioExercise(contentEntity.content, pics, audios);
                    break;
                case 13:
                    //字母点击
                    exercise = new LetterClickExercise(contentEntity.pics);
                    break;
                case 14:
                    //问答练习
                    List<ExerciseDataEntity.DialogEntity> dialog = contentEntity.dialog;
                    // Dialog type 1 becomes a teacher question and type 2 becomes a learner answer
                    // with the user's avatar and name. An answer_text_type of 2 maps to 1 and
                    // anything else to 0. The exercise is built only when at least one of each
                    // exists.
                    if (!FZUtils.isEmpty(dialog)) {
                        List<QuestionAnswerExercise.QuestionAnswer> questionAnswers = new ArrayList<>();
                        boolean hasQuestion = false;
                        boolean hasAnswer = false;
                        for (ExerciseDataEntity.DialogEntity dialogEntity : dialog) {
                            if (dialogEntity.type == 1) {
                                questionAnswers.add(new QuestionAnswerExercise.Question(dialogEntity.question_text, dialogEntity.teacher_nickname, dialogEntity.teacher_avatar, dialogEntity.question_audio));
                                hasQuestion = true;
                            } else if (dialogEntity.type == 2) {
                                QuestionAnswerExercise.Answer answer = new QuestionAnswerExercise.Answer(dialogEntity.answer_text, userService.getHead(), userService.getName(), contentEntity.record_duration, dialogEntity.answer_text_type == 2 ? 1 : 0);
                                questionAnswers.add(answer);
                                hasAnswer = true;
                            }
                        }
                        if (hasAnswer && hasQuestion) {
                            exercise = new QuestionAnswerExercise(questionAnswers, contentEntity.audio, contentEntity.description);
                        }
                    }
                    break;
                case 15:
                    //看图说单词
                    exercise = new PictureWordFollowUpExercise(contentEntity.content, contentEntity.translation, contentEntity.pic, contentEntity.audio, contentEntity.record_duration, audioUrl, flashCardFirst);
                    flashCardFirst = false;
                    break;
                case 16:
                    //视频句子
                    String subtitleCacheUrl = videoCacheService.getCachedUrl(contentEntity.subtitle_file);
                    downloadSubtitle(subtitleCacheUrl);
                    exercise = new VideoSentenceExercise(contentEntity.video, videoCacheService.getCachedUrl(contentEntity.subtitle_file));
                    break;
                case 17:
                    //造句练习
                    MakeSentenceExercise.TeacherSentence teacherSentence = new MakeSentenceExercise.TeacherSentence(contentEntity.avatar, contentEntity.nickname, contentEntity.audio, contentEntity.text, contentEntity.translation);
                    List<String> keywordList = null;
                    if (!FZUtils.isEmptyString(contentEntity.keyword)) {
                        // For example "cat,dog" gives [cat, dog]. An empty keyword leaves the list
                        // null, while type 20 below keeps the keyword as one item.
                        keywordList = new ArrayList<>(Arrays.asList(contentEntity.keyword.split(",")));
                    }
                    exercise = new MakeSentenceExercise(teacherSentence, contentEntity.content, keywordList);
                    break;
                case 18:
                    //跟读段落
                    if (FZUtils.isNotEmpty(contentEntity.paragraphs)) {
                        List<RepeatSentence> sentences = new ArrayList<>();
                        for (String item : contentEntity.paragraphs) {
                            sentences.add(new RepeatSentence(item));
                        }
                        exercise = new RepeatExercise(sentences);
                    }
                    break;
                case 19:
                    //排序题
                    if (FZUtils.isNotEmpty(contentEntity.sentences)) {
                        List<SortSentence> sortSentences = new ArrayList<>();
                        // Filled with nulls first so set can place each sentence at its 1-based
                        // sort minus 1. For example ("b", 2) and ("a", 1) give [a, b] and the
                        // answer "a b ", with a trailing space.
                        List<String> correctSentences = new ArrayList<>(contentEntity.sentences.size());
                        for (int i = 0; i < contentEntity.sentences.size(); i++) {
                            correctSentences.add(null);
                        }
                        for (ExerciseDataEntity.SentenceSortEntity sentenceSortEntity : contentEntity.sentences) {
                            sortSentences.add(new SortSentence(sentenceSortEntity.sentence, sentenceSortEntity.sort));
                            correctSentences.set(sentenceSortEntity.sort - 1, sentenceSortEntity.sentence);
                        }
                        StringBuilder correctAnswerBuilder = new StringBuilder();
                        for (String item : correctSentences) {
                            correctAnswerBuilder.append(item).append(" ");
                        }
                        exercise = new SortExercise(sortSentences, correctAnswerBuilder.toString());
                    }
                    break;
                case 20:
                    //看图说
                    List<String> keywords = new ArrayList<>();
                    if (!FZUtils.isEmptyString(contentEntity.keyword)) {
                        keywords.add(contentEntity.keyword);
                    }
                    exercise = new LookPicSayExercise(contentEntity.record_duration, contentEntity.content, contentEntity.translation, keywords, contentEntity.pic, contentEntity.video, contentEntity.audio, audioUrl, contentEntity.show_content == 1, contentEntity.tip_audio, contentEntity.tip_content);
                    break;
                case 21:
                    //词汇卡片
                    exercise = new FlashCardExercise(contentEntity.record_duration, contentEntity.content, contentEntity.vocabularies, audioUrl);
                    break;
                default:
                    break;
            }

            // Skipped entries do not count toward the list size, the saved progress or the
            // last-exercise check.
            if (exercise != null) {
                fillExerciseFields(entity, exercise);
                exercises.add(exercise);
            }
        }

        // The flag goes on the last built exercise, which may not be the last server entry.
        if (FZUtils.isNotEmpty(exercises)) {
            //标记本次练习结束
            exercises.get(exercises.size() - 1).setFinished(true);
        }

        return exercises;
    }

    /**
     * Downloads the subtitle into the view's subtitle directory; the true flag makes
     * FileDownloader treat that path as a directory. On completion it calls createFile on the
     * target path. Failures are only logged, and progress, pause, warn and pending callbacks do
     * nothing.
     */
    private void downloadSubtitle(String subtitleCacheUrl) {
        FileDownloader.getImpl().create(subtitleCacheUrl).setPath(view.getSubtitleDir(), true).setListener(new FileDownloadLargeFileListener() {
            @Override
            public void completed(BaseDownloadTask task) {
                FZUtils.createFile(task.getTargetFilePath());
            }

            @Override
            public void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {

            }

            @Override
            public void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {

            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                // The log line holds the URL and the error message.
                FZLogger.error(FZLogger.createTag(TAG), "字幕下载失败 " + subtitleCacheUrl + e.getMessage());
            }

            @Override
            public void warn(BaseDownloadTask task) {

            }

            @Override
            public void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {

            }
        }).start();

    }

    /**
     * Sets the fields every type shares: id, the explanation and its audio, type, audio and
     * description as the answer. grasp_type is stored as the question count, and the explanation
     * starts as not played. It then queries the saved row for this uid, course, lesson, unit and
     * id, and restores score, stars and, for follow-up exercises, the record length.
     */
    public void fillExerciseFields(ExerciseDataEntity.ExerciseEntity entity, BaseExercise exercise) {
        ExerciseDataEntity.ExerciseContentEntity contentEntity = entity.exercise_content;
        exercise.setId(entity.id);
        exercise.setExplainPlayed(false);
        exercise.setExplain(contentEntity.analysis);
        exercise.setExplainAudio(contentEntity.analyze_audio);
        exercise.setExerciseType(entity.exercise_type);
        exercise.setQuestionCount(entity.grasp_type);
        exercise.setAudio(contentEntity.audio);
        exercise.setAnswer(contentEntity.description);
        LightLessonExerciseDb dbExercise = repository.getLightLessonExercise(userService.getUid(), courseId, lessonId, unitId, exercise.getId());
        if (dbExercise != null) {
            exercise.setScore(dbExercise.getScore());
            exercise.setStarCount(dbExercise.getCandyNum());
            if (exercise instanceof FollowUpExercise) {
                ((FollowUpExercise) exercise).setRecordDuration(dbExercise.getRecordLen());
            }
        }
    }

    @Override
    public void submitExercise(BaseExercise exercise) {
        if (!isPreview) {
            Single.create(emitter -> {
                int followDuration = 0;
                // Non-follow-up exercises store a record length of 0.
                if (exercise instanceof FollowUpExercise) {
                    followDuration = ((FollowUpExercise) exercise).getRecordDuration();
                }
                LightLessonExerciseDb exerciseDb = repository.getLightLessonExercise(userService.getUid(), courseId, lessonId, unitId, exercise.getId());
                // An existing row is updated in place; otherwise a new row is inserted with the
                // same values.
                if (exerciseDb != null) {
                    exerciseDb.setScore(exercise.getScore());
                    exerciseDb.setCandyNum(exercise.getStarCount());
                    exerciseDb.setSpeakingOutputs(exercise.getProgress());
                    exerciseDb.setRecordLen(followDuration);
                    repository.updateExercise(exerciseDb);
                } else {
                    exerciseDb = new LightLessonExerciseDb(userService.getUid(), courseId, lessonId, unitId, exercise.getId(), exercise.getQuestionCount(), exercise.getExerciseType(), exercise.getScore(), exercise.getStarCount(), exercise.getProgress());
                    exerciseDb.setRecordLen(followDuration);
                    repository.insertExercise(exerciseDb);
                }

                // Tracks whether the detail record came from storage, so the matching update or
                // insert is used below.
                boolean exist = true;

                LightLessonDetailDb detailDb = repository.getLightLessonDetail(userService.getUid(), courseId, lessonId);
                if (detailDb == null) {
                    detailDb = new LightLessonDetailDb(userService.getUid(), courseId, lessonId);
                    exist = false;
                }
                BaseExerciseLocalData data = toLocalData(detailDb);
                // Saves position + 1 as the next exercise to resume at. An exercise not in the
                // list gives indexOf -1 and saves 0.
                data.setExerciseIndex(exercises.indexOf(exercise) + 1);
                // Progress is recorded as the total number of exercises.
                data.setProgress(exercises.size());
                // Totals use the in-memory exercises, not stored rows. For scores 80, 85 the sum
                // 165 over 2 gives 82.5, which rounds to 83; stars are summed into totalDuration.
                if (exercises.indexOf(exercise) == exercises.size() - 1) {
                    int totalScore = 0;
                    int totalDuration = 0;
                    for (BaseExercise item : exercises) {
                        totalScore += item.getScore();
                        totalDuration += item.getStarCount();
                    }
                    int finalScore = Math.round(totalScore * 1.0f / exercises.size());
                    this.totalScore = finalScore;
                    this.totalDuration = totalDuration;
                    // The stored score only ever rises: a lower average leaves the earlier best in
                    // place.
                    if (data.getScore() < finalScore) {
                        data.setScore(finalScore);
                    }
                    data.setFinished(true);
                }
                if (exist) {
                    repository.updateDetail(detailDb);
                } else {
                    repository.insertDetail(detailDb);
                }

                emitter.onSuccess(true);
            }).subscribeOn(schedulerProvider.getIoScheduler())
                    .observeOn(schedulerProvider.getMainScheduler())
                    .subscribe(new DefaultSingleObserver() {
                        @Override
                        public void onSuccess(Object o) {
                            handleResult((Boolean) o);
                        }

                        public void handleResult(Boolean response) {
                            super.onSuccess(response);
                            checkLastExercise();
                        }

                        @Override
                        public void onError(Throwable error) {
                            super.onError(error);
                            // The check also runs on error, so reporting and the completion event
                            // still happen after a failed local save.
                            checkLastExercise();
                        }

                        // Last means last by position in the shared list, matching the finished
                        // flag set when building.
                        private void checkLastExercise() {
                            if (exercises.indexOf(exercise) == exercises.size() - 1) {
                                reportLearnResult();
                                EventBus.getDefault().post(new EventLessonComplete(unitId));
                            }
                        }

                    });
            // The count rises here, before the save stream reaches its main-thread check, so a
            // poll started for the last exercise already waits for this conversion.
            if (exercise instanceof FollowUpExercise) {
                //后台将pcm转为aac
                convertPcmToAac(((FollowUpExercise) exercise).getRecordPath());
            }
        } else if (exercises.indexOf(exercise) == exercises.size() - 1) {
            EventBus.getDefault().post(new EventLessonComplete(unitId));
        }
    }

    /**
     * Starts two independent jobs: sending the exercise results, and a poll that uploads
     * recordings once conversions end. The result body is built from the in-memory exercises;
     * stored rows only gate whether a report is sent. Neither job runs in preview.
     */
    private void reportLearnResult() {
        FZLogger.info(FZLogger.createTag(TAG), "开始上报学习结果");
        if (!isPreview) {
            Single.create((SingleEmitter<List<LightLessonExerciseDb>> emitter) -> {
                List<LightLessonExerciseDb> exercisedbs = repository.getLightLessonExercises(userService.getUid(), courseId, lessonId, unitId);
                // A null result is treated as no saved rows.
                if (exercisedbs == null) {
                    exercisedbs = new ArrayList<>();
                }
                emitter.onSuccess(exercisedbs);
            })
                    .flatMap(exercisedbs -> {
                        if (FZUtils.isNotEmpty(exercisedbs)) {
                            List<ExerciseResultEntity> entities = new ArrayList<>();
                            for (BaseExercise exercise : exercises) {
                                entities.add(new ExerciseResultEntity(exercise.getId(), exercise.getQuestionCount(), exercise.getExerciseType(), exercise.isAnswerRequired() ? 1 : 0, exercise.getScore(), exercise.getStarCount(), exercise.getProgress()));
                            }
                            String data = jsonService.object2Json(entities);
                            LightLessonDetailDb detailDb = repository.getLightLessonDetail(userService.getUid(), courseId, lessonId);
                            if (detailDb != null) {
                                // The serialized report is stored before sending and cleared only
                                // in onDataReceived, so a non-empty value means this report was
                                // not confirmed.
                                detailDb.setReportData(data);
                                repository.updateDetail(detailDb);
                            }
                            FZLogger.debug(data);
                            return repository.reportExerciseResult(courseId, unitId, data);
                        } else {
                            // Stands in for the network call so the chain still yields a Response
                            // when no rows are saved.
                            Response response = new Response(0);
                            response.msg = "reportLearnResult fail no data";
                            return Single.just(response);
                        }
                    })
                    .subscribeOn(schedulerProvider.getIoScheduler())
                    .observeOn(schedulerProvider.getMainScheduler())
                    .subscribe(new ResponseObserver<Response>() {
                        // Not added to the disposables, so unsubscribe does not cancel this
                        // report.
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onDataReceived(Response response) {
                            FZLogger.info(FZLogger.createTag(TAG), "上报习题结果成功");

                            // Runs on the main scheduler, so this lookup and update happen on that
                            // thread.
                            LightLessonDetailDb detailDb = repository.getLightLessonDetail(userService.getUid(), courseId, lessonId);
                            if (detailDb != null) {
                                detailDb.setReportData("");
                                repository.updateDetail(detailDb);
                            }
                        }

                    });

            // Polls every 500 ms, on the main thread, until every pending PCM-to-AAC conversion
            // has ended. Only then does it upload the recordings. The stream is disposed before
            // the upload starts, so this block does not run again. An earlier poll still running
            // is replaced by this one.
            if (pendingDisposable != null) {
                pendingDisposable.dispose();
            }
            // Ticks are produced on the computation scheduler but checked on the main scheduler,
            // where conversion callbacks also decrement the count.
            pendingDisposable = Flowable.interval(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(schedulerProvider.getComputationScheduler())
                    .observeOn(schedulerProvider.getMainScheduler())
                    .doOnNext(aLong -> {
                        // With no follow-up exercises the count is already 0, so the first tick
                        // uploads and reportAudioResult finds nothing to send. A conversion that
                        // never ends keeps the poll running until unsubscribe.
                        if (pendingConvertCount == 0) {
                            pendingDisposable.dispose();
                            reportAudioResult();
                        }
                    }).doOnError((Throwable throwable) -> {
                        FZLogger.warn(FZLogger.createTag(TAG), throwable.getMessage());
                    }).subscribe();
            // Added so unsubscribe also stops a poll that is still waiting.
            disposables.add(pendingDisposable);
        }
    }

    /**
     * Collects the follow-up exercises, then on the IO scheduler uploads each existing AAC file
     * with the user's signature and builds one report entry per uploaded file. When all uploads
     * have called back, it sends the entries through reportWorks.
     */
    private void reportAudioResult() {
        List<FollowUpExercise> followExercises = new ArrayList<>();
        for (BaseExercise exercise : exercises) {
            if (exercise instanceof FollowUpExercise) {
                followExercises.add((FollowUpExercise) exercise);
            }
        }
        // With no follow-up exercises, nothing is uploaded or reported.
        if (FZUtils.isNotEmpty(followExercises)) {
            FZLogger.info(FZLogger.createTag(TAG), "开始上报录音结果");
            Single.create((SingleEmitter<String> emitter) -> {
                List<ReportWorkEntity> workEntities = new ArrayList<>();
                // Sized to the follow-up count; each is counted down once, by its upload callback
                // or right away when its file is missing.
                CountDownLatch countDownLatch = new CountDownLatch(followExercises.size());
                long lastKeyMillis = 0;
                for (FollowUpExercise exercise : followExercises) {
                    // This path must match the one convertPcmToAac writes. That path comes from
                    // the recording path with ".pcm" replaced by ".aac".
                    String aacPath = audioDir + exercise.getId() + ".aac";
                    if (FZUtils.isFileExists(aacPath)) {
                        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
                        // The upload key is the date folder followed by the current millis and the
                        // uid, for example "yyyy-MM-dd/<millis><uid>.aac". The millis value is kept
                        // distinct within this batch. The same key goes into the report, so the
                        // server can find the uploaded file.
                        long keyMillis = Math.max(System.currentTimeMillis(), lastKeyMillis + 1);
                        lastKeyMillis = keyMillis;
                        String key = date + File.separator + keyMillis + userService.getUid() + ".aac";
                        // Milliseconds become whole seconds with a floor of 1: 2500 gives 2, and
                        // 800 gives 0, which becomes 1.
                        int duration = exercise.getRecordDuration() / 1000;
                        if (duration == 0) {
                            duration = 1;
                        }
                        ReportWorkEntity.FollowUpContent followUpContent = new ReportWorkEntity.FollowUpContent(key, duration);
                        // The report entry carries the exercise id, the serialized key and
                        // seconds, and the exercise score.
                        workEntities.add(new ReportWorkEntity(exercise.getId(), jsonService.object2Json(followUpContent), 1, exercise.getScore()));
                        // The callback counts down whatever the response info says, so the wait
                        // ends once every upload has answered.
                        uploadManager.put(aacPath, key, userService.getSignature(), (String key1, ResponseInfo info, JSONObject response) -> countDownLatch.countDown(), null);
                    } else {
                        countDownLatch.countDown();
                    }
                }
                try {
                    // Blocks this IO worker until every upload has called back or been skipped.
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    // After an interrupt, the entries collected so far are still sent.
                    e.printStackTrace();
                }
                String content = jsonService.object2Json(workEntities);
                FZLogger.debug(content);
                emitter.onSuccess(content);
            }).flatMap((String content) -> repository.reportWorks(courseId, lessonId, unitId, content))
                    .subscribeOn(schedulerProvider.getIoScheduler())
                    .observeOn(schedulerProvider.getMainScheduler())
                    .subscribe(new ResponseObserver<Response>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onDataReceived(Response response) {
                            FZLogger.info(FZLogger.createTag(TAG), "上报配音结果成功");
                        }

                    });
        }
    }

    /**
     * Counts the conversion as pending, then encodes the PCM file to a sibling AAC file on the IO
     * scheduler. Exactly one of onError or onComplete decrements the count on the main scheduler,
     * which is what the upload poll waits for.
     */
    private void convertPcmToAac(final String pcmPath) {
        // Incremented on the calling thread before the asynchronous encode starts, so a poll that
        // starts later already sees it.
        pendingConvertCount++;
        // Only the ".pcm" extension is swapped, so the output lands at audioDir + id + ".aac".
        view.getDubService().encodePcmToAac(pcmPath, pcmPath.replace(".pcm", ".aac"), 16000, 64000, 1)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String aacPath) {
                        onAacReady(aacPath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        FZLogger.warn(FZLogger.createTag(TAG), "pcmToAac error" + pcmPath);
                        // A failed conversion still releases the poll; its missing AAC file is
                        // skipped when uploading.
                        pendingConvertCount--;
                    }

                    @Override
                    public void onComplete() {
                        FZLogger.info(FZLogger.createTag(TAG), "pcmToAac success" + pcmPath);
                        // Decremented only after the stream completes, not when the path arrives
                        // in onNext.
                        pendingConvertCount--;
                    }

                    public void onAacReady(String aacPath) {
                    }
                });
    }
}
