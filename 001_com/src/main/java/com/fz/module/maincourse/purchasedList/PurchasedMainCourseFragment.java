/*
 * Shows the paged list of purchased courses through the list base class. Add-plan taps on a row go
 * to the presenter, and a tap on an item is routed by purchase state. Course type and source come
 * from the arguments set in newInstance and are read back in onCreate; they are used only as
 * tracking values. A bought course opens the detail page and sends two tracking events, and any
 * other course opens the introduction page.
 */
package com.fz.module.maincourse.purchasedList;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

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

public class PurchasedMainCourseFragment extends ListDataFragment<PurchasedMainCourseContract.Presenter, PurchasedMainCourse> implements PurchasedMainCourseContract.View {
    private String courseType;
    private String source;

    /**
     * The values are stored under the keys "type" and "from", which onCreate reads back. A
     * fragment built with the no-argument constructor leaves both fields null.
     */
    public static PurchasedMainCourseFragment newInstance(String courseType, String source) {
        Bundle args = new Bundle();
        args.putString("type", courseType);
        args.putString("from", source);
        PurchasedMainCourseFragment fragment = new PurchasedMainCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseType = getArguments().getString("type");
            source = getArguments().getString("from");
        }
    }

    @Override
    public void initView() {
        super.initView();
        hideToolbar();
        // The refresh spinner uses c1 and the list background uses c9. The placeholder view gets
        // the presenter field as it is at this point.
        recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(context, R.color.c1));
        recyclerView.getRecyclerView().setBackgroundColor(ContextCompat.getColor(context, R.color.c9));
        recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        recyclerView.setPlaceHolderView(Injection.createPlaceHolderView(context, presenter));
    }

    @Override
    public BaseViewHolder<PurchasedMainCourse> createViewHolder() {
       return new PurchasedMainCourseVH(new PurchasedMainCourseVH.Callback() {
            @Override
            public void onAddPlan(PurchasedMainCourse course) {
               presenter.addPlan(course);
            }

            @Override
            public void onRemovePlan(PurchasedMainCourse course) {

            }
        });
    }

    @Override
    public void onItemClick(View v, int position) {
        // getItem may return null, and in that case the tap is ignored.
        PurchasedMainCourse course = adapter.getItem(position);
        if (course != null) {
            if (course.isAlreadyBought()) {
                MainCourseRouter.openMainCourseDetail(course.getId());
                // The tracking service is looked up by router path and may be null. Navigation
                // still happens then, but no events are sent.
                TrackService trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
                Map<String, Object> map = new HashMap<>();
                map.put("is_from", "我已购买");
                map.put("course_id", course.getId());
                map.put("course_name", course.getTitle());
                if (trackService != null) {
                    trackService.track("main_course_information", map);
                    // Clearing reuses the one map for the second event, which carries only the
                    // source and the course type.
                    map.clear();
                    map.put("is_from", source);
                    map.put("course_type", courseType);
                    trackService.track("pay_course_learn", map);
                }
            } else {
                MainCourseRouter.openIntroduce(course.getId());
            }
        }
    }

    @Override
    public boolean onItemLongClick(View v, int position) {
        return false;
    }
}
