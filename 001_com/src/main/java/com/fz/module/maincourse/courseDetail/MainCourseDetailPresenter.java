/*
 * Loads one course's detail for the fragment view: subscribe checks the course id, shows loading
 * and starts loadDetail, which fetches from the repository on the io scheduler and delivers on the
 * main thread to showDetail or showError. Each request's Disposable goes into one
 * CompositeDisposable that unsubscribe clears. Guarded methods return early when
 * changeQuickRedirect handles the call.
 */
package com.fz.module.maincourse.courseDetail;

import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.data.Response;
import com.fz.module.maincourse.data.ResponseObserver;
import com.fz.module.maincourse.data.source.MainCourseRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

@Deprecated
public class MainCourseDetailPresenter implements MainCourseDetailContract.Presenter {
    
    public static ChangeQuickRedirect changeQuickRedirect;
    private MainCourseRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable disposables;
    private MainCourseDetailContract.View view;
    private String courseId;
    
    
    /**
     * Registers itself with the view during construction, so the view holds this presenter as soon
     * as it is built.
     */
    MainCourseDetailPresenter(MainCourseDetailContract.View view, MainCourseRepository repository,
                              BaseSchedulerProvider schedulerProvider, String courseId, boolean isBought) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.courseId = courseId;
        this.view.setPresenter(this);
        disposables = new CompositeDisposable();
    }
    
    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11195, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        
        // A null or empty id shows the error state and makes no request, so showLoading never runs
        // for it.
        if (FZUtils.isNullOrEmpty(courseId)) {
            view.showError();
            return;
        }
        view.showLoading();
        loadDetail();
    }
    
    public void loadDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11197, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Subscribing on io keeps the repository work off the UI thread; observeOn mainThread
        // makes the view callbacks run where views may be touched.
        repository.getMainCourseDetail(courseId).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<MainCourseDetail>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 11198, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Keeping the Disposable lets unsubscribe cancel a request still in
                        // flight.
                        disposables.add(d);
                    }
            
                    @Override
                    public void onResponse(Response<MainCourseDetail> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11199, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The payload goes to showDetail, which itself switches the list into
                        // view.
                        view.showDetail(response.data);
                    }
            
                    @Override
                    public void onError(Throwable t) {
                        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 11200, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The base ResponseObserver handling runs before the view switches to its
                        // error state.
                        super.onError(t);
                        view.showError();
                    }
                });
    }
    
    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11196, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // clear disposes every pending request but leaves the container usable, so a later
        // subscribe can start and track a new load.
        disposables.clear();
    }
}
