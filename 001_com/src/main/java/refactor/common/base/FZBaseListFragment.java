/*
 * Base fragment that fills its inflated layout with a swipe-refresh list view and passes the
 * list-view calls (loading, empty, error, load-more) on to it. onCreateView inflates the root, and
 * initListView adds the refresh list to that root at full size. initListView also wires the empty
 * view's retry to reload, which shows loading and asks the presenter for data. refreshListView is
 * only set in initListView, so every state method needs onCreateView to have run first.
 */
package refactor.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.baseUi.FZIListDataView;
import refactor.common.baseUi.RefreshView.FZIRefreshListView;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshListView;

/**
 * 主要作用：方便显示刷新列表
 */
public class FZBaseListFragment<T extends FZIBasePresenter> extends FZBaseFragment<T> implements FZIListDataView {

    /**
     * Created in initListView and null until then; the show, hide and load-more methods use it
     * without a null check.
     */
    protected FZIRefreshListView refreshListView;

    @Override
    public void showLoading() {
        refreshListView.showLoading();
    }

    @Override
    public void hideLoading() {
        refreshListView.hideLoading();
    }

    @Override
    public void showEmpty() {
        refreshListView.showEmpty();
    }

    /**
     * A shown list only changes paging: isHasMore true keeps pull-up loading on, and false turns
     * it off.
     */
    public void showList(boolean isHasMore) {
        setLoadMoreEnabled(isHasMore);
    }

    public void showError() {
        // Stops the pull-to-refresh spinner before the empty view switches to its network-error
        // state, so a failed refresh does not stay spinning.
        refreshListView.setRefreshing(false);
        refreshListView.getEmptyView().showNetworkError();
    }

    protected void initListView(ViewGroup baseContentVew) {
        refreshListView = new FZSwipeRefreshListView(getContext());

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        baseContentVew.addView((View) refreshListView, params);

        refreshListView.getEmptyView().setOnRetryListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                reload();
                // Reports the click to the Sensors analytics helper after the reload has started.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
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

    @Override
    public void setLoadMoreEnabled(boolean wantLoad) {
        refreshListView.setLoadMoreEnabled(wantLoad);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is cast to ViewGroup for initListView, so the layout's root must be a
        // ViewGroup.
        View view = inflater.inflate(2131493347, container, false);
        initListView((ViewGroup) view);
        return view;
    }
}
