/*
 * Fragment that shows a presenter's data in a swipe-refresh grid. onCreateView inflates the layout
 * and adds an FZSwipeRefreshGridView that fills it. The list view calls for loading, empty, error
 * and load-more all go to that view. The empty view's retry button calls reload, which shows
 * loading and subscribes the presenter again.
 */
package refactor.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.FZIListDataView;
import refactor.common.baseUi.RefreshView.FZIRefreshGridView;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshGridView;

public class FZBaseGridFragment<T extends FZIBasePresenter> extends FZBaseFragment<T> implements FZIListDataView {
    /**
     * Null until onCreateView, so the methods that use it must not run before then.
     */
    protected FZIRefreshGridView mRefreshView;

    /**
     * Whether the grid's items can be selected for editing; subclasses redraw on setEditable.
     */
    protected boolean editable;

    @Override
    public void showLoading() {
        mRefreshView.showLoading();
    }

    @Override
    public void hideLoading() {
        mRefreshView.hideLoading();
    }

    @Override
    public void showEmpty() {
        mRefreshView.showEmpty();
    }

    public void showList(boolean isHasMore) {
        // Only turns load-more on or off.
        setLoadMoreEnabled(isHasMore);
    }

    public void showError() {
        // Stops the refresh indicator first, then shows the network error in the empty view.
        mRefreshView.setRefreshing(false);
        mRefreshView.getEmptyView().showNetworkError();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * The back key reached the page; subclasses close or step back.
     */
    public void onBack() {
    }

    protected void initRefreshView(ViewGroup parent) {
        // The grid is added to the root of the inflated layout and fills it.
        mRefreshView = new FZSwipeRefreshGridView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parent.addView((View) mRefreshView, params);
        mRefreshView.getEmptyView().setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
    }

    @Override
    public void setLoadMoreEnabled(boolean hasMore) {
        mRefreshView.setLoadMoreEnabled(hasMore);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.welvonor_fragment_refresh_grid_view, container, false);
        initRefreshView((ViewGroup) view);
        return view;
    }

    /**
     * Shows the loading view and asks the presenter to subscribe again, without unsubscribing
     * first.
     */
    protected void reload() {
        showLoading();
        if (mPresenter != null) {
            mPresenter.subscribe();
        }
    }

}
