/*
 * Pages through the mini videos of one category in a chosen sort order and publishes them as
 * LiveData for the list screen. fetchCategory loads the categories, selects the first and, only if
 * setHaveCategory(true) was called, starts a refresh for it. Each refresh variant sets page offset
 * mStart back to 0 and calls fetchData, while loadMore moves mStart forward by mRows; fetchData
 * runs the request on the io scheduler, delivers on the main thread, and either replaces or
 * extends dataList depending on mStart. Every subscription is added to mCompositeDisposable, and
 * loadingState reports LOADING, HAVE_MORE, NO_MORE, EMPTY or ERROR.
 */
package com.fz.module.minivideo.list;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.minivideo.all.MiniVideoCategory;
import com.fz.module.minivideo.common.BaseViewModel;
import com.fz.module.minivideo.data.entity.MiniVideoCategoryEntity;
import com.fz.module.minivideo.data.entity.MiniVideoEntity;
import com.fz.module.minivideo.data.source.MiniVideoRepository;
import com.fz.module.minivideo.service.MiniVideoSort;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MiniVideoListViewModel extends BaseViewModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * LOADING is set by fetchCategory and the refresh methods but not by loadMore.
     */
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<List<MiniVideoCategory>> categoryList = new MutableLiveData<>();
    /**
     * Holds every page loaded so far, not only the latest one.
     */
    public final MutableLiveData<List<MiniVideoListItem>> dataList = new MutableLiveData<>();

    /**
     * Null until a category response arrives with data or refresh(String) is called, and passed to
     * the repository as it is.
     */
    private String mCategoryId;
    /**
     * Offset of the page being requested; it moves in steps of mRows, so 0, 20, 40 and so on.
     */
    private int mStart = 0;
    private int mRows = 20;
    private MiniVideoSort mSort = MiniVideoSort.NEW;
    /**
     * Defaults to false, so fetchCategory on its own only publishes categories and loads no
     * videos.
     */
    private boolean mIsHaveCategory;


    public MiniVideoListViewModel(MiniVideoRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    private void fetchData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13658, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Category, sort and offset are read from the fields when the request is built, so later
        // changes affect only the next request.
        mRepository.getCategoryVideos(mCategoryId, this.mSort.getParam(), this.mStart, this.mRows)
                .subscribeOn(this.mSchedulerProvider.io()).observeOn(this.mSchedulerProvider.mainThread()).subscribe(new ResponseObserver<Response<List<MiniVideoEntity>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccessResponse(Response<List<MiniVideoEntity>> listResponse) {
                        if (!PatchProxy.proxy(new Object[]{listResponse}, this, changeQuickRedirect, false, 13662, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            List<MiniVideoEntity> data = listResponse.data;
                            List<MiniVideoListItem> arrayList = null;
                            // only a further page appends to the current list
                            if (mStart != 0) {
                                // A further page reuses the list already held by dataList, adds to
                                // it in place and sets that same list again.
                                arrayList = dataList.getValue();
                            }
                            // On the first page, or when nothing was loaded yet, a fresh list is
                            // started.
                            if (FZUtils.isEmpty(arrayList)) {
                                arrayList = new ArrayList<>();
                            }
                            // Any non-empty page reports HAVE_MORE, even one shorter than mRows;
                            // e.g. 20 new rows give HAVE_MORE, an empty page after 40 rows gives
                            // NO_MORE, and an empty first page gives EMPTY.
                            if (FZUtils.isNotEmpty(data)) {
                                Iterator<MiniVideoEntity> it = data.iterator();
                                while (it.hasNext()) {
                                    arrayList.add(MiniVideoListItem.fromEntity(it.next(), false));
                                }
                                loadingState.setValue(LoadingState.HAVE_MORE);
                            } else if (FZUtils.isNotEmpty(arrayList)) {
                                loadingState.setValue(LoadingState.NO_MORE);
                            } else {
                                loadingState.setValue(LoadingState.EMPTY);
                            }
                            // Published on every success, even when no rows were added, so
                            // observers always hear the outcome.
                            dataList.setValue(arrayList);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 13663, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            super.onError(e);
                            // On failure mStart goes back one page, so the next loadMore asks for
                            // the page that failed to load again.
                            if (mStart > 0) mStart -= mRows;
                            loadingState.setValue(LoadingState.ERROR);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 13661, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            // The subscription joins the shared composite with every other request
                            // of this view model.
                            mCompositeDisposable.add(d);
                        }
                    }
                });
    }

    public void fetchCategory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13653, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shown before the categories are requested, so the screen shows loading even when no
        // video refresh follows.
        loadingState.setValue(LoadingState.LOADING);
        mRepository.getCategories().subscribeOn(this.mSchedulerProvider.io()).observeOn(this.mSchedulerProvider.mainThread()).subscribe(new ResponseObserver<Response<List<MiniVideoCategoryEntity>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccessResponse(Response<List<MiniVideoCategoryEntity>> listResponse) {
                if (!PatchProxy.proxy(new Object[]{listResponse}, this, changeQuickRedirect, false, 13660, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    List<MiniVideoCategoryEntity> data = listResponse.data;
                    // When the response has no data, an empty list is published and mCategoryId
                    // keeps its earlier value.
                    ArrayList<MiniVideoCategory> arrayList = new ArrayList<>();
                    if (FZUtils.isNotEmpty(data)) {
                        for (MiniVideoCategoryEntity videoCategoryEntity : data) {
                            arrayList.add(MiniVideoCategory.fromEntity(videoCategoryEntity));
                        }
                        // the first category starts out selected
                        arrayList.get(0).setSelected(true);
                        mCategoryId = arrayList.get(0).getId();
                    }
                    categoryList.setValue(arrayList);
                    // Runs only after the categories are published, so the first selected category
                    // is already in mCategoryId when the videos are requested.
                    if (mIsHaveCategory) {
                        refresh();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed category request shows ERROR and loads no videos.
                loadingState.setValue(LoadingState.ERROR);
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (!PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 13659, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    mCompositeDisposable.add(d);
                }
            }
        });
    }

    public MiniVideoSort getSort() {
        return this.mSort;
    }

    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13657, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: from offset 20 the next page starts at 40; the offset moves before the request,
        // and onError moves it back if the request fails.
        this.mStart += this.mRows;
        fetchData();
    }

    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13654, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadingState.setValue(LoadingState.LOADING);
        // With the offset back at 0, the success handler replaces dataList instead of appending to
        // it.
        mStart = 0;
        fetchData();
    }

    public void setHaveCategory(boolean haveCategory) {
        this.mIsHaveCategory = haveCategory;
    }

    public void refresh(String categoryId) {
        if (PatchProxy.proxy(new Object[]{categoryId}, this, changeQuickRedirect, false, 13655, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The new category applies to this and all later requests until it changes again.
        mCategoryId = categoryId;
        refresh();
    }

    public void refresh(MiniVideoSort miniVideoSort) {
        if (PatchProxy.proxy(new Object[]{miniVideoSort}, this, changeQuickRedirect, false, 13656, new Class[]{MiniVideoSort.class}, Void.TYPE).isSupported) {
            return;
        }
        // The new sort applies from the first page, since refresh starts again at offset 0.
        this.mSort = miniVideoSort;
        refresh();
    }
}
