/*
 * Drives the lesson warm-up screen. On subscribe it shows loading and fetches warm-up data from
 * the repository on the IO scheduler, maps it with WarmUpDataMapper, and passes it to the view on
 * the main scheduler, or shows an error if the fetch fails. startAfterDelay waits one second and
 * then asks the view to show its congratulation. Outside preview mode it also reports learn time
 * and candy status to the repository. The fetch and the delay share one CompositeDisposable, which
 * unsubscribe disposes before it posts EventLessonComplete for the lesson on the default EventBus.
 */
package com.fz.module.lightlesson.lessonWarmUp;

import com.fz.lib.logger.FZLogger;
import com.fz.module.lightlesson.common.event.EventLessonComplete;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.entity.WarmDataEntity;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LessonWarmUpPresenter implements LessonWarmUpContract.Presenter {
    /**
     * Static redirect handle passed to the PatchProxy.proxy checks below; when a check reports the
     * call as supported, that method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private LessonWarmUpContract.View view;
    private LightLessonRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    /**
     * Holds the fetch and delay subscriptions so that unsubscribe can cancel both at once. After
     * it is disposed, RxJava disposes anything added to it immediately.
     */
    private CompositeDisposable disposables;
    private WarmUpDataMapper mapper;
    private String courseId;
    private String lessonId;

    /**
     * When true, reportWarmUpStart and reportCandyStatus send nothing; loading and the delayed
     * congratulation are unaffected.
     */
    private boolean isPreview ;

    LessonWarmUpPresenter(LessonWarmUpContract.View view, LightLessonRepository repository,
                          BaseSchedulerProvider schedulerProvider, WarmUpDataMapper mapper, String courseId,
                          String lessonId,boolean isPreview) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.mapper = mapper;
        this.courseId = courseId;
        this.lessonId = lessonId;
        this.isPreview = isPreview;
        this.disposables = new CompositeDisposable();

        // Every field, including disposables, is set before the presenter registers itself with
        // the view, so the view can call back into it from setPresenter.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        loadWarmUpData();
    }

    @Override
    public void loadWarmUpData() {
        // A supported proxy call skips the whole load, including showLoading.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10342, new Class[0], Void.TYPE).isSupported)
            return;
        view.showLoading();
        // The request runs on the IO scheduler and its callbacks on the main scheduler, so the
        // view calls in this observer happen on the main scheduler.
        repository.getWarmUpData(courseId, lessonId, 1)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<WarmDataEntity>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDataReceived(Response<WarmDataEntity> entityResponse) {
                        if (PatchProxy.proxy(new Object[]{entityResponse}, this, changeQuickRedirect, false, 10349, new Class[]{Response.class}, Void.TYPE).isSupported)
                            return;
                        // The mapper reads fields of data directly, so the response body is
                        // expected to be non-null here.
                        WarmDataEntity data = entityResponse.data;
                        LessonWarmUpPresenter.this.view.setWarmUpData(LessonWarmUpPresenter.this.mapper.toWarmUpData(data));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 10348, new Class[]{Throwable.class}, Void.TYPE).isSupported)
                            return;
                        // The base observer's error handling runs first, then the view switches to
                        // its error state.
                        super.onError(e);
                        view.showError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 10347, new Class[]{Disposable.class}, Void.TYPE).isSupported)
                            return;
                        // Registering the subscription lets unsubscribe cancel a request that is
                        // still in flight.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void startAfterDelay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10346, new Class[0], Void.TYPE).isSupported)
            return;

        // The emitted value only carries the signal through a 1000 ms delay on the computation
        // scheduler; the result is observed on the main scheduler.
        Single.just(1)
                .delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulerProvider.getComputationScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new SingleObserver<Integer>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Because it is tracked here, leaving the screen within the second cancels
                        // the congratulation.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Integer o) {
                        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 10352, new Class[]{Object.class}, Void.TYPE).isSupported)
                            return;
                        onDelayEnd(o);
                    }

                    public void onDelayEnd(Integer integer) {
                        if (PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 10351, new Class[]{Integer.class}, Void.TYPE).isSupported)
                            return;
                        view.showCongratulation();
                    }

                    // Errors from the delay are ignored, so no congratulation is shown in that
                    // case.
                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    @Override
    public void reportWarmUpStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10344, new Class[0], Void.TYPE).isSupported)
            return;

        if(!isPreview){
            // This report's subscription is not added to disposables, so unsubscribe does not
            // cancel it. Only success is handled here, where it logs a debug message.
            repository.reportLearnTime(courseId, lessonId, 5)
                    .subscribeOn(schedulerProvider.getIoScheduler())
                    .observeOn(schedulerProvider.getMainScheduler())
                    .subscribe(new ResponseObserver<com.fz.module.lightlesson.data.Response>() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void onDataReceived(com.fz.module.lightlesson.data.Response response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10350, new Class[]{com.fz.module.lightlesson.data.Response.class}, Void.TYPE).isSupported)
                                return;
                            FZLogger.d("课前热身上报成功");
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                    });
        }
    }

    @Override
    public void reportCandyStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10345, new Class[0], Void.TYPE).isSupported)
            return;
        // Delegates the candy report to FZCandyReportUtil.reportBasic with fixed arguments, and
        // only outside preview.
        if(!isPreview)
            FZCandyReportUtil.reportBasic(repository, schedulerProvider, courseId, lessonId, 5, 100,3,0);
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10343, new Class[0], Void.TYPE).isSupported)
            return;
        // Pending work is disposed first so that no view callbacks follow. The completion event
        // for lessonId is then posted on each call that gets past the proxy check, whether or not
        // the warm-up finished.
        disposables.dispose();
        EventBus.getDefault().post(new EventLessonComplete(lessonId));
    }


}
