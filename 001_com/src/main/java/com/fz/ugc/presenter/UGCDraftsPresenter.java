/*
 * Serves two separately paged draft lists, each held in a Data instance that keeps its own rows,
 * offset and flags. The value returned by view.getDraftCount selects which instance refresh,
 * loadMore, hasMore and getDrafts act on: 1 picks firstData and 2 picks secondData. Deleting a
 * draft calls removeVideo and then refreshes the selected list. download fetches a draft file
 * while a progress indicator shows, then asks the view to open it. All requests are added to
 * subscriptions from the base presenter.
 */
package com.fz.ugc.presenter;

import com.fz.ugc.base.FZBasePresenter;
import com.fz.ugc.contract.UGCDraftsListContract;
import com.fz.ugc.model.UGCModel;
import com.fz.ugc.model.bean.UGCDraftsBean;
import com.fz.ugc.net.FZDefaultSubscriber;
import com.fz.ugc.net.FZNetBaseSubscriber;
import com.fz.ugc.net.FZNetBaseSubscription;
import com.fz.ugc.net.FZNetManager;
import com.fz.ugc.net.FZResponse;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class UGCDraftsPresenter extends FZBasePresenter implements UGCDraftsListContract.Presenter {

    UGCModel model;
    UGCDraftsListContract.View view;

    public UGCDraftsPresenter(UGCDraftsListContract.View view, UGCModel model) {
        this.view = view;
        this.model = model;
        view.setPresenter(this);
    }

    /**
     * Field initializers run before the constructor body, so both lists, created with types 1 and
     * 2 for getDraftList, exist before view and model are assigned; model is read only when a
     * request is made.
     */
    Data<UGCDraftsBean> firstData = new UGCDraftsPresenter$1(this, 1);

    Data<UGCDraftsBean> secondData = new UGCDraftsPresenter$2(this, 2);

    @Override
    public void deleteDraft(String id) {
        // On success the currently selected list reloads from offset 0, so the removed draft drops
        // out of it.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.removeVideo(id), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse data) {
                super.onSuccess(data);
                refresh();
            }
        }));
    }

    @Override
    public List<UGCDraftsBean> getDrafts() {
        // Any value other than 1 or 2 yields null rather than an empty list.
        int draftType = view.getDraftCount();
        if (draftType == 1) {
            return firstData.items;
        }
        if (draftType == 2) {
            return secondData.items;
        }
        return null;
    }

    @Override
    public boolean hasMore() {
        int draftType = view.getDraftCount();
        if (draftType == 1) {
            return firstData.hasMore;
        }
        if (draftType == 2) {
            return secondData.hasMore;
        }
        return false;
    }

    @Override
    public void loadMore() {
        int draftType = view.getDraftCount();
        if (draftType == 1) {
            firstData.loadMore();
        }
        if (draftType == 2) {
            secondData.loadMore();
        }
    }

    @Override
    public void refresh() {
        int draftType = view.getDraftCount();
        if (draftType == 1) {
            firstData.refresh();
        }
        if (draftType == 2) {
            secondData.refresh();
        }
    }

    @Override
    public void download(final String url, final String path, final String draftId, final String extra, final int type) {
        view.showProgress();
        // The view is hidden and the draft opened only on completion; on error the progress is
        // hidden and a toast appears.
        subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().downloadWithProgress(url, path), new FZDefaultSubscriber<Integer>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
                view.showDraft(path, draftId, extra, type);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                ToastUtils.show("下载失败，请重新尝试!");
            }
        }));
    }

    @Override
    public void showDraft(String localPath, String draftId, String extra, int type) {
        view.showDraft(localPath, draftId, extra, type);
    }

    /**
     * Paged list of drafts for one draft type.
     */
    public abstract class Data<D> {

        /**
         * Draft type that the subclasses forward to getDraftList.
         */
        int type;

        public Data(int type) {
            this.type = type;
        }

        protected ArrayList<D> items = new ArrayList<>();
        boolean loading;
        protected int offset;
        protected int pageSize = 20;
        protected boolean refreshing = false;
        protected boolean hasMore = true;

        protected abstract Observable<FZResponse<List<D>>> fetchObservable();

        public boolean isRefreshing() {
            return refreshing;
        }

        /**
         * Runs after offset has already advanced. For example, on a refresh with pageSize 20 and
         * 20 rows returned, items are replaced, offset becomes 20 and hasMore stays true, so the
         * next loadMore requests from offset 20.
         */
        protected void onLoaded(List<D> data) {
            if (isRefreshing()) {
                items.clear();
            }
            refreshing = false;
            if (data == null || data.isEmpty()) {
                hasMore = false;
            } else {
                items.addAll(data);
                if (data.size() < pageSize) hasMore = false;
            }
            // Without a view the paging state is still updated; only the notification is skipped.
            if (view == null) return;
            view.showList(hasMore);
        }

        public void loadData() {
            loading = true;
            subscriptions.add(FZNetBaseSubscription.subscribe(fetchObservable(), new FZNetBaseSubscriber<FZResponse<List<D>>>() {

                @Override
                public void showMessage(String message) {
                    showError(message);
                }

                @Override
                public void onSuccess(FZResponse<List<D>> data) {
                    super.onSuccess(data);
                    offset += pageSize;
                    onLoaded(data.data);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    // Cleared on completion or error, so loadMore stays blocked until the stream ends.
                    loading = false;
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    loading = false;
                }
            }));
        }

        protected void showError(String msg) {
            ToastUtils.show(msg);
        }

        /**
         * Ignored while a request runs, and once a short or empty page has been seen.
         */
        public void loadMore() {
            if (hasMore && !loading) loadData();
        }

        public void refresh() {
            // Items are kept until the reply arrives; onLoaded clears them because refreshing is
            // set here.
            offset = 0;
            hasMore = true;
            refreshing = true;
            loadData();
        }
    }
}
