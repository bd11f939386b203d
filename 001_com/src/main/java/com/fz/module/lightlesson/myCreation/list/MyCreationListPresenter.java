/*
 * Loads the user's works for one course page by page from the repository and marks teacher
 * comments read. Each request runs on the I/O scheduler and delivers on the main scheduler. Every
 * subscription goes into one CompositeDisposable, so unsubscribe cancels all of them together.
 * Loaded lists go to the base class through onDataLoaded, and a failed load shows the view's error
 * state. A successful mark updates the matching works in place before asking the view to refresh.
 */
package com.fz.module.lightlesson.myCreation.list;

import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.entity.LessonWorkWallEntity;
import com.fz.module.lightlesson.data.source.LightLessonRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 *
 * Describe: 我的作品列表
 */
public class MyCreationListPresenter extends ListDataPresenter<MyCreationListContract.View, LessonWorkWallEntity> implements MyCreationListContract.Presenter {
    private LightLessonRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable compositeDisposable;
    /**
     * Last page requested; loadPage compares against it to decide whether paging starts over.
     */
    private int page = 0;
    private String courseId;

    public MyCreationListPresenter(MyCreationListContract.View view, LightLessonRepository repository,
                                   BaseSchedulerProvider schedulerProvider, String courseId) {
        super(view);
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        compositeDisposable = new CompositeDisposable();
        // offset and pageSize are base-class fields, so they need values before the first load.
        resetPaging();
        this.courseId = courseId;
    }
    /**
     * 重置分页
     */
    private void resetPaging() {
        // Starts at the first item with 20 items per request.
        offset = 0;
        pageSize = 20;
    }

    @Override
    public void loadPage(int page) {
        // Example: with the current page 0, loadPage(1) resets offset to 0 and pageSize to 20. A
        // repeated loadPage(0) keeps whatever offset and pageSize already hold.
        if (page != this.page) {
            resetPaging();
        }
        this.page = page;
        // Only courseId, offset, pageSize and page change between calls; the other arguments are
        // fixed for this list.
        repository.getWorkWallList(
                courseId,  "0", 0, offset, pageSize,
                "0", 1, page
        ).subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<List<LessonWorkWallEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the subscription lets unsubscribe cancel a load still in flight.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onDataReceived(Response<List<LessonWorkWallEntity>> data) {
                        // Only the payload list is passed on; the response wrapper is dropped.
                        onDataLoaded(data.data);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The base observer handles the error first, then the view switches to its
                        // error state.
                        MyCreationListPresenter.this.view.showError();
                    }
                });
    }

    @Override
    public void unsubscribe() {
        // A disposed CompositeDisposable disposes anything added later, so loads started after
        // this are cancelled as soon as they subscribe.
        compositeDisposable.dispose();
    }

    @Override
    public void loadData() {
        // Default loading always starts from page 0.
        loadPage(0);
    }

    @Override
    public void markCommentRead(String workId, String commentId) {
        repository.logComment(workId, commentId).subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onDataReceived(Response response) {
                        List<LessonWorkWallEntity> data = MyCreationListPresenter.this.data;
                        // Every entry with the same works_id is updated, not only the first one,
                        // and the view refreshes even when none match.
                        for (int i = 0; i < data.size(); i++) {
                            LessonWorkWallEntity wallEntity = data.get(i);
                            if (workId.equals(wallEntity.works_id)) {
                                LessonWorkWallEntity wallEntity1 = data.get(i);
                                if (wallEntity1 != null) {
                                    LessonWorkWallEntity.TeacherComment comment = wallEntity1.teacher_comment;
                                    if (comment != null) {
                                        comment.is_read = 1; //设置为已读
                                    }
                                }
                            }
                        }
                        MyCreationListPresenter.this.view.refreshList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed mark leaves the list unchanged and triggers no view call here.
                        super.onError(e);
                    }
                });
    }

    @Override
    public String getCourseId() {
        return courseId;
    }
}
