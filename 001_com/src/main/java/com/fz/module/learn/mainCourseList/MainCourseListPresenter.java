/*
 * Loads pages of main courses for the list view and passes them into ListDataPresenter's paging.
 * loadData asks the repository for one page on the io scheduler and gets the results back on the
 * ui scheduler. Each subscription is kept in a CompositeDisposable so unsubscribe can cancel
 * pending requests. A non-empty page goes to onDataLoaded; an empty page shows the empty state on
 * a first load or stops paging after earlier pages. An error shows the error state.
 */
package com.fz.module.learn.mainCourseList;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.common.schedulers.BaseSchedulerProvider;
import com.fz.module.learn.data.Response;
import com.fz.module.learn.data.ResponseObserver;
import com.fz.module.learn.data.source.LearnRepository;
import com.fz.module.learn.home.bean.ModuleMainCourse;
import com.fz.module.learn.home.viewholder.courseVideo.MainCourseVH;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MainCourseListPresenter extends ListDataPresenter<MainCourseListContract.View, MainCourseVH.MainCourse>
        implements MainCourseListContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    private int pageNum;
    private int limit;
    /**
     * Holds every subscription made by loadData. Once disposed, it disposes anything added later
     * right away.
     */
    private CompositeDisposable disposables;
    private LearnRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private String dataKey;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    protected MainCourseListPresenter() {
        super(null);

    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7375, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The arguments are read when the call is made, so the inherited offset and pageSize at
        // that moment decide which page is fetched.
        repository.getMainCourses(dataKey, pageNum, limit, offset, pageSize)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new ResponseObserver<Response<List<ModuleMainCourse>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable s) {
                        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 7379, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Registering the subscription here lets unsubscribe cancel a request
                        // still in flight, so its callbacks never run afterwards.
                        disposables.add(s);
                    }

                    @Override
                    public void onResponse(Response<List<ModuleMainCourse>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 7380, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        List<ModuleMainCourse> mainCourses = response.data;
                        // Only a non-empty page is turned into list items and handed to
                        // onDataLoaded.
                        if (FZUtils.isNotEmpty(mainCourses)) {
                            List<MainCourseVH.MainCourse> items = new ArrayList<>();
                            for (ModuleMainCourse course : mainCourses) {
                            }
                            onDataLoaded(items);
                        } else {
                            // An empty data list means nothing has loaded yet, so the empty state
                            // is shown. Otherwise earlier pages exist and this empty page marks
                            // the end of the list.
                            if (data.isEmpty()) {
                                view.showEmpty();
                            } else {
                                view.setHasMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        if (PatchProxy.proxy(new Object[]{ex}, this, changeQuickRedirect, false, 7381, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // ResponseObserver's own error handling runs first, then the view switches
                        // to its error state.
                        super.onError(ex);
                        view.showError();
                    }
                });
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7376, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After dispose the container cannot be reused, so any later loadData subscription is
        // cancelled as soon as it is added.
        disposables.dispose();
    }
}
