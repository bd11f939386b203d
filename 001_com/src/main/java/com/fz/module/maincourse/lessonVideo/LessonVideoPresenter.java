/*
 * Drives a lesson video screen. On subscribe it reads the user's saved progress for the lesson
 * from the local database, then fetches the lesson detail and groups its exercises by trigger time
 * into sorted TestTime entries. While the video plays, onProgress opens each exercise group once,
 * when playback comes within a second of its time. After the group at the latest time has been
 * opened, it uploads scores read from the local test table. saveProgress writes the position and
 * watch-out state back to the database, while completeLesson and submitLessonResult report to the
 * server and post EventBus events.
 */
package com.fz.module.maincourse.lessonVideo;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.common.event.EventCanGetReport;
import com.fz.module.maincourse.common.event.EventLessonComplete;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.data.DefaultSingleObserver;
import com.fz.module.maincourse.data.Response;
import com.fz.module.maincourse.data.ResponseObserver;
import com.fz.module.maincourse.data.source.MainCourseRepository;
import com.fz.module.maincourse.data.source.local.db.mainCourseLesson.MainCourseLessonDb;
import com.fz.module.maincourse.data.source.local.db.mainCourseTest.MainCourseTestDb;
import com.fz.module.maincourse.lessonTest.LessonTestResult;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AppConstantsService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LessonVideoPresenter implements LessonVideoContract.Presenter {
    /**
     * Robust patch hook: when a patch is set here and supports a method, that method's
     * PatchProxy.proxy check hands the call to the patch and returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private LessonVideoContract.View view;
    private MainCourseRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable disposables;
    private LessonDetail lessonDetail;

    /**
     * One entry per distinct exercise trigger time, sorted ascending in subscribe; onProgress
     * scans it in that order.
     */
    private List<TestTime> testTimes = new ArrayList<>();
    /**
     * Every exercise of the lesson in server order; its size is the total passed to the view, and
     * its items are the ones whose scores get uploaded.
     */
    private List<LessonDetail.Exercises> exercises = new ArrayList<>();
    /**
     * Exercises keyed by trigger time, so several exercises that share a time are shown together
     * as one group.
     */
    private SparseArray<List<LessonDetail.Exercises>> exercisesByTime = new SparseArray<>();
    private String cover;
    private int type;

    @Autowired(name = "/serviceConstants/constants")
    AppConstantsService mAppConstantsService;
    @Autowired(name = "/serviceJson/json")
    SerializationService mSerializationService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    /**
     * 1-based index of the most recently triggered TestTime, 0 before any; it equals
     * testTimes.size() once the group at the latest time has opened, which gates the upload and
     * the test-complete flag.
     */
    private int currentTestIndex;
    private boolean allTestsDone;
    private boolean trial;
    /**
     * Loaded from the lesson row's saved video position and returned by getDuration.
     */
    private int duration;
    /**
     * Loaded from the row's max position, replaced through setPlayPosition, and written back as
     * the max by saveProgress.
     */
    private int playPosition;
    private boolean completed;
    private String mainCourseId;
    private String unitId;
    private String lessonId;
    /**
     * Keeps the automatic upload in onProgress to at most one start per presenter.
     */
    private boolean testsUploaded;
    private boolean canSeek;
    private String userId;

    @SuppressLint("UseSparseArrays")
    LessonVideoPresenter(LessonVideoContract.View view,
                         MainCourseRepository repository,
                         BaseSchedulerProvider schedulerProvider,
                         String mainCourseId,
                         String unitId,
                         String lessonId,
                         String cover,
                         int type,
                         boolean trial,
                         boolean canSeek) {
        // Fills the @Autowired services; it must come before mUserService is read below.
        Router.getInstance().inject(this);
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.mainCourseId = mainCourseId;
        this.unitId = unitId;
        this.lessonId = lessonId;
        // view.setPresenter runs before userId, disposables, cover, type, trial and canSeek are
        // assigned, so anything the view calls synchronously from there sees their default values.
        view.setPresenter(this);

        userId = mUserService.getUid();
        disposables = new CompositeDisposable();
        this.cover = cover;
        this.type = type;
        this.trial = trial;
        this.canSeek = canSeek;
    }

    @Override
    public void submitLessonResult(int result) {
        if (PatchProxy.proxy(new Object[]{new Integer(result)}, this, changeQuickRedirect, false, 12013, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // No observeOn is applied and the Disposable is not kept, so onResponse runs on the io
        // thread and unsubscribe cannot cancel this request.
        repository.submitLessonResult(mainCourseId, lessonId, result)
                .subscribeOn(schedulerProvider.io())
                .subscribe(new ResponseObserver<Response>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onResponse(Response response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12028, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // Posted sticky, so a subscriber that registers later still receives it.
                        EventBus.getDefault().postSticky(new EventCanGetReport());
                    }
                });
    }

    @Override
    public void subscribe() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12010, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The cover is shown even when the ids turn out to be missing and the error state follows.
        this.view.showCover(this.cover);
        if (FZUtils.isNullOrEmpty(this.mainCourseId)
                || FZUtils.isNullOrEmpty(this.unitId)
                || FZUtils.isNullOrEmpty(this.lessonId)) {
            this.view.showError();
            return;
        }

        this.view.showLoading();
        // Runs synchronously here and starts its own request; the lesson load below neither waits
        // for it nor depends on it.
        uploadStudyTime();

        Single.create(new SingleOnSubscribe<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 12027, new Class[]{SingleEmitter.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Runs on the io scheduler; when no row exists, completed, duration and
                // playPosition keep their current values.
                MainCourseLessonDb lesson = repository.queryLesson(userId, mainCourseId, unitId, lessonId);
                if (lesson != null) {
                    completed = lesson.isVideoWatchOut();
                    duration = lesson.getVideoPosition();
                    playPosition = lesson.getVideoPositionMax();

                    // A row with no stored max is back-filled from its saved position, e.g.
                    // position 42 with max 0 makes playPosition 42, and that max is written to the
                    // database.
                    if (playPosition == 0) {
                        playPosition = duration;
                        lesson.setVideoPositionMax(playPosition);
                        repository.updateLesson(lesson);
                    }
                }
                // Always emits true, so the detail request follows whether or not a row existed.
                emitter.onSuccess(true);
            }
        })
                .flatMap(new Function<Boolean, SingleSource<Response<LessonDetail>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public SingleSource<Response<LessonDetail>> apply(Boolean result) throws Exception {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 12025, new Class[]{Boolean.class}, SingleSource.class);
                        if (proxyResult.isSupported) {
                            return (SingleSource) proxyResult.result;
                        }
                        return repository.getLessonDetail(lessonId);
                    }
                })
                .subscribeOn(this.schedulerProvider.io())
                .observeOn(this.schedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<LessonDetail>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 12019, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Kept so that unsubscribe can cancel this load.
                        disposables.add(d);
                    }

                    @Override
                    public void onResponse(Response<LessonDetail> lessonDetailResponse) {

                        if (PatchProxy.proxy(new Object[]{lessonDetailResponse}, this, changeQuickRedirect, false, 12020, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        lessonDetail = lessonDetailResponse.data;
                        // Example: exercises a at 30, b at 10 and c at 30 give exercisesByTime
                        // {10:[b], 30:[a,c]}, testTimes [10, 30] and exercises [a, b, c].
                        if (FZUtils.isNotEmpty(lessonDetail.getExercises())) {
                            exercises.addAll(lessonDetail.getExercises());
                            for (LessonDetail.Exercises exercise : lessonDetail.getExercises()) {
                                List<LessonDetail.Exercises> exercisesList = exercisesByTime.get(exercise.getTrigger_time());
                                if (exercisesList != null) {
                                    exercisesList.add(exercise);
                                } else {
                                    exercisesList = new ArrayList<>();
                                    exercisesList.add(exercise);
                                    exercisesByTime.put(exercise.getTrigger_time(), exercisesList);
                                }
                            }

                            // SparseArray returns its keys in ascending order, so testTimes is
                            // already ordered before the sort below orders it again by trigger
                            // time.
                            for (int i = 0; i < exercisesByTime.size(); i++) {
                                testTimes.add(new TestTime(exercisesByTime.keyAt(i), false));
                            }
                            Collections.sort(testTimes, new Comparator<TestTime>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public int compare(TestTime o1, TestTime o2) {
                                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 12022, new Class[]{TestTime.class, TestTime.class}, Integer.TYPE);
                                    if (proxyResult.isSupported) {
                                        return (Integer) proxyResult.result;
                                    }
                                    return o1.getTriggerTime() - o2.getTriggerTime();
                                }
                            });
                        }

                        if (FZUtils.isNotEmpty(lessonDetail.getImgList())) {
                            view.preloadImages(lessonDetail.getImgList());
                        }

                        view.showLessonDetail(lessonDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 12021, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The base ResponseObserver handling runs before the view switches to its
                        // error state.
                        super.onError(e);
                        view.showError();
                    }
                });
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public void completeLesson() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12014, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // completed acts as the guard. It is loaded from the row's watch-out flag and set before
        // the request, so a lesson already watched out sends nothing, and repeated calls send at
        // most one check even if that check fails.
        if (!completed) {
            completed = true;
            repository.submitLessonCheck(mainCourseId, lessonId)
                    .subscribeOn(schedulerProvider.io())
                    .subscribe(new ResponseObserver<Response>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onResponse(Response listResponse) {
                            if (PatchProxy.proxy(new Object[]{listResponse}, this, changeQuickRedirect, false, 12029, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                return;
                            }

                            // Posted from the io thread, because no observeOn is applied.
                            EventBus.getDefault().post(new EventLessonComplete(lessonId));
                        }
                    });
        }
    }

    public void uploadTestResults() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12016, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // No trigger times means there are no exercise groups to report.
        if (testTimes.size() <= 0) {
            return;
        }

        // Captured before the async work: true only when the group at the latest time has been
        // triggered. It is sent as the last flag of submitLessonAnswer.
        final boolean lastFlag = currentTestIndex == testTimes.size();
        if (FZUtils.isNotEmpty(exercises)) {
            view.showToast("开始上传测试结果");
            Single.create(new SingleOnSubscribe<String>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void subscribe(SingleEmitter<String> emitter) {
                    if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 12036, new Class[]{SingleEmitter.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    List<LessonTestResult> lessonTestResults = new ArrayList<>();
                    for (LessonDetail.Exercises ex : exercises) {
                        MainCourseTestDb testDb = repository.queryTest(userId, mainCourseId, unitId, lessonId, ex.getId());
                        // An exercise with no stored test row counts as score 0, so every exercise
                        // in the lesson appears in the upload.
                        int result = testDb != null ? testDb.getScore() : 0;
                        lessonTestResults.add(new LessonTestResult(ex.getId(), ex.getGraspType(), ex.getExercise_type(), result));
                    }

                    // Serialized with the injected SerializationService; this JSON list becomes
                    // the answers string sent by submitLessonAnswer.
                    emitter.onSuccess(mSerializationService.object2Json(lessonTestResults));
                }
            })
                    .flatMap(new Function<String, SingleSource<Response>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public SingleSource<Response> apply(String answers) throws Exception {
                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{answers}, this, changeQuickRedirect, false, 12034, new Class[]{String.class}, SingleSource.class);
                            if (proxyResult.isSupported) {
                                return (SingleSource) proxyResult.result;
                            }
                            return repository.submitLessonAnswer(mainCourseId, lessonId, answers, lastFlag);
                        }
                    })
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe(new SingleObserver<Response>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(Response listResponse) {
                            if (PatchProxy.proxy(new Object[]{listResponse}, this, changeQuickRedirect, false, 12031, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Both outcome toasts run on the main thread through observeOn; the
                            // failure toast appends the error message.
                            view.showToast("上传测试结果成功");
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 12032, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            view.showToast("上传测试结果失败" + e.getMessage());
                        }
                    });
        }
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public boolean isTrial() {
        return trial;
    }

    @Override
    public String getCover() {
        return cover;
    }

    @Override
    public String getMainCourseId() {
        return mainCourseId;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12011, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancels the lesson load, the only subscription added to disposables. Under RxJava rules,
        // anything added after dispose is disposed at once, so a later subscribe on this presenter
        // would cancel its own load.
        disposables.dispose();
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /**
     * Reports at most once per calendar day per course. If the stored last-report time is on a
     * different day from now, it calls clearMainCourseItem and saves now as the report time, but
     * only after a successful response, so later calls that day skip the request.
     */
    private void uploadStudyTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12017, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long lastReport = repository.getViewReport(userId, mainCourseId);
        final long now = System.currentTimeMillis();
        if (!FZUtils.isSameDay(lastReport, now)) {
            repository.clearMainCourseItem(mainCourseId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe(new ResponseObserver<Response>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onResponse(Response response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12024, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            repository.saveViewReport(userId, now, mainCourseId);
                        }
                    });
        }
    }

    @Override
    public boolean canSeek() {
        return canSeek;
    }

    @Override
    public void onProgress(long videoPosition) {
        if (PatchProxy.proxy(new Object[]{new Long(videoPosition)}, this, changeQuickRedirect, false, 12012, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        int preTestCount = 0;
        for (int i = 0; i < testTimes.size(); i++) {
            final TestTime testTime = testTimes.get(i);
            // Matches when the trigger time times 1000 is within 1000 of videoPosition, e.g.
            // trigger 30 matches positions 29001 to 30999. The first undone match opens its group
            // and ends the scan, so one tick opens at most one group.
            if (!testTime.isDone() && (Math.abs(testTime.getTriggerTime() * 1000 - videoPosition)) < 1000) {
                currentTestIndex = i + 1;
                testTime.setDone(true);
                // preTestCount holds the number of exercises in the groups before index i, e.g.
                // earlier groups of sizes 2 and 3 give 5; exercises.size() is the lesson total.
                view.goToExercises(exercisesByTime.get(testTime.getTriggerTime()), mainCourseId, unitId, lessonId, preTestCount, exercises.size());
                break;
            }
            List<LessonDetail.Exercises> exs = exercisesByTime.get(testTime.getTriggerTime());
            if (exs != null) {
                preTestCount += exs.size();
            }
        }

        for (TestTime testTime : testTimes) {
            allTestsDone = testTime.isDone();
        }
        // Starts the upload once the group at the latest time has been triggered, provided there
        // are test times, the last flag checked is done, and nothing has been uploaded yet.
        if (testTimes.size() > 0 && allTestsDone && currentTestIndex == testTimes.size() && !testsUploaded) {
            if (FZUtils.isNotEmpty(exercises)) {
                // Set before the request, so later progress ticks never start a second upload,
                // even if this one fails.
                testsUploaded = true;
                uploadTestResults();
            }
        }
    }

    @Override
    public void saveProgress(final long videoPosition, final long videoProgress, final boolean watchOut) {
        if (PatchProxy.proxy(new Object[]{new Long(videoPosition), new Long(videoProgress), new Byte(watchOut ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12015, new Class[]{Long.TYPE, Long.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // On the io scheduler it updates the existing row, or inserts a new one for this user and
        // lesson when none is found.
        Single.create(new SingleOnSubscribe<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 12030, new Class[]{SingleEmitter.class}, Void.TYPE).isSupported) {
                    return;
                }

                MainCourseLessonDb lesson = repository.queryLesson(userId, mainCourseId, unitId, lessonId);
                boolean updateFlag = lesson != null;
                if (lesson == null) {
                    lesson = new MainCourseLessonDb(userId, mainCourseId, unitId, lessonId);
                }
                // The long values are narrowed to int, so positions beyond Integer.MAX_VALUE wrap.
                lesson.setVideoPosition((int) videoPosition);
                lesson.setVideoProgress((int) videoProgress);
                // The stored max comes from playPosition, whether set through setPlayPosition or
                // loaded in subscribe, and not from videoPosition.
                lesson.setVideoPositionMax(playPosition);

                // Watch-out only moves from false to true; once stored as true, a later false does
                // not clear it.
                if (!lesson.isVideoWatchOut()) {
                    lesson.setVideoWatchOut(watchOut);
                }

                // Test completion is recorded only when the last group has been triggered and the
                // lesson has exercises; nothing here resets it to false.
                if (testTimes.size() > 0 && currentTestIndex == testTimes.size() && FZUtils.isNotEmpty(exercises)) {
                    lesson.setTestComplete(true);
                }

                if (updateFlag) {
                    repository.updateLesson(lesson);
                } else {
                    repository.insertLesson(lesson);
                }
                emitter.onSuccess(true);
            }
        }).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(new DefaultSingleObserver());
    }

}
