/*
 * Footer row of a lesson list that opens a web page for a source tag when tapped and records click
 * analytics. The constructor keeps the tag and has the router fill the two service fields, which
 * only the click handler uses. The row shows no item data.
 */
package com.fz.module.lightlesson.lessonMain.vh;

import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.lightlesson.R;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LessonDoneVH extends BaseViewHolder {
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    private String sourceTag;

    private LinearLayout goWebLayout;

    public LessonDoneVH(String sourceTag) {
        this.sourceTag = sourceTag;
        // This must run before any tap, because onClick calls both injected services and they stay
        // unset until the router fills them.
        Router.getInstance().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_main_footer_award;
    }

    @Override
    public void initView(View contentView) {
        goWebLayout = (LinearLayout) contentView.findViewById(R.id.layout_goWeb);
        goWebLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Uses the holder's context and the tag given at construction. The item passed to
                // bindData plays no part in where the page goes.
                mCompatService.openWeb(context, sourceTag);
                mTrackService.track("CourseList_GraduationClick");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void bindData(Object item, int position) {

    }
}
