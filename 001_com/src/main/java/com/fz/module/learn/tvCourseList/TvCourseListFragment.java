/*
 * Shows courses for one tag in a two-column grid whose lazy loading and paging come from its base
 * fragment, with a TvCourseListContract presenter supplying the data. Tapping a course opens its
 * detail screen by id. The presenter asks this view for the localized free-listen label to tag
 * free courses. The tracking service is injected in onCreate and later reports taps that find no
 * item.
 */
package com.fz.module.learn.tvCourseList;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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
import com.fz.module.learn.home.viewholder.courseVideo.TvCourseVH;
import com.fz.module.learn.home.viewholder.courseVideo.TvCourseVH.TvCourse;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.pelbelor.commonadapter.BaseViewHolder;

public class TvCourseListFragment extends LazyFetchListDataFragment<TvCourseListContract.Presenter, TvCourse>
        implements TvCourseListContract.View {

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Override
    public String getFreeListenTag() {
        return getString(R.string.module_learn_free_listen);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The adapter can yield null for the position, so the null branch reports a LearnException
        // instead of navigating.
        TvCourse tvCourse = adapter.getItem(position);
        if (tvCourse != null) {
            LearnRouter.navigateToTvCourseDetail(tvCourse.getId());
        } else {
            mTrackService.reportException(new LearnException("tvCourse = null"));
        }
    }

    @Override
    public boolean onItemLongClick(View itemView, int position) {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        hideToolbar();
        recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(context, R.color.c1));
        recyclerView.setPlaceHolderView(Injection.createPlaceHolderView(context, presenter));
    }

    @Override
    public BaseViewHolder<TvCourse> createViewHolder() {
        return new TvCourseVH(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two spans, so courses are laid out two per row.
        return new GridLayoutManager(context, 2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that mTrackService is set before any tap can reach
        // onItemClick.
        Router.getInstance().inject(this);
    }
}
