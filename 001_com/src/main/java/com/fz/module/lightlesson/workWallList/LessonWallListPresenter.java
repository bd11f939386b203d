/*
 * Pages through a course's work-wall list for one class, filtered by keyword and sort type, and
 * keeps the base class's data list in step with likes and read marks. loadData asks the repository
 * for one page and passes it to onDataLoaded. support and markRead each send a request and, on
 * success, edit the matching entries of data in place before asking the view to redraw. setKeyword
 * calls subscribe again only after a load has happened, and every request's Disposable goes into
 * one CompositeDisposable that unsubscribe disposes.
 */
package com.fz.module.lightlesson.workWallList;

import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.entity.LessonWorkWallEntity;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class LessonWallListPresenter extends ListDataPresenter<LessonWallListContract.View, LessonWorkWallEntity> implements LessonWallListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LightLessonRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    /**
     * Shared by every request in this presenter, so unsubscribe can cancel them together.
     */
    private CompositeDisposable disposables;
    private String courseId;
    private String classId;
    /**
     * Passed to getWorkWallList unchanged on every load.
     */
    private int sortType;
    /**
     * setKeyword may change it later; each loadData reads the current value.
     */
    private String keyword;
    /**
     * Set by the first loadData and never reset, so setKeyword only stores the keyword until a
     * load has been requested.
     */
    private boolean isLoaded;

    public LessonWallListPresenter(LessonWallListContract.View view, LightLessonRepository repository, BaseSchedulerProvider schedulerProvider, String courseId, String classId, int sortType, String keyword) {
        super(view);
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.disposables = new CompositeDisposable();
        this.courseId = courseId;
        this.classId = classId;
        this.sortType = sortType;
        // offset and pageSize are inherited fields; the first request asks for 20 entries starting
        // at position 0.
        this.offset = 0;
        this.pageSize = 20;
        this.keyword = keyword;
    }

    @Override
    public void unsubscribe() {
        // Disposing cancels pending list, like and read requests, and anything added afterwards is
        // disposed immediately.
        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false, 10971, new Class[]{}, Void.TYPE).isSupported);
        else disposables.dispose();
    }

    @Override
    public void support(String workId, final int isSupport) {
        if (PatchProxy.proxy(new Object[]{workId, new Integer(isSupport)},this,changeQuickRedirect,false, 10968, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported);
        else this.repository.supportWorks(workId, isSupport)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response>() {
                    // Each anonymous observer has its own static Robust hook, separate from the
                    // presenter's.
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onDataReceived(Response response) {
                        if (PatchProxy.proxy(new Object[]{response},this,changeQuickRedirect,false, 10977, new Class[]{Response.class}, Void.TYPE).isSupported);
                        else {
                            // data is the base presenter's list; every entry with this works_id is
                            // updated, and an id not in the list changes nothing but still
                            // triggers refreshSupport.
                            for (int i = 0; i < data.size(); i++) {
                                if (workId.equals(data.get(i).works_id)) {
                                    // The count changes only when isSupport changes the like
                                    // state; for example, unliking a liked item with 5 supports
                                    // drops it to 4.
                                    // The old state is read before the flag is written, because
                                    // getIsLike reads the flag.
                                    boolean wasLike = data.get(i).getIsLike();
                                    data.get(i).is_support = isSupport;
                                    if (wasLike != data.get(i).getIsLike()) {
                                        if (wasLike) data.get(i).supports --;
                                        else data.get(i).supports ++;
                                    }
                                }
                            }
                            view.refreshSupport();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d},this,changeQuickRedirect,false, 10976, new Class[]{Disposable.class}, Void.TYPE).isSupported);
                        else disposables.add(d);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (PatchProxy.proxy(new Object[]{t},this,changeQuickRedirect,false, 10978, new Class[]{Throwable.class}, Void.TYPE).isSupported);
                        else {
                            super.onError(t);
                            // Unlike markRead, a failed like also shows the view's error state.
                            view.showError();
                        }
                    }
                });
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false, 10967, new Class[]{}, Void.TYPE).isSupported);
        else {
            // Set before the request, so it stays true even when this load fails.
            isLoaded = true;
            // offset, pageSize and keyword are read from the fields at call time, and the last two
            // arguments are fixed at 0.
            repository.getWorkWallList(courseId, classId, sortType, offset, pageSize, keyword, 0, 0)
                    .subscribeOn(schedulerProvider.getIoScheduler())
                    .observeOn(schedulerProvider.getMainScheduler())
                    .subscribe(new ResponseObserver<Response<List<LessonWorkWallEntity>>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void onDataReceived(Response<List<LessonWorkWallEntity>> listResponse) {
                            // Hands the page unchanged to ListDataPresenter's onDataLoaded; an
                            // empty or null list is passed on as is.
                            if (PatchProxy.proxy(new Object[]{listResponse},this,changeQuickRedirect,false, 10974, new Class[]{Response.class}, Void.TYPE).isSupported);
                            else onDataLoaded(listResponse.data);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (PatchProxy.proxy(new Object[]{d},this,changeQuickRedirect,false, 10973, new Class[]{Disposable.class}, Void.TYPE).isSupported);
                            else disposables.add(d);
                        }

                        @Override
                        public void onError(Throwable t) {
                            if (PatchProxy.proxy(new Object[]{t},this,changeQuickRedirect,false, 10975, new Class[]{Throwable.class}, Void.TYPE).isSupported);
                            else {
                                super.onError(t);
                                view.showError();
                            }
                        }
                    });
        }
    }

    @Override
    public void markRead(String worksId, String commentId) {
        if (PatchProxy.proxy(new Object[]{worksId, commentId},this,changeQuickRedirect,false, 10969, new Class[]{String.class, String.class}, Void.TYPE).isSupported);
        else {
            // Logs the comment read on the server first; the local read flag changes only after
            // that succeeds.
            repository.logComment(worksId, commentId)
                    .subscribeOn(schedulerProvider.getIoScheduler())
                    .observeOn(schedulerProvider.getMainScheduler())
                    .subscribe(new ResponseObserver<Response>() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void onDataReceived(Response response) {
                            if (PatchProxy.proxy(new Object[]{response},this,changeQuickRedirect,false, 10980, new Class[]{Response.class}, Void.TYPE).isSupported);
                            else {
                                for (int i = 0; i < data.size(); i++) {
                                    // Every entry with this works_id gets its teacher comment
                                    // marked read; entries whose teacher_comment is null are
                                    // skipped, and commentId is not checked against the comment.
                                    if (worksId.equals(data.get(i).works_id)) {
                                        LessonWorkWallEntity entity = data.get(i);
                                        if (entity != null) {
                                            if (entity.teacher_comment != null) entity.teacher_comment.is_read = 1;
                                        }
                                    }
                                }
                                // The list redraws after the scan even when no entry matched.
                                view.refreshList();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            if (PatchProxy.proxy(new Object[]{t},this,changeQuickRedirect,false, 10981, new Class[]{Throwable.class}, Void.TYPE).isSupported);
                            else {
                                // Only the base handler runs, so the view shows no error for a
                                // failed read mark.
                                super.onError(t);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (PatchProxy.proxy(new Object[]{d},this,changeQuickRedirect,false, 10979, new Class[]{Disposable.class}, Void.TYPE).isSupported);
                            else disposables.add(d);
                        }
                    });
        }
    }

    @Override
    public String getCourseId() {
        return courseId;
    }

    /**
     * Before any loadData, only stores the keyword so the first load uses it; after that it also
     * calls subscribe.
     */
    public void setKeyword(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword},this,changeQuickRedirect,false, 10970, new Class[]{String.class}, Void.TYPE).isSupported);
        else {
            this.keyword = keyword;
            if (isLoaded) subscribe();
        }
    }
}
