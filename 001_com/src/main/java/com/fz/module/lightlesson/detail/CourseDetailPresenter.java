/*
 * Presents one light-lesson class. subscribe records a page view, loads the candy total and then
 * the lesson list, merges each lesson with the locally stored progress row for this user, course
 * and class, and hands the built item list to the view. The items list is kept as shared state
 * that the EventBus handlers change in place as lessons finish or exercise progress changes, each
 * time calling view.showEmpty. A dub result arriving by event is saved locally and reported to the
 * server, and a lesson-complete event is posted once the local save succeeds. Network work runs on
 * the IO scheduler with results on the main scheduler, and unsubscribe must be called to dispose
 * the tracked subscriptions and leave EventBus.
 */
package com.fz.module.lightlesson.detail;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.service.SerializationService;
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
import com.fz.module.lightlesson.data.entity.ReportWorkEntity;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.lightlesson.data.source.local.db.lightLessonDetail.LightLessonDetailDb;
import com.fz.module.lightlesson.lessonExercise.exercise.ExerciseLocalData;
import com.fz.module.lightlesson.lessonHome.data.CandyEntity;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailPresenter implements CourseDetailContract.Presenter {
    /**
     * Shared by every PatchProxy guard in this class; each guard passes it together with a
     * method-specific number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final static String TAG = "CourseDetailPresenter";

    private CourseDetailContract.View view;
    private LightLessonRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable disposables;

    private String pageFrom;
    /**
     * courseId and classId, together with mUserService.getUid(), key every local progress row read
     * or written here.
     */
    private String courseId;
    private String classId;
    /**
     * Passed through unchanged to CourseDetail and to showLessonDetail.
     */
    private int courseType;

    private String title;
    private boolean showReview;

    /**
     * Static, so it is shared by every presenter instance and overwritten on each successful load;
     * both fields start equal to the loaded remaining candy count.
     */
    public static int remainCandy;
    public static int initialRemainCandy;
    /**
     * showResult and showReview come from the loaded data and decide whether the result and review
     * entries are appended to the list.
     */
    private boolean showResult;
    /**
     * preview switches completion to local tracking: it hides the extra entries, treats locally
     * recorded ids as finished, and skips saving and reporting dub results.
     */
    private boolean preview;
    private boolean canReview;
    private boolean teacher;
    /**
     * Built by subscribe and kept for the event handlers, which find entries by getTitle and
     * change their positions in place.
     */
    private List<CourseDetailVH.CourseDetailItem> items = new ArrayList<>();

    //关联的课程id
    private String dubLessonId;
    /**
     * Set only while subscribe walks the lessons, and loadData does nothing until dubLessonId is
     * set. exerciseLessonId stays unset when the class has a dub lesson, because those exercise
     * entries are skipped first.
     */
    private String exerciseLessonId;

    /**
     * These three fields stay null until injection fills them. The database lookups keyed by
     * mUserService.getUid(), the page-view track and the works report all depend on them.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceJson/json")
    SerializationService mSerializationService;

    private CandyEntity candyEntity;
    public static int totalCandy;

    CourseDetailPresenter(CourseDetailContract.View view, LightLessonRepository repository,
                          BaseSchedulerProvider schedulerProvider, String courseId, String classId,
                          boolean preview, boolean canReview,
                          boolean teacher, int courseType, String pageFrom) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.classId = classId;
        this.courseId = courseId;
        this.preview = preview;
        this.canReview = canReview;
        this.courseType = courseType;
        this.pageFrom = pageFrom;

        // Created before any call so that subscribe and loadData can add to it; once unsubscribe
        // disposes it, RxJava disposes anything added later at once.
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
        Router.getInstance().inject(this);
        // Pairs with the unregister in unsubscribe; until then the three onEvent handlers receive
        // events on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void subscribe() {
        // When PatchProxy reports the call as supported, its result is used and the rest of the
        // method is skipped; the same guard opens every method and callback below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8597, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The view event is tracked before the data loads, so it is counted even when loading
        // fails.
        trackPageView();

        view.hideLoading();
        // The candy total and the lesson list are fetched one after the other: flatMap starts the
        // list request only after the candy response is parsed.
        repository.getTotalCandy()
                .flatMap(response -> {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8610, new Class[]{Response.class}, Single.class);
                    if (result.isSupported) {
                        return (Single) result.result;
                    }
                    candyEntity = response.data;
                    // Integer.parseInt throws NumberFormatException for a null or non-numeric
                    // total; thrown inside flatMap, the error reaches onError below and the list
                    // is never requested.
                    totalCandy = Integer.parseInt(candyEntity.total);
                    return repository.getLessonList(courseId, classId);
                })
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<LessonDetailEntity>>() {
                    @Override
                    public void onDataReceived(Response<LessonDetailEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8617, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Runs on the main scheduler, so the database reads and writes in this
                        // loop also run on the main thread.
                        LessonDetailEntity data = response.data;
                        showResult = data.isShowResult();
                        title = data.title;
                        teacher = data.isTeacher();
                        showReview = data.isShowReview();
                        remainCandy = data.getRemainCandy();
                        initialRemainCandy = data.getRemainCandy();
                        //是否带配音
                        boolean hasDub = false;
                        // This first pass only decides whether any lesson has type 5, so the
                        // type-7 skip in the second pass applies to lessons both before and after
                        // the dub.
                        for (LessonDetailEntity.LessonEntity entity : data.lessons) {
                            if (entity.type == 5) {
                                hasDub = true;
                            }
                        }
                        // Stays true while every lesson so far is finished. The first unfinished
                        // lesson is promoted to position 2, and the result and review entries read
                        // the final value.
                        boolean perviousIsFinished = true;
                        for (LessonDetailEntity.LessonEntity entity : data.lessons) {
                            // The stored row is looked up again for each lesson; it is null when
                            // nothing is saved yet for this user, course and class.
                            LightLessonDetailDb db = repository.getLightLessonDetail(mUserService.getUid(), courseId, classId);
                            //带配音时跳过习题
                            if (hasDub && entity.type == 7) {
                                continue;
                            }
                            if (entity.type == 5) {
                                dubLessonId = entity.id;
                            }
                            if (entity.type == 7) {
                                exerciseLessonId = entity.id;
                            }
                            boolean finish = entity.isFinished();
                            //同步练习题与数据库中的完成状态
                            if (entity.type == 4) {
                                // Server and local completion are merged. A server finish that is
                                // not yet stored locally is written back; otherwise the local flag
                                // decides, so a locally completed exercise counts as finished even
                                // when the server says it is not.
                                if (db != null) {
                                    if (!db.isExerciseComplete() && entity.isFinished()) {
                                        ExerciseLocalData exerciseLocalData = new ExerciseLocalData(db);
                                        exerciseLocalData.setFinished(entity.isFinished());
                                        repository.updateDetail(db);
                                    } else {
                                        finish = db.isExerciseComplete();
                                    }
                                    //上报之前未上报的做题数据
                                    if (!FZUtils.isNullOrEmpty(db.getReportData())) {
                                        // Saved report data is retried on each load;
                                        // uploadUnreportedData clears it only after the server
                                        // accepts it.
                                        uploadUnreportedData(courseId, entity.id, classId, db.getReportData());
                                    }
                                } else {
                                    // With no row yet, one is created with the server's finish
                                    // flag, and finish keeps the server value.
                                    db = new LightLessonDetailDb(mUserService.getUid(), courseId, classId);
                                    db.setExerciseComplete(entity.isFinished());
                                    repository.insertDetail(db);
                                }
                            }

                            // In preview, lessons recorded locally by recordCompletedItem count as
                            // finished even when the server has not marked them.
                            if (db != null && preview) {
                                String id = db.getCompleteLessonId();
                                if (!FZUtils.isNullOrEmpty(id) && !finish) {
                                    finish = containsId(id, entity.id);
                                }
                            }

                            // Example: lessons finished as [true, false, false] give third
                            // arguments 1, 3, 3. The loop then sets the second to position 2 as
                            // the first unfinished lesson, and the third stays at 3.
                            CourseDetailVH.CourseDetailItem item = new CourseDetailVH.CourseDetailItem(
                                    entity.id,
                                    entity.type,
                                    finish ? 1 : 3,
                                    entity.score
                            );

                            item.setType(entity.exercise_count);

                            if (data.lessons.indexOf(entity) == 0 && !finish) {
                                item.setPosition(2);
                            }
                            loadItemProgress(item);
                            if (!finish) {
                                //当前学习的单元从第一次未完成开始算
                                if (perviousIsFinished) {
                                    item.setPosition(2);
                                }
                                perviousIsFinished = false;
                            }
                            items.add(item);
                        }
                        // The result (type 10) and review (type 20) entries share the id "-100".
                        // Each gets 1 only when every listed lesson is finished, else 3, and
                        // preview hides both.
                        if (showResult && !preview) {
                            items.add(new CourseDetailVH.CourseDetailItem("-100", 10,
                                    perviousIsFinished ? 1 : 3,
                                    0));
                        }
                        if (showReview && !preview) {
                            items.add(new CourseDetailVH.CourseDetailItem("-100", 20,
                                    perviousIsFinished ? 1 : 3,
                                    0));
                        }
                        // Assumes at least one item: with no lessons and neither extra entry,
                        // get(0) throws IndexOutOfBoundsException. Only the first item is enabled
                        // and only the last is checked.
                        items.get(0).setEnabled(true);
                        items.get(items.size() - 1).setChecked(true);
                        CourseDetail detail = new CourseDetail(data.id, items, data.cover, data.title,
                                data.audio, data.is_qqm, data.sort, data.alias, courseType, data.getStarNumber());
                        view.showCourseDetail(detail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 8616, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        // The view's showLoading shows the error placeholder.
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 8615, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Adding to disposables lets unsubscribe cancel a load that is still in
                        // flight.
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public boolean isFinished() {
        // Returns the preview flag given to the constructor.
        return preview;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8599, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Requires subscribe to have found a type-5 lesson; otherwise nothing is requested and the
        // view is left as it is.
        if (!FZUtils.isNullOrEmpty(dubLessonId)) {
            view.showContent();
            repository.getDubData(courseId, dubLessonId, 5)
                    .subscribeOn(schedulerProvider.getIoScheduler())
                    .observeOn(schedulerProvider.getMainScheduler())
                    .subscribe(new ResponseObserver<Response<DubDataEntity>>() {
                        @Override
                        public void onDataReceived(Response<DubDataEntity> response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8619, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            view.showDub(response.data, courseId, classId, dubLessonId);
                            view.showError();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 8620, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onError(e);
                            view.showError();
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 8618, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            disposables.add(disposable);
                        }
                    });
        }
    }

    @Override
    public String getLessonDetailId() {
        // Returns classId, the same value used as the class key in every database lookup.
        return classId;
    }

    @Override
    public boolean isTodayLesson() {
        // Returns the canReview flag given to the constructor.
        return canReview;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventUpdateExerciseProgress exerciseProgress) {
        if (PatchProxy.proxy(new Object[]{exerciseProgress}, this, changeQuickRedirect, false, 8606, new Class[]{EventUpdateExerciseProgress.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first item whose getTitle equals the exercise id is reloaded; showEmpty is
        // called even when no item matches.
        for (CourseDetailVH.CourseDetailItem item : items) {
            if (item.getTitle().equals(exerciseProgress.exerciseId)) {
                loadItemProgress(item);
                break;
            }
        }
        view.showEmpty();
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8598, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Disposes the subscriptions added in onSubscribe callbacks, namely the lesson load and
        // the dub-data request.
        disposables.dispose();
        // Must be called once for each constructed presenter; until then EventBus holds a
        // reference to it and its handlers keep running.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean isTryListen() {
        return teacher;
    }

    //记录整个单元完成
    private void recordCompletedItem(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 8603, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Completed ids are kept as one comma-separated string, e.g. "a" and then "a,b". An id
        // already present is not appended again, and when no row exists one is inserted holding
        // just this id.
        LightLessonDetailDb db = repository.getLightLessonDetail(mUserService.getUid(), courseId, classId);
        if (db != null) {
            String previous = db.getCompleteLessonId();
            if (FZUtils.isNullOrEmpty(previous)) {
                db.setCompleteLessonId(id);
                repository.updateDetail(db);
            } else if (!containsId(previous, id)) {
                db.setCompleteLessonId(previous + "," + id);
                repository.updateDetail(db);
            }
        } else {
            LightLessonDetailDb db2 = new LightLessonDetailDb(mUserService.getUid(), courseId, classId);
            db2.setCompleteLessonId(id);
            repository.insertDetail(db2);
        }
    }

    private void trackPageView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8609, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // HashMap accepts null values, so a null pageFrom, courseId or classId is still sent under
        // its key.
        Map<String, Object> map = new HashMap<>();
        map.put("page_from", pageFrom);
        map.put("light_course_id", courseId);
        map.put("light_class_id", classId);
        mTrackService.track("light_course_class_browse", map);
    }

    @Override
    public String getCourseId() {
        return courseId;
    }

    //从数据库恢复该项的分数
    private void restoreItemProgress(CourseDetailVH.CourseDetailItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 8602, new Class[]{CourseDetailVH.CourseDetailItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only raises the item's duration. For types 3, 4 and 5 it takes the stored explain,
        // exercise or dub score when that is larger, e.g. duration 40 with a stored 60 becomes 60,
        // while 80 stays 80. Other types, or no stored row, leave the duration unchanged.
        if (item.getType() == 3) {
            LightLessonDetailDb db = repository.getLightLessonDetail(mUserService.getUid(), courseId, classId);
            if (db != null && item.getDuration() < db.getExplainScore()) {
                item.setDuration(db.getExplainScore());
            }
        } else if (item.getType() == 4) {
            LightLessonDetailDb db = repository.getLightLessonDetail(mUserService.getUid(), courseId, classId);
            if (db != null && item.getDuration() < db.getExerciseScore()) {
                item.setDuration(db.getExerciseScore());
            }
        } else if (item.getType() == 5) {
            LightLessonDetailDb db = repository.getLightLessonDetail(mUserService.getUid(), courseId, classId);
            if (db != null && item.getDuration() < db.getDubScore()) {
                item.setDuration(db.getDubScore());
            }
        }
    }

    //单元完成
    private void onLessonComplete(String lessonId) {
        if (PatchProxy.proxy(new Object[]{lessonId}, this, changeQuickRedirect, false, 8605, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Recording comes first, so the completed id is stored before the main page is told to
        // update.
        recordCompletedItem(lessonId);
        // Stops at the first item with this id.
        for (int i = 0; i < items.size(); i++) {
            CourseDetailVH.CourseDetailItem item = items.get(i);
            if (item.getTitle().equals(lessonId)) {
                item.setPosition(1);
                //恢复当前项的进度
                restoreItemProgress(item);
                // Only a next item still at position 3 moves to 2; one already at 1 or 2 is left
                // as it is, and the last item has no next item.
                if (i + 1 < items.size() && items.get(i + 1).getPosition() == 3) {
                    items.get(i + 1).setPosition(2);
                }
                view.showEmpty();
                // For a finished dub lesson outside preview, the view gets the last item's
                // getTitle, which is "-100" whenever a result or review entry was appended.
                if (item.getType() == 5 && !preview) {
                    view.showLessonDetail(courseId, classId, items.get(items.size() - 1).getTitle(),
                            title, showResult, courseType);
                }
                break;
            }
        }
        // Posted even when no item matches the id.
        EventBus.getDefault().post(new EventUpdateLessonMain());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLessonComplete lessonComplete) {
        if (PatchProxy.proxy(new Object[]{lessonComplete}, this, changeQuickRedirect, false, 8607, new Class[]{EventLessonComplete.class}, Void.TYPE).isSupported) {
            return;
        }
        // Also reached from the dub handler below, which posts EventLessonComplete after its local
        // save succeeds.
        onLessonComplete(lessonComplete.getLessonId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventReportDubData event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 8608, new Class[]{EventReportDubData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Outside preview the dub score is saved and reported, and completion follows the save. In
        // preview nothing is saved or reported, and the lesson completes at once.
        if (!preview) {
            //更新数据库中的配音分数
            Single.create((SingleOnSubscribe<Boolean>) emitter -> {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 8625, new Class[]{SingleEmitter.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Runs on the IO scheduler and keeps the higher of the stored and new dub scores,
                // e.g. stored 60 with new 50 stays 60; the row is written either way.
                LightLessonDetailDb db = repository.getLightLessonDetail(mUserService.getUid(), event.courseId, event.classId);
                if (db != null) {
                    if (db.getDubScore() < event.score) {
                        db.setDubScore(event.score);
                    }
                    repository.updateDetail(db);
                } else {
                    LightLessonDetailDb db2 = new LightLessonDetailDb(mUserService.getUid(), event.courseId, event.classId);
                    db2.setDubScore(event.score);
                    repository.insertDetail(db2);
                }
                emitter.onSuccess(true);
            }).subscribeOn(schedulerProvider.getIoScheduler())
                    .observeOn(schedulerProvider.getMainScheduler())
                    .subscribe(new SingleObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        //数据更新成功后，回调event事件
                        public void postCompleteEvent(Boolean flag) {
                            if (PatchProxy.proxy(new Object[]{flag}, this, changeQuickRedirect, false, 8622, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Posting goes back through EventBus, so onEvent(EventLessonComplete)
                            // runs on the main thread and calls onLessonComplete.
                            EventBus.getDefault().post(new EventLessonComplete(event.lessonId));
                        }

                        @Override
                        public void onSuccess(Object o) {
                            if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 8624, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The Single emits only true.
                            postCompleteEvent((Boolean) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 8623, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // A failed save is only reported; no completion event is posted, so
                            // the item keeps its unfinished position.
                            mTrackService.reportException(new LightLessonException(e.getMessage()));
                        }
                    });
            // Example: a score of 80 gives level 3, 75 or 46 gives 2, and 45 or lower gives 1.
            int level = event.score > 75 ? 3 :
                    event.score > 45 ? 2 : 1;
            //上报配音结果
            repository.reportDubResult(event.courseId, event.lessonId, event.dubTime, event.score, event.dubContent, level, 2)
                    .subscribeOn(schedulerProvider.getIoScheduler())
                    .observeOn(schedulerProvider.getMainScheduler())
                    .subscribe(new ResponseObserver<Response>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        // Only success is handled here, and this request runs independently of the
                        // local save above.
                        @Override
                        public void onDataReceived(Response response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8626, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            FZLogger.d("上报配音数据成功 dubTime = " + event.dubTime + ", score = " + event.score);
                        }
                    });

            //上报朗读内容
            ReportWorkEntity.DubContent content = new ReportWorkEntity.DubContent(event.dubContent);
            // Content is serialized twice: the dub content becomes a JSON string held by the
            // entity, then the one-element list is serialized. worksJson is therefore a JSON array
            // whose single element carries the content as an embedded string.
            ReportWorkEntity data1 = new ReportWorkEntity("0", mSerializationService.object2Json(content), 2, event.score);
            List<ReportWorkEntity> datas = new ArrayList<>();
            datas.add(data1);
            String worksJson = mSerializationService.object2Json(datas);
            repository.reportWorks(event.courseId, event.classId, event.lessonId, worksJson)
                    .subscribeOn(schedulerProvider.getIoScheduler())
                    .observeOn(schedulerProvider.getMainScheduler())
                    .subscribe(new ResponseObserver<Response>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onDataReceived(Response response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8627, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            FZLogger.d("上报配音结果成功");
                            FZLogger.e(worksJson);
                        }
                    });
        } else {
            onLessonComplete(event.lessonId);
        }
    }

    private void uploadUnreportedData(String courseId, String lessonId, String classId, String reportData) {
        if (PatchProxy.proxy(new Object[]{courseId, lessonId, classId, reportData}, this, changeQuickRedirect, false, 8600, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sends saved exercise report data. The stored copy is cleared only on success, so a
        // failed send is retried on the next load.
        FZLogger.log(FZLogger.tag(TAG), "开始上报之前未上报数据");
        repository.reportExerciseResult(courseId, lessonId, reportData)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response>() {
                    @Override
                    public void onDataReceived(Response response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8621, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.log(FZLogger.tag(TAG), "上报之前未上报数据成功");
                        // The row is read again rather than reused, and reportData is set to an
                        // empty string, which the isNullOrEmpty check in subscribe treats as
                        // nothing to send.
                        LightLessonDetailDb db = repository.getLightLessonDetail(mUserService.getUid(), courseId, classId);
                        if (db != null) {
                            db.setReportData("");
                            repository.updateDetail(db);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });
    }

    private void loadItemProgress(CourseDetailVH.CourseDetailItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 8601, new Class[]{CourseDetailVH.CourseDetailItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Copies the stored explain or exercise position into the item's status for types 3 and 4;
        // other types, or no stored row, leave the status as it was.
        if (item.getType() == 3) {
            LightLessonDetailDb db = repository.getLightLessonDetail(mUserService.getUid(), courseId, classId);
            if (db != null) {
                item.setStatus(db.getExplainPosition());
            }
        } else if (item.getType() == 4) {
            LightLessonDetailDb db = repository.getLightLessonDetail(mUserService.getUid(), courseId, classId);
            if (db != null) {
                item.setStatus(db.getExercisePosition());
            }
        }
    }

    private boolean containsId(String previous, String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{previous, id}, this, changeQuickRedirect, false, 8604, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Matches whole comma-split pieces only: "12,34" contains "34" but not "3". Trailing
        // commas add no empty piece, because split drops trailing empty strings.
        String[] ids = previous.split(",");
        for (String id1 : ids) {
            if (id.equals(id1)) {
                return true;
            }
        }
        return false;
    }
}
