/*
 * Base view model for share screens, holding the loadingState that ShareActivity observes.
 * changePicture fetches fresh share content from the repository on the io scheduler and hands the
 * result to the subclass through handleShareEntity on the main thread.
 */
package com.fz.module.wordbook.share;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.wordbook.common.BaseViewModel;
import com.fz.module.wordbook.data.entity.ShareEntity;
import com.fz.module.wordbook.data.source.WordBookRepository;

import io.reactivex.disposables.Disposable;

public abstract class
ShareViewModel extends BaseViewModel {
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();

    public ShareViewModel(WordBookRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    public void changePicture() {
        // Set first so the screen shows the placeholder while the request runs.
        loadingState.setValue(LoadingState.LOADING);
       mRepository.getShareContent()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<ShareEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<ShareEntity> response) {
                        // The subclass stores the new content before SHOW_CONTENT makes the
                        // activity reload it.
                        handleShareEntity(response.data);
                        loadingState.setValue(LoadingState.SHOW_CONTENT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error also ends in SHOW_CONTENT, so the screen leaves the loading
                        // state and redraws the content it already had.
                        loadingState.setValue(LoadingState.SHOW_CONTENT);
                    }
                });
    }

    public abstract String getLastCoverUrl();

    public abstract void handleShareEntity(ShareEntity shareEntity);
}
