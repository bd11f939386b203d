/*
 * Loads pages of FmExplain items for one categoryId and hands them to the list base class.
 * loadData shows the loading state, requests the page at the inherited offset and pageSize on the
 * io scheduler, and handles the result on the ui scheduler. Each subscription goes into one
 * CompositeDisposable, which unsubscribe disposes; after that, any later loadData subscription is
 * disposed as soon as it is added.
 */
package com.fz.module.learn.fmCourseList;

import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.module.learn.common.schedulers.BaseSchedulerProvider;
import com.fz.module.learn.data.Response;
import com.fz.module.learn.data.ResponseObserver;
import com.fz.module.learn.data.source.LearnRepository;
import com.fz.module.learn.home.viewholder.courseVideo.FmExplainCourseVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FmCourseListPresenter extends ListDataPresenter<FmCourseListContract.View, FmExplainCourseVH.FmExplain> implements FmCourseListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private LearnRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    /**
     * Shared by every loadData call; once disposed it cannot be reused, since a disposed
     * CompositeDisposable disposes whatever is added to it.
     */
    private CompositeDisposable disposables;
    /**
     * Fixed for the presenter's lifetime and sent with every page request.
     */
    private String categoryId;

    public FmCourseListPresenter(FmCourseListContract.View view,
                                 LearnRepository repository,
                                 BaseSchedulerProvider
                                         schedulerProvider, String categoryId) {
        super(view);
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        disposables = new CompositeDisposable();
        this.categoryId = categoryId;
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6740, new Class[0], void.class).isSupported) {
            return;
        }
        disposables.dispose();
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6739, new Class[0], void.class).isSupported) {
            return;
        }
        // The loading state is shown before the request starts; onError replaces it with the error
        // state, and a successful page goes to onDataLoaded.
        view.showLoading();
        repository.getFmExplains(categoryId, offset, pageSize)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new ResponseObserver<Response<List<FmExplainCourseVH.FmExplain>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResponse(Response<List<FmExplainCourseVH.FmExplain>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6743,
                                new Class[]{Response.class}, void.class).isSupported) {
                            return;
                        }
                        // A null list from the server is treated as an empty page.
                        List<FmExplainCourseVH.FmExplain> fmExplains = response.data;
                        if (fmExplains == null) {
                            fmExplains = new ArrayList<>();
                        }
                        // Only items whose isFreeListen is true get the view's title as their tag:
                        // of three items with two free, two are tagged and all three are passed
                        // on.
                        for (FmExplainCourseVH.FmExplain fmExplain : fmExplains) {
                            if (fmExplain.isFreeListen()) {
                                fmExplain.setTag(view.getTitle());
                            }
                        }
                        onDataLoaded(fmExplains);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 6744,
                                new Class[]{Throwable.class}, void.class).isSupported) {
                            return;
                        }
                        // super.onError runs first, then the view switches to the error state.
                        super.onError(e);
                        view.showError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 6742,
                                new Class[]{Disposable.class}, void.class).isSupported) {
                            return;
                        }
                        // Adding the Disposable here lets unsubscribe cancel a request that is
                        // still in flight.
                        disposables.add(d);
                    }
                });
    }
}
