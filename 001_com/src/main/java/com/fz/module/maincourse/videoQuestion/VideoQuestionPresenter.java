/*
 * Drives a lesson's video quiz: it loads the lesson's exercises from the repository, turns each
 * into a VideoQuestion shown by the view, and resumes at the last stored question index. While the
 * user works, each question's score and the current index are written to the local database on the
 * io scheduler. Reporting uploads every recorded answer file to Qiniu in parallel, then builds one
 * result per exercise from the stored scores and upload keys, submits them as JSON and posts a
 * lesson-complete event. Other users' recorded answers are fetched once per question and cached.
 * subscribe must run first, since the index-based methods read the questions list it fills.
 */
package com.fz.module.maincourse.videoQuestion;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.common.MainCourseException;
import com.fz.module.maincourse.common.event.EventLessonComplete;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.data.DefaultSingleObserver;
import com.fz.module.maincourse.data.Response;
import com.fz.module.maincourse.data.ResponseObserver;
import com.fz.module.maincourse.data.entity.RecordAnswerEntity;
import com.fz.module.maincourse.data.entity.VideoQuestionEntity;
import com.fz.module.maincourse.data.source.MainCourseRepository;
import com.fz.module.maincourse.data.source.local.db.mainCourseLesson.MainCourseLessonDb;
import com.fz.module.maincourse.data.source.local.db.mainCourseTest.MainCourseTestDb;
import com.fz.module.maincourse.lessonTest.LessonTestResult;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class VideoQuestionPresenter implements VideoQuestionContract.Presenter {

    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/serviceJson/json")
    SerializationService mSerializationService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    MainCourseRepository repository;
    BaseSchedulerProvider schedulerProvider;
    private VideoQuestionContract.View view;
    private CompositeDisposable disposables;
    /**
     * Raw exercises from the last load, kept so that saving and reporting can read each exercise's
     * grasp and exercise types; questions is built from it in the same order, so both lists share
     * indexes.
     */
    List<VideoQuestionEntity.ExercisesEntity> exercises;
    String lessonId;
    /**
     * Question to resume at, read from the lesson row during subscribe and reset to 0 when it
     * points past the last question.
     */
    private int lastTestIndex;
    String mainCourseId;
    String unitId;
    private List<VideoQuestion> questions = new ArrayList<>();
    /**
     * Answer lists keyed by question id, so each question's answers are fetched from the network
     * at most once per presenter.
     */
    private Map<String ,List<VideoQuestionAnswer>> answersCache = new HashMap<>();

    VideoQuestionPresenter(VideoQuestionContract.View view, MainCourseRepository repository, BaseSchedulerProvider schedulerProvider, String lessonId, String mainCourseId, String unitId) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.lessonId = lessonId;
        this.mainCourseId = mainCourseId;
        this.unitId = unitId;
        view.setPresenter(this);
        disposables = new CompositeDisposable();
        // Router injection fills the three Autowired service fields; it has to happen before any
        // method that uses mUserService, mSerializationService or mTrackService.
        Router.getInstance().inject(this);
    }

    @Override
    public void subscribe() {
        // Clearing both lists lets subscribe run again without duplicating questions; exercises is
        // then replaced by the newly loaded list.
        if(exercises!=null){
            exercises.clear();
        }
        questions.clear();
        repository.getVideoQuestion(lessonId)
                .map(new Function<Response<VideoQuestionEntity>, Response<VideoQuestionEntity>>() {
                    @Override
                    public Response<VideoQuestionEntity> apply(Response<VideoQuestionEntity> response) {
                        VideoQuestionEntity data = response.data;
                        // An empty exercise list is not thrown as an error; the response is marked
                        // with status 0 and a message instead, and no questions are built.
                        if (!FZUtils.isEmpty(data.exercises)){
                            exercises = data.exercises;
                            view.prepareQuestionDir(lessonId);
                            for (VideoQuestionEntity.ExercisesEntity e:data.exercises) {
                                // The accepted choices are copied into a new list that the
                                // question holds.
                                List<String> list = new ArrayList<>(e.exam.right_choose);
                                VideoQuestionEntity.ExamEntity exam = e.exam;
                                questions.add(new VideoQuestion(e.id,exam.question_video,exam.no_answer_video,exam.answer_right_video,exam.answer_wrong_video,
                                        e.record_duration,exam.pass_score,list));
                                // The lesson row is queried with the same arguments on every pass
                                // of the loop; if no row exists, lastTestIndex keeps whatever
                                // value the presenter already had.
                                MainCourseLessonDb mainCourseLessonDb = repository.queryLesson(mUserService.getUid(), mainCourseId, unitId, lessonId);
                                if(mainCourseLessonDb!=null){
                                    lastTestIndex = mainCourseLessonDb.getLastTestIndex();
                                }

                            }
                            // Example: with 3 questions and a stored index of 3, the quiz restarts
                            // at 0 instead of pointing past the end.
                            if(lastTestIndex>=questions.size()){
                                lastTestIndex = 0;
                            }
                        }else {
                            response.status = 0;
                            response.msg = "data is empty";
                        }
                        return response;
                    }
                }).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<VideoQuestionEntity>>() {

                    @Override
                    public void onResponse(Response<VideoQuestionEntity> response) {
                        // Runs on the main thread because of observeOn, after map has filled
                        // questions and lastTestIndex.
                        view.showQuestions(questions, lastTestIndex);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void saveVideoQuestion(final int index) {
        // index must be a valid position in the list built by subscribe; otherwise get throws
        // before any database work is scheduled.
        final VideoQuestion question = questions.get(index);
        FZLogger.info("saveVideoQuestion " + question.getState() + question.getAnswer());
        Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) {
                MainCourseTestDb mainCourseTestDb = repository.queryTest(mUserService.getUid(), mainCourseId, unitId, lessonId, question.getId());
                // An existing row for this question only has its score replaced by the question's
                // state; otherwise a new row is inserted with the exercise's types.
                if(mainCourseTestDb!=null){
                    mainCourseTestDb.setScore(question.getState());
                    repository.updateTest(mainCourseTestDb);
                }else if(!FZUtils.isEmpty(exercises)){
                    int graspType = 0;
                    int exerciseType = 0;
                    // The loop does not break, so the last exercise with a matching id wins; with
                    // no match, both types stay 0.
                    for ( VideoQuestionEntity.ExercisesEntity e:exercises) {
                        if(e.id.equals(question.getId())){
                            graspType = e.grasp_type;
                            exerciseType = e.exercise_type;
                        }
                    }
                    MainCourseTestDb testDb = new MainCourseTestDb(mUserService.getUid(),
                            mainCourseId ,unitId ,lessonId, question.getId(),graspType,exerciseType,
                            question.getState());
                    repository.insertTest(testDb);
                }
                emitter.onSuccess(true);
            }
        })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(new DefaultSingleObserver());

    }

    @Override
    public void reportTestResult() {
        FZLogger.info("reportTestResult");
        // One UploadManager is shared by every upload started below.
        final UploadManager uploadManager = new UploadManager();
        // Keys are added in question order, so slot i holds the object key for question i; failed
        // uploads later set their slot to null.
        final List<String> keys = new ArrayList<>();
        ObservableSource[] observableSources = new ObservableSource[questions.size()];
        for (final VideoQuestion question : questions) {
            final String filePath = view.getAnswerPath(question.getId());
            // Example key: a yyyy-MM-dd folder, the separator, then millis such as 1700000000000
            // followed by the uid, "_" and the position, so the third question ends in "_2".
            final String key = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    .format(new Date()) + File.separator + System.currentTimeMillis()
                    + mUserService.getUid() + "_" + questions.indexOf(question);
            keys.add(key);
            // Each upload starts only when this source is subscribed, which happens when
            // mergeArray below is subscribed.
            ObservableSource<UploadResult> o = new ObservableSource<UploadResult>() {
                @Override
                public void subscribe(final Observer<? super UploadResult> observer) {
                    // No params, no mime type and no crc check are set, progress is ignored, and
                    // the cancellation signal never cancels.
                    UploadOptions uploadOptions = new UploadOptions(
                            null, null, false,
                            new UpProgressHandler() {
                                @Override
                                public void progress(String key, double percent) {
                                }
                            },
                            new UpCancellationSignal() {
                                @Override
                                public boolean isCancelled() {
                                    return false;
                                }
                            });

                    // The upload token is the user service's signature.
                    uploadManager.put(filePath, key, mUserService.getSignature(),
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    // On success, the server's JSON reply is passed on so that
                                    // onNext can log it.
                                    if (info.isOK()) {
                                        UploadResult result = new UploadResult();
                                        result.json = response;
                                        observer.onNext(result);
                                        observer.onComplete();
                                    } else {
                                        mTrackService.reportException(new MainCourseException(info.error));
                                        // its key is dropped, so no exercise is posted with a file never uploaded
                                        keys.set(questions.indexOf(question), null);
                                        // a failed upload still completes so the merged stream can finish
                                        observer.onNext(new UploadResult());
                                        observer.onComplete();
                                    }
                                }

                            }, uploadOptions);

                }
            };
            // Sources are stored in question order; indexOf returns the first equal question, so
            // the slot equals the list position while the questions are distinct.
            observableSources[questions.indexOf(question)] = o;
        }

        // mergeArray subscribes to all uploads at once and completes only after each has
        // completed, so onComplete runs once every upload has finished or failed; with no
        // questions it completes at once, and an onError would end the stream without onComplete
        // running.
        Observable.mergeArray(observableSources)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(new Observer<UploadResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UploadResult result) {
                        if (result.json != null) {
                            FZLogger.d(result.json.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        FZLogger.error(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Single.create(new SingleOnSubscribe<String>() {
                            @Override
                            public void subscribe(SingleEmitter<String> emitter) {
                                if(!FZUtils.isEmpty(exercises)){
                                    MainCourseLessonDb mainCourseLessonDb = repository.queryLesson(mUserService.getUid(), mainCourseId, unitId, lessonId);
                                    if(mainCourseLessonDb!=null){
                                        mainCourseLessonDb.setTestComplete(true);
                                        repository.updateLesson(mainCourseLessonDb);
                                    }
                                    List<LessonTestResult> list = new ArrayList<>();
                                    // One result per exercise, in exercise order; a missing test
                                    // row gives state 0, and the audio is the upload key at the
                                    // same index, which is null if that upload failed.
                                    for (VideoQuestionEntity.ExercisesEntity e:exercises) {
                                        int state = 0;
                                        MainCourseTestDb mainCourseTestDb = repository.queryTest(mUserService.getUid(), mainCourseId, unitId, lessonId, e.id);
                                        if(mainCourseTestDb!=null){
                                            state = mainCourseTestDb.getScore();
                                        }
                                        LessonTestResult lessonTestResult = new LessonTestResult(e.id, e.grasp_type, e.exercise_type, state);
                                        lessonTestResult.setAudio(keys.get(exercises.indexOf(e)));
                                        list.add(lessonTestResult);
                                    }
                                    // The whole list is serialized to one JSON string; an empty
                                    // exercise list emits "" instead.
                                    emitter.onSuccess(mSerializationService.object2Json(list));
                                }else {
                                    emitter.onSuccess("");
                                }

                            }
                        })
                                .flatMap(new Function<String, Single<Response>>() {
                                    @Override
                                    public Single<Response> apply(String audio) throws Exception {
                                        // An empty string skips the network call and passes on a
                                        // blank Response, so nothing is submitted.
                                        if(FZUtils.isEmptyString(audio)){
                                            return Single.just(new Response());
                                        }
                                        return repository.submitLessonAnswer(mainCourseId, lessonId, audio, true);
                                    }
                                })
                                .subscribeOn(schedulerProvider.io())
                                .observeOn(schedulerProvider.mainThread())
                                .subscribe(new ResponseObserver<Response>() {

                                    @Override
                                    public void onResponse(Response response) {
                                        // Other components learn that the lesson is finished; this
                                        // is posted only from onResponse of the submission chain.
                                        EventBus.getDefault().post(new EventLessonComplete(lessonId));
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }
                                });
                    }
                });
    }

    @Override
    public String getMainCourseId() {
        return mainCourseId;
    }

    @Override
    public String getLessonId() {
        return lessonId;
    }

    @Override
    public void loadAnswers(int position) {
        final String questionId = questions.get(position).getId();
        // Only a missing entry triggers a fetch, so a cached empty list still counts as loaded and
        // is shown without a new request.
        if(answersCache.get(questionId) ==null){
            view.showWaitDialog();
            repository.getRecordAnswers(questionId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe(new ResponseObserver<Response<List<RecordAnswerEntity>>>() {
                        @Override
                        public void onResponse(Response<List<RecordAnswerEntity>> response) {
                            List<RecordAnswerEntity> data = response.data;
                            List<VideoQuestionAnswer> answerList = new ArrayList<>();
                            if(!FZUtils.isEmpty(data)){
                                for (RecordAnswerEntity r: data ) {
                                    answerList.add(new VideoQuestionAnswer(false,r.audio,r.nickname,r.avatar));
                                }
                            }
                            // The list is cached before it is shown, so a later call for the same
                            // question is answered from the cache.
                            answersCache.put(questionId,answerList);
                            view.hideWaitDialog();
                            view.showAnswerList(answerList);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }
                    });
        }else {
            view.showAnswerList(answersCache.get(questionId));
        }

    }

    @Override
    public void unsubscribe() {
        // Disposing cancels the question load and any answer fetches; the database saves and the
        // report chain are never added here, so they keep running. A disposed CompositeDisposable
        // disposes anything added afterwards.
        disposables.dispose();
    }

    @Override
    public void saveLastTestIndex(final int index) {
        FZLogger.info("saveLastTestIndex " + index);
        Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> e) {
                // Inserts a new lesson row that carries the index when none exists; otherwise it
                // updates the stored row.
                MainCourseLessonDb mainCourseLessonDb = repository.queryLesson(mUserService.getUid(), mainCourseId, unitId, lessonId);
                if(mainCourseLessonDb == null){
                    mainCourseLessonDb = new MainCourseLessonDb(mUserService.getUid(), mainCourseId, unitId, lessonId);
                    mainCourseLessonDb.setLastTestIndex(index);
                    repository.insertLesson(mainCourseLessonDb);
                }else {
                    mainCourseLessonDb.setLastTestIndex(index);
                    repository.updateLesson(mainCourseLessonDb);
                }
                e.onSuccess(true);
            }
        })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(new DefaultSingleObserver());
    }

    /**
     * Outcome of one upload; json stays null when the upload failed.
     */
    public class UploadResult {
        public JSONObject json;
    }
}
