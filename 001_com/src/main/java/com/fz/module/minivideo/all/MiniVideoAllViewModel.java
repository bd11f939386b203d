/*
 * Loads the list of mini-video categories and publishes them as UI models. fetchCategory sets
 * loadingState to LOADING and runs the repository call on the io scheduler, observing the result
 * on the main thread. On success it converts each entity with MiniVideoCategory.fromEntity, marks
 * the first one selected, and posts the list to categoryList. Subscriptions are added to the
 * inherited mCompositeDisposable.
 */
package com.fz.module.minivideo.all;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.minivideo.common.BaseViewModel;
import com.fz.module.minivideo.data.entity.MiniVideoCategoryEntity;
import com.fz.module.minivideo.data.source.MiniVideoRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MiniVideoAllViewModel extends BaseViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only to LOADING in this class; the success path publishes categoryList without changing
     * it.
     */
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    /**
     * Holds a non-null list after any successful response, and an empty one when the response
     * carried no categories.
     */
    public final MutableLiveData<List<MiniVideoCategory>> categoryList = new MutableLiveData<>();

    public MiniVideoAllViewModel(MiniVideoRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    /**
     * Must be called on the main thread, since it calls setValue before subscribing.
     */
    public void fetchCategory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12668, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadingState.setValue(LoadingState.LOADING);
        mRepository.getCategories()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<List<MiniVideoCategoryEntity>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 12669, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Adding the subscription to the inherited composite means that disposing
                        // the composite also cancels this request.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<List<MiniVideoCategoryEntity>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12670, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        List<MiniVideoCategoryEntity> categoryEntities = response.data;
                        // A new list is built on every response, so a null or empty response still
                        // posts an empty list rather than nothing. Observers can read size 0 as
                        // meaning no categories.
                        List<MiniVideoCategory> categories = new ArrayList<>();
                        if (FZUtils.isNotEmpty(categoryEntities)) {
                            for (MiniVideoCategoryEntity categoryEntity: categoryEntities) {
                                categories.add(MiniVideoCategory.fromEntity(categoryEntity));
                            }
                            // Only the first category starts selected, so three categories get the
                            // flags true, false, false. The isNotEmpty guard ensures get(0) never
                            // sees an empty list.
                            categories.get(0).setSelected(true);
                        }
                        // Qualified with the outer class because this code runs inside the
                        // anonymous observer.
                        MiniVideoAllViewModel.this.categoryList.setValue(categories);
                    }
                });
    }
}
