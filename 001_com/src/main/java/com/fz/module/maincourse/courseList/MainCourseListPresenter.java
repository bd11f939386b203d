/*
 * Loads one page of courses from the repository on the I/O scheduler and delivers it on the main
 * thread. A page goes to the base list presenter's onDataLoaded; a failure switches the view to
 * its error state. Each subscription is added to one CompositeDisposable, and unsubscribe clears
 * it.
 */
package com.fz.module.maincourse.courseList;

import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.data.Response;
import com.fz.module.maincourse.data.ResponseObserver;
import com.fz.module.maincourse.data.source.MainCourseRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MainCourseListPresenter extends ListDataPresenter<MainCourseListContract.View, MainCourse>
        implements MainCourseListContract.Presenter {

    private MainCourseRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable disposables;
    MainCourseListPresenter(MainCourseListContract.View view, MainCourseRepository repository,
                            BaseSchedulerProvider schedulerProvider) {
        super(view);
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        // clear() in unsubscribe disposes the pending loads but leaves this container usable, so a
        // later loadData still registers its subscription.
        disposables = new CompositeDisposable();
    }

    @Override
    public void loadData() {
        // offset and pageSize are inherited from ListDataPresenter and choose which page the
        // repository returns.
        repository.getMainCourses(offset, pageSize).subscribeOn(schedulerProvider.io())
                  .observeOn(schedulerProvider.mainThread())
                  .subscribe(new ResponseObserver<Response<List<MainCourse>>>() {
                      @Override
                      public void onSubscribe(Disposable d) {
                          disposables.add(d);
                      }

                      @Override
                      public void onResponse(Response<List<MainCourse>> response) {
                          // response.data is passed on unchanged. How an empty or null list is
                          // shown is decided in onDataLoaded.
                          onDataLoaded(response.data);
                      }

                      @Override
                      public void onError(Throwable e) {
                          // The observer's own error handling runs first, then the view shows its
                          // error state.
                          super.onError(e);
                          view.showError();
                      }
                  });
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }
}
