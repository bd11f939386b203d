/*
 * Drives the light-lesson detail screen. loadLessonDetail2 fetches a unit on the IO scheduler and
 * merges each lesson's server state with one per-user local database row. It then builds the
 * ordered items list that the view shows. EventBus handlers later change that same list in place
 * for exercise progress, lesson completion and dub score reports, then ask the view to refresh.
 * Completion is also stored in the row as a comma-separated list of ids. The constructor registers
 * on EventBus and injects services, so release must be called; loadLessonDetail only acts after
 * loadLessonDetail2 has found a type 5 lesson.
 */
package com.fz.module.lightlesson.lessonDetail;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.common.LightLessonException;
import com.fz.module.lightlesson.common.event.EventLessonComplete;
import com.fz.module.lightlesson.common.event.EventReportDubData;
import com.fz.module.lightlesson.common.event.EventUpdateExerciseProgress;
import com.fz.module.lightlesson.common.event.EventUpdateLessonMain;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.entity.DubDataEntity;
import com.fz.module.lightlesson.data.entity.LessonDetailEntity;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.lightlesson.data.source.local.db.lightLessonDetail.LightLessonDetailDb;
import com.fz.module.lightlesson.lessonExercise.exercise.ExerciseLocalData;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LessonDetailPresenter implements LessonDetailContract.Presenter {
    private LightLessonRepository repository;
    private LessonDetailContract.View view;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable disposables;
    /**
     * Together with the current user id, lightLessonId and unitId key the single local database
     * row every lookup here reads and writes.
     */
    private String unitId;
    private String lightLessonId;
    private boolean readOnly; // 是否试听
    private boolean showBack;

    /**
     * The Autowired injector in this package assigns these directly, so they cannot be private.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    /**
     * Shared row state: built by loadLessonDetail2 and changed in place by every onEvent handler
     * before view.refreshList.
     */
    private List<LessonDetailVH.LessonDetailItem> items = new ArrayList<>();
    /**
     * Id of the dub (type 5) lesson from the last response; if several arrive, the last one wins.
     */
    private String dubLessonId;
    private boolean showResult;
    private String lessonTitle;

    LessonDetailPresenter(
            LessonDetailContract.View view,
            LightLessonRepository repository,
            BaseSchedulerProvider schedulerProvider,
            String lightLessonId,
            String unitId,
            boolean readOnly,
            boolean showBack) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.unitId = unitId;
        this.lightLessonId = lightLessonId;
        this.readOnly = readOnly;
        this.showBack = showBack;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
        // Must run before any load, because every database lookup keys on
        // mUserService.getUserId().
        Router.getInstance().inject(this);
        // EventBus keeps this presenter and keeps delivering events until release unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadLessonDetail2() {
        view.showLoading();
        repository.getLessonDetail(lightLessonId, unitId)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<LessonDetailEntity>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Collected so release can cancel an in-flight request.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.showError();
                    }

                    @Override
                    public void onDataReceived(Response<LessonDetailEntity> response) {
                        // Assumes a successful response carries non-null data with a non-null
                        // lessons list.
                        LessonDetailEntity data = response.data;
                        showResult = data.isShowResult();
                        lessonTitle = data.title;
                        // Stays true only while every lesson seen so far is finished; after the
                        // loop it tells whether all lessons are finished.
                        boolean isNext = true; //之前的课程是否都已完成
                        for (LessonDetailEntity.LessonEntity lesson : data.lessons) {
                            //从数据库读取当前课程的本地数据
                            LightLessonDetailDb detailDb = repository.getLessonDetailDb(mUserService.getUserId(), lightLessonId, unitId);
                            // Type 5 is the dub lesson; its id is kept for loadLessonDetail.
                            if (lesson.type == 5) {
                                dubLessonId = lesson.id;
                            }
                            // For the exercise lesson the row is created with the server's
                            // finished flag if absent, otherwise updated. An inserted row is then
                            // seen by the finished check below.
                            if (lesson.type == 4 ) {
                                if (detailDb == null) {
                                    detailDb = new LightLessonDetailDb(mUserService.getUserId(), lightLessonId,
                                            unitId);
                                    detailDb.setExerciseFinished(lesson.isFinished());
                                    repository.insertLessonDetailDb(detailDb);
                                } else {
                                    // 更新已完成练习数
                                    ExerciseLocalData localData = new ExerciseLocalData(detailDb);
                                    localData.updateExerciseFinished(lesson.isFinished());
                                    repository.updateLessonDetailDb(detailDb);
                                }
                            }

                            // 判断是否已经完成
                            boolean isFinished = lesson.isFinished();
                            // Only in trial mode can the locally stored finished ids turn an
                            // unfinished lesson finished; a server-finished lesson is never
                            // downgraded.
                            if (detailDb != null && readOnly) {
                                // 从数据库获取是否完成
                                String finishedIds = detailDb.getFinishedLessonIds();
                                if (!FZUtils.isEmpty(finishedIds) && !isFinished) {
                                    isFinished = containsId(finishedIds, lesson.id);
                                }
                            }
                            int status = isFinished ? LessonDetailVH.LESSON_STATUS_COMPLETE : LessonDetailVH.LESSON_STATUS_NOT_COMPLETE;

                            LessonDetailVH.LessonDetailItem item = new LessonDetailVH.LessonDetailItem(lesson.id,
                                    lesson.type, status, lesson.score);
                            item.setTotalCount(lesson.exercise_count);
                            // indexOf returns the first equal element, so this is the position in
                            // the server order.
                            int currentPosition = data.lessons.indexOf(lesson);
                            if (currentPosition == 0 && !isFinished) { // 之前没有学习
                                item.setStatus(LessonDetailVH.LESSON_STATUS_START);
                            }
                            // Fills finished counts for explain and exercise rows from the local
                            // row.
                            loadItemProgress(item);
                            //判定是否为第一个未完成
                            if (!isFinished) {
                                if (isNext) {
                                    item.setStatus(LessonDetailVH.LESSON_STATUS_START); //判定是否为第一个全部未完成
                                }
                                isNext = false;
                            }

                            items.add(item);
                        }

                        if (showResult && !readOnly) {
                            // Result row (id "-100", type 6) is COMPLETE only when every lesson
                            // was finished, else it shows locked; it is left out in trial mode or
                            // when the server hides results.
                            items.add(new LessonDetailVH.LessonDetailItem("-100", 6, isNext ? LessonDetailVH
                                    .LESSON_STATUS_COMPLETE : LessonDetailVH.LESSON_STATUS_NOT_COMPLETE, 0));
                        }

                        // No row is marked first or last when the server sends no lessons and no
                        // result row is added.
                        if (!items.isEmpty()) {
                            // These flags hide the timeline connector above the first row and
                            // below the last in LessonDetailVH.bindData.
                            items.get(0).setFirst(true);
                            items.get(items.size() - 1).setLast(true);
                        }
                        LessonDetail detail = new LessonDetail(data.id, items, data.cover, data.title, data.audio,
                                data.sort);
                        view.showLessonDetail(detail);
                    }
                });

    }

    @Override
    public void release() {
        // A disposed CompositeDisposable disposes anything added later, so this presenter cannot
        // load again after release.
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadLessonDetail() {
        if (!FZUtils.isEmpty(dubLessonId)) {
            view.showWaitDialog();
            // The last argument is the dub lesson type, 5.
            repository.getDubData(lightLessonId, dubLessonId, 5)
                    .subscribeOn(schedulerProvider.getIoScheduler())
                    .observeOn(schedulerProvider.getMainScheduler())
                    .subscribe(new ResponseObserver<Response<DubDataEntity>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }

                        @Override
                        public void onDataReceived(Response<DubDataEntity> response) {
                            // Evaluation starts only on success; an error just closes the wait
                            // dialog.
                            view.startEvaluation(response.data, lightLessonId, unitId, dubLessonId);
                            view.hideWaitDialog();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            view.hideWaitDialog();
                        }
                    });
        }
    }

    @Override
    public String getCourseId() {
        return lightLessonId;
    }

    @Override
    public String getLessonDetailId() {
        return unitId;
    }

    @Override
    public boolean isTryListen() {
        return readOnly;
    }

    @Override
    public boolean isTodayLesson() {
        return showBack;
    }

    /**
     * Only explain (3) and exercise (4) rows get a finished count; other types, or a missing row,
     * leave the count as it was (0 when new). Reads the database synchronously on the calling
     * thread.
     */
    private void loadItemProgress(LessonDetailVH.LessonDetailItem item) {
        if (item.getType() == 3) {
            String userId = mUserService.getUserId();
            LightLessonDetailDb detailDb = repository.getLessonDetailDb(userId, this.lightLessonId, this.unitId);
            if (detailDb != null) {
                item.setFinishedCount(detailDb.getExplainProgress());
            }
        } else if (item.getType() == 4) {
            String userId = mUserService.getUserId();
            LightLessonDetailDb detailDb = repository.getLessonDetailDb(userId, this.lightLessonId, this.unitId);
            if (detailDb != null) {
                item.setFinishedCount(detailDb.getExerciseProgress());
            }
        }
    }

    /**
     * Keeps the higher of the row's current score and the stored best for its type. Example: item
     * 70 and stored 85 gives 85; stored 60 leaves 70.
     */
    private void updateItemScore(LessonDetailVH.LessonDetailItem item) {
        if (item.getType() == 3) {
            String userId = mUserService.getUserId();
            LightLessonDetailDb detailDb = repository.getLessonDetailDb(userId, lightLessonId, unitId);
            if (detailDb != null) {
                if (item.getScore() < detailDb.getExplainScore()) {
                    item.setScore(detailDb.getExplainScore());
                }
            }
        } else if (item.getType() == 4) {
            String userId = mUserService.getUserId();
            LightLessonDetailDb detailDb = repository.getLessonDetailDb(userId, lightLessonId, unitId);
            if (detailDb != null) {
                if (item.getScore() < detailDb.getExerciseScore()) {
                    item.setScore(detailDb.getExerciseScore());
                }
            }
        } else if (item.getType() == 5) {
            String userId = mUserService.getUserId();
            LightLessonDetailDb detailDb = repository.getLessonDetailDb(userId, lightLessonId, unitId);
            if (detailDb != null) {
                if (item.getScore() < detailDb.getDubScore()) {
                    item.setScore(detailDb.getDubScore());
                }
            }
        }
    }

    /**
     * Appends lessonId to the comma-separated list without duplicates, creating the row if needed.
     * Example: saving "a" then "b" stores "a,b"; saving "a" again writes nothing.
     */
    private void saveFinishedLesson(String lessonId) {
        String userId = mUserService.getUserId();
        LightLessonDetailDb detailDb = repository.getLessonDetailDb(userId, lightLessonId, unitId);
        if (detailDb != null) {
            String finishedIds = detailDb.getFinishedLessonIds();
            if (FZUtils.isEmpty(finishedIds)) {
                detailDb.setFinishedLessonIds(lessonId);
                repository.updateLessonDetailDb(detailDb);
            } else {
                if (!containsId(finishedIds, lessonId)) {
                    detailDb.setFinishedLessonIds(finishedIds + "," + lessonId);
                    repository.updateLessonDetailDb(detailDb);
                }
            }
        } else {
            LightLessonDetailDb detailDb2 = new LightLessonDetailDb(userId, lightLessonId, unitId);
            detailDb2.setFinishedLessonIds(lessonId);
            repository.insertLessonDetailDb(detailDb2);
        }
    }

    /**
     * Exact token match after splitting on commas, so "12" is not found in "112,3". id must be
     * non-null.
     */
    private boolean containsId(String array, String id) {
        String[] array1 = array.split(",");
        boolean isFinished = false;
        for (String type : array1) {
            if (id.equals(type)) {
                isFinished = true;
                break;
            }
        }
        return isFinished;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventUpdateExerciseProgress event) {
        // Updates only the first matching row, but the list refreshes even when none matches.
        for (LessonDetailVH.LessonDetailItem item : items) {
            if (item.getId().equals(event.lessonId)) {
                loadItemProgress(item);
                break;
            }
        }
        view.refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLessonComplete event) {
        // Persisted first, so a later loadLessonDetail2 in trial mode can still treat this lesson
        // as finished.
        String lessonId = event.getLessonId();
        saveFinishedLesson(lessonId);
        // Set when the dub row was already COMPLETE before this event; that suppresses
        // startLessonPlay, so play starts only the first time the dub lesson completes.
        boolean firstComplete = false;
        for (int i = 0; i < items.size(); i++) {
            LessonDetailVH.LessonDetailItem item = items.get(i);
            if (item.getId().equals(lessonId)) {
                if (item.getType() == 5 && item.getStatus() == LessonDetailVH.LESSON_STATUS_COMPLETE) {
                    firstComplete = true;
                }
                item.setStatus(LessonDetailVH.LESSON_STATUS_COMPLETE);
                updateItemScore(item);
                // Unlocks just the next row, and only if it is NOT_COMPLETE; a next row already
                // COMPLETE or START is kept.
                if (i + 1 < items.size() && items.get(i+1).getStatus() == LessonDetailVH.LESSON_STATUS_NOT_COMPLETE) {
                    items.get(i+1).setStatus(LessonDetailVH.LESSON_STATUS_START);
                }
                view.refreshList();
                if (item.getType() == 5 && !firstComplete && !readOnly) {
                    // Passes the last row's id, which is the "-100" result row when one was added.
                    view.startLessonPlay(lightLessonId, unitId, items.get(items.size() - 1).getId(),
                            lessonTitle,
                            showResult);
                }
                break;
            }
        }
        // Posted even when no row matches lessonId.
        EventBus.getDefault().post(new EventUpdateLessonMain());
    }

    /**
     * Outside trial mode, two independent chains run: a local write of the best dub score that
     * then posts completion, and a server report. In trial mode nothing is saved or reported, and
     * the lesson is just marked complete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final EventReportDubData event) {
        if (!readOnly) {
            Single.create(new SingleOnSubscribe<Boolean>() {
                @Override
                public void subscribe(SingleEmitter<Boolean> emitter) {
                    LightLessonDetailDb detailDb = repository.getLessonDetailDb(mUserService.getUserId(), event
                            .lightLessonId, event.unitId);
                    if (detailDb != null) {
                        // Keeps the maximum. Example: stored 75 and event 90 stores 90; event 60
                        // keeps 75.
                        if (detailDb.getDubScore() < event.score) {
                            detailDb.setDubScore(event.score);
                        }
                        repository.updateLessonDetailDb(detailDb);
                    } else {
                        LightLessonDetailDb detailDb2 = new LightLessonDetailDb(mUserService.getUserId(), event
                                .lightLessonId, event.unitId);
                        detailDb2.setDubScore(event.score);
                        repository.insertLessonDetailDb(detailDb2);
                    }
                    // Emitted only after the write, so the EventLessonComplete posted next makes
                    // updateItemScore read the newly stored dub score.
                    emitter.onSuccess(true);
                }
            }).subscribeOn(schedulerProvider.getIoScheduler())
                    .observeOn(schedulerProvider.getMainScheduler())
                    .subscribe(new SingleObserver<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        private void postComplete(boolean success) {
                            // Posted through EventBus, so this presenter's own EventLessonComplete
                            // handler and any other subscriber receive it on the main thread.
                            EventBus.getDefault().post(new EventLessonComplete(event.lessonId));
                        }

                        @Override
                        public void onSuccess(Boolean success) {
                            postComplete(success);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a database failure no completion is posted; the error only goes
                            // to the track service.
                            mTrackService.trackException(new LightLessonException(e.getMessage()));
                        }
                    });

            // The report runs in parallel with the local write; its success is only logged.
            repository.reportDubData(event.lightLessonId, event.lessonId, event.dubTime, event.score, event.dubRecord)
                    .subscribeOn(schedulerProvider.getIoScheduler())
                    .observeOn(schedulerProvider.getMainScheduler())
                    .subscribe(new ResponseObserver<Response>() {
                        @Override
                        public void onDataReceived(Response response) {
                            FZLogger.d("上报配音结果成功 dubTime = " + event.dubTime + ", score = " + event.score);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }
                    });
        } else {
            // Called directly and synchronously, with no database write and no report.
            onEvent(new EventLessonComplete(event.lessonId));
        }
    }
}
