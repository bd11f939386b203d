/*
 * Binds one course video in a task plan's course grid. It reuses the base course-video binding and
 * adds a duration label, which is visible for single videos and hidden for albums. The adapter
 * passes an untyped item to bindData, which casts it and hands it to bindCourseVideo, and that
 * method formats the duration through formatDuration.
 */
package refactor.business.classTask.taskPlanDetail;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZBaseCourseVideoVH;

public class TaskPlanCourseVH extends FZBaseCourseVideoVH {
    /**
     * Hook read by every PatchProxy.proxy call in this class. When the proxy reports a call as
     * supported, the method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by TaskPlanCourseVH_ViewBinding from the cell layout.
     */
    @BindView(R.id.tv_task_course_video_duration)
    TextView mTvDuration;


    public TaskPlanCourseVH(OnSelectListener onSelectListener) {
        super(onSelectListener);
    }

    // Formats seconds as mm:ss
    private String formatDuration(int second) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{second}, this, changeQuickRedirect, false, 29013, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // Example: for 125 seconds, sec = 5 and min = 2, giving "02:05". Minutes wrap at 60,
            // so 3725 also gives "02:05".
            int sec = second % 60;
            int min = second / 60 % 60;
            // Pads single digits with a leading zero so both parts are always two characters wide.
            String minStr = min < 10 ? "0" + min : "" + min;
            String secStr = sec < 10 ? "0" + sec : "" + sec;
            return minStr + ":" + secStr;
        }
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, Integer.valueOf(position)}, this, changeQuickRedirect, false, 29015, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Assumes the adapter only holds FZICourseVideo items; any other type throws
        // ClassCastException here.
        bindCourseVideo((FZICourseVideo)item,position);
    }

    @Override
    public void bindCourseVideo(FZICourseVideo video, int position) {
        if (PatchProxy.proxy(new Object[]{video, Integer.valueOf(position)}, this, changeQuickRedirect, false, 29012, new Class[]{FZICourseVideo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The base binding runs first, then only the duration label is adjusted on top of it.
        super.bindCourseVideo(video, position);
        // A null video leaves the duration label's visibility and text as they were.
        if (video != null) {
            if (!video.isAlbum()) {
                mTvDuration.setVisibility(View.VISIBLE);
                mTvDuration.setText(formatDuration(video.getDuration()));
            } else {
                mTvDuration.setVisibility(View.GONE);
            }
        }
    }
}
