/*
 * Loads a course's volumes and then the user's own work for the course and class, and hands both
 * to the view on the main scheduler once the work response arrives. subscribe chains the two
 * repository calls with flatMap, records a browse event, and caches the work entity that getMyWork
 * and updateWork later use. updateWork sends a like or unlike and copies the flag into that cached
 * entity, while deleteWork only sends a click tracking event. Each request's Disposable goes into
 * one CompositeDisposable, which unsubscribe disposes to cancel whatever is still running.
 */
package com.fz.module.lightlesson.workWall;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.entity.LessonMyWorkEntity;
import com.fz.module.lightlesson.data.entity.VolumeEntity;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LessonWorkWallPresenter implements LessonWorkWallContact.Presenter {
    /**
     * Robust redirect hook that each PatchProxy.proxy call in this class consults; when a patch
     * handles a call, isSupported is true and the empty branch skips the original body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LightLessonRepository repository;
    private LessonWorkWallContact.View view;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable disposables;
    /**
     * Filled in subscribe from the volume response; showVolumes receives this same list instance.
     */
    private List<Volume> volumes = new ArrayList<>();
    private String courseId;
    private String classId;
    private boolean shouldSelectFirst;
    /**
     * Last non-null work returned by getMyWorks; it stays null until one arrives, getMyWork
     * returns it as is, and updateWork's success handler needs it set.
     */
    private LessonMyWorkEntity myWorkEntity;
    /**
     * Assigned through Router.inject in the constructor; package-private so the injector in this
     * package can set it directly. trackBrowse and deleteWork use it.
     */
    @Autowired(name = "/serviceTrack/track") TrackService mTrackService;

    /**
     * Package-private; setPresenter runs last, after every field and the injected service are in
     * place.
     */
    LessonWorkWallPresenter(LessonWorkWallContact.View view, LightLessonRepository repository, BaseSchedulerProvider schedulerProvider, String courseId, String classId, boolean shouldSelectFirst){
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.disposables = new CompositeDisposable();
        this.courseId = courseId;
        this.classId = classId;
        this.shouldSelectFirst = shouldSelectFirst;
        Router.getInstance().inject(this);
        this.view.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false, 10947, new Class[]{}, Void.TYPE).isSupported);
        else disposables.dispose();
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false, 10946, new Class[]{}, Void.TYPE).isSupported);
        else {
            // collect the volumes first, then load the user's own work
            repository.getVolumes(courseId).flatMap(listResponse -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{listResponse},this,changeQuickRedirect,false, 10951, new Class[]{Response.class}, SingleSource.class);
                if (result.isSupported) return (SingleSource<Response<LessonMyWorkEntity>>) result.result;
                for (VolumeEntity entity : listResponse.data){
                    // indexOf returns the first matching position, so only the entry at index 0,
                    // or one equal to it, gets true; for volumes A, B, C only A does.
                    volumes.add(new Volume(entity.id, entity.name, listResponse.data.indexOf(entity) == 0));
                }
                // This second request starts only after the volume response is handled, and an
                // error from either request reaches onError below.
                return repository.getMyWorks(courseId, classId);
            }).subscribeOn(schedulerProvider.getIoScheduler())
                    .observeOn(schedulerProvider.getMainScheduler())
                    .subscribe(new ResponseObserver<Response<LessonMyWorkEntity>>() {
                        // Each anonymous observer has its own static Robust hook, separate from
                        // the presenter's.
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Adding to the composite lets unsubscribe cancel the chain; if the
                            // composite was already disposed, the new Disposable is disposed at
                            // once.
                            if (PatchProxy.proxy(new Object[]{d},this,changeQuickRedirect,false, 10953, new Class[]{Disposable.class}, Void.TYPE).isSupported);
                            else disposables.add(d);
                        }

                        @Override
                        public void onDataReceived(Response<LessonMyWorkEntity> lessonWorkWallEntityResponse) {
                            if (PatchProxy.proxy(new Object[]{lessonWorkWallEntityResponse},this,changeQuickRedirect,false, 10954, new Class[]{Response.class}, Void.TYPE).isSupported);
                            else {
                                // With null work data, the cached entity and the shown work keep
                                // their earlier state, yet the volumes are still shown.
                                if (lessonWorkWallEntityResponse.data != null) {
                                    myWorkEntity = lessonWorkWallEntityResponse.data;
                                    view.showMyWork(lessonWorkWallEntityResponse.data);
                                }
                                view.showVolumes(volumes, shouldSelectFirst);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            if (PatchProxy.proxy(new Object[]{t},this,changeQuickRedirect,false, 10955, new Class[]{Throwable.class}, Void.TYPE).isSupported);
                            else {
                                super.onError(t);
                                view.showError();
                            }
                        }
                    });
            // The browse event goes out as soon as the chain is started, not when data arrives, so
            // it is sent even if the requests fail.
            trackBrowse();
        }
    }

    @Override
    public LessonMyWorkEntity getMyWork() {
        return myWorkEntity;
    }

    @Override
    public void updateWork(String workId, final int isSupport) {
        if (PatchProxy.proxy(new Object[]{workId, new Integer(isSupport)},this,changeQuickRedirect,false, 10948, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported);
        else this.repository.supportWorks(workId, isSupport)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onDataReceived(Response response) {
                        if (PatchProxy.proxy(new Object[]{response},this,changeQuickRedirect,false, 10957, new Class[]{Response.class}, Void.TYPE).isSupported);
                        else {
                            // The cached entity takes the new flag only after the server call
                            // succeeds; isSupport 1 passes true to showLoading, and any other
                            // value passes false.
                            myWorkEntity.is_support = isSupport;
                            view.showLoading(isSupport == 1);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d},this,changeQuickRedirect,false, 10956, new Class[]{Disposable.class}, Void.TYPE).isSupported);
                        else disposables.add(d);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (PatchProxy.proxy(new Object[]{t},this,changeQuickRedirect,false, 10958, new Class[]{Throwable.class}, Void.TYPE).isSupported);
                        else {
                            super.onError(t);
                            view.showError();
                        }
                    }
                });
    }

    @Override
    public void deleteWork(String userId) {
        // Sends only a light_course_works_click tracking event, with userId as author_id plus the
        // course and class ids; no repository call happens here.
        if (PatchProxy.proxy(new Object[]{userId},this,changeQuickRedirect,false, 10949, new Class[]{String.class}, Void.TYPE).isSupported);
        else {
            Map<String, Object> params = new HashMap<>();
            params.put("author_id", userId);
            params.put("light_course_id", courseId);
            params.put("light_class_id", classId);
            mTrackService.track("light_course_works_click", params);
        }
    }

    private void trackBrowse(){
        // Called from subscribe, so one browse event is sent per subscribe call.
        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false, 10950, new Class[]{}, Void.TYPE).isSupported);
        else {
            Map<String, Object> params = new HashMap<>();
            params.put("light_course_id", courseId);
            params.put("light_class_id", classId);
            mTrackService.track("light_course_works_browse", params);
        }
    }
}
