/*
 * Shows a paged two-column grid of light-lesson courses and routes a tap to the matching screen.
 * Loading and paging go through the presenter and the LazyFetchListDataFragment base class. This
 * class supplies the grid layout, the row holder, the refresh-view styling and the tap handling.
 * The router injection in onCreate must finish before any tap, because a tap on an unbought course
 * whose is_collage is 1 reads mDependence.
 */
package com.fz.module.lightlesson.moreLightLessonList;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.mvp.LazyFetchListDataFragment;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.LightLessonRouter;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.pelbelor.commonadapter.BaseViewHolder;

public class MoreLightCourseListFragment extends LazyFetchListDataFragment<MoreLightCourseListContract.Presenter, MoreLightLessonCourse> implements MoreLightCourseListContract.View {

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Autowired(name = "/dependenceLightLesson/lightLesson")
    LightLessonDependence mDependence;

    @Override
    public void initView() {
        super.initView();
        hideToolbar();
        // These calls run after super.initView(), so the recycler view wrapper already exists when
        // it is styled here.
        recyclerView.getRecyclerView().setBackgroundColor(Color.WHITE);
        recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(mContext, R.color.c1));
        // The placeholder shown for an empty list is built with the presenter passed in.
        recyclerView.setPlaceHolderView(Injection.createEmptyView(mContext, presenter));
    }

    @Override
    public BaseViewHolder<MoreLightLessonCourse> createViewHolder() {
        // Every row uses the same holder type, built with -1.
        return new MoreLightCourseVH(-1);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Lays the course cells out in two columns.
        return new GridLayoutManager(mContext, 2);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A null item does nothing. A bought course opens the lesson main screen. An unbought
        // course with is_collage equal to 1 opens its collage_url through the dependence. Every
        // other unbought course opens the introduce page with a fixed source label.
        MoreLightLessonCourse course = adapter.getItem(position);
        if (course != null) {
            if (course.isBuy()) {
                LightLessonRouter.openMain(course.getId(), "");
            } else {
                if (1 == course.is_collage) {
                    mDependence.openCourse(mContext, course.collage_url);
                } else {
                    LightLessonRouter.openLessonIntroduce(course.getId(), "少口分类列表");
                }
            }
        }
    }

    @Override
    public void lazyLoad() {
        // Loads only while the fragment is visible to the user. Otherwise dataLoaded is reset to
        // false, which marks the data as not yet fetched.
        if (getUserVisibleHint()) {
            presenter.refresh();
        } else {
            dataLoaded = false;
        }
    }
}
