/*
 * Drives a lesson's exercise screen: it turns lesson exercises into LessonTest objects, hands them
 * to the view, and records progress and scores through the repository. Exercises either come from
 * the constructor and are shown from the first test, with saveProgress doing nothing, or are
 * fetched as lesson detail on the io scheduler, with the last saved test index restored. In the
 * fetched path, exercises that build no test are dropped, which keeps exercises and lessonTests
 * index-aligned; saveProgress relies on that alignment to pick finished exercises. The save
 * methods also do their database work on the io scheduler and deliver results on the main thread.
 */
package com.fz.module.maincourse.lessonTest;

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
import com.fz.module.maincourse.lessonTest.fillWordTest.FillOption;
import com.fz.module.maincourse.lessonTest.fillWordTest.FillSentenceTest;
import com.fz.module.maincourse.lessonTest.fillWordTest.FillTest;
import com.fz.module.maincourse.lessonTest.fillWordTest.FillWordTest;
import com.fz.module.maincourse.lessonTest.followUpTest.FollowUpPictureTest;
import com.fz.module.maincourse.lessonTest.followUpTest.FollowUpTest;
import com.fz.module.maincourse.lessonTest.matchTest.MatchTest;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickData;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickPictureTest;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickSentenceTest;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickTextTest;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickTextWithDescTest;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickWordTest;
import com.fz.module.maincourse.lessonTest.speakTest.LookPictureSpeakTest;
import com.fz.module.maincourse.lessonTest.speakTest.LookVideoSpeakTest;
import com.fz.module.maincourse.lessonVideo.LessonDetail;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AppConstantsService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 习题
 */
public class LessonTestPresenter implements LessonTestContract.Presenter {
    /**
     * Robust hot-patch redirect: when a patch sets it and reports a call as supported, each
     * guarded method returns the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from mUserService after injection; it keys every lesson and test row queried or written
     * here.
     */
    private String userId;
    private String mainCourseId;
    private String unitId;
    private String lessonId;
    /**
     * True when the constructor received a non-empty exercise list and never changed afterwards;
     * saveProgress returns at once when it is set.
     */
    private boolean localExercises;
    private boolean reviewMode;
    private int type;
    public LessonTestContract.View view;
    private MainCourseRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    @Autowired(name = "/serviceConstants/constants")
    AppConstantsService mAppConstantsService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/serviceJson/json")
    SerializationService mSerializationService;
    /**
     * Source exercises; replaced by a filtered copy when the lesson detail loads, and read by the
     * save methods for exercise positions, ids and types.
     */
    private List<LessonDetail.Exercises> exercises;
    /**
     * Tests shown by the view, at most one per exercise, since follow-up tests are attached to
     * their parent rather than listed.
     */
    private List<LessonTest> lessonTests;

    /**
     * Holds only the lesson-detail subscription, which unsubscribe disposes.
     */
    private CompositeDisposable disposables;
    /**
     * Index of the test to resume at; starts at 0 and is set from the saved lesson row when the
     * detail loads.
     */
    private int currentIndex;

    LessonTestPresenter(LessonTestContract.View view,
                        MainCourseRepository repository,
                        BaseSchedulerProvider schedulerProvider,
                        String mainCourseId,
                        String unitId,
                        String lessonId,
                        List<LessonDetail.Exercises> exercises,
                        String userId,
                        int type, boolean reviewMode) {

        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.mainCourseId = mainCourseId;
        this.unitId = unitId;
        this.lessonId = lessonId;
        // FZUtils.isNotEmpty decides the mode, so an empty list behaves like null and the lesson
        // is fetched from the repository.
        this.localExercises = FZUtils.isNotEmpty(exercises);
        this.exercises = exercises;


        this.view.setPresenter(this);
        // Fills the @Autowired service fields; it has to run before getUid, which reads
        // mUserService.
        Router.getInstance().inject(this);
        this.userId = mUserService.getUid();
        disposables = new CompositeDisposable();
        lessonTests = new ArrayList<>();
        this.type = type;
        this.reviewMode = reviewMode;

    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11638, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All three ids key the database rows and the request, so if one is missing the error
        // state is shown and nothing loads.
        if (FZUtils.isNullOrEmpty(mainCourseId) || FZUtils.isNullOrEmpty(unitId) || FZUtils.isNullOrEmpty(lessonId)) {
            view.showError();
            return;
        }

        // Passed-in exercises: tests are built synchronously and shown from index 0 with no images
        // to preload; nothing is removed, no total is set and no saved index is restored.
        if (FZUtils.isNotEmpty(exercises)) {
            lessonTests = new ArrayList<>();
            for (LessonDetail.Exercises item : exercises) {
                lessonTests.addAll(buildTests(item));
            }
            view.showTests(lessonTests, 0, 0);
            return;
        }
        view.showLoading();
        // The map step runs on the io scheduler and fills exercises, lessonTests and currentIndex
        // before the observer reads them on the main thread.
        repository.getLessonDetail(lessonId).map(new Function<Response<LessonDetail>, Response<LessonDetail>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Response<LessonDetail> apply(Response<LessonDetail> response) throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11650, new Class[]{Object.class}, Object.class);
                if (proxyResult.isSupported) {
                    return (Response) proxyResult.result;
                }
                return prepareLesson(response);
            }

            public Response<LessonDetail> prepareLesson(Response<LessonDetail> lessonDetailResponse) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{lessonDetailResponse}, this, changeQuickRedirect, false, 11649, new Class[]{Response.class}, Response.class);
                if (proxyResult.isSupported) {
                    return (Response) proxyResult.result;
                }
                // An empty exercise list in the response leaves lessonTests unchanged, which for a
                // fresh presenter is the empty list, so onResponse shows the empty state.
                if (FZUtils.isNotEmpty(lessonDetailResponse.data.getExercises())) {
                    // Copied into a new list so the removals below do not alter the response's own
                    // list.
                    exercises = new ArrayList<>(lessonDetailResponse.data.getExercises());
                    lessonTests = new ArrayList<>();
                    Iterator<LessonDetail.Exercises> iterator = exercises.iterator();
                    while (iterator.hasNext()) {
                        LessonDetail.Exercises item = iterator.next();
                        // Exercises that build no test, such as an unknown type, are removed so
                        // that position i in exercises matches test i. Example: types 1, 99, 2
                        // leave two exercises and two tests.
                        if (FZUtils.isNotEmpty(buildTests(item))) {
                            lessonTests.addAll(buildTests(item));
                        } else {
                            iterator.remove();
                        }
                    }
                    // The total counts only the tests that were built.
                    view.setTotalCount(lessonTests.size());
                    // Restores where the learner stopped last time, if a lesson row exists.
                    MainCourseLessonDb db = repository.queryLesson(userId, mainCourseId, unitId, lessonId);
                    if (db != null) {
                        currentIndex = db.getLastTestIndex();
                    }
                    // A saved index past the end restarts the lesson: with five tests a saved 5
                    // becomes 0.
                    if (currentIndex >= lessonTests.size()) {
                        currentIndex = 0;
                    }
                }
                return lessonDetailResponse;
            }
        }).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(new ResponseObserver<Response<LessonDetail>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable d) {
                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 11646, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Tracked so unsubscribe can cancel a load still in flight.
                disposables.add(d);
            }

            @Override
            public void onResponse(Response<LessonDetail> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11647, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                view.hide();
                if (FZUtils.isNotEmpty(lessonTests)) {
                    // The image count is passed to the view with the tests, after preloading has
                    // been requested.
                    List<String> imageUrls = response.data.getImgList();
                    if (FZUtils.isNotEmpty(imageUrls)) {
                        view.preloadImages(imageUrls);
                        view.showTests(lessonTests, currentIndex, imageUrls.size());
                    } else {
                        view.showTests(lessonTests, currentIndex, 0);
                    }
                } else {
                    view.showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 11648, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Base handling runs first, then the error state is shown.
                super.onError(e);
                view.showError();
            }
        });
    }

    @Override
    public void saveProgress(final int currentTestIndex) {
        // Returns for passed-in exercises, so those runs are never submitted.
        if (PatchProxy.proxy(new Object[]{new Integer(currentTestIndex)}, this, changeQuickRedirect, false, 11641, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || localExercises) {
            return;
        }
        // An index at or past the test count marks the lesson done: with 4 tests, index 4 gives
        // true and index 2 gives false.
        final boolean testComplete = !(currentTestIndex < lessonTests.size());
        Single.create(new SingleOnSubscribe<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void subscribe(SingleEmitter<String> e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 11655, new Class[]{SingleEmitter.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Runs on the io scheduler; an empty exercise list emits an empty string, which
                // skips the submission below.
                if (FZUtils.isNotEmpty(exercises)) {
                    MainCourseLessonDb lessonDb = repository.queryLesson(userId, mainCourseId, unitId, lessonId);
                    // The complete flag is stored only on an existing lesson row; none is created
                    // here.
                    if (lessonDb != null) {
                        lessonDb.setTestComplete(testComplete);
                        repository.insertLesson(lessonDb);
                    }
                    List<LessonTestResult> testResults = new ArrayList<>();
                    for (LessonDetail.Exercises item : exercises) {
                        // Exercises before currentTestIndex count as answered, which depends on
                        // exercises and lessonTests sharing positions; a missing test row reports
                        // a score of 0. Example: index 2 collects the first two exercises.
                        if (exercises.indexOf(item) < currentTestIndex) {
                            MainCourseTestDb db = repository.queryTest(userId, mainCourseId, unitId, lessonId, item.getId());
                            int result = 0;
                            if (db != null) {
                                result = db.getScore();
                            }
                            testResults.add(new LessonTestResult(item.getId(), item.getGraspType(), item.getExercise_type(), result));
                        }
                    }
                    // Results are sent as JSON through the injected serialization service; an
                    // empty result list sends the empty string instead.
                    if (!testResults.isEmpty()) {
                        e.onSuccess(mSerializationService.object2Json(testResults));
                    } else {
                        e.onSuccess("");
                    }
                } else {
                    e.onSuccess("");
                }
            }
        }).flatMap(new Function<String, SingleSource<Response>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public SingleSource<Response> apply(String o) throws Exception {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 11654, new Class[]{Object.class}, Object.class);
                if (proxyResult.isSupported) {
                    return (SingleSource) proxyResult.result;
                }
                return submitAnswers(o);
            }

            public Single<Response> submitAnswers(String results) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{results}, this, changeQuickRedirect, false, 11653, new Class[]{String.class}, Single.class);
                if (proxyResult.isSupported) {
                    return (Single) proxyResult.result;
                }
                // With no results, a blank Response is returned and the network request is
                // skipped.
                if (FZUtils.isNullOrEmpty(results)) {
                    return Single.just(new Response());
                } else {
                    // testComplete was captured when saveProgress was called, so the server gets
                    // the state computed at that moment.
                    return repository.submitLessonAnswer(mainCourseId,
                            lessonId, results, testComplete);
                }

            }
        }).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(new ResponseObserver<Response>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // This subscription is not added to disposables, so unsubscribe does not cancel a
            // submission.
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onResponse(Response response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11652, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The completion event is posted only when the lesson is finished. The sticky
                // report event follows every response that reaches here, so a subscriber
                // registered later still receives it.
                if (testComplete) {
                    EventBus.getDefault().post(new EventLessonComplete(lessonId));
                }
                EventBus.getDefault().postSticky(new EventCanGetReport());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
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
    public boolean isReviewMode() {
        return reviewMode;
    }

    @Override
    public String getLessonId() {
        return lessonId;
    }

    @Override
    public void saveTestResult(final String testId, final int result) {
        if (PatchProxy.proxy(new Object[]{testId, new Integer(result)}, this, changeQuickRedirect, false, 11640, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Single.create(new SingleOnSubscribe<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void subscribe(SingleEmitter<Boolean> e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 11651, new Class[]{SingleEmitter.class}, Void.TYPE).isSupported) {
                    return;
                }
                // An existing row only gets the new score, overwriting any earlier one.
                MainCourseTestDb db = repository.queryTest(userId, mainCourseId, unitId, lessonId, testId);
                if (db != null) {
                    db.setScore(result);
                    repository.updateTest(db);
                } else {
                    // Without exercises, a score for a test with no row is not stored at all.
                    if (FZUtils.isNotEmpty(exercises)) {
                        int graspType = 0;
                        int exerciseType = 0;
                        // Looks up the exercise's grasp and exercise types by id. The loop does
                        // not stop at a match, so the last match wins, and an id not in the list
                        // leaves both at 0.
                        for (LessonDetail.Exercises item : exercises) {
                            if (item.getId().equals(testId)) {
                                graspType = item.getGraspType();
                                exerciseType = item.getExercise_type();
                            }
                        }
                        MainCourseTestDb testDb = new MainCourseTestDb(userId, mainCourseId, unitId, lessonId, testId, graspType, exerciseType, result);
                        // As with lesson rows, a new row goes through updateTest, which reaches the DAO's insert.
                        repository.updateTest(testDb);
                    }
                }
                // Emits true whether or not a row was written; the default observer receives it.
                e.onSuccess(true);
            }
        }).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(new DefaultSingleObserver());
    }

    @Override
    public boolean isLocalExercises() {
        return localExercises;
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11639, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After dispose, RxJava disposes anything added to the composite at once, so a later
        // subscribe call would cancel its own load.
        disposables.dispose();
    }

    @Override
    public void saveCurrentIndex(final int currentTestIndex) {
        if (PatchProxy.proxy(new Object[]{new Integer(currentTestIndex)}, this, changeQuickRedirect, false, 11642, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Single.create(new SingleOnSubscribe<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void subscribe(SingleEmitter<Boolean> e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 11656, new Class[]{SingleEmitter.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Records the resume point that subscribe's fetched path reads back; a lesson row
                // is created when none exists yet.
                MainCourseLessonDb lessonDb = repository.queryLesson(userId, mainCourseId, unitId, lessonId);
                if (lessonDb == null) {
                    lessonDb = new MainCourseLessonDb(userId, mainCourseId, unitId, lessonId);
                    lessonDb.setLastTestIndex(currentTestIndex);
                    repository.updateLesson(lessonDb);
                } else {
                    lessonDb.setLastTestIndex(currentTestIndex);
                    repository.insertLesson(lessonDb);
                }
                e.onSuccess(true);
            }
        }).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread()).subscribe(new DefaultSingleObserver());
    }

    /**
     * Turns one exercise into a list of zero or one test. A type with no case gives an empty list.
     * Follow-up tests are attached to the main test instead of being added to the list.
     */
    private List<LessonTest> buildTests(LessonDetail.Exercises exercises) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{exercises}, this, changeQuickRedirect, false, 11643, new Class[]{LessonDetail.Exercises.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<LessonTest> tests = new ArrayList<>();
        // Grasp type 2 sets isWord. It chooses the test class in the fill and type-21 branches and
        // is passed on to follow-up tests.
        boolean isWord = (exercises.getGraspType() == 2);
        LessonTest test = null;
        LessonTest followUpTest = null;
        switch (exercises.getExercise_type()) {
            case 1:
                test = new FollowUpTest(isWord, exercises.getContent(), exercises.getTranslate(), exercises.getGraspType(), exercises.getContentAnalysis());
                break;
            case 2:
                List<String> correctAnswers = new ArrayList<>(exercises.getExam().getAnswer());
                List<FillOption> options = new ArrayList<>();
                for (String option : exercises.getExam().getOptions()) {
                    options.add(new FillOption(option));
                }
                List<FillTest.Word> words = new ArrayList<>();
                // Each '_' in the subject becomes a blank labelled with the running count and
                // paired with the answer at that position. The answer list needs at least as many
                // entries as there are underscores, or get throws IndexOutOfBoundsException.
                // Example: subject "a_b_" gives a, blank 0, b, blank 1, with labelCount 2.
                int labelCount = 0;
                String subject = exercises.getExam().getSubject();
                // Both branches split the subject the same way; only the test class differs.
                if (isWord) {
                    for (int i = 0; i < subject.length(); i++) {
                        if (subject.charAt(i) == '_') {
                            words.add(new FillTest.Word(labelCount + "", correctAnswers.get(labelCount), true));
                            labelCount++;
                        } else {
                            words.add(new FillTest.Word(subject.charAt(i) + "", "", false));
                        }
                    }
                    test = new FillSentenceTest(words, options, correctAnswers, exercises.getExam().getWords(), labelCount);
                } else {
                    for (int i = 0; i < subject.length(); i++) {
                        if ('_' == subject.charAt(i)) {
                            words.add(new FillTest.Word(labelCount + "", correctAnswers.get(labelCount), true));
                            labelCount++;
                        } else {
                            words.add(new FillTest.Word(subject.charAt(i) + "", "", false));
                        }
                    }
                    test = new FillWordTest(words, options, correctAnswers, exercises.getExam().getWords(), labelCount);
                }
                // A non-empty content string adds a follow-up test to the fill test.
                if (!FZUtils.isNullOrEmpty(exercises.getContent())) {
                    test.setHasFollowUp(true);
                    followUpTest = new FollowUpTest(isWord, exercises.getContent(), exercises.getTranslate(), exercises.getGraspType(), exercises.getContentAnalysis());
                }
                break;
            case 3:
            case 4:
                PickData pickData = new PickData();
                LessonDetail.Exercises.ExamPick pickItem = exercises.getExam_pick();
                List<PickData.Item> items = new ArrayList<>();
                String correctContent = "";
                // Each option becomes an item, and indexOf finds the correct option's position by
                // equals. If several are marked correct, the last one sets the index and the
                // follow-up text.
                for (LessonDetail.Exercises.Option option : pickItem.getOptions()) {
                    items.add(new PickData.Item(option.getOption()));
                    if (option.isCorrect()) {
                        correctContent = option.getOption();
                        pickData.setCorrectIndex(pickItem.getOptions().indexOf(option));
                    }
                }
                pickData.setItems(items);
                // Type 4 attaches a picture follow-up that also carries the correct option text
                // and the audio.
                if (exercises.getExercise_type() == 4) {
                    test = new PickPictureTest(pickData);
                    if (!FZUtils.isNullOrEmpty(exercises.getContent())) {
                        test.setHasFollowUp(true);
                        followUpTest = new FollowUpPictureTest(isWord, exercises.getContent(), exercises.getTranslate(), correctContent, exercises.getGraspType(), exercises.getContentAnalysis(), exercises.getAudio());
                    }
                } else if (exercises.getExercise_type() == 3) {
                    // The description variant is used when either the description text or its
                    // picture is present.
                    if (FZUtils.isNullOrEmpty(pickItem.getDescription()) && FZUtils.isNullOrEmpty(pickItem.getDescriptionPic())) {
                        test = new PickTextTest(pickData);
                    } else {
                        test = new PickTextWithDescTest(pickData, pickItem.getDescriptionPic(), pickItem.getDescription());
                    }
                    if (!FZUtils.isNullOrEmpty(exercises.getContent())) {
                        test.setHasFollowUp(true);
                        followUpTest = new FollowUpTest(isWord, exercises.getContent(), exercises.getTranslate(), exercises.getGraspType(), exercises.getContentAnalysis());
                    }
                }
                break;
            // Speaking tests read the fields directly and never get a follow-up.
            case 19:
                test = new LookVideoSpeakTest("", exercises.content, exercises.video);
                break;
            case 17:
                // exercises.exam must be non-null here, or the field access throws
                // NullPointerException.
                test = new LookPictureSpeakTest(exercises.exam.description_pic, exercises.content, exercises.audio);
                break;
            case 21:
                // Options are handled as in types 3 and 4. Here isWord picks PickSentenceTest,
                // otherwise PickWordTest, and the description is always passed.
                PickData pickData1 = new PickData();
                LessonDetail.Exercises.ExamPick pickItem1 = exercises.getExam_pick();
                List<PickData.Item> items1 = new ArrayList<>();
                for (LessonDetail.Exercises.Option option : pickItem1.getOptions()) {
                    items1.add(new PickData.Item(option.getOption()));
                    if (option.isCorrect()) {
                        pickData1.setCorrectIndex(pickItem1.getOptions().indexOf(option));
                    }
                }
                pickData1.setItems(items1);
                if (isWord) {
                    test = new PickSentenceTest(pickData1, pickItem1.getDescriptionPic(), pickItem1.getDescription());
                } else {
                    test = new PickWordTest(pickData1, pickItem1.getDescriptionPic(), pickItem1.getDescription());
                }
                if (!FZUtils.isNullOrEmpty(exercises.getContent())) {
                    test.setHasFollowUp(true);
                    followUpTest = new FollowUpTest(isWord, exercises.getContent(), exercises.getTranslate(), exercises.getGraspType(), exercises.getContentAnalysis());
                }
                break;
            case 18:
                List<MatchTest.MatchItem> pictures = new ArrayList<>();
                List<MatchTest.MatchItem> contents = new ArrayList<>();
                SparseArray<String> answers = new SparseArray<>();
                // Answers are keyed by card key, and each picture is then paired with the word
                // that shares its key; a key with no answer gets null from SparseArray.get. Words
                // keep card_answer order and pictures keep card_list order.
                for (LessonDetail.Exercises.CardAnswer cardAnswer : exercises.getExam().card_answer) {
                    answers.put(cardAnswer.key, cardAnswer.card_word);
                    contents.add(new MatchTest.MatchItem("", cardAnswer.card_word));
                }
                for (LessonDetail.Exercises.CardList cardList : exercises.getExam().card_list) {
                    pictures.add(new MatchTest.MatchItem(cardList.card_pic, answers.get(cardList.key)));
                }
                test = new MatchTest(pictures, contents);
                break;
        }
        // Fields common to every type are set last. The follow-up shares the exercise id, audio
        // and record duration, is marked not standalone, and is attached to the main test.
        if (test != null) {
            test.setId(exercises.getId());
            test.setAudio(exercises.getAudio());
            test.setSubjectDescription(exercises.subject_description);
            test.setAudioDesc(exercises.audio_desc);
            test.setRecordDuration(exercises.record_duration);
            if (followUpTest != null) {
                followUpTest.setId(exercises.getId());
                followUpTest.setAudio(exercises.getAudio());
                followUpTest.setRecordDuration(exercises.record_duration);
                followUpTest.setStandalone(false);
                test.setFollowUpTest(followUpTest);
            }
            tests.add(test);
        }
        return tests;
    }

}
