/*
 * Abstract base for UGC list fragments that builds its view in code: a SwipeRefreshLayout wrapping
 * a vertical RecyclerView whose adapter gets the list returned by getData(). Subclasses supply the
 * row holder, the data, click handling and onRefresh. Scrolling down to the end while hasMore is
 * set calls onLoadMore once. setRefreshing(hasMore) must follow each load to redraw the rows, stop
 * the spinner and allow the next page.
 */
package com.fz.ugc.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

/**
 * Base of the UGC list fragments: a pull-to-refresh list of getData(), which asks for the next page
 * (onLoadMore) when scrolled to its end while there is more.
 */
public abstract class FZBaseListFragment<D> extends FZBaseFragment<Object> implements SwipeRefreshLayout.OnRefreshListener {

    protected CommonRecyclerAdapter<D> adapter;
    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;

    /**
     * False until setRefreshing(true). It is cleared before onLoadMore, so one reach of the end
     * requests only one page.
     */
    private boolean hasMore;

    protected abstract BaseViewHolder<D> createItemViewHolder();

    protected abstract List<D> getData();

    protected abstract void onItemClick(View view, int position);

    public abstract void onLoadMore();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        refreshLayout = new SwipeRefreshLayout(inflater.getContext());
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // getData() is called once, when the view is built. Every row holder comes from
        // createItemViewHolder, whatever the viewType.
        adapter = new CommonRecyclerAdapter<D>(getData()) {
            @Override
            public BaseViewHolder<D> createItemViewHolder(int viewType) {
                return FZBaseListFragment.this.createItemViewHolder();
            }
        };
        adapter.setOnItemClickListener(this::onItemClick);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Fires only on a downward scroll (dy > 0) when the list cannot scroll further
                // down and no refresh is running. For example, a fling that hits the end while
                // hasMore is true calls onLoadMore once.
                if (hasMore && !refreshLayout.isRefreshing() && dy > 0 && !view.canScrollVertically(1)) {
                    hasMore = false;
                    onLoadMore();
                }
            }
        });
        refreshLayout.addView(recyclerView);
        refreshLayout.setOnRefreshListener(this);
        return refreshLayout;
    }

    /** The list has been loaded; hasMore: further pages can be loaded. */
    public void setRefreshing(boolean hasMore) {
        // Records whether more pages exist and also re-arms the scroll trigger for the next page.
        this.hasMore = hasMore;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        finishRefresh();
    }

    public void finishRefresh() {
        // refreshLayout is null before onCreateView, so a call made earlier is ignored.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
