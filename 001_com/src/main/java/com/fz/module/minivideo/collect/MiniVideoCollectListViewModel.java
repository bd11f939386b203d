/*
 * Loads the user's collected mini videos page by page from the repository and publishes them as a
 * list plus a loading state. refresh resets the offset to 0 and loadMore advances it by mRows;
 * both then call fetchData, which queries on the io scheduler and handles the reply on the main
 * thread. A non-empty page either replaces the list, at offset 0, or is appended to it, and the
 * view observes dataList and loadingState.
 */
package com.fz.module.minivideo.collect;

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

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MiniVideoCollectListViewModel extends BaseViewModel {

    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<List<MiniVideoListItem>> dataList = new MutableLiveData<>();

    /**
     * Page size; it is also the step loadMore adds to mStart and the step onError subtracts.
     */
    private final int mRows = 20;
    /**
     * Offset of the page being requested: 0 for the first page, then 20, 40 and so on.
     */
    private int mStart;

    public MiniVideoCollectListViewModel(MiniVideoRepository miniVideoRepository, BaseSchedulerProvider schedulerProvider) {
        super(miniVideoRepository, schedulerProvider);
    }

    private void fetchData() {
        mRepository.getCollectedVideos(mStart, mRows)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<List<MiniVideoEntity>>>() {
                    @Override
                    public void onSuccessResponse(Response<List<MiniVideoEntity>> listResponse) {
                        List<MiniVideoEntity> data = listResponse.data;
                        List<MiniVideoListItem> items = new ArrayList<>();
                        if (FZUtils.isNotEmpty(data)) {
                            // Old items are kept only when paging; at offset 0 the reply replaces
                            // the list. Example: with 20 items shown, loadMore sets mStart to 20,
                            // and a 20-item reply yields a 40-item list.
                            if (FZUtils.isNotEmpty(dataList.getValue()) && mStart != 0) {
                                items.addAll(dataList.getValue());
                            }
                            for (MiniVideoEntity entity : data) {
                                items.add(MiniVideoListItem.fromEntity(entity, false));
                            }
                            // HAVE_MORE is set for any non-empty page, even one shorter than
                            // mRows, so the end is noticed only when a page comes back empty.
                            loadingState.setValue(LoadingState.HAVE_MORE);
                            dataList.setValue(items);
                        } else {
                            // An empty reply after a refresh clears the old list; then EMPTY if
                            // nothing is left, otherwise NO_MORE.
                            if (mStart == 0) dataList.setValue(items);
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
                        // On error mStart is rolled back, so after a failed loadMore the next one
                        // asks for that page again.
                        if (mStart > 0) mStart -= mRows;
                        loadingState.setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base class's composite disposable.
                        mCompositeDisposable.add(d);
                    }
                });
    }

    public void loadMore() {
        mStart += mRows;
        fetchData();
    }

    public void refresh() {
        // LOADING is set only by refresh; loadMore leaves the state as it is until the reply comes
        // back.
        loadingState.setValue(LoadingState.LOADING);
        mStart = 0;
        fetchData();
    }

}
