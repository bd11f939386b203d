/*
 * Loads pages of courses for one category from the repository and hands them to the list base
 * class. loadData fetches on the io scheduler and delivers on the main thread, with data going to
 * onDataLoaded. Errors go to the view's error state and to the track service. Each subscription is
 * kept in a CompositeDisposable so that unsubscribe can cancel requests still in flight.
 */
package com.fz.module.maincourse.moreMainCourseList;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.mvp.ListDataPresenter;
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

public class MoreMainCourseListPresenter extends ListDataPresenter<MoreMainCourseListContract.View, MoreMainCourse>
        implements MoreMainCourseListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MainCourseRepository repository;
    private BaseSchedulerProvider schedulerProvider;

    private String categoryId;
    private CompositeDisposable disposables;
    private int page;
    /**
     * Kept apart from the base class pageSize, though both go to the repository along with offset.
     * setPageSize changes only this one.
     */
    private int pageSize2;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    public MoreMainCourseListPresenter(MoreMainCourseListContract.View view, MainCourseRepository repository,
                                       BaseSchedulerProvider schedulerProvider, String categoryId, int page, int pageSize2) {
        super(view);
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.categoryId = categoryId;

        disposables = new CompositeDisposable();
        this.page = page;
        this.pageSize2 = pageSize2;
        // Runs last in the constructor. mTrackService stays null until this call fills it, and
        // onError uses it.
        Router.getInstance().inject(this);
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12232, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // page and pageSize2 are read when the call is made, so setPage or setPageSize take effect
        // on the next loadData.
        repository.getMoreMainCourses(categoryId, page, pageSize2, offset, pageSize).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread()).subscribe(new ResponseObserver<Response<List<MoreMainCourse>>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(Response<List<MoreMainCourse>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12237, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                onDataLoaded(response.data);
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 12238, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onError(e);
                view.showError();
                mTrackService.reportException(new MainCourseException(e.getMessage()));
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 12236, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Once unsubscribe has disposed the composite, RxJava disposes any Disposable
                // added later at once, so a loadData after unsubscribe delivers nothing.
                disposables.add(d);
            }
        });

    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12233, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancels every tracked request, so no response or error reaches the view afterwards, and
        // the composite stays disposed.
        disposables.dispose();
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize2 = pageSize;
    }
}
