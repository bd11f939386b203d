/*
 * Loads one author's mini videos a page at a time and exposes the list, sort order, loading state
 * and count as LiveData for the list fragment. refresh resets the offset and loadMore moves it
 * forward by the page size. Both then call fetchData, which queries the repository on the io
 * scheduler. Back on the main thread, fetchData either replaces or extends dataList and sets
 * loadingState. setMemberId must be called before the first fetch, because every request sends the
 * stored member id.
 */
package com.fz.module.minivideo.mylist;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.minivideo.common.BaseViewModel;
import com.fz.module.minivideo.data.entity.MiniVideoEntity;
import com.fz.module.minivideo.data.source.MiniVideoRepository;
import com.fz.module.minivideo.list.MiniVideoListItem;
import com.fz.module.minivideo.service.MiniVideoSort;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyMiniVideoListViewModel extends BaseViewModel {
    /**
     * Set to LOADING by refresh, then to HAVE_MORE, NO_MORE, EMPTY or ERROR by the reply.
     */
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<Integer> videoCount = new MutableLiveData<>();
    public final MutableLiveData<MiniVideoSort> sort = new MutableLiveData<>();
    public final MutableLiveData<List<MiniVideoListItem>> dataList = new MutableLiveData<>();

    /**
     * Page size: each request asks for mRows items starting at mStart, and loadMore and onError
     * move mStart by this same step.
     */
    private int mRows = 20;
    private int mStart;
    private String mMemberId;

    public MyMiniVideoListViewModel(@NonNull MiniVideoRepository repository, @NonNull BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
        // Seeding NEW keeps sort non-null, which fetchData and the fragment's requireNonNull calls
        // rely on.
        sort.setValue(MiniVideoSort.NEW);
    }

    private void fetchData() {
        mRepository.getAuthorVideos(Objects.requireNonNull(sort.getValue()).getParam(), mStart, mRows, mMemberId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<List<MiniVideoEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to mCompositeDisposable lets it be disposed
                        // together with the view model's other subscriptions.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<List<MiniVideoEntity>> response) {
                        List<MiniVideoEntity> data = response.data;
                        List<MiniVideoListItem> list = new ArrayList<>();
                        if (FZUtils.isNotEmpty(data)) {
                            // When loading further pages, append to what is already shown
                            if (FZUtils.isNotEmpty(dataList.getValue()) && mStart != 0) {
                                list.addAll(dataList.getValue());
                            }
                            // Example: with 20 items shown and mStart 20, a reply of 20 entities
                            // produces a new 40-item list; at mStart 0 the old items are dropped
                            // instead.
                            for (MiniVideoEntity entity : data) {
                                list.add(MiniVideoListItem.fromEntity(entity, true));
                            }
                            // Set for any non-empty reply, even one shorter than mRows, so the end
                            // of the list is found only when a later page comes back empty.
                            loadingState.setValue(LoadingState.HAVE_MORE);
                            dataList.setValue(list);
                        } else {
                            // An empty reply after a refresh clears the old list and reports EMPTY.
                            if (mStart == 0) dataList.setValue(list);
                            // After a load-more that returns nothing, the earlier items stay and
                            // the state becomes NO_MORE; EMPTY is reported only when nothing is
                            // shown at all.
                            if (FZUtils.isEmpty(dataList.getValue())) {
                                loadingState.setValue(LoadingState.EMPTY);
                            } else {
                                loadingState.setValue(LoadingState.NO_MORE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Example: a failed load-more at mStart 40 goes back to 20, so the next
                        // loadMore asks for 40 again; a failed refresh leaves mStart at 0.
                        if (mStart > 0) mStart -= mRows;
                        loadingState.setValue(LoadingState.ERROR);
                    }
                });
    }

    public void loadMore() {
        // The offset advances before the request and is rolled back on error, so a failed page is
        // asked for again on the next load-more.
        mStart += mRows;
        fetchData();
    }

    public void refresh() {
        mStart = 0;
        loadingState.setValue(LoadingState.LOADING);
        fetchData();
    }

    public void refresh(MiniVideoSort sort) {
        // Setting sort before refresh means the new order is queried from offset 0, so the old
        // list is replaced rather than appended to.
        this.sort.setValue(sort);
        refresh();
    }

    public void setMemberId(String memberId) {
        mMemberId = memberId;
    }
}
