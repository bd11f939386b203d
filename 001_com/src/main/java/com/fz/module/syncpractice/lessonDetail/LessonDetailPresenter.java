/*
 * Loads one lesson's detail from the repository on the IO scheduler and hands it to the view on
 * the main-thread scheduler, keeping the latest result as the entity that getEntity returns. Each
 * successful load also sends one tracking event per recommended course. subscribe starts the first
 * load at once. An EventUpdateUnitPractice event saves the current lesson as the last lesson of
 * the user's unit part, then reloads after a delay. The constructor registers with EventBus and
 * unsubscribe unregisters it and cancels pending loads, so each constructed presenter must be
 * paired with an unsubscribe call.
 */
package com.fz.module.syncpractice.lessonDetail;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.syncpractice.common.event.EventUpdateUnitPractice;
import com.fz.module.syncpractice.common.schedulers.BaseSchedulerProvider;
import com.fz.module.syncpractice.data.Response;
import com.fz.module.syncpractice.data.source.SyncPracticeRepository;
import com.fz.module.syncpractice.data.source.local.db.unitPracitce.UnitPracticeDb;
import com.fz.module.syncpractice.lessonDetail.data.LessonDetailEntity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LessonDetailPresenter implements LessonDetailContract.Presenter {

    private LessonDetailContract.View view;
    private SyncPracticeRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable disposables;

    /**
     * Starts as an empty object, so getEntity returns non-null before the first load finishes. It
     * is replaced only when a response with non-null data arrives.
     */
    private LessonDetailEntity entity = new LessonDetailEntity();

    /**
     * Set by the ARouter injection in the constructor, together with mUserService; both are read
     * in onEvent and when tracking.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    private String lessonId;
    private String unitId;
    private String lessonPartId;

    private String albumId;
    private String albumTitle;
    private String unitTitle;
    private String lessonTitle;

    public LessonDetailPresenter(LessonDetailContract.View view, SyncPracticeRepository repository,
                                 BaseSchedulerProvider schedulerProvider,
                                 String lessonId, String unitId, String lessonPartId,
                                 String albumId, String albumTitle, String unitTitle, String lessonTitle) {
        // Injection runs first so that the services exist before an event or load can use them.
        ARouter.getInstance().inject(this);
        // From this point onEvent can be called on the main thread; unsubscribe is the only place
        // that unregisters.
        EventBus.getDefault().register(this);
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);

        this.lessonId = lessonId;
        this.unitId = unitId;
        this.lessonPartId = lessonPartId;

        this.albumId = albumId;
        this.albumTitle = albumTitle;
        this.unitTitle = unitTitle;
        this.lessonTitle = lessonTitle;
    }

    @Override
    public void subscribe() {
        view.showLoading();
        // A delay of 0 starts delivery as soon as the repository emits.
        loadDetail(0);
    }

    @Override
    public void loadLesson(String lessonId) {

    }

    @Override
    public LessonDetailEntity getEntity() {
        return entity;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventUpdateUnitPractice eventUpdateUnitPractice) {
        // With a null or empty lessonId, no progress is saved, but the detail is still reloaded
        // below. Otherwise the record for user, unit and part gets this lesson as its last lesson,
        // either as a new record or as an update of the existing one.
        if (!FZUtils.isNullOrEmpty(lessonId)) {
            UnitPracticeDb unitPracticeDb = repository.queryUnitPractice(mUserService.getUid(), unitId, lessonPartId);
            if (unitPracticeDb == null) {
                unitPracticeDb = new UnitPracticeDb(mUserService.getUid(), unitId, lessonPartId, lessonId);
                repository.replaceUnitPractice(unitPracticeDb);
            } else {
                unitPracticeDb.setLastLessonId(lessonId);
                repository.insertUnitPractice(unitPracticeDb);
            }
        }

        view.showLoading();
        // The reload's result is held back by 1000 ms before it reaches the view.
        loadDetail(1000);
    }

    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }

    /**
     * delayTime is in milliseconds and delays the success result. On success handleResponse
     * updates the entity and the view; on error the view shows the load error and the entity keeps
     * its previous value.
     */
    private void loadDetail(int delayTime) {
        repository.getLessonDetail(lessonId)
                .delay(delayTime, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainThreadScheduler())
                .subscribe(new SingleObserver<Response<LessonDetailEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The new subscription d is added to the shared container so that
                        // unsubscribe cancels it.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Response<LessonDetailEntity> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showLoadError();
                    }
                });
    }

    /**
     * A null response or null data shows the empty state and leaves the previous entity in place.
     * For example, a reload that returns no data after an earlier success keeps the earlier entity
     * for getEntity.
     */
    private void handleResponse(Response<LessonDetailEntity> response) {
        if (response == null) {
            view.showEmpty();
            return;
        }
        if (response.data == null) {
            view.showEmpty();
            return;
        }
        entity = response.data;
        //上报推荐课程曝光
        List<LessonDetailEntity.RecommendCourseEntity> recommendCourseEntities = response.data.getRecommendCourse();
        // getRecommendCourse returns an empty list rather than null, so a response without
        // recommended courses sends no events. Inside the loop, entity names the course, not the
        // field.
        for (LessonDetailEntity.RecommendCourseEntity entity : recommendCourseEntities) {
            trackRecommendCourse(entity.getCourseId(), entity.getTitle(), albumId, albumTitle, unitTitle, lessonTitle);
        }
        // The lesson is shown only after every tracking call has returned.
        view.showLesson();
    }

    /**
     * Builds a fresh property map per course and sends it under the event name
     * exercise_lesson_course; the album, unit and lesson values come from the constructor
     * arguments.
     */
    private void trackRecommendCourse(String courseId, String courseTitle, String albumId, String albumTitle, String unitTitle, String lessonTitle) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("nterbehavior", "\u66dd\u5149");
        properties.put("course_id", courseId);
        properties.put("course_title", courseTitle);
        properties.put("album_id", albumId);
        properties.put("album_title", albumTitle);
        properties.put("unit_title", unitTitle);
        properties.put("lesson_title", lessonTitle);
        mTrackService.track("exercise_lesson_course", properties);
    }
}
