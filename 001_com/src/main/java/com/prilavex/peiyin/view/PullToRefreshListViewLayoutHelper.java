/*
 * Wraps a pull-to-refresh list with a progress bar and an empty-state view, and drives paging of a
 * BaseListAdapter through a LoadMoreListener. loadingFirstTime and pull-to-refresh both ask the
 * listener for page 0. The caller brackets each load with preLoading and then onFinishLoading,
 * passing the fetched list or null on failure. onFinishLoading uses the isFirstLoading and
 * isRefreshing flags to decide whether to clear the adapter and whether more pages may load, then
 * reports the page and outcome to an optional OnloadFinishListener.
 */
package com.prilavex.peiyin.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;

import java.util.List;

/**
 * 对共有的pullToRefresh + listview + 列表为空提示，以及进度条逻辑进行再次的封装
 */
public class PullToRefreshListViewLayoutHelper<T> {

    private PullToRefreshWeiyiListView pullToRefreshListView;

    private ProgressBar progressBar;

    private PagedItemListView listView;

    private View vNothing;

    private BaseListAdapter<T> adapter;

    private PagedItemListView.LoadMoreListener listener;

    /**
     * True until the first onFinishLoading call. It controls the progress bar and the first-page
     * handling.
     */
    private boolean isFirstLoading = true;

    private OnloadFinishListener finishListener;

    /**
     * Set by pull-to-refresh and cleared when that refresh's result arrives, so the result
     * replaces the list instead of being appended.
     */
    private boolean isRefreshing;

    public PullToRefreshListViewLayoutHelper(View v, BaseListAdapter<T> adapter, PagedItemListView.LoadMoreListener listener, AdapterView.OnItemClickListener onItemClickListener) {
        super();
        pullToRefreshListView = (PullToRefreshWeiyiListView) v.findViewById(R.id.list);
        progressBar = (ProgressBar) v.findViewById(R.id.progressbar);
        listView = (PagedItemListView) pullToRefreshListView.getRefreshableView();
        vNothing = v.findViewById(R.id.ll_no_art);
        this.adapter = adapter;
        listView.setOnItemClickListener(onItemClickListener);
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        listView.setHeaderDividersEnabled(false);
        listView.setAdapter(adapter);
        listView.setLoadMoreListener(listener);
        // The list view is also the scroll listener, so scroll events reach it through the
        // pull-to-refresh wrapper.
        pullToRefreshListView.setOnScrollListener(listView);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                isRefreshing = true;
                // Paging is off during a refresh and is turned back on only if the new first page
                // is full.
                listView.setLoadingMoreEnable(false);
                listener.OnLoadMore(0);// 重新刷新
            }
        });
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    public void showNothing() {
        vNothing.setVisibility(View.VISIBLE);
    }

    public void hideNothing() {
        vNothing.setVisibility(View.INVISIBLE);
    }

    public interface OnloadFinishListener {
        /**
         * @param currentPage 当前页数
         * @param success 是否加载成功
         */
        public void onloadFinished(int currentPage, boolean success);
    }

    public void preLoading() {
        if (isFirstLoading)
            showProgress();
        hideNothing();
    }

    public void onFinishLoading(List<T> listData) {
        hideProgress();// 隐藏进度条
        pullToRefreshListView.onRefreshComplete();// 下拉刷新的view完成刷新
        if (listData != null) {
            if (isFirstLoading) {// 第一次刷新的时候加入
                // A page size of 10 is assumed: a full first page enables loading more, and
                // setting the adapter again adds the footer.
                if (listData.size() == 10) {// 如果第一页满十个
                    listView.setLoadingMoreEnable(true);
                    listView.setAdapter(adapter);// 设置foot
                }
            } else if (isRefreshing) {// 点击重新加载
                listView.resetListViewPage();// 重置界面，清空数据
                adapter.clear();
                if (listData.size() == 10) {// 如果第一页满十个
                    listView.setLoadingMoreEnable(true);
                    listView.setAdapter(adapter);// 设置foot
                }
                isRefreshing = false;
            } else {// 后续loadMore
                // A later page with fewer than 10 items is taken as the last one. For example, 7
                // items turns paging off.
                if (listData != null && listData.size() < 10) {// 如果不满十个
                    listView.setLoadingMoreEnable(false);
                }
            }
            adapter.addAll(listData);
            listView.onLoadDone();
        } else {// 加载失败
            listView.onLoadFailed();
        }

        // 传递加载页面完成消息和结果
        if (finishListener != null) {
            finishListener.onloadFinished(listView.currentPage, listData == null ? false : true);
        }
        // 重置首次加载标记
        isFirstLoading = false;

        // The empty state follows the adapter's count, so a failed first load with no items shows
        // the no-content view.
        if (adapter.getCount() == 0) {
            showNothing();
        } else {
            hideNothing();
        }
    }

    public void setFinishListener(OnloadFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public void loadingFirstTime() {// 加载第一页
        if (isFirstLoading) {
            listener.OnLoadMore(0);// 初始加载
        }
    }

    public void setHasNoWord(String str) {
        ((TextView) vNothing.findViewById(R.id.tv_has_no)).setText(str);

    }

    public void onRefreshComplete() {
        pullToRefreshListView.onRefreshComplete();
    }
}
