/*
 * Loads the course detail on subscribe, flattens its day entries into LessonHomeLesson rows, and
 * tells the view to show data, an empty state or an error. The request runs on the IO scheduler
 * and its callbacks run on the main scheduler. Each subscription joins one CompositeDisposable,
 * which unsubscribe disposes. The fragment reads the lesson list and level through getLessons and
 * getLevel.
 */
package com.fz.module.lightlesson.lessonMainTryLook;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.lightlesson.lessonHome.LessonHomeLesson;
import com.fz.module.lightlesson.lessonMain.bean.FZClassTaskEntity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LightLessonMainTryLookPresenter implements LightLessonMainTryLookContact.Presenter
{
    private LightLessonRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable disposables;
    private LightLessonMainTryLookContact.View view;
    private String courseId;

    /**
     * The fragment's adapter is handed this same list by reference, so the code here only appends
     * to it and never replaces it.
     */
    private List<LessonHomeLesson> lessons = new ArrayList<>();
    /**
     * Stays 0 until the first successful load.
     */
    private int level;

    LightLessonMainTryLookPresenter(LightLessonMainTryLookContact.View view, LightLessonRepository repository, BaseSchedulerProvider schedulerProvider, String courseId)
    {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.courseId = courseId;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe()
    {
        loadLessons();
    }

    @Override
    public void loadLessons()
    {
        view.showLoading();
        // The request runs on the IO scheduler and its results are delivered on the main
        // scheduler, so the view calls below run there.
        repository.getCourseDetail(courseId, 1, "0", 0, 20, null)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<FZClassTaskEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Collected so that unsubscribe can cancel a request still in flight.
                        // After dispose, RxJava disposes any later addition at once.
                        disposables.add(d);
                    }

                    @Override
                    public void onDataReceived(Response<FZClassTaskEntity> fzClassTaskEntityResponse) {
                        FZClassTaskEntity data = fzClassTaskEntityResponse.data;
                        level = data.getLevel();

                        // day_list entries come first, then each unit's list in order, so two day
                        // entries plus units of three and one entries give six rows.
                        if (FZUtils.isNotEmpty(data.day_list)) {
                            for (FZClassTaskEntity.FZDayInfo info : data.day_list) {
                                // achieve_stars goes through Integer.parseInt, so a null or
                                // non-numeric value throws NumberFormatException here.
                                lessons.add(new LessonHomeLesson(
                                        FZUtils.normalizeTimestamp(info.create_time),
                                        info.alias,
                                        info.cover,
                                        info.title,
                                        info.id,
                                        Integer.parseInt(info.achieve_stars),
                                        info.isLock()));
                            }
                        }

                        if (FZUtils.isNotEmpty(data.unit_day_list)) {
                            for (FZClassTaskEntity.FZLessonUnitInfo unitInfo : data.unit_day_list) {
                                for (FZClassTaskEntity.FZDayInfo info : unitInfo.list) {
                                    lessons.add(new LessonHomeLesson(
                                            FZUtils.normalizeTimestamp(info.create_time),
                                            info.alias,
                                            info.cover,
                                            info.title,
                                            info.id,
                                            Integer.parseInt(info.achieve_stars),
                                            info.isLock()));
                                }
                            }
                        }

                        // The check is on the accumulated list, not on the response, so rows kept
                        // from an earlier load also count.
                        if (FZUtils.isNotEmpty(lessons)) {
                            view.showData(data);
                        } else {
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base observer's error handling, then shows the error
                        // placeholder.
                        super.onError(e);
                        view.showError();
                    }
                });
    }

    @Override
    public List<LessonHomeLesson> getLessons()
    {
        return lessons;
    }

    @Override
    public int getLevel()
    {
        return level;
    }

    @Override
    public void unsubscribe()
    {
        // A disposed composite cannot be reused, so a later loadLessons request is disposed as
        // soon as it subscribes.
        disposables.dispose();
    }
}
