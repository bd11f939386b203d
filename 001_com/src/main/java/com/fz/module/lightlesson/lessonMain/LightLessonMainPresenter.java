/*
 * Loads a course's task details from the repository on the io scheduler and delivers them on the
 * main scheduler. It keeps a copy of the day list and hands the whole result to the view. Loading
 * starts in subscribe, and again whenever an EventUpdateLessonMain is posted on the default bus,
 * since the constructor registers there. unsubscribe disposes pending requests and unregisters;
 * after that the composite is disposed, so any later subscribe has its request disposed as soon as
 * it starts.
 */
package com.fz.module.lightlesson.lessonMain;

import com.fz.module.lightlesson.common.event.EventUpdateLessonMain;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.lightlesson.lessonMain.bean.FZClassTaskEntity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LightLessonMainPresenter implements LightLessonMainContact.Presenter {

    private LightLessonMainContact.View view;
    private LightLessonRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    String courseId;
    private CompositeDisposable disposables;

    /**
     * The same list instance is kept for the presenter's lifetime; it is empty before the first
     * load and is cleared and refilled on each load that returns data.
     */
    private List<FZClassTaskEntity.FZDayInfo> dayList;

    LightLessonMainPresenter(LightLessonMainContact.View view, LightLessonRepository repository, BaseSchedulerProvider schedulerProvider, String courseId) {
        dayList = new ArrayList<>();
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.courseId = courseId;

        disposables = new CompositeDisposable();
        // Hands this presenter to the view during construction, so callers need not keep a
        // reference to it.
        this.view.setPresenter(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, so each posted event restarts the load exactly as subscribe
     * does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventUpdateLessonMain event) {
        subscribe();
    }

    @Override
    public void subscribe() {
        view.showLoading();

        // The second argument is always 0 here: the course's own lessons, not the try-listen ones
        // LightLessonMainTryLookPresenter loads with 1.
        repository.getCourseDetail(courseId, 0, "0", 0, 20, null)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<FZClassTaskEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onDataReceived(Response<FZClassTaskEntity> taskInfo) {

                        // A response without data leaves the previous day list and the view's
                        // content as they were.
                        if (taskInfo.data != null) {
                            dayList.clear();
                            dayList.addAll(taskInfo.data.day_list);
                            view.showTaskInfo(taskInfo.data);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.showError();
                    }
                });
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public List<FZClassTaskEntity.FZDayInfo> getDayList() {
        return dayList;
    }
}
