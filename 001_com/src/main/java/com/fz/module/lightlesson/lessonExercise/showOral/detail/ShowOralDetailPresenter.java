/*
 * Loads a student's oral-show work for a lesson and passes it to a view through the contract.
 * Construction links the presenter to the view, and subscribe then picks one of two repository
 * calls based on useWorkDetail. Both calls run on the provider's IO scheduler and deliver on its
 * main scheduler. Each subscription is added to the shared CompositeDisposable so that unsubscribe
 * can drop pending results. Either source ends in view.showMyWork with a LessonMyWorkEntity, or in
 * view.showError.
 */
package com.fz.module.lightlesson.lessonExercise.showOral.detail;

import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.entity.LessonMyWorkEntity;
import com.fz.module.lightlesson.data.entity.LessonWorkDetailEntity;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ShowOralDetailPresenter implements ShowOralDetailContract.Presenter{
    /**
     * Static hook read by every PatchProxy.proxy check below; when a check reports the call as
     * supported, the method returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ShowOralDetailContract.View view;
    private final LightLessonRepository repository;
    private final BaseSchedulerProvider schedulerProvider;
    private final String lessonId;
    private final String studentId;
    /**
     * Holds the subscriptions of both load calls. It is cleared in unsubscribe rather than
     * disposed, so the presenter can subscribe again afterwards.
     */
    private final CompositeDisposable disposables;
    /**
     * Chooses the source in loadData: true reads by workDetailId, false reads by studentId and
     * lessonId.
     */
    private boolean useWorkDetail;

    private String workDetailId;

    /**
     * The presenter registers itself with the view before returning, so the view holds its
     * presenter once construction ends; Router injection runs last, after all fields are set.
     */
    ShowOralDetailPresenter(final ShowOralDetailContract.View view, LightLessonRepository repository,
              BaseSchedulerProvider schedulerProvider, String studentId,
              String lessonId, String title, boolean useWorkDetail, String workDetailId) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.lessonId = lessonId;
        this.studentId = studentId;
        this.useWorkDetail = useWorkDetail;
        this.workDetailId = workDetailId;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
        Router.getInstance().inject(this);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10096, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All loading goes through loadData, so calling subscribe again issues a fresh request.
        loadData();
    }

    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10097, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (useWorkDetail) {
            loadWorkDetail();
        } else {
            loadMyWork();
        }
    }

    /**
     * Subscriptions gathered in disposables are released here, so requests already in flight
     * no longer reach the view after unsubscribe.
     */
    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    public void loadMyWork(){
       if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10098, new Class[0], Void.TYPE).isSupported) {
           return;
       }
       // The request runs on the IO scheduler and its callbacks run on the provider's main
       // scheduler, so the view methods below are called from that scheduler.
       repository.getMyWorks(studentId, lessonId)
               .subscribeOn(schedulerProvider.getIoScheduler())
               .observeOn(schedulerProvider.getMainScheduler())
               .subscribe(new ResponseObserver<Response<LessonMyWorkEntity>>() {
                   public static ChangeQuickRedirect changeQuickRedirect;

                   @Override
                   public void onDataReceived(Response<LessonMyWorkEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10101, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A response without data is reported through showError with an empty
                        // message instead of being passed on.
                        if(response.data == null){
                            view.showError("");
                        }else {
                            view.showMyWork(response.data);
                        }

                   }

                   @Override
                   public void onError(Throwable e) {
                       if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 10102, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                           return;
                       }
                       // The base observer handles the error first; the view then gets the
                       // throwable's toString text, which holds the class name and message.
                       super.onError(e);
                       view.showError(e.toString());
                   }

                   @Override
                   public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 10100, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Adding the disposable here is what lets unsubscribe cancel this request.
                        disposables.add(d);
                   }
               });

    }

    public void loadWorkDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10099, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reads by workDetailId only; studentId and lessonId play no part in this path.
        repository.getWorkDetail(workDetailId)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<LessonWorkDetailEntity>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDataReceived(Response<LessonWorkDetailEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10104, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The detail entity is converted to a LessonMyWorkEntity that carries only
                        // oral_show and teacher_comment, so the view's showMyWork serves both
                        // sources; other fields keep their defaults. When data is null the view
                        // receives no call.
                        if (response.data != null) {
                            LessonMyWorkEntity entity = new LessonMyWorkEntity();
                            entity.oral_show = response.data.oral_show;
                            entity.teacher_comment = response.data.teacher_comment;
                            view.showMyWork(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 10105, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        view.showError(e.toString());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 10103, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Same registration as in loadMyWork, so unsubscribe cancels whichever
                        // request is running.
                        disposables.add(disposable);
                    }
                });
    }
}
