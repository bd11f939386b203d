/*
 * Holds the intensive-review word list and loading state for the screen and calls
 * CustomLearnRepository. refreshAllData fetches the words for the stored route id on the io
 * scheduler, maps each entity to an IntensifyWordItem and posts the list and state on the main
 * thread. masterWord sends one word's grasp update and refetches on success. Every subscription is
 * added to BaseViewModel's mCompositeDisposable. setRouteId must be called before a request, or
 * the repository receives a null route id.
 */
package com.fz.module.customlearn.intensifyreview;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.customlearn.common.BaseViewModel;
import com.fz.module.customlearn.data.entity.IntensifyWordsEntity;
import com.fz.module.customlearn.data.source.CustomLearnRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class IntensifyReviewViewModel extends BaseViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * Fetches set EMPTY, SHOW_CONTENT or ERROR here, and masterWord sets MODAL_LOADING and
     * MODAL_DISMISS.
     */
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    /**
     * Only ever set to a non-empty list; an empty result leaves the previous value untouched.
     */
    public final MutableLiveData<List<IntensifyWordItem>> list = new MutableLiveData<>();

    /**
     * Null until setRouteId runs; passed unchanged to both repository calls.
     */
    private String mRouteId;
    private int mStart = 0;
    private int mRows = 20;

    public IntensifyReviewViewModel(CustomLearnRepository customLearnRepository, BaseSchedulerProvider schedulerProvider) {
        super(customLearnRepository, schedulerProvider);
    }

    public void setRouteId(String routeId) {
        mRouteId = routeId;
    }

    public void refreshAllData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3244, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        fetchIntensifyReviewList();
    }

    private void fetchIntensifyReviewList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3245, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // subscribeOn moves the request onto io, and observeOn brings the callbacks back to the
        // main thread, which LiveData.setValue requires.
        mRepository.getIntensifyWords(mRouteId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<List<IntensifyWordsEntity>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 3247, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Collecting the subscription lets it be disposed together with the view
                        // model's other requests.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<List<IntensifyWordsEntity>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3248, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Example: 3 entities become 3 items, list is set and then SHOW_CONTENT
                        // follows. Because the list is set first, the adapter already has rows
                        // when the refresh view switches to the list.
                        if (FZUtils.isEmpty(response.data)) {
                            loadingState.setValue(LoadingState.EMPTY);
                        } else {
                            List<IntensifyWordItem> items = new ArrayList<>();
                            for (IntensifyWordsEntity entity : response.data) {
                                // A null status is passed, so every item built here has a null
                                // status.
                                items.add(IntensifyWordItem.mapper(entity,null));
                            }
                            list.setValue(items);

                            loadingState.setValue(LoadingState.SHOW_CONTENT);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3249, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        // Runs after the base observer's own error handling, and leaves the list
                        // holding its last value.
                        loadingState.setValue(LoadingState.ERROR);
                    }
                });
    }

    /**
     * item must be non-null, since its id is read before any request is made.
     */
    public void masterWord(IntensifyWordItem item, boolean needLoading) {
        if (PatchProxy.proxy(new Object[]{item, new Byte(needLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3246, new Class[]{IntensifyWordItem.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Set before the request so that the wait dialog appears immediately.
        loadingState.setValue(LoadingState.MODAL_LOADING);

        // The delay holds back a successful response by 500 ms, so on success the dialog stays up
        // for at least that long before the reload.
        mRepository.setWordGrasp(mRouteId,item.getId(), needLoading)
                .delay(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 3250, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccessResponse(Response response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3251, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The dialog is dismissed first; the reload then emits its own states. The
                        // whole list is fetched again instead of updating the single row.
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                        refreshAllData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3252, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        // On failure only the dialog is dismissed. The list stays as it was and no
                        // ERROR state is set, so the current rows remain visible.
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                    }
                });
    }


}
