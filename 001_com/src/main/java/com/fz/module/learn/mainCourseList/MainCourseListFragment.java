/*
 * Shows main courses in a two-column grid whose data the base class loads lazily through the
 * presenter. The class supplies the item view holder and the layout manager, styles the list, the
 * refresh spinner and the placeholder, and handles taps. onCreate injects the two ARouter services
 * before any item click needs them. onItemClick then opens either the course or its purchase page.
 * Long presses are left unhandled.
 */
package com.fz.module.learn.mainCourseList;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.mvp.LazyFetchListDataFragment;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.module.learn.Injection;
import com.fz.module.learn.R;
import com.fz.module.learn.common.LearnException;
import com.fz.module.learn.home.viewholder.courseVideo.MainCourseVH;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

@Deprecated
public class MainCourseListFragment extends LazyFetchListDataFragment<MainCourseListContract.Presenter, MainCourseVH.MainCourse>
        implements MainCourseListContract.View {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned by path injection in onCreate; onItemClick calls it, so a tap must come after
     * injection.
     */
    @Autowired(name = "/serviceMainCourse/mainCourse")
    MainCourseService mMainCourseService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 7371, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter may return null for this position; that case is reported rather than opened.
        MainCourseVH.MainCourse mainCourse = adapter.getItem(position);
        if (mainCourse != null) {
            // Free or already paid courses open directly. A course that is neither goes to the
            // purchase page with the same id.
            if (mainCourse.isFree() || mainCourse.isPay()) {
                mMainCourseService.openCourseById(mainCourse.getId());
            } else {
                mMainCourseService.openCoursePurchase(mainCourse.getId());
            }
        } else {
            // A missing item is reported to the tracking service as a LearnException instead of
            // being thrown, and nothing opens.
            mTrackService.trackException(new LearnException("mainCourse = null"));
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Returning false leaves the long press unconsumed, so other handlers can still react to
        // it.
        return false;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7368, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        // Only the inner list gets the white background; the refresh wrapper around it keeps its
        // own.
        recyclerView.getRecyclerView().setBackgroundColor(Color.WHITE);
        recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        // The pull-to-refresh spinner uses the module's c1 color.
        recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.c1));
        // The placeholder is built from the activity and the presenter.
        recyclerView.setPlaceHolderView(Injection.createPlaceHolderView(mActivity, presenter));
    }

    @Override
    public BaseViewHolder<MainCourseVH.MainCourse> createViewHolder() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7369, new Class[0], BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder<MainCourseVH.MainCourse>) proxyResult.result;
        }
        return new MainCourseVH(-1);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7370, new Class[0], RecyclerView.LayoutManager.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.LayoutManager) proxyResult.result;
        }
        // Vertical two-column grid: items fill the left cell and then the right, row by row.
        return new GridLayoutManager(mActivity, 2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7367, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and fills both @Autowired service fields before any
        // item click can use them.
        Router.getInstance().inject(this);
    }
}
