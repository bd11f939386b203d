/*
 * Single original video fragment for a group task. newInstance stores the group id, name, level
 * and task id in its arguments Bundle, onCreate reads them back into fields, and startDubbing
 * sends them along when it opens the course page through the inherited compatService. Role choice
 * is turned off.
 */
package com.fz.module.dub.originalVideo.single.groupTask;

import android.os.Bundle;

import com.fz.module.dub.originalVideo.base.OriginalVideoDetail;
import com.fz.module.dub.originalVideo.single.SingleOriginalVideoFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GroupTaskOriginalVideoFragment extends SingleOriginalVideoFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String groupId;
    private String groupName;
    private int groupLevel;
    private String taskId;

    public static GroupTaskOriginalVideoFragment newInstance(String groupId, String groupName, int groupLevel, String taskId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupId, groupName, new Integer(groupLevel), taskId}, null,
                changeQuickRedirect, true, 5338, new Class[]{String.class, String.class, int.class, String.class},
                GroupTaskOriginalVideoFragment.class);
        if (result.isSupported) {
            return (GroupTaskOriginalVideoFragment) result.result;
        }
        // Bundle keys use underscores, such as group_id, and differ from the activity's Intent
        // extra names; onCreate must read these same keys.
        Bundle args = new Bundle();
        args.putString("group_id", groupId);
        args.putString("group_name", groupName);
        args.putInt("group_level", groupLevel);
        args.putString("task_id", taskId);
        GroupTaskOriginalVideoFragment fragment = new GroupTaskOriginalVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5339,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the fields stay null and groupLevel stays 0, and getInt also yields 0
        // when group_level is absent.
        if (arguments != null) {
            groupId = arguments.getString("group_id");
            groupName = arguments.getString("group_name");
            groupLevel = arguments.getInt("group_level");
            taskId = arguments.getString("task_id");
        }
    }

    @Override
    public boolean needChooseRole(OriginalVideoDetail courseBean) {
        // Returns false for any video, so callers that check it are told no role choice is needed.
        return false;
    }

    @Override
    public void startDubbing(OriginalVideoDetail videoDetail, String videoCode) {
        if (PatchProxy.proxy(new Object[]{videoDetail, videoCode}, this, changeQuickRedirect, false, 5340,
                new Class[]{OriginalVideoDetail.class, String.class}, void.class).isSupported) {
            return;
        }
        // Course, album and video URL come from the detail, and the group context comes from the
        // fields, which are set only if onCreate found arguments.
        compatService.openCoursePageWithType(activity, videoDetail.getCourseId(), videoDetail.getAlbumId(),
                videoDetail.getVideoInfo().getVideoUrl(), videoCode, groupId, groupName, groupLevel, taskId);
    }
}
