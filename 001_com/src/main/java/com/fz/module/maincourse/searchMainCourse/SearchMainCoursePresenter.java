/*
 * Loads main course search results page by page, on top of ListDataPresenter, which supplies
 * offset, pageSize, refresh and onDataLoaded. A query comes in through search, which shows
 * loading, stores the keyword and calls the inherited refresh. loadData queries the repository on
 * the io scheduler and delivers the page on the main thread. Subscriptions collect in a
 * CompositeDisposable that subscribe creates and unsubscribe disposes. That requires subscribe to
 * run before any load; unsubscribe also clears the keyword.
 */
package com.fz.module.maincourse.searchMainCourse;

import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.common.schedulers.BaseSchedulerProvider;
import com.fz.module.maincourse.data.Response;
import com.fz.module.maincourse.data.source.MainCourseRepository;
import com.fz.module.maincourse.moreMainCourseList.MoreMainCourse;
import com.fz.module.maincourse.service.SearchFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchMainCoursePresenter extends ListDataPresenter<SearchMainCourseContract.View, MoreMainCourse> implements SearchMainCourseContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in subscribe, added to by loadData and disposed in unsubscribe; precondition:
     * subscribe must have run before loadData or unsubscribe uses it.
     */
    private CompositeDisposable disposables;
    /**
     * Null means no search yet, or cleared by unsubscribe; loadData then shows the empty view and
     * sends no request.
     */
    private String keyword;

    private MainCourseRepository repository;

    private BaseSchedulerProvider schedulerProvider;
    /**
     * Optional; when set, it is told after each successful page whether data came back.
     */
    private SearchFragment.ResultCallback resultCallback;

    public SearchMainCoursePresenter(SearchMainCourseContract.View view,
                                     MainCourseRepository repository,
                                     BaseSchedulerProvider schedulerProvider) {
        super(view);
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12338, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A fresh container on each subscribe, because a CompositeDisposable already disposed by
        // unsubscribe would dispose anything added to it later.
        disposables = new CompositeDisposable();
        super.subscribe();
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12339, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != keyword) {
            // The paging window comes from the base class fields offset and pageSize, so each call
            // asks for one page of the current keyword.
            repository.searchMainCourses(keyword, offset, pageSize)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe(new SingleObserver<Response<List<MoreMainCourse>>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 12343, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Registered so that unsubscribe can cancel a search still in flight.
                            disposables.add(d);
                        }

                        @Override
                        public void onSuccess(Response<List<MoreMainCourse>> listResponse) {
                            if (PatchProxy.proxy(new Object[]{listResponse}, this, changeQuickRedirect, false, 12344, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The page goes to the base list handling first. The callback then
                            // gets the result of FZUtils.isNotEmpty on the same list as hasData.
                            onDataLoaded(listResponse.data);
                            if (null != resultCallback) {
                                resultCallback.onSearchResult(FZUtils.isNotEmpty(listResponse.data));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 12345, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // A failure only shows the error view; resultCallback is not notified.
                            view.showError();
                        }
                    });
        } else {
            view.showEmpty();
        }
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12340, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        disposables.dispose();
        // Clearing the keyword makes a later load without a new search show the empty view.
        keyword = null;
    }

    @Override
    public void search(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 12341, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The order matters: loading is shown, then the keyword is stored before refresh, so the
        // load that follows uses the new query.
        view.showLoading();
        this.setKeyword(keyword);
        this.refresh();
    }

    @Override
    public void setResultCallback(SearchFragment.ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }
}
