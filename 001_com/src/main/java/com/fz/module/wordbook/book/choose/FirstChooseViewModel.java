/*
 * Loads the plan info for one book and exposes it as LiveData to the first-choose screen.
 * setBookId stores the id. fetchData sets loadingState to LOADING and requests getPlanInfo from
 * the repository on the io scheduler. Back on the main thread it either publishes
 * HomeData.fromEntity of the response followed by SHOW_CONTENT, or sets ERROR on failure.
 */
package com.fz.module.wordbook.book.choose;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.wordbook.common.BaseViewModel;
import com.fz.module.wordbook.data.entity.PlanInfoEntity;
import com.fz.module.wordbook.data.source.WordBookRepository;
import com.fz.module.wordbook.home.HomeData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.Disposable;

public class FirstChooseViewModel extends BaseViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * fetchData moves it through LOADING, then either SHOW_CONTENT or ERROR, and it has no value
     * before the first fetch.
     */
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<HomeData> homeData = new MutableLiveData<>();
    /**
     * Null until setBookId is called, and passed unchanged to getPlanInfo.
     */
    private String mBookId;

    public FirstChooseViewModel(WordBookRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    public void fetchData() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17003, new Class[0], Void.TYPE).isSupported){
            return;
        }

        // setValue is only legal on the main thread, so fetchData must be called from there.
        loadingState.setValue(LoadingState.LOADING);
        // The request runs on io, and results are observed on the main thread so the setValue
        // calls below are allowed.
        mRepository.getPlanInfo(mBookId).subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<PlanInfoEntity>>(true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 17004, new Class[]{Disposable.class}, Void.TYPE).isSupported){
                            return;
                        }

                        // The subscription is tracked in the base class's composite disposable
                        // together with the view model's other subscriptions.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<PlanInfoEntity> response) {
                        if(PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 17005, new Class[]{Response.class}, Void.TYPE).isSupported){
                            return;
                        }

                        // homeData is set before SHOW_CONTENT, so an active observer binds the
                        // plan and starts its countdown before the content is revealed.
                        homeData.setValue(HomeData.fromEntity(response.data));
                        loadingState.setValue(LoadingState.SHOW_CONTENT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 17006, new Class[]{Throwable.class}, Void.TYPE).isSupported){
                            return;
                        }

                        // The base handler runs first, and only then does the screen switch to the
                        // error state.
                        super.onError(e);
                        loadingState.setValue(LoadingState.ERROR);
                    }
                });
    }

    public String getBookId() {
        return mBookId;
    }

    public void setBookId(String bookId) {
        mBookId = bookId;
    }
}
