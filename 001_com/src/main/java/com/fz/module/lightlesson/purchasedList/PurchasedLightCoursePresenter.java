/*
 * Loads the user's purchased light courses a page at a time and an optional express banner, and
 * hands the results to the view. Both requests run on the provider's IO scheduler and deliver on
 * its main scheduler. Each subscription goes into one shared CompositeDisposable, which
 * unsubscribe disposes in one go.
 */
package com.fz.module.lightlesson.purchasedList;

import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.entity.ExpressEntity;
import com.fz.module.lightlesson.data.source.LightLessonRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PurchasedLightCoursePresenter extends ListDataPresenter<PurchasedLightCourseContract.View, PurchasedLightCourse> implements PurchasedLightCourseContract.Presenter {
    private LightLessonRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    /**
     * Passed unchanged to every course-list request to pick which purchases the server returns.
     */
    private String sourceType;
    /**
     * Holds both the express and list subscriptions. Once disposed by unsubscribe, RxJava disposes
     * anything added later at once, so loads started after that are cancelled as they subscribe.
     */
    private CompositeDisposable disposables;

    public PurchasedLightCoursePresenter(PurchasedLightCourseContract.View view, LightLessonRepository repository, BaseSchedulerProvider schedulerProvider, String sourceType) {
        super(view);
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        disposables = new CompositeDisposable();
        this.sourceType = sourceType;
    }

    @Override
    public void loadExpress() {
        // Fires a single express-info request. The view only hears of it when the server says to
        // show the banner; an error adds nothing here.
        repository.getExpressInfo()
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<ExpressEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onDataReceived(Response<ExpressEntity> expressLesson) {
                        ExpressEntity data = expressLesson.data;
                        // With the flag off, nothing is added, so the view keeps whatever it
                        // already shows.
                        if(data.isShowExpress()){
                            view.addExpressView(data.express_url);
                        }
                    }
                });
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
    }

    @Override
    public void loadData() {
        // offset and pageSize come from the ListDataPresenter base, so the base decides which page
        // this fetch returns.
        repository.getPurchasedCourses(sourceType, offset, pageSize)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<List<PurchasedLightCourse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onDataReceived(Response<List<PurchasedLightCourse>> response) {
                        // Hands the raw page list to the inherited onDataLoaded, which owns how
                        // pages are merged and shown.
                        onDataLoaded(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's handling runs first, then the view switches to its
                        // error state.
                        super.onError(e);
                        view.showError();
                    }
                });
    }
}
