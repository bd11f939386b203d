/*
 * Puts a layout holding a swipe-refresh recycler view inside the toolbar page. The empty, error,
 * loading and has-more calls of the list view go straight to that widget.
 */
package com.fz.lib.base.fragment;

import com.fz.lib.base.R;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.ui.refreshview.IListView;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;

public class RecyclerFragment<P extends IBasePresenter> extends MvpFragment<P> implements IListView {

    protected SwipeRefreshRecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.base_fragment_base_recyclerview;
    }

    @Override
    public void initView() {
        // initView runs inside onCreateView after the content layout is inflated. The show and
        // setHasMore methods need it to have run, or recyclerView is still null.
        recyclerView = (SwipeRefreshRecyclerView) rootView.findViewById(R.id.sr_recycler_view);
    }

    @Override
    public void showEmpty() {
        recyclerView.showEmpty();
    }

    @Override
    public void showError() {
        recyclerView.showError();
    }

    @Override
    public void showLoading() {
        recyclerView.showLoading();
    }

    @Override
    public void setHasMore(boolean hasMore) {
        recyclerView.setHasMore(hasMore);
    }
}
