/*
 * Builds and fills a standalone group-notice chat card. The constructor inflates one of two
 * layouts and looks up the title, cover grid and container views, and bind then writes a GroupMsg
 * into them. bind turns the message's semicolon-separated cover and album strings into Course
 * items for a fresh ChatTaskAdapter, stores the message on the container as a tag, and wires click
 * and long-click handling. The constructor must run before bind, since bind uses the views it
 * finds.
 */
package com.prilavex.peiyin.im.view.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.group.message.ChatTaskAdapter;
import com.prilavex.peiyin.im.GroupMsg;
import com.prilavex.peiyin.im.view.OnGroupChatListener;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class GroupViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    private Context context;
    private RelativeLayout container;
    private TextView titleView;
    private GridView gridView;

    /**
     * attachNumber picks the attach layout variant. Both layouts need the three ids looked up
     * below, or those fields stay null and bind fails. Inflating with a null parent leaves the
     * root unattached, for the caller to add.
     */
    public GroupViewHolder(Context context, boolean attachNumber) {
        this.context = context;
        if (attachNumber) {
            rootView = LayoutInflater.from(context).inflate(R.layout.im_group_chat_group_attach, null);
        } else {
            rootView = LayoutInflater.from(context).inflate(R.layout.im_group_chat_group, null);
        }
        titleView = (TextView) rootView.findViewById(R.id.tv_announcement_title);
        gridView = (GridView) rootView.findViewById(R.id.gv_task_cover);
        container = (RelativeLayout) rootView.findViewById(R.id.rl_im_container);
    }

    public View getRootView() {
        return rootView;
    }

    public void bind(GroupMsg msg, View.OnLongClickListener longClickListener, OnGroupChatListener listener) {
        // When the patch proxy reports the call as handled, the method returns before any view is
        // touched.
        if (PatchProxy.proxy(new Object[]{msg, longClickListener, listener}, this, changeQuickRedirect, false, 25452, new Class[]{GroupMsg.class, View.OnLongClickListener.class, OnGroupChatListener.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(msg.msgContent.dataName);

        List<Course> courses = new ArrayList<>();
        String taskCovers = msg.getTaskCovers();
        // Covers and album flags are parallel lists matched by index. For example, covers "a;b;c"
        // with flags "7;8" gives three courses: the first two get album_id 7 and 8, and the third
        // keeps its default. An empty cover string leaves the grid with no items. Java's split
        // drops trailing empty entries, so "a;b;" yields two covers.
        if (!TextUtils.isEmpty(taskCovers)) {
            String taskAppNumbers = msg.getAlbumFlag();
            String[] taskAppNumbersArr = null;
            if (!TextUtils.isEmpty(taskAppNumbers)) {
                taskAppNumbersArr = taskAppNumbers.split(";");
            }
            String[] covers = taskCovers.split(";");
            for (int i = 0; i < covers.length; i++) {
                Course course = new Course();
                course.pic = covers[i];
                if (taskAppNumbersArr != null && i < taskAppNumbersArr.length) {
                    long number = Long.parseLong(taskAppNumbersArr[i]);
                    course.album_id = number;
                }
                courses.add(course);
            }
        }
        // A new adapter is made on each bind, so no items carry over from a previous message.
        BaseListAdapter<Course> taskAdapter = new ChatTaskAdapter(context);
        taskAdapter.addAll(courses);
        gridView.setAdapter(taskAdapter);

        // The message is stored under a view-id key so that code holding only the container can
        // read it back.
        container.setTag(R.id.iv_covers, msg);
        container.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25453, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The analytics click is tracked whether or not a listener is set.
                if (listener != null) {
                    listener.onGroupNoticeClick(msg);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        container.setOnLongClickListener(longClickListener);
    }
}
