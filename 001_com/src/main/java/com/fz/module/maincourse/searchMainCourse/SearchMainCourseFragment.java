/*
 * Shows main course search results as a two-column grid of MoreMainCourse cards, built on the
 * ListDataFragment list base and driven by a SearchMainCourseContract presenter. onCreate injects
 * the two route services, and initView styles the list. A tapped item goes to the main course
 * service, which either opens the course or shows its purchase screen; a missing item is reported
 * to the track service instead. showLoading chooses between the swipe spinner and the base loading
 * view, depending on whether items are already on screen.
 */
package com.fz.module.maincourse.searchMainCourse;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.mvp.ListDataFragment;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.common.MainCourseException;
import com.fz.module.maincourse.moreMainCourseList.MoreMainCourse;
import com.fz.module.maincourse.moreMainCourseList.MoreMainCourseVH;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

public class SearchMainCourseFragment extends ListDataFragment<SearchMainCourseContract.Presenter, MoreMainCourse> implements SearchMainCourseContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Set by the route injection in onCreate and null before it, so onItemClick depends on
     * onCreate having run first.
     */
    @Autowired(name = "/serviceMainCourse/mainCourse")
    MainCourseService mMainCourseService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Override
    public void showLoading() {
        // Every overridden method here starts with the Robust hook: a loaded patch that reports
        // support replaces the body and the method returns at once.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12336, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only show the pull-to-refresh spinner when real items (besides header and footer) are present
        if (adapter.getItemCount() - adapter.getHeaderCount() - adapter.getFooterCount() > 0) {
            recyclerView.getXSwipeRefreshLayout().setRefreshing(true);
        } else {
            super.showLoading();
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Returns false, leaving long presses unhandled by this fragment.
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 12335, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null item opens nothing; it is passed to trackException as a MainCourseException
        // instead.
        MoreMainCourse mainCourse = adapter.getItem(position);
        if (mainCourse != null) {
            // Free courses and paid courses open directly by id, and any other course goes to the
            // purchase flow with the same id.
            if (mainCourse.isFree() || mainCourse.isPay()) {
                mMainCourseService.openCourseById(mainCourse.getId());
            } else {
                mMainCourseService.openCoursePurchase(mainCourse.getId());
            }
        } else {
            mTrackService.trackException(new MainCourseException("mainCourse = null"));
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12332, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base list setup runs before the styling below, which works on recyclerView and
        // context.
        super.initView();
        hideToolbar();
        recyclerView.getRecyclerView().setBackgroundColor(Color.WHITE);
        // The footer for further pages is a VerticalMoreViewHolder, the refresh spinner takes
        // colour c1, and the placeholder view built by Injection is handed the presenter.
        recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(context, R.color.c1));
        recyclerView.setPlaceHolderView(Injection.createPlaceHolderView(context, presenter));
    }

    @Override
    public BaseViewHolder<MoreMainCourse> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12333, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return (BaseViewHolder) new MoreMainCourseVH(-1);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12334, new Class[0], RecyclerView.LayoutManager.class);
        if (result.isSupported) {
            return (RecyclerView.LayoutManager) result.result;
        }
        // Two columns, so items fill each row left then right.
        return new GridLayoutManager(context, 2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12331, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and fills mMainCourseService and mTrackService from
        // their route paths.
        Router.getInstance().inject(this);
    }
}
