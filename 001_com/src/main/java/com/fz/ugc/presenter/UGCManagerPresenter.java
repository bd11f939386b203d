/*
 * Runs a creator's video management screen. It fetches upload stats, creation ranks, notices,
 * activities and paged lists of regular and short videos through the model, and hands the results
 * to the view. Every request goes through FZNetBaseSubscription, and its subscription is added to
 * the inherited subscriptions container. The inner Data class keeps the paging state for one
 * category. Eight Data instances cover four categories each of regular and short videos, and the
 * ListTag-based methods route to the matching instance. The view reads items and hasMore back
 * through the getters, and setItemSelected tells it when a page has been applied.
 */
package com.fz.ugc.presenter;

import com.fz.ugc.base.FZBasePresenter;
import com.fz.ugc.contract.UGCManagerContract;
import com.fz.ugc.manager.VideoManagerFragment;
import com.fz.ugc.model.UGCModel;
import com.fz.ugc.model.bean.UGCActivityBean;
import com.fz.ugc.model.bean.UGCBoxDetailBean;
import com.fz.ugc.model.bean.UGCCreationRankBean;
import com.fz.ugc.model.bean.UGCNoticeListBean;
import com.fz.ugc.model.bean.UGCSmallVideoBean;
import com.fz.ugc.model.bean.UGCVideoBean;
import com.fz.ugc.model.bean.UGCViewsBean;
import com.fz.ugc.net.FZDefaultSubscriber;
import com.fz.ugc.net.FZNetBaseSubscriber;
import com.fz.ugc.net.FZNetBaseSubscription;
import com.fz.ugc.net.FZNetManager;
import com.fz.ugc.net.FZResponse;
import com.fz.ugc.util.FZUtils;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class UGCManagerPresenter extends FZBasePresenter implements UGCManagerContract.Presenter {

    UGCManagerContract.View view;
    UGCModel model;

    /**
     * Registers itself with the view through setPresenter, so the view must be able to accept the
     * presenter while this constructor runs.
     */
    public UGCManagerPresenter(UGCManagerContract.View view, UGCModel service) {
        this.view = view;
        this.model = service;
        view.setPresenter(this);
    }


    /**
     * Reports hasMore of the short-video list for the tag, not of the regular list; a tag outside
     * the four cases yields false.
     */
    @Override
    public boolean canRefresh(VideoManagerFragment.ListTag tag) {
        switch (tag) {
            case ALL: {
                return allSmallVideos.hasMore;
            }
            case PASSED: {
                return passedSmallVideos.hasMore;
            }
            case REVIEW: {
                return reviewSmallVideos.hasMore;
            }
            case FAILED: {
                return failedSmallVideos.hasMore;
            }
        }
        return false;
    }

    /**
     * Fetches the view statistics and passes the uploads, hot and coin values of response.data to
     * showStats.
     */
    @Override
    public void clearCache() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getUgcViews(), new FZNetBaseSubscriber<FZResponse<UGCViewsBean>>() {
            @Override
            public void onSuccess(FZResponse<UGCViewsBean> response) {
                super.onSuccess(response);
                UGCViewsBean viewsBean = response.data;
                view.showStats(viewsBean.uploads, viewsBean.hot, viewsBean.coin);
            }
        }));
    }

    /**
     * Paged list of one video category; listType selects the category on the server.
     */
    public abstract class Data<D> {
        /**
         * Item offset for the next request. It grows by pageSize after each accepted page and is
         * reset to 0 by refresh, so with pageSize 20 the third page asks for offset 40.
         */
        protected int pageOffset;
        /**
         * Set when a request starts and cleared when it ends; loadMore returns early while it is
         * true, so next-page requests are not stacked.
         */
        boolean loading;
        protected ArrayList<D> items = new ArrayList<>();
        protected int pageSize = 20;
        protected boolean refreshing = false;
        /**
         * Starts true and turns false once a page comes back empty or shorter than pageSize;
         * refresh sets it true again.
         */
        protected boolean hasMore = true;
        int listType;
        /**
         * Incremented by each refresh. Callbacks compare it with the value captured when their
         * request started and ignore any older request, so a late page from before a refresh
         * cannot append to the new list or reset its flags.
         */
        int requestGeneration;

        public Data(int listType) {
            this.listType = listType;
        }

        protected abstract Observable<FZResponse<List<D>>> createRequest();

        /**
         * A refreshing list is cleared first, so the new first page replaces the old items instead
         * of following them. A null or empty page ends paging. A short page, e.g. 7 items with
         * pageSize 20, is kept but also ends paging. The view then gets the listType and the
         * updated hasMore.
         */
        protected void appendItems(List<D> items) {
            if (isRefreshing()) {
                this.items.clear();
            }
            if (items == null || items.isEmpty()) {
                hasMore = false;
            } else {
                this.items.addAll(items);
                if (items.size() < pageSize) {
                    hasMore = false;
                }
            }
            // With no view, nothing is notified; the items and paging state are already updated at
            // this point.
            if (view == null) {
                return;
            }
            view.setItemSelected(listType, hasMore);
        }
        public boolean isRefreshing() {
            return refreshing;
        }

        /**
         * Captures the current generation before subscribing, so each callback can tell whether a
         * refresh started since. On an accepted success the offset is advanced before appendItems,
         * so the next request starts after this page.
         */
        public void fetchPage() {
            loading = true;
            final int generation = requestGeneration;
            subscriptions.add(FZNetBaseSubscription.subscribe(createRequest(),
                    new FZNetBaseSubscriber<FZResponse<List<D>>>() {
                        // Routes server messages to showError, which subclasses may override; by
                        // default it shows a toast.
                        @Override
                        public void showMessage(String message) {
                            showError(message);
                        }

                        @Override
                        public void onSuccess(FZResponse<List<D>> response) {
                            super.onSuccess(response);
                            if (generation != requestGeneration) {
                                return;
                            }
                            pageOffset += pageSize;
                            appendItems(response.data);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            if (generation != requestGeneration) {
                                return;
                            }
                            // The loading and refreshing flags are cleared in onCompleted or
                            // onError rather than onSuccess, so they are reset once the request
                            // ends.
                            loading = false;
                            refreshing = false;
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (generation != requestGeneration) {
                                return;
                            }
                            loading = false;
                            refreshing = false;
                        }
                    }));
        }
        /**
         * Does nothing once the end is reached or while a request is outstanding; otherwise it
         * requests the page at the current pageOffset.
         */
        public void loadMore() {
            if (!hasMore || loading) {
                return;
            }
            fetchPage();
        }

        /**
         * Ignored while a refresh is already running. The order matters: the generation bump
         * invalidates any in-flight page, the offset reset makes the request ask for the first
         * page, and refreshing must be true before fetchPage so appendItems clears the old items.
         */
        public void refresh() {
            if (refreshing) {
                return;
            }
            requestGeneration++;
            pageOffset = 0;
            hasMore = true;
            refreshing = true;
            fetchPage();
        }

        protected void showError(String message) {
            ToastUtils.show(message);
        }
    }

    /**
     * The four regular-video lists differ only by the listType (0 to 3) passed to getVideoList.
     * The request is built at call time, so it uses the current pageOffset. The short-video lists
     * below mirror this through getSmallVideoList.
     */
    Data<UGCVideoBean> allVideos = new Data<UGCVideoBean>(0) {
        @Override
        protected Observable<FZResponse<List<UGCVideoBean>>> createRequest() {
            return model.getVideoList(listType, pageOffset, pageSize);
        }
    };
    Data<UGCVideoBean> failedVideos = new Data<UGCVideoBean>(1) {
        @Override
        protected Observable<FZResponse<List<UGCVideoBean>>> createRequest() {
            return model.getVideoList(listType, pageOffset, pageSize);
        }
    };
    Data<UGCVideoBean> reviewVideos = new Data<UGCVideoBean>(2) {
        @Override
        protected Observable<FZResponse<List<UGCVideoBean>>> createRequest() {
            return model.getVideoList(listType, pageOffset, pageSize);
        }
    };
    Data<UGCVideoBean> passedVideos = new Data<UGCVideoBean>(3) {
        @Override
        protected Observable<FZResponse<List<UGCVideoBean>>> createRequest() {
            return model.getVideoList(listType, pageOffset, pageSize);
        }
    };
    Data<UGCSmallVideoBean> allSmallVideos = new Data<UGCSmallVideoBean>(0) {
        @Override
        protected Observable<FZResponse<List<UGCSmallVideoBean>>> createRequest() {
            return model.getSmallVideoList(listType, pageOffset, pageSize);
        }
    };
    Data<UGCSmallVideoBean> failedSmallVideos = new Data<UGCSmallVideoBean>(1) {
        @Override
        protected Observable<FZResponse<List<UGCSmallVideoBean>>> createRequest() {
            return model.getSmallVideoList(listType, pageOffset, pageSize);
        }
    };
    Data<UGCSmallVideoBean> reviewSmallVideos = new Data<UGCSmallVideoBean>(2) {
        @Override
        protected Observable<FZResponse<List<UGCSmallVideoBean>>> createRequest() {
            return model.getSmallVideoList(listType, pageOffset, pageSize);
        }
    };
    Data<UGCSmallVideoBean> passedSmallVideos = new Data<UGCSmallVideoBean>(3) {
        @Override
        protected Observable<FZResponse<List<UGCSmallVideoBean>>> createRequest() {
            return model.getSmallVideoList(listType, pageOffset, pageSize);
        }
    };

    /**
     * Restarts the regular-video list for the tag from offset 0; other tags do nothing.
     */
    @Override
    public void refreshList(VideoManagerFragment.ListTag tag) {
        switch (tag) {
            case ALL: {
                allVideos.refresh();
                break;
            }
            case PASSED: {
                passedVideos.refresh();
                break;
            }
            case REVIEW: {
                reviewVideos.refresh();
                break;
            }
            case FAILED: {
                failedVideos.refresh();
                break;
            }
        }
    }

    /**
     * Filled by loadActivityPage and returned by reference from getActivities, so a caller holding
     * it sees pages added and cleared in place.
     */
    List<UGCActivityBean> activities = new ArrayList<>();

    @Override
    public List<UGCActivityBean> getActivities() {
        return activities;
    }

    /**
     * Requests the next page of the regular-video list for the tag, if it has more and is not
     * already loading.
     */
    @Override
    public void requestList(VideoManagerFragment.ListTag tag) {
        switch (tag) {
            case ALL: {
                allVideos.loadMore();
                break;
            }
            case PASSED: {
                passedVideos.loadMore();
                break;
            }
            case REVIEW: {
                reviewVideos.loadMore();
                break;
            }
            case FAILED: {
                failedVideos.loadMore();
                break;
            }
        }
    }

    /**
     * Returns the live items list of the matching category, so the caller sees later appends and
     * clears; an unmatched tag returns null.
     */
    @Override
    public List<UGCVideoBean> getVideos(VideoManagerFragment.ListTag tag) {
        switch (tag) {
            case ALL: {
                return allVideos.items;
            }
            case PASSED: {
                return passedVideos.items;
            }
            case REVIEW: {
                return reviewVideos.items;
            }
            case FAILED: {
                return failedVideos.items;
            }
        }
        return null;
    }

    @Override
    public boolean hasMore(VideoManagerFragment.ListTag tag) {
        switch (tag) {
            case ALL: {
                return allVideos.hasMore;
            }
            case PASSED: {
                return passedVideos.hasMore;
            }
            case REVIEW: {
                return reviewVideos.hasMore;
            }
            case FAILED: {
                return failedVideos.hasMore;
            }
        }
        return false;
    }

    /**
     * Calls refresh on the short-video list for the tag, so that list restarts from offset 0
     * instead of appending.
     */
    @Override
    public void loadMore(VideoManagerFragment.ListTag tag) {
        switch (tag) {
            case ALL: {
                allSmallVideos.refresh();
                break;
            }
            case PASSED: {
                passedSmallVideos.refresh();
                break;
            }
            case REVIEW: {
                reviewSmallVideos.refresh();
                break;
            }
            case FAILED: {
                failedSmallVideos.refresh();
                break;
            }
        }
    }

    /**
     * Calls loadMore on the short-video list for the tag, which appends the next page if one
     * remains and no request is running.
     */
    @Override
    public void reloadList(VideoManagerFragment.ListTag tag) {
        switch (tag) {
            case ALL: {
                allSmallVideos.loadMore();
                break;
            }
            case PASSED: {
                passedSmallVideos.loadMore();
                break;
            }
            case REVIEW: {
                reviewSmallVideos.loadMore();
                break;
            }
            case FAILED: {
                failedSmallVideos.loadMore();
                break;
            }
        }
    }

    /**
     * Returns the live short-video items for the tag, or null for an unmatched tag.
     */
    @Override
    public List<UGCSmallVideoBean> getSmallVideos(VideoManagerFragment.ListTag tag) {
        switch (tag) {
            case ALL: {
                return allSmallVideos.items;
            }
            case PASSED: {
                return passedSmallVideos.items;
            }
            case REVIEW: {
                return reviewSmallVideos.items;
            }
            case FAILED: {
                return failedSmallVideos.items;
            }
        }
        return null;
    }

    /**
     * Fetches the creation rank list. A null or empty response still reaches showRanks as an empty
     * list, and the subList entries are copied into a new list before being passed on.
     */
    @Override
    public void loadAll() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getCreationRankList(), new FZNetBaseSubscriber<FZResponse<List<UGCCreationRankBean>>>() {
            @Override
            public void onSuccess(FZResponse<List<UGCCreationRankBean>> response) {
                super.onSuccess(response);
                // only the top five entries are shown
                List<UGCCreationRankBean> rankList = new ArrayList<>();
                if (FZUtils.isNotEmpty(response.data)) {
                    if (response.data.size() > 5) {
                        rankList.addAll(response.data.subList(0, 5));
                    } else {
                        rankList.addAll(response.data);
                    }
                }
                view.showRanks(rankList);
            }
        }));
    }
    /**
     * Requests notices from offset 0 with size 10 and keeps at most three: 10 returned shows 3,
     * and 2 returned shows 2. A null or empty result gives showNotices an empty list.
     */
    @Override
    public void loadActivities() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getNoticeList(0, 10), new FZNetBaseSubscriber<FZResponse<List<UGCNoticeListBean>>>() {
            @Override
            public void onSuccess(FZResponse<List<UGCNoticeListBean>> response) {
                super.onSuccess(response);
                List<UGCNoticeListBean> noticeList = new ArrayList<>();
                if (FZUtils.isNotEmpty(response.data)) {
                    if (response.data.size() > 3) {
                        noticeList.addAll(response.data.subList(0, 3));
                    } else {
                        noticeList.addAll(response.data);
                    }
                }
                view.showNotices(noticeList);
            }
        }));
    }

    /**
     * Shows progress, then requests the show list. Status 1 calls setListLoading(true); any other
     * status calls setListLoading(false) and toasts the server msg. A server message also sets it
     * to false. Progress is hidden in onCompleted or onError.
     */
    @Override
    public void loadCreations() {
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getShowList(), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMessage(String message) {
                super.showMessage(message);
                view.setListLoading(false);
            }

            @Override
            public void onSuccess(FZResponse fzResponse) {
                super.onSuccess(fzResponse);
                if (fzResponse.status == 1) {
                    view.setListLoading(true);
                } else {
                    view.setListLoading(false);
                    ToastUtils.show(fzResponse.msg);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.setListLoading(false);
                view.hideProgress();
            }
        }));
    }

    /**
     * Paging state for the activity list driven by loadRankList and loadActivityPage, kept apart
     * from Data; pageSize here is 3.
     */
    protected boolean loadingActivities;
    protected int pageOffset;
    protected int pageSize = 3;
    protected boolean refreshingActivities = false;
    protected boolean loadingMore;
    protected boolean hasMoreActivities;

    /**
     * Restarts the activity list: the offset returns to 0, and refreshingActivities makes the next
     * success clear the old activities before adding the first page.
     */
    @Override
    public void loadRankList() {
        pageOffset = 0;
        refreshingActivities = true;
        loadActivityPage();
    }

    /**
     * Requests filtered activities at the current offset with fixed filter arguments. On success
     * it clears the list on refresh, advances the offset by 3, and ends paging on a null, empty or
     * short page. It calls showLoadComplete only when data arrived; e.g. 2 items are added and end
     * paging.
     */
    private void loadActivityPage() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getFilteredActivityList(pageOffset, pageSize, "1", ""), new FZNetBaseSubscriber<FZResponse<List<UGCActivityBean>>>() {
            @Override
            public void onSuccess(FZResponse<List<UGCActivityBean>> response) {
                super.onSuccess(response);
                if (refreshingActivities) {
                    activities.clear();
                }
                pageOffset += pageSize;
                loadingActivities = false;
                refreshingActivities = false;
                if (response.data == null || response.data.isEmpty()) {
                    hasMoreActivities = false;
                } else {
                    activities.addAll(response.data);
                    if (response.data.size() < pageSize) {
                        hasMoreActivities = false;
                    }
                    view.showLoadComplete();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingMore = false;
            }
        }));
    }


    /**
     * Sends updateVideo for the uuid and calls showEmptyView on success; the local video lists are
     * not changed here.
     */
    @Override
    public void deleteVideo(String uuid) {
        subscriptions.add(
                FZNetBaseSubscription.subscribe(model.updateVideo(uuid), new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse fzResponse) {
                        super.onSuccess(fzResponse);
                        view.showEmptyView();
                    }
                }));
    }

    /**
     * Sends deleteDraft for the uuid and calls showEmptyView on success.
     */
    @Override
    public void deleteNotice(String uuid) {
        subscriptions.add(
                FZNetBaseSubscription.subscribe(model.deleteDraft(uuid), new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse fzResponse) {
                        super.onSuccess(fzResponse);
                        view.showEmptyView();
                    }
                }));
    }

    /**
     * Parses nature as an int, which throws NumberFormatException before any request if it is not
     * numeric. It fetches the box detail, keeps its srt, then chains a download of cover to path
     * whose progress integers are ignored. Only onCompleted, after the download, shows the
     * creation item; an error in either step hides progress and shows a fixed failure toast.
     */
    @Override
    public void updateVideoInfo(String cover, String path, String title, String nature, int length) {
        // holds the box subtitle until the download has finished
        String[] srts = new String[1];
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(
                model.getBoxDetailByNature(Integer.parseInt(nature))
                        .flatMap(response -> {
                            srts[0] = response.data.srt;
                            return FZNetManager.getInstance().downloadWithProgress(cover, path);
                        }),
                new FZDefaultSubscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.hideProgress();
                        view.showCreationItem(path, srts[0], nature, length);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideProgress();
                        ToastUtils.show("下载失败，请重新尝试!");
                    }
                }
        ));
    }

    /**
     * Does the same box lookup without a download. On success it shows the creation item with
     * cover as its path and the box srt, then hides progress; an error only hides progress.
     */
    @Override
    public void saveVideoInfo(String cover, String title, String nature, int length) {
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(
                model.getBoxDetailByNature(Integer.parseInt(nature)),
                new FZNetBaseSubscriber<FZResponse<UGCBoxDetailBean>>() {
            @Override
            public void onSuccess(FZResponse<UGCBoxDetailBean> response) {
                super.onSuccess(response);
                view.showCreationItem(cover, response.data.srt, nature, length);
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }
        }));
    }

}
