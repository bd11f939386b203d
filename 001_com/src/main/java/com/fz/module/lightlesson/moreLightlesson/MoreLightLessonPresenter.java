/*
 * Loads the lesson categories under one parent category id and reports the outcome to its view.
 * The constructor registers this presenter with the view and asks Router to inject mTrackService.
 * subscribe shows loading, fetches on the IO scheduler, delivers on the main scheduler, and then
 * picks showCategories, showEmpty or showError. Each subscription goes into one
 * CompositeDisposable, which unsubscribe disposes.
 */
package com.fz.module.lightlesson.moreLightlesson;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MoreLightLessonPresenter implements MoreLightLessonContact.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MoreLightLessonContact.View view;
    private LightLessonRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable disposables;
    /**
     * categoryId chooses which categories are fetched. selectedCategoryId is only handed to
     * showCategories, where it picks the tab that opens first.
     */
    private String selectedCategoryId, categoryId;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    MoreLightLessonPresenter(MoreLightLessonContact.View view,
                             LightLessonRepository repository,
                             BaseSchedulerProvider schedulerProvider,
                             String categoryId,
                             String selectedCategoryId) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.disposables = new CompositeDisposable();
        this.selectedCategoryId = selectedCategoryId;
        this.categoryId = categoryId;

        // The view receives this presenter before Router injection runs, so mTrackService is still
        // unset at that moment.
        this.view.setPresenter(this);
        Router.getInstance().inject(this);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10506, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null categoryId goes straight to the error state with no request and no loading state
        // first.
        if (categoryId == null) {
            view.showError();
        } else {
            view.showLoading();
            repository.getCourseCategories(categoryId)
                    .subscribeOn(schedulerProvider.getIoScheduler())
                    .observeOn(schedulerProvider.getMainScheduler())
                    .subscribe(new ResponseObserver<Response<List<LightLessonCategory>>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 10509, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Kept so that unsubscribe can cancel a request that is still in
                            // flight.
                            disposables.add(d);
                        }

                        @Override
                        public void onDataReceived(Response<List<LightLessonCategory>> data) {
                            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10510, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // When FZUtils.isNotEmpty rejects the list, the empty state is shown
                            // instead of the tabs.
                            if (FZUtils.isNotEmpty(data.data)) {
                                view.showCategories(data.data, selectedCategoryId);
                            } else {
                                view.showEmpty();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 10511, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The base observer's own error handling runs first, and then the view
                            // switches to the error placeholder.
                            super.onError(e);
                            view.showError();
                        }
                    });
        }
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10507, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A disposed CompositeDisposable also disposes anything added to it later. A subscribe
        // call after this one would therefore have its request cancelled at once.
        disposables.dispose();
    }


}
