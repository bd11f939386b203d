/*
 * Shows one topic as a list row: its title, a coloured badge for three known tags, and a click
 * that opens the topic's url and sends a click event. initView has to run before bindTopic,
 * because it injects the two services through ARouter and finds the two TextViews that binding
 * writes to. A click goes from the itemView listener to the DubDependence and then to trackClick,
 * which hands a parameter map from buildTrackParams to the TrackService.
 */
package com.fz.module.dub.works.viewhoder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.DubDependence;
import com.fz.module.dub.R;
import com.fz.module.dub.works.data.WorkTopEntity;
import com.fz.module.service.service.TrackService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class TopicItemViewHolder extends BaseViewHolder implements View.OnClickListener {

    /**
     * Supplied by the creator and returned unchanged by getLayoutId, so the same holder can
     * inflate different row layouts.
     */
    private int layoutId;
    @Autowired(name = "/dependenceDub/Dub")
    DubDependence mDubDependence;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    private TextView tagView;
    private TextView titleView;

    public TopicItemViewHolder(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public void initView(View view) {
        // Fills mDubDependence and mTrackService; until this runs both are null and a click on the
        // row would fail.
        ARouter.getInstance().inject(this);
        // The click listener casts this inherited context to Activity, so the row must be inflated
        // from an Activity context.
        this.context = view.getContext();
        tagView = view.findViewById(R.id.tag_text);
        titleView = view.findViewById(R.id.title2);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only reports the click to Sensors; opening the topic is done by the listener that
        // bindTopic sets on itemView.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindData(Object item, int position) {
        // The adapter must pass a WorkTopEntity.TopicEntity here, or the cast throws
        // ClassCastException.
        bindTopic((WorkTopEntity.TopicEntity) item, position);
    }

    public void bindTopic(WorkTopEntity.TopicEntity topic, int position) {
        titleView.setText(topic.title);

        // A tag other than "new", "hot" or "top" hides the badge, the same as an empty tag.
        if (!FZUtils.isNullOrEmpty(topic.tag)) {
            tagView.setVisibility(View.VISIBLE);
            if ("new".equals(topic.tag)) {
                tagView.setBackgroundResource(R.drawable.module_dub_bg_corner_2dp_topic_new);
                tagView.setText("新");
            } else if ("hot".equals(topic.tag)) {
                tagView.setBackgroundResource(R.drawable.module_dub_bg_corner_2dp_topic_hot);
                tagView.setText("热");
            } else if ("top".equals(topic.tag)) {
                tagView.setBackgroundResource(R.drawable.module_dub_bg_corner_2dp_topic_bao);
                tagView.setText("爆");
            } else {
                tagView.setVisibility(View.GONE);
            }
        } else {
            tagView.setVisibility(View.GONE);
        }

        // A reused holder gets a new listener on every bind, replacing the old one, so a click
        // always uses the topic bound last.
        itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                mDubDependence.openDetail((Activity) context, topic.url);
                // The topic id becomes elements_relational_content; buildTrackParams leaves that
                // key out when the id is null or empty.
                trackClick("文本", "话题", "话题", topic.id);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 用户点击时，上传数据
     */
    private void trackClick(String elements_type, String elements_content, String page_module, String name) {
        mTrackService.track("app_page_click", buildTrackParams(elements_type, elements_content, page_module, name));
    }

    private Map<String, Object> buildTrackParams(String elements_type, String elements_content, String page_module, String name) {
        // Each call builds a new map with three fixed keys for event type, page and tab, plus the
        // three given values.
        Map<String, Object> map = new HashMap<>();
        map.put("event_type","点击");//事件类型
        map.put("page","广场页");//页面
        map.put("page_tab","作品");//页面标签
        map.put("page_module",page_module);//页面模块
        map.put("elements_type",elements_type);//元素类型
        map.put("elements_content",elements_content);//元素内容
        if (!FZUtils.isNullOrEmpty(name)) {
            map.put("elements_relational_content",name);//元素关联内容
        }
        return map;
    }
}
