/*
 * Loads and saves the per-course voice-marking setting for the settings screen. subscribe fetches
 * the grade config on the IO scheduler and delivers it on the main scheduler to showGradeConfig,
 * or calls showError on failure. setVoiceMarkEnabled writes the flag back the same way, as the
 * string "1" or "0" under the key voice_mark_enabled. Both requests add their Disposable to a
 * single CompositeDisposable, which is the handle for cancelling them.
 */
package com.fz.module.lightlesson.lessonGradeSetting;

import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.lightlesson.lessonGradeSetting.data.GradeConfigEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LessonGradePresenter implements LessonGradeContact.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LessonGradeContact.View view;
    private LightLessonRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private String courseId;
    /**
     * Collects the subscriptions made by both subscribe and setVoiceMarkEnabled.
     */
    private CompositeDisposable disposables;

    LessonGradePresenter(LessonGradeContact.View view
            , LightLessonRepository repository
            , BaseSchedulerProvider schedulerProvider
            , String courseId) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.courseId = courseId;
        disposables = new CompositeDisposable();

        // Registers with the view during construction, so the view is linked to this presenter
        // before subscribe is ever called.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10145, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Work runs on the IO scheduler and results come back on the main scheduler, so the
        // observer's view calls run where UI updates are allowed.
        repository.getGradeConfig(courseId)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<GradeConfigEntity>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 10147, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Added on subscription, before any result arrives, so the request can be
                        // cancelled while it is still in flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 10148, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A failed load replaces the loading placeholder with the error state.
                        view.showError();
                    }

                    @Override
                    public void onDataReceived(Response<GradeConfigEntity> data) {
                        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10149, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // data.data is passed on as is. showGradeConfig calls getVoiceMarkOpen on
                        // it, so it needs to be non-null.
                        view.showGradeConfig(data.data);
                    }
                });
    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void setVoiceMarkEnabled(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10146, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // For example, enable true sends "1" and false sends "0".
        String enableStr = enable ? "1" : "0";
        repository.saveConfig(courseId, "voice_mark_enabled", enableStr)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 10150, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(d);
                    }

                    // No UI update is made on success because the switch already shows the toggled
                    // state.
                    @Override
                    public void onDataReceived(Response baseEntityResponse) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 10151, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A failed save shows the error placeholder. The switch and
                        // LessonHomePresenter.voiceMarkOpen keep the toggled value.
                        view.showError();
                    }
                });
    }
}
