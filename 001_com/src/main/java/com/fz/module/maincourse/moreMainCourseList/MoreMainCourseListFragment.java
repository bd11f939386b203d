/*
 * Shows courses as a lazily loaded, pull-to-refresh list of MoreMainCourseHoriVH rows whose data
 * the presenter holds. onCreate injects the routed services, and initView styles the list and
 * hooks item exposure to browse tracking. A click opens the course, a group-buy page or the
 * purchase page depending on price, enrollment and VIP state, then sends a click event. Positions
 * go to tracking as 1-based sort values.
 */
package com.fz.module.maincourse.moreMainCourseList;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.mvp.LazyFetchListDataFragment;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.common.MainCourseException;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class MoreMainCourseListFragment extends LazyFetchListDataFragment<MoreMainCourseListContract.Presenter, MoreMainCourse> implements MoreMainCourseListContract.View {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired(name = "/serviceMainCourse/mainCourse")
    MainCourseService mMainCourseService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    public MoreMainCourseListFragment() {
    }

    /**
     * Builds a browse event from a fixed page name, the course title and id, and the 1-based
     * position. The track service is looked up by path on each call, and the event is dropped when
     * that lookup returns null.
     */
    private void trackCourseBrowse(String name, String id, String sort) {
        if (PatchProxy.proxy(new Object[]{name, id, sort}, this, changeQuickRedirect, false, 12226, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page", "精选课程");
        params.put("course_title", name);
        params.put("course_id", id);
        params.put("sort", sort);
        TrackService mTrackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
        if (mTrackService != null) {
            mTrackService.track("course_browse", params);
        }
    }

    /**
     * Takes the same parameters as trackCourseBrowse but sends them as course_click, called from
     * onItemClick after the course target is opened.
     */
    private void trackCourseClick(String courseTitle, String courseId, String sort) {
        if (PatchProxy.proxy(new Object[]{courseTitle, courseId, sort}, this, changeQuickRedirect, false, 12227, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page", "精选课程");
        params.put("course_title", courseTitle);
        params.put("course_id", courseId);
        params.put("sort", sort);
        TrackService mTrackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
        if (mTrackService != null) {
            mTrackService.track("course_click", params);
        }
    }

    public void fetchIfVisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12225, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Refreshes at once only while the fragment is visible to the user. Otherwise it loads
        // nothing now and only sets dataLoaded to false.
        if (getUserVisibleHint()) {
            presenter.refresh();
        } else {
            dataLoaded = false;
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12222, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        hideToolbar();
        recyclerView.getRecyclerView().setBackgroundColor(Color.WHITE);
        recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(context, R.color.c1));
        recyclerView.setPlaceHolderView(Injection.createPlaceHolderView(context, presenter));
        // Both callbacks read the item from presenter.getData() by position and swallow any
        // exception. A position past the end of the list (IndexOutOfBoundsException) or a null
        // item therefore just skips the event.
        recyclerView.setItemExposeListener(new OnItemExposeListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemShown(boolean hori, int position) {
                if (PatchProxy.proxy(new Object[]{hori ? (byte) 1 : (byte) 0, Integer.valueOf(position)}, this, changeQuickRedirect, false, 12230, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    onExposeItemVisible(presenter.getData().get(position), true, position);
                } catch (Exception e) {
                }
            }

            @Override
            public void onItemExposed(boolean hori, int position) {
                if (PatchProxy.proxy(new Object[]{hori ? (byte) 1 : (byte) 0, Integer.valueOf(position)}, this, changeQuickRedirect, false, 12231, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    MoreMainCourse course = presenter.getData().get(position);
                    // position + 1 makes the sort 1-based, so the first row is sent as "1".
                    trackCourseBrowse(course.getTitle(), course.getId(), String.valueOf(position + 1));
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public BaseViewHolder<MoreMainCourse> createViewHolder() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12223, new Class[0], BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        return new MoreMainCourseHoriVH();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12221, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Fills the @Autowired service fields after super.onCreate, ahead of any click that uses
        // mMainCourseService, mUserService or mCompatService.
        Router.getInstance().inject(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 12224, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // If this item is null, nothing opens and the track service gets a MainCourseException
        // instead.
        MoreMainCourse course = adapter.getItem(position);

        if (course != null) {
            // The branches are checked in order. A free or enrolled course opens directly.
            // Otherwise an SVIP user on an SVIP-free course opens it, then is_collage "1" opens
            // collage_url as a text page, and anything else opens the purchase page. So a free
            // course with is_collage "1" still opens directly.
            if (course.isFree() || course.isPay()) {
                mMainCourseService.openCourseById(course.getId());
            } else if (mUserService.isSVip() && course.isSvipFreeJoin()) {
                mMainCourseService.openCourseById(course.getId());
            } else if ("1".equals(course.is_collage)) {
                mCompatService.openTextPage(context, course.collage_url);
            } else {
                mMainCourseService.openCoursePurchase(course.getId());
            }
            // Sent for every non-null item, whichever branch ran.
            trackCourseClick(course.getTitle(), course.getId(), String.valueOf(position + 1));
        } else {
            mTrackService.reportException(new MainCourseException("mainCourse = null"));
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }
}
