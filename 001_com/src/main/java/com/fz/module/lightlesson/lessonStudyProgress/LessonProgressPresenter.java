/*
 * Drives the course-progress screen for a single course id. The constructor stores the view,
 * repository and schedulers, injects the tracking service through the router, and then registers
 * itself with the view. subscribe triggers loadProgress, which shows loading, fetches progress on
 * the IO scheduler and hands a non-empty result to the view on the main scheduler. Each request
 * subscription goes into a CompositeDisposable, which unsubscribe clears. trackClick reports
 * clicks tagged with the same course id.
 */
package com.fz.module.lightlesson.lessonStudyProgress;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.lightlesson.lessonStudyProgress.bean.FZCourseProgress;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LessonProgressPresenter implements LessonProgressContact.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LessonProgressContact.View view;
    private LightLessonRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    /**
     * Collects every subscription started by loadProgress so that unsubscribe can cancel them all
     * together.
     */
    private CompositeDisposable disposables;
    /**
     * Set by Router.inject in the constructor; trackClick calls it directly, so injection has to
     * have succeeded before any click is tracked.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    /**
     * Used both as the key for the progress request and as the light_course_id value in tracking
     * events.
     */
    String courseId;

    LessonProgressPresenter(LessonProgressContact.View view, LightLessonRepository repository, BaseSchedulerProvider schedulerProvider,String courseId) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.courseId = courseId;
        disposables = new CompositeDisposable();
        // Injection runs before the view receives the presenter, so mTrackService is already set
        // by the time the view holds a reference to it.
        Router.getInstance().inject(this);

        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Each call starts a new request; calling it again while one is running adds a second
        // subscription to disposables.
        loadProgress();
    }

    @Override
    public void loadProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10293, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        view.showLoading();
        // The work runs on the IO scheduler and results are observed on the main scheduler, so the
        // view methods below are called on the main thread.
        repository
                .getCourseProgress(courseId)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<List<FZCourseProgress>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable here is what lets unsubscribe cancel a
                        // request that is still in flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onDataReceived(Response<List<FZCourseProgress>> arrayDataResponse) {
                        if (PatchProxy.proxy(new Object[]{arrayDataResponse}, this, changeQuickRedirect, false, 10297, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // With an empty list the view gets no call at all, so it is left in
                        // whatever state showLoading put it in.
                        if(arrayDataResponse.data.size() > 0){
                            view.showCourseProgress(arrayDataResponse.data);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


    @Override
    public void trackClick(String clickLocation) {
        if (PatchProxy.proxy(new Object[]{clickLocation}, this, changeQuickRedirect, false, 10295, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // For example, trackClick("share") with courseId "12" sends the event with
        // {click_location: "share", light_course_id: "12"}.
        Map<String, Object> params = new HashMap<>();
        params.put("click_location", clickLocation);
        params.put("light_course_id", courseId);
        mTrackService.track("light_course_learn_statistic_click", params);
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10294, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing cancels running requests but keeps the CompositeDisposable usable, so this
        // presenter can resubscribe.
        disposables.clear();
    }

}
