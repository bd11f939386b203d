/*
 * Presenter for the course poster screen, tying a view, a repository and a scheduler provider
 * together. subscribe shows the loading state and registers with EventBus; a sticky
 * EventCanGetReport then starts loadPoster on the main thread. loadPoster waits one second, asks
 * the repository for the poster by course and poster id, and delivers the data or an error to the
 * view on the main thread. Every request's Disposable goes into one CompositeDisposable, which
 * unsubscribe clears after leaving the bus, so subscribe and unsubscribe must be called in pairs.
 */
package com.fz.module.maincourse.coursePoster;

import com.fz.module.maincourse.common.event.EventCanGetReport;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.data.Response;
import com.fz.module.maincourse.data.source.MainCourseRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainCoursePosterPresenter implements MainCoursePosterContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MainCourseRepository repository;
    private MainCoursePosterContract.View view;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable disposables;
    private String courseId;
    private String posterId;
    /**
     * reportable is only read back by isReportable, and courseType only picks the label in
     * getType.
     */
    private boolean reportable;
    private int courseType;

    MainCoursePosterPresenter(MainCoursePosterContract.View view,
                              MainCourseRepository repository,
                              BaseSchedulerProvider schedulerProvider,
                              String courseId, String posterId, int courseType, boolean reportable) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.courseId = courseId;
        this.posterId = posterId;
        // The view receives its presenter reference here, while the constructor is still running.
        view.setPresenter(this);
        disposables = new CompositeDisposable();
        this.courseType = courseType;
        this.reportable = reportable;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11248, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        view.showLoading();
        // Because onEvent is sticky, registering delivers the most recently posted
        // EventCanGetReport at once. Registering the same object twice without unsubscribe makes
        // EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public String getType() {
        // courseType 2 and 3 select their own labels; any other value, for example 0 or 1, returns
        // this default.
        String type = "视频课";
        switch (courseType) {
            case 2
                    :
                type = "习题课";
                break;
            case 3
                    :
                type = "纯视频课";
                break;
        }
        return type;
    }

    @Override
    public boolean isReportable() {
        return reportable;
    }

    @Override
    public String getPosterId() {
        return posterId;
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11249, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unregisters from the bus and clears the disposables gathered in loadPoster, so a
        // pending request cannot reach the view.
        EventBus.getDefault().unregister(this);
        disposables.clear();
    }

    /**
     * Every EventCanGetReport starts a new request, including one posted before registration. Two
     * events therefore lead to two repository calls and two showPoster or showError calls.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventCanGetReport eventCanGetReport) {
        if (PatchProxy.proxy(new Object[]{eventCanGetReport}, this, changeQuickRedirect, false, 11251, new Class[]{EventCanGetReport.class}, Void.TYPE).isSupported) {
            return;
        }
        loadPoster();

    }

    private void loadPoster() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11250, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Fetch the poster after a one-second delay
        Single.just(1).delay(1000L, TimeUnit.MILLISECONDS).flatMap(new Function<Integer, SingleSource<Response<MainCoursePoster>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public SingleSource<Response<MainCoursePoster>> apply(Integer value) throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 11256, new Class[]{Integer.class}, SingleSource.class);
                if (result.isSupported) {
                    return (SingleSource) result.result;
                }
                // The ids are the ones given to the constructor; nothing in this class changes
                // them.
                return repository.getLessonPoster(courseId, posterId);
            }
        }).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread())
                .subscribe(new SingleObserver<Response<MainCoursePoster>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(Response<MainCoursePoster> mainCoursePosterResponse) {
                        if (PatchProxy.proxy(new Object[]{mainCoursePosterResponse}, this, changeQuickRedirect, false, 11253, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // This runs on the main thread because of observeOn, and only the payload
                        // in data is handed to the view.
                        view.showPoster(mainCoursePosterResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 11254, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Any failure, whether from the delay, the repository call or its Single,
                        // ends here as a single showError; nothing is logged.
                        view.showError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 11252, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Collected so that unsubscribe's clear() cancels a pending delay or
                        // request. clear, unlike dispose, leaves the composite usable for a later
                        // subscribe.
                        disposables.add(d);
                    }
                });
    }

}
