/*
 * Binds one course unit: its title and a nested list of day cards, each drawn by LessonMainDayVH
 * in alias mode. Tapping a day sends a CourseList_LearningClick tracking event with the day's
 * lock, completion, title and today values. Then it either opens the lesson detail and records the
 * day as last learned, or shows a toast with the date the day opens. mTrackService has to be
 * injected before any tap, because the handler calls it without a null check.
 */
package com.fz.module.lightlesson.lessonMain.vh;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.lightlesson.LightLessonRouter;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.source.local.LightLessonSp;
import com.fz.module.lightlesson.lessonMain.bean.FZClassTaskEntity;
import com.fz.module.lightlesson.lessonMain.bean.FZClassTaskEntity.FZDayInfo;
import com.fz.module.lightlesson.lessonMain.bean.FZClassTaskEntity.FZLessonUnitInfo;
import com.fz.module.service.service.TrackService;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LessonUnitVH extends BaseViewHolder {
    private TextView titleText;
    private RecyclerView dayRecyclerView;
    private CommonRecyclerAdapter dayAdapter;
    private int dayIndex;
    private Activity activity;
    private String courseId;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Override
    public void initView(View contentView) {
        titleText = contentView.findViewById(R.id.tv_unit_title);
        dayRecyclerView = contentView.findViewById(R.id.rv_dayInfo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_main_unit;
    }

    @Override
    public void bindData(Object item, int position) {
        bindUnitInfo((FZLessonUnitInfo) item, position);
    }

    public void bindUnitInfo(FZLessonUnitInfo unitInfo, int position) {
        titleText.setText(unitInfo.unit_name);
        // A new adapter is built on every bind, so the inner list always shows the unit just bound
        // and keeps no state from a recycled one.
        dayAdapter = new CommonRecyclerAdapter<FZClassTaskEntity.FZDayInfo>(unitInfo.list) {
            @Override
            public BaseViewHolder<FZClassTaskEntity.FZDayInfo> createItemViewHolder(int viewType) {
                return new LessonMainDayVH(courseId, true);
            }
        };
        // position1 is the position inside this unit's day list, not the position of the unit in
        // the outer list.
        dayAdapter.setOnItemClickListener((view, position1) -> {
            if (dayAdapter.getItem(position1) != null) {
                FZDayInfo dayInfo = (FZDayInfo) dayAdapter.getItem(position1);
                if (dayInfo != null) {

                    Map<String,Object> map = new HashMap<>();
                    map.put("Unlock",dayInfo.lock);
                    // A finish_time of "0" is reported as not learned and anything else as
                    // learned; a null finish_time would throw here.
                    map.put("Complete",dayInfo.finish_time.equals("0")?"未学":"已学");
                    map.put("Title",dayInfo.title);
                    map.put("Today",dayInfo.is_today);
                    mTrackService.track("CourseList_LearningClick",map);

                    // Only an exact "0" opens the lesson, so a null or unexpected lock value falls
                    // through to the opening-date toast.
                    if ("0".equals(dayInfo.lock)){
                        LightLessonRouter.openLessonDetail(courseId, dayInfo.id, false,"1".equals(dayInfo.is_today), true, dayIndex, "");
                        // Saving the id after opening lets the next bind of LessonMainDayVH show
                        // the last-study badge on this day.
                        LightLessonSp.getInstance().setLastTimeLearn(courseId,dayInfo.id);
                    }else {
                        // create_time is in seconds; multiplying the long by 1000 gives
                        // milliseconds for Date with no int overflow.
                        Date date = new Date(dayInfo.create_time * 1000);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        String s = sdf.format(date);
                        String month;
                        String day;
                        // The formatted text is always ten characters in yyyy-MM-dd form, so these
                        // slices take the two-digit month and the two-digit day.
                        month = s.substring(5, s.length() - 3);
                        day = s.substring(s.length() - 2);
                        // Drops one leading zero, so month "03" becomes "3" while day "10" stays
                        // as it is.
                        if (month.charAt(0) == '0'){
                            month = month.substring(month.length() - 1);
                        }
                        if (day.charAt(0) == '0'){
                            day = day.substring(day.length() - 1);
                        }
                        Toast.makeText(context, "课程将于" + month + "月" + day +"日开放", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Turning off scrolling in both directions stops the nested day list from taking scroll
        // gestures.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        dayRecyclerView.setLayoutManager(layoutManager);
        dayRecyclerView.setAdapter(dayAdapter);
    }
}
