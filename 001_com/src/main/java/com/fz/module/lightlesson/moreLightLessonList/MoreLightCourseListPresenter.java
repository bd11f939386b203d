/*
 * Loads pages of courses for one category and hands them to the list view through the
 * ListDataPresenter base class. Each load runs the repository call on the IO scheduler and
 * delivers its result on the main scheduler. Every subscription is kept in one
 * CompositeDisposable. The presenter also listens on the default EventBus for
 * EventRefreshMoreLightLesson and calls refresh when that event arrives. unsubscribe must be
 * called when the view goes away, since it cancels pending loads and also unregisters from the
 * EventBus that the constructor joined.
 */
package com.fz.module.lightlesson.moreLightLessonList;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.module.lightlesson.common.event.EventRefreshMoreLightLesson;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreLightCourseListPresenter extends ListDataPresenter<MoreLightCourseListContract.View, MoreLightLessonCourse> implements MoreLightCourseListContract.Presenter {
    private BaseSchedulerProvider schedulerProvider;
    private LightLessonRepository repository;
    private String categoryId;
    private CompositeDisposable disposables;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    public MoreLightCourseListPresenter(MoreLightCourseListContract.View view,
                                        LightLessonRepository repository,
                                        BaseSchedulerProvider schedulerProvider,
                                        String categoryId, int offset, int pageSize) {
        super(view);
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.categoryId = categoryId;
        this.disposables = new CompositeDisposable();
        Router.getInstance().inject(this);
        // Registration happens at construction, so each presenter instance receives refresh events
        // from creation until unsubscribe. Two live presenters would each refresh on one event.
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadData() {
        // offset and pageSize are base-class fields. The category id fixed at construction selects
        // which list is fetched.
        repository.getCourseList(categoryId, offset, pageSize)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response<List<MoreLightLessonCourse>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so that unsubscribe can cancel a request that is still in flight.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onDataReceived(Response<List<MoreLightLessonCourse>> listResponse) {
                        // Only the response's data list is handed to the base class.
                        onDataLoaded(listResponse.data);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // The ResponseObserver error handling runs first, and then the view
                        // switches to its error state.
                        super.onError(error);
                        view.showError();
                    }
                });
    }

    /**
     * Runs on the main thread, as the annotation requests, so refresh can update the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRefreshMoreLightLesson event) {
        refresh();
    }

    @Override
    public void unsubscribe() {
        // The CompositeDisposable is created only in the constructor, so after this call any
        // disposable added to it is disposed at once and no later load can deliver.
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Page selection and unselection are ignored by this presenter.
     */
    @Override
    public void onSelected(int position) {
    }

    @Override
    public void onUnselected(int position) {

    }
}
