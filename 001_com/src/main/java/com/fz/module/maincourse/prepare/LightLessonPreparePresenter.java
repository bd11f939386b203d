/*
 * Loads the check data for one lesson and reports the outcome to its view. The constructor stores
 * its collaborators and hands itself to the view. subscribe shows loading, runs
 * repository.checkMainCourse on the io scheduler and delivers the single result on the main
 * thread, where success shows the lesson info and failure shows the error state. Every
 * subscription goes into a shared CompositeDisposable that unsubscribe clears, so the view must
 * call unsubscribe when it goes away.
 */
package com.fz.module.maincourse.prepare;

import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.data.Response;
import com.fz.module.maincourse.data.source.MainCourseRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LightLessonPreparePresenter implements LightLessonPrepareContact.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LightLessonPrepareContact.View view;
    private MainCourseRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private String lessonId;
    private CompositeDisposable disposables;


    LightLessonPreparePresenter(LightLessonPrepareContact.View view, MainCourseRepository repository,
                                BaseSchedulerProvider schedulerProvider, String lessonId) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.lessonId = lessonId;
        this.disposables = new CompositeDisposable();
        // Registration comes last, after all fields are set, so the view can use the presenter as
        // soon as it receives it.
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12289, new Class[0], void.class).isSupported) {
            return;
        }
        // Loading is shown before the request starts and is replaced by showLessonInfo or
        // showError when the single completes.
        view.showLoading();
        // Work runs on the io scheduler and the callbacks run on the main thread, because both
        // callbacks update views.
        repository.checkMainCourse(lessonId).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 12290, new Class[]{Disposable.class}, void.class).isSupported) {
                            return;
                        }
                        // Kept so the request can be disposed later; unsubscribe disposes them
                        // all.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Object lessonCheckEntityResponse) {
                        if (PatchProxy.proxy(new Object[]{lessonCheckEntityResponse}, this, changeQuickRedirect, false, 12293, new Class[]{Object.class}, void.class).isSupported) {
                            return;
                        }
                        // The raw SingleObserver hands over an Object, so the value is cast to the
                        // expected response type before use.
                        handleResponse((Response<MainLessonCheckEntity>) lessonCheckEntityResponse);
                    }

                    public void handleResponse(Response<MainLessonCheckEntity> lessonCheckEntityResponse) {
                        if (PatchProxy.proxy(new Object[]{lessonCheckEntityResponse}, this, changeQuickRedirect, false, 12291, new Class[]{Response.class}, void.class).isSupported) {
                            return;
                        }
                        // A null response leaves the loading state on screen, because neither
                        // showLessonInfo nor showError is called.
                        if (lessonCheckEntityResponse != null) {
                            view.showLessonInfo(lessonCheckEntityResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 12292, new Class[]{Throwable.class}, void.class).isSupported) {
                            return;
                        }
                        // Every failure ends in the same error state, and the throwable itself is
                        // not passed to the view.
                        view.showError();
                    }
                });
    }

    /**
     * Disposes the collected subscriptions.
     */
    @Override
    public void unsubscribe() {
        // clear disposes every held subscription but leaves the container usable, so subscribe can
        // be called again afterwards.
        disposables.clear();
    }

}
