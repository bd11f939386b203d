/*
 * Presents one unit of a practice book by merging the unit detail and the unit's lesson list into
 * one list of view entries, choosing which lesson card starts expanded from the user's stored
 * progress, and handing that list to the view. subscribe triggers the first load. loadUnitPractice
 * only records a lesson id, which the next EventUpdateUnitPractice saves as the user's last lesson
 * for this book and unit before a reload one second later. RxJava subscriptions go into the shared
 * disposables that unsubscribe releases.
 */
package com.fz.module.syncpractice.unitPractice;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.fz.module.syncpractice.common.BasePresenter;
import com.fz.module.syncpractice.common.event.EventUpdateUnitPractice;
import com.fz.module.syncpractice.common.schedulers.BaseSchedulerProvider;
import com.fz.module.syncpractice.data.Response;
import com.fz.module.syncpractice.data.ResponseObserver;
import com.fz.module.syncpractice.data.entity.LessonEntity;
import com.fz.module.syncpractice.data.entity.UnitDetailEntity;
import com.fz.module.syncpractice.data.source.SyncPracticeRepository;
import com.fz.module.syncpractice.data.source.local.db.unitPracitce.UnitPracticeDb;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnitPracticePresenter extends BasePresenter implements UnitPracticeContract.Presenter {
    /**
     * Filled by the Router inject call at the end of the constructor and null before it; the event
     * handler and loadData both read the uid from it.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    private String bookId;
    private String unitId;
    private String bookTitle;
    private String unitTitle;
    private UnitPracticeContract.View view;
    /**
     * Pending lesson id: set by loadUnitPractice, written to the database on the next update
     * event, then reset to null so a later event does not save it again.
     */
    private String lastLessonId;

    /**
     * Binds itself to the view, registers for events and injects mUserService; unsubscribe must be
     * called to undo the event bus registration.
     */
    UnitPracticePresenter(UnitPracticeContract.View view, SyncPracticeRepository repository, BaseSchedulerProvider schedulerProvider, String bookId, String unitTitle, String unitId, String bookTitle) {
        super(repository, schedulerProvider);
        this.view = view;
        view.setPresenter(this);
        this.bookId = bookId;
        this.unitTitle = unitTitle;
        this.unitId = unitId;
        this.bookTitle = bookTitle;
        EventBus.getDefault().register(this);
        Router.getInstance().inject(this);
    }

    @Override
    public void subscribe() {
        // The view is reset to its empty state before an immediate load; each update event runs
        // the same pair of calls with a one-second delay.
        view.showEmpty();
        loadData(0);
    }

    @Override
    public void loadUnitPractice(String lastLessonId) {
        this.lastLessonId = lastLessonId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventUpdateUnitPractice event) {
        // Progress is saved only when a lesson id is pending; otherwise the handler just reloads.
        if (!FZUtils.isNullOrEmpty(lastLessonId)) {
            UnitPracticeDb unitPractice = repository.queryUnitPractice(mUserService.getUid(), bookId, unitId);
            // With no stored row for this user, book and unit, a new one is built with the pending
            // id and written with replaceUnitPractice; an existing row instead gets its id updated
            // and is written with insertUnitPractice.
            if (unitPractice == null) {
                unitPractice = new UnitPracticeDb(mUserService.getUid(), bookId, unitId, lastLessonId);
                repository.replaceUnitPractice(unitPractice);
            } else {
                unitPractice.setLastLessonId(lastLessonId);
                repository.insertUnitPractice(unitPractice);
            }
            this.lastLessonId = null;
        }
        view.showEmpty();
        // The 1000 ms delay postpones delivery of the rebuilt list, not the two requests.
        loadData(1000);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    private void loadData(int delay) {
        // The combiner runs only when both requests succeed; an error in either goes to onError,
        // which shows the loading view instead of a list.
        Single.zip(repository.getUnitDetail(unitId),
                repository.getLessons(unitId),
                (unitDetail, lessons) -> {
                    Response<UnitPracticeData> response = new Response<>(1);
                    UnitDetailEntity data = unitDetail.data;
                    List<LessonEntity> entities = lessons.data;
                    List<Object> vhEntities = new ArrayList<>();
                    // lastHandle holds only the lesson cards in server order, so the expanded
                    // index never points at the report or more entries appended later.
                    List<BaseLesson> lastHandle = new ArrayList<>();
                    // Lessons whose type is neither 1 nor 2 are dropped and appear nowhere in the
                    // list.
                    for (LessonEntity entity : entities) {
                        BaseLesson baseLesson = null;
                        if (entity.lesson_type == 1) { //普通课数据封装
                            baseLesson = buildNormalLesson(entity);
                        } else if (entity.lesson_type == 2) { //单元测试数据封装
                            baseLesson = buildUnitTest(entity);
                        }
                        if (baseLesson != null) {
                            vhEntities.add(baseLesson);
                            lastHandle.add(baseLesson);
                        }
                    }

                    //标记接下来要学习的课程
                    UnitPracticeDb unitPractice = repository.queryUnitPractice(mUserService.getUid(), bookId, unitId);
                    if (unitPractice != null) {
                        String lastLessonId = unitPractice.getLastLessonId();
                        int index = 0;
                        // Example: with lessons A (3 of 3 stars), B (1 of 3) and test T, stored id
                        // A gives index 1, so B opens; stored id B stops at index 1 because B is
                        // unfinished; a finished last lesson or a matching test keeps its own
                        // index; no match leaves index 0.
                        for (int i = 0; i < lastHandle.size(); i++) {
                            BaseLesson baseLesson = lastHandle.get(i);
                            // The loop keeps going after a finished match, so with repeated ids a
                            // later match overwrites the index unless an unfinished match breaks
                            // first.
                            if (baseLesson.getLessonId().equals(lastLessonId)) {/*不存在完成了lastLessonId就默认第一项*/
                                if (baseLesson instanceof NormalLessonVH.Lesson) {
                                    NormalLessonVH.Lesson normalLesson = (NormalLessonVH.Lesson) baseLesson;
                                    if (normalLesson.getStarCount() == normalLesson.getTotalStars()) {/*完成了*/
                                        if (i != lastHandle.size() - 1) {//不是最后课
                                            index = i + 1;
                                        } else {
                                            index = i;
                                        }
                                    } else {
                                        index = i;
                                        break;
                                    }
                                } else if (baseLesson instanceof UnitTestVH.UnitTest) {
                                    index = i;
                                }
                            }
                        }
                        // Nothing is expanded if lastHandle is empty.
                        if (!FZUtils.isEmpty(lastHandle)) {
                            lastHandle.get(index).setExpanded(true);
                        }
                    } else {
                        if (!FZUtils.isEmpty(lastHandle)) {
                            lastHandle.get(0).setExpanded(true);
                        }
                    }

                    // The report card and the more card always follow the lessons, even when there
                    // are no lessons.
                    vhEntities.add(new LearnReportVH.LearnReport(data.report_url));
                    vhEntities.add(new UnitMoreVH.UnitMore(data.error_url, data.error_num, data.word_num, data.sentence_num));
                    UnitPracticeData unitPracticeData = new UnitPracticeData(bookId, unitId, unitTitle, bookTitle, vhEntities);
                    response.data = unitPracticeData;
                    return response;
                }).delay(delay, TimeUnit.MILLISECONDS).subscribeOn(schedulerProvider.getIoScheduler()).observeOn(schedulerProvider.getMainThreadScheduler())
                .subscribe(new ResponseObserver<Response<UnitPracticeData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The incoming Disposable d is added to the presenter's disposables.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccessData(Response<UnitPracticeData> unitPracticeData) {
                        view.showUnitPractice(unitPracticeData.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling runs, the view switches to its loading
                        // state rather than showing a partial list.
                        super.onError(e);
                        view.showLoading();
                    }
                });
    }

    /**
     * Builds a test card whose total stars equal its part count; lesson_part must be non-null
     * because its size is read first.
     */
    private UnitTestVH.UnitTest buildUnitTest(LessonEntity entity) {
        List<LessonEntity.PartEntity> partEntities = entity.lesson_part;
        UnitTestVH.UnitTest unitTest = new UnitTestVH.UnitTest(entity.lesson_id, entity.lesson_star, partEntities.size(), entity.lesson_title);
        for (LessonEntity.PartEntity partEntity : partEntities) {
            // Only part types 6 and 7 are kept; other types are ignored, and a repeated type
            // overwrites the earlier part of that type.
            switch (partEntity.part_type) {
                case 6://基础测试
                    unitTest.setBaseTest(new UnitTestVH.UnitTest.UnitPart.BaseTest(partEntity.part_id, partEntity.isFinish(), partEntity.exercise_num));
                    break;
                case 7://升级测试
                    unitTest.setPowerUp(new UnitTestVH.UnitTest.UnitPart.PowerUp(partEntity.part_id, partEntity.isFinish(), partEntity.exercise_num));
                    break;
            }
        }
        return unitTest;
    }

    /**
     * Builds a normal lesson card from parts of types 1 to 5 and passes the part count as the last
     * constructor argument; other types are ignored, and a repeated type replaces the earlier
     * part.
     */
    private NormalLessonVH.Lesson buildNormalLesson(LessonEntity entity) {
        List<LessonEntity.PartEntity> partEntities = entity.lesson_part;
        NormalLessonVH.Lesson lesson = new NormalLessonVH.Lesson(entity.lesson_id, entity.lesson_title, entity.lesson_star, partEntities.size());
        for (LessonEntity.PartEntity partEntity : partEntities) {
            switch (partEntity.part_type) {
                case 1://跟读词汇
                    lesson.setWordFollowUp(new NormalLessonVH.Part.WordFollowUp(partEntity.part_id, partEntity.isFinish()));
                    break;
                case 2://同步强化
                    lesson.setSentenceStrengthen(new NormalLessonVH.Part.SentenceStrengthen(partEntity.part_id, partEntity.isFinish()));
                    break;
                case 3://基础练习
                    lesson.setBasePractice(new NormalLessonVH.Part.BasePractice(partEntity.part_id, partEntity.isFinish()));
                    break;
                case 4://升级练习
                    lesson.setUpPractice(new NormalLessonVH.Part.UpPractice(partEntity.part_id, partEntity.isFinish()));
                    break;
                case 5://配音练习
                    // Of all the parts, only the dub part also carries the lesson's show_id.
                    lesson.setDubPractice(new NormalLessonVH.Part.DubPractice(partEntity.part_id, partEntity.isFinish(), entity.show_id));
                    break;
            }
        }
        return lesson;
    }

}
