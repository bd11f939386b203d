/*
 * Loads the lesson check for one lesson id and hands the result to the view. The constructor
 * stores its collaborators and then registers itself with the view. `loadLessonCheck` shows
 * loading, runs `checkCourse` on the io scheduler and delivers the result on the main scheduler.
 * Each subscription goes into `disposables`, which `unsubscribe` disposes; `subscribe` simply
 * reloads.
 */
package com.fz.module.lightlesson.prepare;

import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.entity.LessonCheckEntity;
import com.fz.module.lightlesson.data.source.LightLessonRepository;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LightLessonPreparePresenter implements LightLessonPrepareContact.Presenter {
    private LightLessonPrepareContact.View view;
    private LightLessonRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private String lightLessonId;
    private CompositeDisposable disposables;

    LightLessonPreparePresenter(LightLessonPrepareContact.View view, LightLessonRepository repository,
                                BaseSchedulerProvider schedulerProvider, String lightLessonId) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.lightLessonId = lightLessonId;
        this.disposables = new CompositeDisposable();
        // Runs last so the view receives a presenter whose fields are all set.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        loadLessonCheck();
    }

    @Override
    public void loadLessonCheck() {
        this.view.showLoading();
        repository.checkCourse(lightLessonId)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new SingleObserver<Response<LessonCheckEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Response<LessonCheckEntity> entityResponse) {
                        // A null response is ignored, so the view stays in its loading state. A
                        // null `data` is passed on, and the view turns it into the error state.
                        if (entityResponse != null) {
                            view.showLessonCheck(entityResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }
                });
    }


    @Override
    public void unsubscribe() {
        // After this, a disposed `CompositeDisposable` disposes anything added later, so a later
        // `loadLessonCheck` would have its result dropped.
        this.disposables.dispose();
    }
}
