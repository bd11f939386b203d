/*
 * Loads pages of purchased courses from the repository on the io scheduler and hands them to the
 * list base class on the main thread. It also handles the add-plan action for one row. Every
 * subscription is added to one shared CompositeDisposable, so unsubscribe cancels all pending
 * requests at once.
 */
package com.fz.module.maincourse.purchasedList;

import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.data.Response;
import com.fz.module.maincourse.data.ResponseObserver;
import com.fz.module.maincourse.data.source.MainCourseRepository;
import com.hjq.toast.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PurchasedMainCoursePresenter extends ListDataPresenter<PurchasedMainCourseContract.View, PurchasedMainCourse> implements PurchasedMainCourseContract.Presenter {

    private MainCourseRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable disposables;
    private String courseType;

    public PurchasedMainCoursePresenter(PurchasedMainCourseContract.View view, MainCourseRepository repository, BaseSchedulerProvider schedulerProvider, String courseType) {
        super(view);
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        // The composite is created once. After unsubscribe disposes it, any later request from
        // this presenter is disposed as soon as it subscribes.
        this.disposables = new CompositeDisposable();
        this.courseType = courseType;
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
    }

    @Override
    public void loadData() {
        // offset and pageSize are inherited paging state. The courseType given to the constructor
        // is passed with every page request.
        repository.getPurchasedCourses(offset, pageSize, courseType)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<List<PurchasedMainCourse>>>() {
                    @Override
                    public void onResponse(Response<List<PurchasedMainCourse>> response) {
                        onDataLoaded(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs the shared observer handling before the view switches
                        // to its error state.
                        super.onError(e);
                        view.showError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void addPlan(PurchasedMainCourse course) {
        repository.removeMainCourseItem(course.getId())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response>() {
                    @Override
                    public void onResponse(Response response) {
                        ToastUtils.show("主线课计划添加成功");
                        // Mark the same list item as planned and refresh the view
                        for (PurchasedMainCourse course1 : data) {
                            // Items are matched by reference, so only an instance from the current
                            // data list is flagged. If the list has been reloaded since the tap,
                            // no item matches and nothing changes.
                            if (course1 == course) {
                                course.is_planed = "1";
                                view.setHasMore(false);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the throwable's message is shown as a toast, and the row's
                        // plan flag stays as it was.
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }
}
