/*
 * Lists UGC activities with pull-to-refresh and load-more, and lets a tapped one be chosen. The
 * presenter created in onCreate supplies the item list; the fragment keeps that list object and
 * returns it from getData, so the presenter's refresh and loadMore feed what the list shows. A tap
 * stores the item's id and title in UGCJoinActivity's static fields and opens its web page. The
 * upload fragment reads those fields when it has no source id.
 */
package com.fz.ugc.manager;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.service.router.Router;
import com.fz.ugc.base.FZBaseListFragment;
import com.fz.ugc.contract.UGCActivityContract;
import com.fz.ugc.ependenced.UGCDependence;
import com.fz.ugc.manager.vh.UGCActivityVH;
import com.fz.ugc.model.UGCModel;
import com.fz.ugc.model.bean.UGCActivityBean;
import com.fz.ugc.presenter.UGCActivityPresenter;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.List;

public class UGCActivityFragment extends FZBaseListFragment<UGCActivityBean>
        implements UGCActivityContract.View {
    UGCActivityPresenter presenter7;

    @Autowired(name = "/dependenceUgc/Ugc")
    UGCDependence mUGCDependence;

    List<UGCActivityBean> activities;

    /**
     * With no items the refresh indicator is finished outright; otherwise it follows the requested
     * state.
     */
    @Override
    public void setLoadingVisible(boolean refreshing) {
        if (activities.isEmpty()) {
            super.finishRefresh();
        } else {
            super.setRefreshing(refreshing);
        }
    }

    @Override
    protected void onItemClick(View view, int position) {
        // The position indexes the same list the presenter fills, so it must be within that list's
        // current size.
        UGCActivityBean bean = activities.get(position);
        UGCJoinActivity.resultCode = bean.id;
        UGCJoinActivity.resultMessage = bean.title;
        mUGCDependence.openWebView(getContext(), bean.url, bean.title);
    }

    @Override
    protected BaseViewHolder<UGCActivityBean> createItemViewHolder() {
        return new UGCActivityVH();
    }

    @Override
    protected List<UGCActivityBean> getData() {
        return activities;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
        this.presenter7 = new UGCActivityPresenter(this, new UGCModel());
        // activities holds whatever getItems returns, and both getData and onItemClick read it
        // directly.
        activities = presenter7.getItems();
    }

    @Override
    public void onRefresh() {
        presenter7.refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter7.refresh();
    }

    @Override
    public void onLoadMore() {
        presenter7.loadMore();
    }
}
