/*
 * Lists the running activities for the "creativeType" extra and returns the tapped one. The
 * presenter owns the list, and the adapter and the click handler both read it by position.
 * setLoadingVisible refreshes the adapter after each page. Stopping a scroll at the bottom
 * requests the next page, and a tap returns "id" and "title" before closing.
 */
package com.fz.ugc.manager;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.base.activity.BaseActivity;
import com.fz.ugc.contract.UGCSelectActivityContract;
import com.fz.ugc.manager.vh.UGCSelectActivityVH;
import com.fz.ugc.model.UGCModel;
import com.fz.ugc.model.bean.UGCActivityBean;
import com.fz.ugc.presenter.UGCSelectActivityPresenter;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * Lists the running UGC activities of the "creativeType" extra; tapping one returns its "id" and
 * "title". The list pages in as it is scrolled to the end.
 */
public class UGCSelectActivity extends BaseActivity implements UGCSelectActivityContract.View {

    private UGCSelectActivityPresenter presenter;
    private CommonRecyclerAdapter<UGCActivityBean> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter is set only in setPresenter, which must have run during this construction
        // because the next line uses it.
        new UGCSelectActivityPresenter(this, new UGCModel());
        presenter.keyword = getIntent().getStringExtra("creativeType");
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Built on presenter.getActivities(); the click handler below reads the same list.
        adapter = new CommonRecyclerAdapter<UGCActivityBean>(presenter.getActivities()) {
            @Override
            public BaseViewHolder<UGCActivityBean> createItemViewHolder(int viewType) {
                return new UGCSelectActivityVH(position -> {
                    // position indexes the presenter's list, so rows must stay in that list's
                    // order.
                    UGCActivityBean bean = presenter.getActivities().get(position);
                    setResult(RESULT_OK, new Intent().putExtra("id", bean.id).putExtra("title", bean.title));
                    finish();
                });
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // Idle and unable to scroll further down means the scroll stopped at the bottom;
                // every such stop asks for a page, even repeated stops there.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(1)) {
                    presenter.loadMoreActivities();
                }
            }
        });
        setContentView(recyclerView);
        // Runs after the adapter is assigned, so setLoadingVisible can always notify it.
        presenter.refreshActivities();
    }

    @Override
    public void setPresenter(Object presenter) {
        // Cast to the concrete presenter because keyword, getActivities and the load methods are
        // used directly.
        this.presenter = (UGCSelectActivityPresenter) presenter;
    }

    /**
     * Called after each page arrives; the adapter shows the presenter's own list.
     */
    @Override
    public void setLoadingVisible(boolean refreshing) {
        adapter.notifyDataSetChanged();
    }
}
