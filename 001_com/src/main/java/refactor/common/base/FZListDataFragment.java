/*
 * Fragment that shows the presenter's data list in the refresh view through a
 * CommonRecyclerAdapter. onCreateView builds the adapter and wires the listeners. Pull-to-refresh
 * goes through the overridable onRefresh to presenter.refresh, load-more goes straight to
 * presenter.loadMore, and item clicks and long clicks go to subclass hooks. Subclasses supply the
 * item ViewHolder and can replace the adapter or the layout manager.
 */
package refactor.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.common.baseUi.RefreshView.FZRefreshListener;

/**
 * 通用的列表展示fragment
 * 对应的presenter需实现FZListDataContract.Presenter
 */
public abstract class FZListDataFragment<P extends FZListDataContract.Presenter<D>, D> extends FZBaseRecyclerFragment<P> implements FZListDataContract.View<P> {

    protected CommonRecyclerAdapter<D> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the super call and before the view is returned; it uses mRefreshView and
        // mPresenter, so both must be ready by this point.
        setupRecyclerView();
        return view;
    }

    // 创建adapter, 子类可覆写
    protected CommonRecyclerAdapter<D> createAdapter() {
        // The adapter is built on the presenter's own data list, so the presenter must exist
        // before onCreateView. Every view type gets a holder from createViewHolder.
        return new CommonRecyclerAdapter<D>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<D> createItemViewHolder(int viewType) {
                return FZListDataFragment.this.createViewHolder();
            }
        };
    }

    // 初始化列表
    protected void setupRecyclerView() {
        // The adapter is created first because it is handed to the refresh view and then given the
        // click listeners.
        mAdapter = createAdapter();
        mRefreshView.getSwipeRefreshLayout().setColorSchemeResources(2131099714);
        mRefreshView.setLayoutManager(getLayoutManager());
        mRefreshView.setAdapter(mAdapter);
        mRefreshView.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {
                // Goes through the overridable onRefresh, so a subclass can change refresh
                // behaviour; load-more has no such hook.
                FZListDataFragment.this.onRefresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        mAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FZListDataFragment.this.onItemClick(view, position);
            }
        });
        mAdapter.setOnItemLongClickListener(new CommonRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                // The return value tells whether the long click was consumed; the default hook
                // returns false.
                return FZListDataFragment.this.onItemLongClick(view, position);
            }
        });
    }

    // 获取layoutManager
    protected RecyclerView.LayoutManager getLayoutManager() {
        // The default is a vertical linear list; override it for grids or other layouts.
        return new LinearLayoutManager(mActivity);
    }

    // 下拉刷新
    protected void onRefresh() {
        mPresenter.refresh();
    }

    // 子类点击事件
    protected abstract void onItemClick(View view, int position);

    // 长按点击事件
    protected boolean onItemLongClick(View view, int position) {
        return false;
    }
    
    // 创建列表项ViewHolder
    protected abstract BaseViewHolder<D> createViewHolder();
}
