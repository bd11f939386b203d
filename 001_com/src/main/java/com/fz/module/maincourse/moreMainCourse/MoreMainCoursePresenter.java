/*
 * Loads the course categories for one grade and passes the outcome to the view. subscribe requests
 * the categories on the io scheduler and delivers them on the main thread, choosing
 * showCategories, showEmpty or showError. unsubscribe disposes every request collected in the
 * composite. The constructor hands itself to the view through setPresenter and then asks Router to
 * inject mTrackService, which reports load failures.
 */
package com.fz.module.maincourse.moreMainCourse;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.common.MainCourseException;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.data.Response;
import com.fz.module.maincourse.data.ResponseObserver;
import com.fz.module.maincourse.data.source.MainCourseRepository;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MoreMainCoursePresenter implements MoreMainCourseContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by injection under this router path; onError calls it on each failure, so injection
     * must have set it by then.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    private MoreMainCourseContract.View view;
    private MainCourseRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable disposables;
    private String gradeId;
    /**
     * Passed through to showCategories to pick the first tab shown; it may match no category,
     * which selects the first.
     */
    private String selectedCategoryId;

    MoreMainCoursePresenter(MoreMainCourseContract.View view, MainCourseRepository repository,
                            BaseSchedulerProvider schedulerProvider, String gradeId, String selectedCategoryId) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        // One composite per presenter. Once disposed, an RxJava CompositeDisposable disposes any
        // disposable added later at once, so a request started after unsubscribe is cancelled
        // immediately.
        this.disposables = new CompositeDisposable();
        this.gradeId = gradeId;
        this.selectedCategoryId = selectedCategoryId;
        this.view.setPresenter(this);
        Router.getInstance().inject(this);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12211, new Class[0], void.class).isSupported) {
            return;
        } else if (gradeId == null) {
            view.showError();
        } else {
            view.showLoading();
            repository.getMainCourseCategories(gradeId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe(new ResponseObserver<Response<List<MainCourseCategory>>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onSubscribe(Disposable d) {
                            if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 12214, new Class[]{Disposable.class}, void.class).isSupported) {
                                return;
                            } else {
                                // Registered so unsubscribe can cancel a request still in flight.
                                disposables.add(d);
                            }
                        }


                        public void onResponse(Response<List<MainCourseCategory>> response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12215, new Class[]{Response.class}, void.class).isSupported) {
                                return;
                            } else if (!FZUtils.isEmpty(response.data)) {
                                view.showCategories(response.data, selectedCategoryId);
                            } else {
                                view.showEmpty();
                            }
                        }

                        public void onError(Throwable e) {
                            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 12216, new Class[]{Throwable.class}, void.class).isSupported) {
                                return;
                            }
                            // super.onError runs first, then the view switches to the error state
                            // and the failure message is reported wrapped in a
                            // MainCourseException.
                            super.onError(e);
                            view.showError();
                            mTrackService.trackException(new MainCourseException(e.getMessage()));
                        }
                    });
        }
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12212, new Class[0], void.class).isSupported) {
            return;
        } else {
            disposables.dispose();
        }
    }
}
