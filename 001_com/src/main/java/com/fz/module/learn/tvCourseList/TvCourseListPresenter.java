/*
 * Loads one page of courses for a fixed tag from LearnRepository, fetching on the io scheduler and
 * delivering on the ui scheduler. Each page is normalized, and free-listen courses get the view's
 * label before the base presenter's onDataLoaded receives it. Subscriptions are collected in one
 * CompositeDisposable so that unsubscribe can cancel any request still in flight.
 */
package com.fz.module.learn.tvCourseList;

import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.module.learn.common.schedulers.BaseSchedulerProvider;
import com.fz.module.learn.data.Response;
import com.fz.module.learn.data.ResponseObserver;
import com.fz.module.learn.data.source.LearnRepository;
import com.fz.module.learn.home.viewholder.courseVideo.TvCourseVH.TvCourse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TvCourseListPresenter extends ListDataPresenter<TvCourseListContract.View, TvCourse>
        implements TvCourseListContract.Presenter {

    private LearnRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable disposables;
    private String courseTag;

    public TvCourseListPresenter(TvCourseListContract.View view, LearnRepository repository,
                                 BaseSchedulerProvider schedulerProvider, String tag) {
        super(view);
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.disposables = new CompositeDisposable();
        courseTag = tag;
    }

    @Override
    public void loadData() {
        // offset and pageSize come from ListDataPresenter and are read at call time, so the paging
        // state lives in the base class.
        repository.getTvCourses(courseTag, offset, pageSize).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new ResponseObserver<Response<List<TvCourse>>>() {
                    @Override
                    public void onResponse(Response<List<TvCourse>> resp) {
                        // A null list from the server is treated as an empty page.
                        List<TvCourse> data = resp.data;
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        for (TvCourse course : data) {
                            // Only free courses are retagged; other courses keep whatever tag they
                            // arrived with.
                            if (course.isFreeListen()) {
                                course.setTag(view.getFreeListenTag());
                            }
                        }
                        onDataLoaded(data);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void unsubscribe() {
        // Once disposed, a CompositeDisposable disposes anything added later at once, so a
        // loadData call after this cancels its own request straight away.
        disposables.dispose();
    }
}
