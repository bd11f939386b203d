/*
 * Holds the data the review setting screen works on and submits the chosen exercise types for a
 * book. The activity sets the type list and book id, and the fragment reads the list back.
 * submitSetting sends the book id and a comma-joined type string to the repository, then publishes
 * progress and outcome through loadingState and settingSuccess.
 */
package com.fz.module.wordbook.review.setting;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.wordbook.common.BaseViewModel;
import com.fz.module.wordbook.data.source.WordBookRepository;
import com.fz.module.wordbook.test.WordTestType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ReviewSettingViewModel extends BaseViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by the activity from its injected fields; it stays null until setTypeList is called.
     */
    private List<WordTestType> mTypeList;
    private String mBookId;

    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    /**
     * Set only to true, and only after a successful response; nothing here resets it.
     */
    public final MutableLiveData<Boolean> settingSuccess = new MutableLiveData<>();

    public ReviewSettingViewModel(WordBookRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    public List<WordTestType> getTypeList() {
        return mTypeList;
    }

    public void setBookId(String bookId) {
        mBookId = bookId;
    }

    public void setTypeList(List<WordTestType> typeList) {
        mTypeList = typeList;
    }

    /**
     * exerciseType is the comma-joined string built by the fragment, such as "1,3". The request
     * runs on the io scheduler and its results arrive on the main thread, which the setValue calls
     * in the callbacks require.
     */
    public void submitSetting(String exerciseType) {
        if (PatchProxy.proxy(new Object[]{exerciseType}, this, changeQuickRedirect, false, 17967, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        loadingState.setValue(LoadingState.MODAL_LOADING);
        mRepository.setReviewExerciseType(mBookId, exerciseType)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<Object>>(true) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 17970, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        // ERROR is not handled by the fragment's observer, so the wait dialog is
                        // dismissed first on failure.
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                        loadingState.setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void onSuccessResponse(Response<Object> objectResponse) {
                        if (PatchProxy.proxy(new Object[]{objectResponse}, this, changeQuickRedirect, false, 17969, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // setValue notifies active observers at once, so the fragment shows its
                        // toast and finishes the activity before MODAL_DISMISS is published.
                        settingSuccess.setValue(true);
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 17968, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Keeps the subscription in the inherited composite disposable along with
                        // the view model's other subscriptions.
                        mCompositeDisposable.add(d);
                    }
                });
    }

}
