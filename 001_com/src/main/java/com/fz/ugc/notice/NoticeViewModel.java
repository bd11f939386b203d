/*
 * Holds paging state for the notice list and fetches pages of mRow items from FZRequestApi
 * starting at offset mStart. refresh resets the offset to 0 and reports LOADING, and loadMore
 * moves it one page forward. Both go through fetchNotice, whose subscriber appends each page to
 * the list held in UGCNoticeList and sets a LoadingState for the screen. Each request's
 * Subscription is collected in mSubscriptions and cancelled together in onCleared.
 */
package com.fz.ugc.notice;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.ugc.model.bean.UGCNoticeBean;
import com.fz.ugc.model.bean.UGCNoticeListBean;
import com.fz.ugc.net.FZNetBaseSubscriber;
import com.fz.ugc.net.FZNetBaseSubscription;
import com.fz.ugc.net.FZNetManager;
import com.fz.ugc.net.FZRequestApi;
import com.fz.ugc.net.FZResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class NoticeViewModel extends ViewModel {
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * Offset of the page being requested: 0 for the first page, then 20, 40 and so on.
     */
    private int mStart;

    public MutableLiveData<LoadingState> mLoadingState = new MutableLiveData<>();
    public MutableLiveData<List<UGCNoticeListBean>> UGCNoticeList = new MutableLiveData<>();
    public MutableLiveData<UGCNoticeBean> UGCNoticeData = new MutableLiveData<>();

    /**
     * Page size, which is also the step loadMore adds to mStart.
     */
    private int mRow = 20;
    private FZRequestApi mApi;

    public NoticeViewModel() {
        FZNetManager instance = FZNetManager.getInstance();
        mApi = instance.getRequestApi();
    }

    public void refresh() {
        mLoadingState.setValue(LoadingState.LOADING);
        mStart = 0;
        fetchNotice();
    }

    public void loadMore() {
        // The offset is advanced before the request and is rolled back if the request fails.
        mStart += mRow;
        fetchNotice();
    }

    public void fetchNotice() {
        // Offset and page size are sent as decimal strings; for example the second page requests
        // start "20", row "20".
        Subscription subscription = FZNetBaseSubscription.subscribe(
                mApi.getNoticeList(mStart + "", mRow + ""),
                new FZNetBaseSubscriber<FZResponse<List<UGCNoticeListBean>>>() {
                    @Override
                    public void showMessage(String msg) {
                        super.showMessage(msg);
                        // A failed load-more steps back one page, for example from 40 to 20, so
                        // the next loadMore asks for the same page again. A failed first page
                        // stays at 0.
                        if (mStart > 0) mStart -= mRow;
                        mLoadingState.setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void onSuccess(FZResponse<List<UGCNoticeListBean>> ugcBrowseBeanFZResponse) {
                        super.onSuccess(ugcBrowseBeanFZResponse);
                        // The existing list is mutated in place, so pages accumulate in one list
                        // object.
                        List<UGCNoticeListBean> currentValue = UGCNoticeList.getValue();
                        if (currentValue == null) {
                            currentValue = new ArrayList<>();
                        }
                        // On the first page, earlier results are dropped so a refresh replaces the
                        // list instead of appending to it.
                        if (mStart == 0) {
                            currentValue.clear();
                        }
                        // A non-empty page reports HAVE_MORE even when it holds fewer than mRow
                        // items. An empty page after earlier pages reports NO_MORE without
                        // reposting the list. An empty first page posts the empty list and reports
                        // EMPTY.
                        if (!FZUtils.isEmpty(ugcBrowseBeanFZResponse.data)) {
                            currentValue.addAll(ugcBrowseBeanFZResponse.data);
                            UGCNoticeList.setValue(currentValue);
                            mLoadingState.setValue(LoadingState.HAVE_MORE);
                        } else if (!FZUtils.isEmpty(currentValue)) {
                            mLoadingState.setValue(LoadingState.NO_MORE);
                        } else {
                            UGCNoticeList.setValue(currentValue);
                            mLoadingState.setValue(LoadingState.EMPTY);
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels requests still in flight so their callbacks no longer post to the LiveData.
        mSubscriptions.unsubscribe();
    }
}
