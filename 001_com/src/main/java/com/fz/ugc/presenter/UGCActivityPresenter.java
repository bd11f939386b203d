/*
 * Pages the activity list from UGCModel into the shared items list, twenty entries per request.
 * refresh resets offset and hasMore and marks the next result as a replacement. loadMore fetches
 * the next page only when more exist and no request is in flight. Both go through loadPage, whose
 * subscriber updates the paging state and tells the view whether a further page can load.
 */
package com.fz.ugc.presenter;

import com.fz.ugc.base.FZBasePresenter;
import com.fz.ugc.contract.UGCActivityContract;
import com.fz.ugc.model.UGCModel;
import com.fz.ugc.model.bean.UGCActivityBean;
import com.fz.ugc.net.FZNetBaseSubscriber;
import com.fz.ugc.net.FZNetBaseSubscription;
import com.fz.ugc.net.FZResponse;

import java.util.ArrayList;
import java.util.List;

public class UGCActivityPresenter extends FZBasePresenter implements UGCActivityContract.Presenter {

    UGCModel model;
    UGCActivityContract.View view;
    /**
     * Set when a request starts and cleared on completion or error; loadMore checks it so page
     * requests do not overlap.
     */
    protected boolean loading;
    /**
     * Start index sent with the next request; it grows by pageSize after each successful page,
     * e.g. 0, 20, 40.
     */
    protected int offset;
    protected int pageSize = 20;
    protected boolean refreshing = false;
    protected boolean hasMore = true;
    protected boolean loadingMore;
    /**
     * Rows accumulated across pages; getItems returns this same list object, so callers see rows
     * added later.
     */
    List<UGCActivityBean> items = new ArrayList<>();

    public UGCActivityPresenter(UGCActivityContract.View view, UGCModel model) {
        this.view = view;
        this.model = model;
        view.setPresenter(this);
    }

    public List<UGCActivityBean> getItems() {
        return items;
    }

    @Override
    public void refresh() {
        this.offset = 0;
        this.hasMore = true;
        this.refreshing = true;

        loadPage();
    }

    @Override
    public void loadMore() {
        if (hasMore && !loading) {
            loadPage();
        }
    }

    private void loadPage() {
        loading = true;
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getActivityList(offset, pageSize), new FZNetBaseSubscriber<FZResponse<List<UGCActivityBean>>>() {
            @Override
            public void onSuccess(FZResponse<List<UGCActivityBean>> data) {
                super.onSuccess(data);
                // A refresh replaces the list, so old rows are dropped only when the new page
                // arrives, not when refresh is called.
                if (refreshing) {
                    items.clear();
                }
                offset += pageSize;
                loadingMore = false;
                refreshing = false;
                if (data.data == null || data.data.isEmpty()) {
                    hasMore = false;
                } else {
                    items.addAll(data.data);
                    // A short page ends paging: with pageSize 20, a reply of 12 rows sets hasMore
                    // to false.
                    if (data.data.size() < pageSize) {
                        hasMore = false;
                    }
                    view.setLoadingVisible(hasMore);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loading = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading = false;
            }
        }));
    }

}
