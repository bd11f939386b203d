/*
 * Shows the paged course list inside the base list fragment. It sets the title, load-more footer,
 * refresh colour and placeholder, and draws each row with MainCourseVH. A tap opens the course
 * detail if the course is bought, or its introduction if not, and logs a tracking event either
 * way. The tracking service is injected in onCreate; the hosting activity supplies the presenter.
 */
package com.fz.module.maincourse.courseList;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.mvp.ListDataFragment;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.MainCourseRouter;
import com.fz.module.maincourse.R;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class MainCourseListFragment extends ListDataFragment<MainCourseListContract.Presenter, MainCourse>
        implements MainCourseListContract.View {

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any click, because onItemClick calls mTrackService without checking
        // it for null.
        Router.getInstance().inject(this);
    }

    @Override
    public void initView() {
        super.initView();
        titleView.setText(R.string.module_maincourse_main_course_title);
        recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(context, R.color.c1));
        recyclerView.setPlaceHolderView(Injection.createPlaceHolderView(context, presenter));
    }

    @Override
    public BaseViewHolder<MainCourse> createViewHolder() {
        MainCourseVH<MainCourse> viewHolder = new MainCourseVH<>();
        // With this flag set, only the row at position 0 gets the extra top padding in
        // MainCourseVH.bindData.
        viewHolder.setShowTopPadding(true);
        return viewHolder;
    }

    @Override
    public void onItemClick(View view, int position) {
        MainCourse course = adapter.getItem(position);
        // getItem can return null, and then the click does nothing at all: no navigation and no
        // tracking event.
        if (course != null) {
            Map<String, Object> map = new HashMap<>();
            // is_from is a fixed label that marks this list as the source. course_id and
            // course_name identify the tapped course.
            map.put("is_from", "\u66f4\u591a\u5217\u8868");
            map.put("course_id", course.getId());
            map.put("course_name", course.getTitle());

            // A bought course (is_pay == 1) opens the detail page and logs
            // main_course_information. Any other course opens the introduction and logs
            // main_course_Introduction with the same map.
            if (course.isAlreadyBought()) {
                MainCourseRouter.openMainCourseDetail(course.getId());
                mTrackService.track("main_course_information", map);
            } else {
                MainCourseRouter.openIntroduce(course.getId());
                mTrackService.track("main_course_Introduction", map);
            }
        }

    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
