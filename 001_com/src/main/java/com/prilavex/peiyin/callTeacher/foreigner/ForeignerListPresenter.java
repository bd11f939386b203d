/*
 * Manages a paged list of foreign teachers for a view, holding the rows, their paging offset and
 * the optional filter map. Rows come from Rx subscriptions gathered in one CompositeSubscription,
 * while ads, recharge orders and activity joins come from ProgressTask subclasses that report back
 * through OnLoadFinished, keyed by task name. A refresh rebuilds the list and then fetches the
 * list ad, which triggers the view refresh. An empty or null first page, or a failed refresh,
 * swaps in recommended teachers instead. onDestroy cancels the tasks and unsubscribes everything,
 * so no callback reaches the view afterwards.
 */
package com.prilavex.peiyin.callTeacher.foreigner;

import android.app.Activity;
import android.content.Context;

import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.thirdparty.alipay.AlipayTool;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.advert.RefreshHelper;
import com.prilavex.peiyin.baseclass.BasePresenter;
import com.prilavex.peiyin.me.wallet.RechargeAdvert;
import com.prilavex.peiyin.me.wallet.RechargeOrder;
import com.prilavex.peiyin.model.Advert;
import com.prilavex.peiyin.model.LoadMore;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import refactor.business.learn.model.FZLearnModel;
import refactor.business.learn.model.bean.FZEmptyTeacher;
import refactor.business.main.courseFilter.model.bean.FZCourseFilterTag;
import refactor.common.baseUi.filterTag.view.FZIFilterTag;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * OnLoadFinished receives results from the ProgressTask subclasses, and onResult receives Alipay
 * payment results for orders started in the "GetRechargeOrderTask" branch.
 */
public class ForeignerListPresenter extends BasePresenter implements AlipayTool.PayResultListner, OnLoadFinishListener {

    /**
     * Mixed rows for the view: ForeignerItemBean, Advert, FZEmptyTeacher and the shared loadMore
     * footer, which the code keeps as the last row.
     */
    public List<Object> iListItems = new ArrayList<>();
    public boolean isLoading = false;
    public boolean isHasMore = true;
    public static final int AD_INDEX = 4;
    public Advert advert;
    public RechargeAdvert rechargeAdvert;
    private Activity activity;
    private IForeignerListView foreignerListView;
    private GetForeignerList getForeignerList;
    private boolean isRefresh;
    /**
     * Offset of the next page; it advances by rows per load-more and is rolled back when that load
     * fails.
     */
    private int start = 0;
    private int rows = 10;
    private GetListAd getListAd;
    private GetFullAd getFullAd;
    private LoadMore loadMore;
    /**
     * When null, loadCommendList asks for the default recommendations instead of filtered ones.
     */
    private Map<String, String> filterParams;
    private CompositeSubscription mSubscription;
    private FZLearnModel mModel;
    private List<FZIFilterTag> mFilterTags = new ArrayList<>();

    public ForeignerListPresenter(Activity activity, IForeignerListView view) {
        this.foreignerListView = view;
        this.activity = activity;
        loadMore = new LoadMore();
        mSubscription = new CompositeSubscription();
        mModel = new FZLearnModel();
    }

    /**
     * Resets paging so the success callback clears the list before adding page one.
     */
    public void loadData() {
        isRefresh = true;
        start = 0;
        loadForeignerList();
        // Filter tags are fetched only while none are held, so a failed fetch is retried on the
        // next loadData.
        if (mFilterTags.isEmpty()) {
            loadFilterTag();
        }


    }

    private void loadFilterTag() {
        mSubscription.add(FZNetBaseSubscription.subscribe(mModel.getFilterTags(),
                new FZNetBaseSubscriber<FZResponse<List<FZCourseFilterTag>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZCourseFilterTag>> listFZResponse) {
                        super.onSuccess(listFZResponse);
                        mFilterTags.addAll(listFZResponse.data);
                    }

                    // Failures are deliberately ignored here, which leaves mFilterTags empty.
                    @Override
                    public void showToast(String s) {

                    }
                }));
    }

    public void setFilterParams(Map<String, String> map) {
        filterParams = map;
    }

    public List<FZIFilterTag> getFilterTags() {
        return mFilterTags;
    }

    /**
     * Uses start, rows and isRefresh as set by the caller, so call it through loadData or
     * loadMoreForeignerList rather than directly.
     */
    public void loadForeignerList() {
        isLoading = true;
        mSubscription.add(FZNetBaseSubscription.subscribe(mModel.getForeignerList("", start, rows, filterParams),
                new FZNetBaseSubscriber<FZResponse<List<ForeignerItemBean>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<ForeignerItemBean>> listFZResponse) {
                        super.onSuccess(listFZResponse);
                        isLoading = false;
                        List<ForeignerItemBean> list = listFZResponse.data;
                        if (isRefresh) iListItems.clear();
                        if (list != null) {
                            // On a refresh the list was just cleared, so size is 0 and an empty
                            // page falls back to recommendations. During load-more, the existing
                            // rows stay and the footer switches to "no more".
                            if (list.isEmpty()) {
                                if (iListItems.size() > 1) {
                                    loadMore.isNoMore = true;
                                    foreignerListView.refreshList();
                                } else {
                                    loadCommendList();
                                }
                            } else {
                                if (isRefresh) iListItems.clear();
                                else iListItems.remove(loadMore);
                                // A full page suggests more data: 10 items with rows 10 gives
                                // true, while 7 gives false and marks the footer as no more.
                                isHasMore = (list.size() == rows);
                                loadMore.isNoMore = !isHasMore;
                                iListItems.addAll(list);
                                iListItems.add(loadMore);
                                // On refresh the view is redrawn by the GetListAd callback once
                                // the ad result arrives, not here.
                                if (isRefresh) loadForeignerListAd();
                                else foreignerListView.refreshList();

                            }
                        } else loadCommendList();
                    }

                    @Override
                    public void showToast(String msg) {
                        super.onFail(msg);
                        isLoading = false;
                        // A failed refresh shows recommendations, while a failed load-more undoes
                        // the offset step so a retry asks for the same page.
                        if (isRefresh) loadCommendList();
                        else start -= rows;
                    }
                }));
    }

    /**
     * Example: from start 0, one call requests offset 10. If that request fails, start returns to
     * 0.
     */
    public void loadMoreForeignerList() {
        start += rows;
        isRefresh = false;
        loadForeignerList();
    }

    public void loadForeignerListAd() {
        getListAd = new GetListAd(activity, this);
        getListAd.execute();
    }

    public void loadFullAd() {
        // Records when the full-screen ad was last requested, under the same
        // "ad_foreigner_teacher" key that loadAd checks through RefreshHelper.
        CacheUtils.putLong(IShowDubbingApplication.getInstance().getContext(), "file_active_last", "ad_foreigner_teacher", System.currentTimeMillis());

        getFullAd = new GetFullAd(activity, this);
        getFullAd.execute();
    }

    public void loadAd() {
        if (RefreshHelper.isNeedRefresh("ad_foreigner_teacher")) {
            // Clearing isRefresh makes the GetListAd handler skip adding a second Advert when one
            // is already in the list.
            isRefresh = false;
            loadForeignerListAd();
            loadFullAd();
        }
    }

    /**
     * Replaces the whole list with an empty-state row, any recommended teachers and a footer fixed
     * at "no more". Only the success callback is overridden here, so on failure the rows stay as
     * they were.
     */
    private void loadCommendList() {

        Observable<FZResponse<List<ForeignerItemBean>>> ob = null;
        if (filterParams != null) {
            ob = mModel.getRecommendTeachers(filterParams);
        } else {
            ob = mModel.getDefaultRecommendTeachers();
        }
        mSubscription.add(FZNetBaseSubscription.subscribe(ob,
                new FZNetBaseSubscriber<FZResponse<List<ForeignerItemBean>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<ForeignerItemBean>> listFZResponse) {
                        super.onSuccess(listFZResponse);
                        iListItems.clear();
                        iListItems.add(new FZEmptyTeacher(foreignerListView.getEmptyTip()));
                        if (listFZResponse.data != null) iListItems.addAll(listFZResponse.data);
                        loadMore.isNoMore = true;
                        loadMore.noMoreText = foreignerListView.getNoMoreText();
                        iListItems.add(loadMore);
                        foreignerListView.refreshList();
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getForeignerList != null)
            getForeignerList.cancel(true);
        if (getListAd != null)
            getListAd.cancel(true);
        if (getFullAd != null)
            getFullAd.cancel(true);
        // Unsubscribing the composite stops pending Rx callbacks from touching the view or list
        // after destruction.
        mSubscription.unsubscribe();
    }

    /**
     * Each case label must match the task name passed to the ProgressTask constructor, or the
     * result is dropped silently.
     */
    @Override
    public void OnLoadFinished(String taskName, Object oj) {
        switch (taskName) {
            // Mirrors the success path of loadForeignerList, for results delivered by a
            // GetForeignerList task.
            case "GetForeignerList":
                isLoading = false;
                List list = (List) oj;
                if (isRefresh) iListItems.clear();
                if (list != null) {
                    if (list.isEmpty()) {
                        if (iListItems.size() > 1) {
                            loadMore.isNoMore = true;
                            foreignerListView.refreshList();
                        } else {
                            loadCommendList();
                        }
                    } else {
                        if (isRefresh) iListItems.clear();
                        else iListItems.remove(loadMore);
                        isHasMore = (list.size() == rows);
                        loadMore.isNoMore = !isHasMore;
                        iListItems.addAll(list);
                        iListItems.add(loadMore);
                        if (isRefresh) loadForeignerListAd();
                        else foreignerListView.refreshList();
                    }
                } else loadCommendList();
                break;

            case "GetListAd":
                advert = (Advert) oj;
                if (advert != null) {
                    // On a refresh the list was just rebuilt without an ad, so no duplicate check
                    // is needed there.
                    if (!isRefresh) {
                        boolean isExist = false;
                        for (Object obj : iListItems) {
                            if (obj instanceof Advert) {
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            addAd();
                        }
                    } else addAd();
                } else {
                    // A null ad removes the last Advert found in the list, so an outdated ad does
                    // not linger.
                    int adPos = -1;
                    for (int i = 0; i < iListItems.size(); i++) {
                        Object obj = iListItems.get(i);
                        if (obj instanceof Advert)
                            adPos = i;
                    }
                    if (adPos >= 0)
                        iListItems.remove(adPos);
                }
                foreignerListView.refreshList();
                break;
            case "GetFullAd":
                rechargeAdvert = (RechargeAdvert) oj;
                if (rechargeAdvert != null) {
                    // When this ad id was seen before, RefreshHelper decides whether to show it
                    // again. A new id is always shown.
                    if (CacheUtils.getInt(activity, "file_active_last",
                            "key_foreignteacher_active_id", 0) == rechargeAdvert.id) {
                        if (RefreshHelper.isNeedShow("ad_foreigner_teacher"))
                            foreignerListView.showFullAd();
                    } else
                        foreignerListView.showFullAd();
                }
                break;
            case "GetRechargeOrderTask":
                RechargeOrder order = (RechargeOrder) oj;
                // The presenter is the pay listener, so the outcome ends up in onResult.
                if (order != null)
                    AlipayTool.getInstance().pay(RechargeOrder.getRechargeInfo(order),
                            activity, this);
                break;
            case "JoinActTask":
                if (Result.CheckResult((Result) oj, activity)) {
                    ToastUtils.showRes(activity, R.string.toast_suc_get);
                }
                break;
        }
    }

    // Inserts the ad at AD_INDEX, or before the load-more footer when the list is shorter.
    private void addAd() {
        // The same rule as the full ad, with list-ad keys: a remembered id shows only when
        // RefreshHelper allows, and a new id shows unconditionally.
        if (CacheUtils.getInt(activity, "file_active_last",
                "key_foreignteacher_list_active_id", 0) == advert.id) {
            if (RefreshHelper.isNeedShow("ad_foreigner_list")) {
                if (iListItems.size() > AD_INDEX)
                    iListItems.add(AD_INDEX, advert);
                else if (iListItems.size() > 0)
                    iListItems.add(iListItems.size() - 1, advert);
            }
        } else {
            // Example: 11 rows (10 teachers and a footer) puts the ad at index 4, as the fifth
            // row. With 3 rows it goes at index 2, just before the footer. An empty list gets no
            // ad.
            if (iListItems.size() > AD_INDEX)
                iListItems.add(AD_INDEX, advert);
            else if (iListItems.size() > 0)
                iListItems.add(iListItems.size() - 1, advert);
        }
    }


    /**
     * Shows the payment message whatever the result code.
     */
    @Override
    public void onResult(int resultCode, String msg) {
        ToastUtils.show(activity, msg);
    }


    class GetForeignerList extends ProgressTask {

        ForeignerListPresenter presenter;

        protected GetForeignerList() {
            super(null);
        }

        @Override
        protected Object loadInBackground() throws Exception {
            return fetchForeignerList();
        }

        /**
         * Reads the page offset, size and filters from the presenter field, so that field must be
         * set before execute.
         */
        protected List<ForeignerItemBean> fetchForeignerList() throws Exception {
            return NetInterface.getInstance().getForeignerList("", "", presenter.start, presenter.rows, presenter.filterParams);
        }
    }

    class GetListAd extends ProgressTask {
        @Override
        protected Object loadInBackground() throws Exception {
            return fetchListAd();
        }

        protected GetListAd(Context context, OnLoadFinishListener onLoadFinishListener) {
            // The name "GetListAd" routes the result to the matching OnLoadFinished case, and
            // setShowProgress(false) keeps the load from showing any progress UI.
            super(context, "GetListAd", onLoadFinishListener);
            setShowProgress(false);
        }

        protected Advert fetchListAd() throws Exception {
            return NetInterface.getInstance().getAdvert("fortch_list");
        }
    }

    class GetFullAd extends ProgressTask {
        @Override
        protected Object loadInBackground() throws Exception {
            return fetchFullAd();
        }

        protected GetFullAd(Context context, OnLoadFinishListener onLoadFinishListener) {
            // The name "GetFullAd" routes the result to its OnLoadFinished case, which decides
            // whether to show the full-screen ad.
            super(context, "GetFullAd", onLoadFinishListener);
            setShowProgress(false);
        }

        protected RechargeAdvert fetchFullAd() throws Exception {
            return NetInterface.getInstance().getRechargeAdvert("fortch");
        }
    }
}
