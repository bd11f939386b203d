/*
 * Checks whether a course has been bought or is a collage and tells the view where to go. The
 * constructor registers itself with the view; subscribe then runs repository.checkCourse on the IO
 * scheduler and delivers the result on the main scheduler, collecting the subscription in
 * disposables. A bought course wins over collage, any other result opens the lesson, and an error
 * only reports onLoadError.
 */
package com.fz.module.lightlesson.lessonJump;

import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.entity.LessonCheckEntity;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LessonJumpPresenter implements LessonJumpContact.Presenter {
    private LightLessonRepository repository;
    private LessonJumpContact.View view;
    private String courseId;
    private CompositeDisposable disposables;
    private BaseSchedulerProvider schedulerProvider;

    public static ChangeQuickRedirect changeQuickRedirect;

    LessonJumpPresenter(LessonJumpContact.View view, LightLessonRepository repository,
                        BaseSchedulerProvider schedulerProvider, String courseId) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.courseId = courseId;
        this.disposables = new CompositeDisposable();
        // The view learns of this presenter during construction, before subscribe can be called.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10227, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each subscribe call starts a separate check for the stored courseId and adds its own
        // subscription.
        repository.checkCourse(courseId)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<LessonCheckEntity>>() {
                    @Override
                    public void onDataReceived(Response<LessonCheckEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10230, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // isBuy is checked first, so a course that is both bought and a collage
                        // opens the purchased page.
                        if (response.data.isBuy()) {
                            //已经购买
                            view.openPurchased(courseId);
                        } else if (response.data.isCollage()) {
                            //参与拼团
                            view.openCollage(response.data.collage_url);
                        } else {
                            // Neither bought nor collage: the view opens the lesson for the same
                            // courseId.
                            view.openLesson(courseId);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 10229, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // Errors only reach the view; the activity's onLoadError closes the screen
                        // without retrying.
                        view.onLoadError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 10228, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Each subscription is added to the CompositeDisposable created in the
                        // constructor.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void unsubscribe() {
    }
}
