/*
 * Base fragment for list screens that wires a refreshable RecyclerView to a presenter once the
 * parent fragment has built its root view. An adapter is built over the presenter's own data list,
 * and a layout manager and refresh colours are set on mRefreshView. Pull-to-refresh and load-more
 * are passed to the presenter. Item clicks go to the subclass, which must also supply the item
 * holder. Subclasses may override the adapter or layout manager factories.
 */
package refactor.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelbelor.commonadapter.CommonRecyclerAdapter;
import com.prilavex.peiyin.R;

import refactor.common.baseUi.BaseItemHolderFactory;
import refactor.common.baseUi.RefreshView;

/**
 * <p>
 *     列表页的 Fragment
 * </p>
 *
 */

public abstract class FZListDateFragment<P extends FZListDataContract.Presenter<D> ,D>
        extends FZBaseRecyclerFragment<P> implements FZListDataContract.IView<P> {

    protected CommonRecyclerAdapter<D> mAdapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable  Bundle savedInstanceState) {
        // The root view is built before initList, because initList works on mRefreshView and
        // mContext.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        initList();
        return rootView;
    }

    /**
     * The adapter is given mPresenter.getDataList(), so mPresenter must be set before onCreateView
     * runs.
     */
    protected CommonRecyclerAdapter<D> createAdapter(){
        return  new CommonRecyclerAdapter<D>(mPresenter.getDataList()) {

            @Override
            public com.pelbelor.commonadapter.BaseViewHolder<D> createItemViewHolder(int viewType) {
                // Every viewType gets a holder from createItemHolderFactory(), so a list with
                // several row layouts must handle viewType in that factory.
                return createItemHolderFactory();
            }
        };
    };

    /**
     * Defaults to a vertical linear list; override for grids or other layouts.
     */
    protected RecyclerView.LayoutManager createLayoutManager(){
        return new LinearLayoutManager(mContext);
    };

    protected void initList() {
        mAdapter = createAdapter();
        RecyclerView.LayoutManager layoutManager = createLayoutManager();

        mRefreshView.getSwipeRefreshLayout().setColorSchemeResources(R.color.refresh_scheme);
        mRefreshView.setLayoutManager(layoutManager);
        mRefreshView.setAdapter(mAdapter);
        // Refresh and load-more only forward to the presenter.
        mRefreshView.setRefreshListener(new RefreshView.RefreshListener() {

            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        // The click is passed on with the adapter position, which indexes the presenter's data
        // list.
        mAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FZListDateFragment.this.onItemClick(view , position);
            }
        });
    }

    abstract protected void onItemClick(View view, int position);

    abstract protected BaseItemHolderFactory<D> createItemHolderFactory();

}
