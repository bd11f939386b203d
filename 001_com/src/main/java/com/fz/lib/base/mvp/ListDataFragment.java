/*
 * Turns the recycler fragment into a paged list driven by a list presenter. initView builds the
 * adapter from the presenter's data and sets the layout manager. It sends pull-to-refresh and
 * load-more to presenter.refresh and presenter.loadMore, and passes item clicks and long clicks to
 * the abstract handlers. The presenter must already be set when the view is created, because
 * initView runs inside onCreateView and createAdapter reads presenter.getData.
 */
package com.fz.lib.base.mvp;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.base.fragment.RecyclerFragment;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public abstract class ListDataFragment<P extends ListDataContract.Presenter<D>, D>
        extends RecyclerFragment<P> {

    protected CommonRecyclerAdapter<D> adapter;

    @Override
    public void initView() {
        super.initView();
        // Created first, because setAdapter and both click-listener calls below use it.
        adapter = createAdapter();
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ListDataFragment.this.onItemClick(view, position);
            }
        });
        adapter.setOnItemLongClickListener(new CommonRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                return ListDataFragment.this.onItemLongClick(view, position);
            }
        });
    }

    public abstract BaseViewHolder<D> createViewHolder();

    /**
     * The viewType argument is ignored, so every row uses the holder from createViewHolder.
     */
    public CommonRecyclerAdapter<D> createAdapter() {
        return new CommonRecyclerAdapter<D>(presenter.getData()) {
            @Override
            public BaseViewHolder<D> createItemViewHolder(int viewType) {
                return ListDataFragment.this.createViewHolder();
            }
        };
    }

    /**
     * Default is a vertical linear list; override for grids or other layouts.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    public abstract void onItemClick(View view, int position);

    public abstract boolean onItemLongClick(View view, int position);
}
