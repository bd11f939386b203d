/*
 * Presents the lessons of one course unit. subscribe loads them through the repository and turns
 * each into a list item whose status comes from the user's locally stored progress. It then
 * appends a unit-report item unless a lesson asks to hide it. The view reads the shared items list
 * through getItems, refreshLessonStatus later recomputes those statuses in place, and
 * reportSchedule uploads video progress built from the stored lessons. The lessons field is only
 * set once subscribe's mapping step runs, so reportSchedule does nothing before that. Work is
 * subscribed on the provider's io scheduler, results arrive on its main-thread scheduler, and
 * unsubscribe cancels the subscriptions added to disposables.
 */
package com.fz.module.maincourse.lessonList;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.common.MainCourseException;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.data.Response;
import com.fz.module.maincourse.data.ResponseObserver;
import com.fz.module.maincourse.data.source.MainCourseRepository;
import com.fz.module.maincourse.data.source.local.db.mainCourseLesson.MainCourseLessonDb;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LessonListPresenter implements LessonListContract.Presenter {

    private LessonListContract.View view;
    private MainCourseRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable disposables;
    private String mainCourseId;
    private String unitId;
    private String userId;

    /**
     * Holds the raw lessons from the latest load. It may be null or empty, which reportSchedule
     * checks before using it.
     */
    private List<MainCourseLesson> lessons;
    /**
     * Shared with the view through getItems, and changed in place by subscribe and
     * refreshLessonStatus rather than replaced.
     */
    private List<LessonListItem> items;
    /**
     * Both flags come from the caller and are only handed back through their getters. They do not
     * decide the report item built in subscribe, which uses each lesson's own hide flag.
     */
    private boolean reportHidden;
    private boolean exerciseEnabled;

    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    LessonListPresenter(LessonListContract.View view, MainCourseRepository repository,
                        BaseSchedulerProvider schedulerProvider, String mainCourseId, String unitId,
                        boolean reportHidden, boolean exerciseEnabled) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.mainCourseId = mainCourseId;
        this.unitId = unitId;
        view.setPresenter(this);

        // Injection must happen before getUid is read below, or mUserService is still null. The
        // user id is captured once, so every later local lookup uses the user who was current at
        // construction.
        Router.getInstance().inject(this);
        userId = mUserService.getUid();

        disposables = new CompositeDisposable();
        items = new ArrayList<>();

        this.reportHidden = reportHidden;

        this.exerciseEnabled = exerciseEnabled;
    }

    @Override
    public List<LessonListItem> getItems() {
        return items;
    }

    @Override
    public void subscribe() {
        // Without both ids no request is made, and the view is put in its error state instead.
        if (FZUtils.isNullOrEmpty(mainCourseId) || FZUtils.isNullOrEmpty(unitId)) {
            view.showError();
            return;
        }
        view.showLoading();
        repository.getMainCourseLessons(mainCourseId, unitId)
                .map(new Function<Response<List<MainCourseLesson>>, Response<List<MainCourseLesson>>>() {
                    @Override
                    public Response<List<MainCourseLesson>> apply(Response<List<MainCourseLesson>> response) throws Exception {
                        // This step runs before the switch to the main thread, so items is already
                        // filled when onResponse tells the view to update.
                        List<MainCourseLesson> lessonList = response.data;
                        LessonListPresenter.this.lessons = lessonList;
                        // A null or empty lesson list produces no items at all, not even the
                        // report item.
                        if (!FZUtils.isNotEmpty(lessonList)) {
                            return response;
                        }
                        List<LessonListItem> courses = new ArrayList<>();
                        boolean hideReport = false;
                        for (MainCourseLesson lesson : lessonList) {
                            MainCourseLessonDb lessonDb = repository.queryLesson(userId,
                                    mainCourseId, unitId, lesson.getId());
                            // lesson types 1 and 3 are listed as video items, type 2 as test items
                            if (lesson.getType() == 1 || lesson.getType() == 3) {
                                // Status 2 means the stored row marks the video as watched out,
                                // and 1 covers every other case, including a missing row. For
                                // tests, 4 means complete and 3 covers every other case. For
                                // example, a type-2 lesson whose row has isTestComplete true
                                // becomes an item of type 3 with status 4.
                                int status = lessonDb != null && lessonDb.isVideoWatchOut() ? 2 : 1;
                                courses.add(new LessonListItem(1, lesson.getTitle(),
                                        lesson.getPic(), lesson.getId(), status));
                            } else if (lesson.getType() == 2) {
                                int status = lessonDb != null && lessonDb.isTestComplete() ? 4 : 3;
                                courses.add(new LessonListItem(3, lesson.getTitle(),
                                        lesson.getPic(), lesson.getId(), status));
                            }
                            // One lesson with the hide flag drops the report item for the whole
                            // unit. Lessons of any other type are not listed but are still checked
                            // here.
                            if (lesson.isHideReport()) {
                                hideReport = true;
                            }
                        }
                        if (!hideReport) {
                            courses.add(new LessonListItem(4, ""));
                        }
                        // Items are appended rather than replaced, so running subscribe again adds
                        // a second copy of every item.
                        items.addAll(courses);
                        return response;
                    }
                }).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<List<MainCourseLesson>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onResponse(Response<List<MainCourseLesson>> response) {
                        // The items are already in place from the mapping step, so this call only
                        // signals the view.
                        view.setHasMore(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.showError();
                        // The failure is also sent to tracking, wrapped with only the original
                        // message.
                        mTrackService.trackException(new MainCourseException(throwable.getMessage()));
                    }
                });
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    @Override
    public void reportSchedule() {
        if (!FZUtils.isNotEmpty(lessons)) {
            return;
        }
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) {
                JSONArray array = new JSONArray();
                boolean isTestComplete = true;
                // Progress is uploaded only if every lesson is type 3, because the first lesson of
                // another type stops the loop and marks the set incomplete. For lessons of types
                // 3, 3 and 2, the loop breaks at the third lesson and an empty string is emitted.
                for (MainCourseLesson lesson : lessons) {
                    if (lesson.getType() != 3) {
                        isTestComplete = false;
                        break;
                    } else {
                        MainCourseLessonDb lessonDb = repository.queryLesson(userId,
                                mainCourseId, unitId, lesson.getId());
                        JSONObject object = new JSONObject();
                        try {
                            object.put("lesson_id", lesson.getId());
                            // Each entry pairs the lesson id with its stored video progress, or 0
                            // when there is no row.
                            object.put("schedule", lessonDb != null ? lessonDb.getVideoProgress() : 0);
                            array.put(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (array.length() > 0 && isTestComplete) {
                    emitter.onSuccess(array.toString());
                } else {
                    emitter.onSuccess("");
                }
            }
        }).flatMap(new Function<String, SingleSource<Response>>() {
            @Override
            public SingleSource<Response> apply(String dataJson) throws Exception {
                // An empty string means there is nothing to send, so a blank Response is returned
                // without calling the repository.
                if (!FZUtils.isNullOrEmpty(dataJson)) {
                    return repository.submitLessonData(mainCourseId, unitId, dataJson);
                } else {
                    return Single.just(new Response());
                }
            }
        }).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(new SingleObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(Response response) {
                        handleReport(response);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    private void handleReport(Response response) {

    }

    @Override
    public void refreshLessonStatus() {
        Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) {
                // Only item types 1 and 3 get new statuses, using the same rules as subscribe, and
                // the report item keeps its status.
                for (LessonListItem item : items) {
                    MainCourseLessonDb lessonDb = repository.queryLesson(userId, mainCourseId, unitId,
                            item.getId());
                    if (item.getType() == 1) {
                        item.setStatus(lessonDb != null && lessonDb.isVideoWatchOut() ? 2 : 1);
                    } else if (item.getType() == 3) {
                        item.setStatus(lessonDb != null && lessonDb.isTestComplete() ? 4 : 3);
                    }
                }

                emitter.onSuccess(true);
            }
        }).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Sends the same view signal that subscribe sends after the first load.
                        view.setHasMore(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mTrackService.trackException(new MainCourseException(throwable.getMessage()));
                    }
                });

    }

    @Override
    public boolean isReportHidden() {
        return reportHidden;
    }

    @Override
    public String getMainCourseId() {
        return mainCourseId;
    }

    @Override
    public boolean isExerciseEnabled() {
        return exerciseEnabled;
    }

    @Override
    public void unsubscribe() {
        // Disposing the composite also disposes anything added to it later, so subscriptions
        // started after this call are cancelled at once.
        disposables.dispose();
    }
}
