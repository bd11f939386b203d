/*
 * Connects the holder's four view fields to views in the row layout by id and clears them on
 * unbind. Each lookup throws, naming the field, when the id is missing or the view has another
 * type. Unbind works once; a second call throws IllegalStateException.
 */
package refactor.business.tvLive.courseHistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class LiveTvCourseHistoryVH_ViewBinding implements Unbinder {
    private LiveTvCourseHistoryVH target;

    public LiveTvCourseHistoryVH_ViewBinding(LiveTvCourseHistoryVH target, View source) {
        this.target = target;

        target.mImgCourseCover = Utils.findRequiredViewAsType(source, R.id.img_course_cover, "field 'mImgCourseCover'", ImageView.class);
        target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
        target.mTvCourseDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvCourseDesc'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveTvCourseHistoryVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.mImgCourseCover = null;
        target.mTvCourseTitle = null;
        target.mTvCourseDesc = null;
        target.mTvStatus = null;
    }
}
