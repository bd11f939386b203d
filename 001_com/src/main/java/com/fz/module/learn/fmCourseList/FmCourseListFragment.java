/*
 * Shows a two-column grid of FmExplain items supplied by its presenter through the lazily fetching
 * list base class, and opens the detail screen for a tapped item. onCreate must run Router inject
 * so that mTrackService is set before any click reaches onItemClick. The presenter also calls
 * getTitle, and tags free-listen items with that title.
 */
package com.fz.module.learn.fmCourseList;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.mvp.LazyFetchListDataFragment;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.module.learn.Injection;
import com.fz.module.learn.LearnRouter;
import com.fz.module.learn.R;
import com.fz.module.learn.common.LearnException;
import com.fz.module.learn.home.viewholder.courseVideo.FmExplainCourseVH;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FmCourseListFragment extends LazyFetchListDataFragment<FmCourseListContract.Presenter, FmExplainCourseVH.FmExplain> implements FmCourseListContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until onCreate injects it; onItemClick uses it only when the tapped item is missing.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Override
    public String getTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6737, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The same string becomes the tag on each free-listen item the presenter loads.
        return getString(R.string.module_learn_free_listen);
    }

    @Override
    public BaseViewHolder<FmExplainCourseVH.FmExplain> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6734, new Class[0],
                BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return new FmExplainCourseVH(-1);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6735, new Class[0],
                RecyclerView.LayoutManager.class);
        if (result.isSupported) {
            return (RecyclerView.LayoutManager) result.result;
        }
        // Two items per row: with five items, the grid fills rows of 2, 2 and 1.
        return new GridLayoutManager(context, 2);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6733, new Class[0], void.class).isSupported) {
            return;
        }
        // super.initView runs first; recyclerView, context and presenter, used next, are all
        // inherited fields.
        super.initView();
        hideToolbar();
        recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(context, R.color.c1));
        // The placeholder view is built by Injection from this fragment's context and presenter.
        recyclerView.setPlaceHolderView(Injection.createPlaceHolderView(context, presenter));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6732,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Injection happens after super.onCreate, so mTrackService can be used only from here on.
        Router.getInstance().inject(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 6736,
                new Class[]{View.class, int.class}, void.class).isSupported) {
            return;
        }
        // When getItem gives null for this position, a LearnException is reported through
        // mTrackService instead of navigating.
        FmExplainCourseVH.FmExplain fmExplain = adapter.getItem(position);
        if (fmExplain != null) {
            LearnRouter.navigateToFmCourseDetail(fmExplain.getId());
        } else {
            mTrackService.reportException(new LearnException("fmExplain = null"));
        }
    }

    /**
     * Returning false leaves the long click unconsumed.
     */
    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }
}
