/*
 * Base fragment that places a swipe-refresh RecyclerView into its layout and maps the list-view
 * calls (loading, empty, list, error, load-more) onto it. onCreateView calls the overridable
 * createContentView and finds rl_content. Then initRecyclerView adds the refresh view at full
 * size, wires the empty-view retry to reload, sets the refresh color and feeds scroll events to
 * FZRecyclerScrollUtil. showList, showEmpty and showError also close any waiting dialog. showEmpty
 * and showError return quietly when the refresh view does not exist yet, while showLoading,
 * hideLoading and setLoadMoreEnabled do not check for it.
 */
package refactor.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.peiyin.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.baseUi.FZIListDataView;
import refactor.common.baseUi.FZRecyclerScrollUtil;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;

/**
 * 通用的 swipeRefreshLayout + recyclerView + 上拉加载功能 的 Fragment 基类
 */
public class FZBaseRecyclerFragment<T extends FZIBasePresenter> extends FZBaseFragment<T> implements FZIListDataView {

    /**
     * Assigned only in initRecyclerView.
     */
    protected FZSwipeRefreshRecyclerView mRefreshView;
    /**
     * Receives every scroll event from the listener set in initRecyclerView and serves
     * scrollToPosition.
     */
    protected FZRecyclerScrollUtil scrollUtil;
    /**
     * Null when the created layout has no rl_content view, since findViewById then returns null.
     */
    protected RelativeLayout contentLayout;

    @Override
    public void showLoading() {
        mRefreshView.showLoading();
    }

    @Override
    public void hideLoading() {
        mRefreshView.hideLoading();
    }

    /**
     * The list's answer (shown, empty or failed) ends the loading that showLoading began, also
     * where a page shows it as the waiting dialog (FZMatchSelfListFragment).
     */
    @Override
    public void showEmpty() {
        cancelWaitingDialog();
        if (mRefreshView == null) {
            return;
        }
        mRefreshView.showEmpty();
    }

    protected void scrollToPosition(int position) {
        // scrollUtil is created after mRefreshView, so a non-null scrollUtil means mRefreshView
        // exists and the second check cannot fail on it.
        if (scrollUtil != null && mRefreshView.getRecyclerView() != null) {
            scrollUtil.scrollToPosition(position, mRefreshView.getRecyclerView());
        }
    }

    /**
     * Overriding layouts must have a ViewGroup root and an rl_content RelativeLayout, because
     * onCreateView casts both.
     */
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(2131493347, container, false);
    }

    /**
     * 点击空页面时重新加载数据
     */
    protected void reload() {
        // The loading pane shows first, and loadData is skipped when no presenter has been set.
        showLoading();
        if (mPresenter != null) {
            mPresenter.loadData();
        }
    }

    public void showList(boolean isHasMore) {
        // Closes the waiting dialog, then turns load-more on only when isHasMore is true.
        cancelWaitingDialog();
        setLoadMoreEnabled(isHasMore);
    }

    public void showError() {
        cancelWaitingDialog();
        // A page queued in a pager (e.g. the FM course's contents) can get its first result before its view exists.
        if (mRefreshView == null) {
            return;
        }
        // Hiding the loading pane first lets the network-error pane take its place.
        hideLoading();
        mRefreshView.getEmptyView().showNetworkError();
    }

    @Override
    public void setLoadMoreEnabled(boolean wantLoad) {
        mRefreshView.setLoadMoreEnabled(wantLoad);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View createView = createContentView(inflater, container);
        contentLayout = (RelativeLayout) createView.findViewById(R.id.rl_content);
        // The refresh view is added to the root that was created, not to contentLayout.
        initRecyclerView((ViewGroup) createView);
        return createView;
    }

    /**
     * Sets up the empty view of the list; its retry reloads. Runs once the refresh view exists.
     */
    public void initEmptyView() {
        mRefreshView.getEmptyView().setOnRetryListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                reload();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    protected void initRecyclerView(ViewGroup baseContentView) {
        mRefreshView = new FZSwipeRefreshRecyclerView(getContext());

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        baseContentView.addView(mRefreshView, params);

        // Must follow the creation of mRefreshView, because initEmptyView dereferences it.
        initEmptyView();

        mRefreshView.getSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(requireContext(), 2131099714));

        // Created before the listener is registered, so the scroll callbacks never see it null.
        scrollUtil = new FZRecyclerScrollUtil();
        mRefreshView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The util gets the RecyclerView itself on each event, not the dx and dy deltas.
                scrollUtil.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollUtil.onScrolled(recyclerView);
            }
        });
    }
}
