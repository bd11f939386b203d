/*
 * Connects StudyReportTopVH to the views in its row layout. The constructor finds each of the
 * seven views by id, checks its type and stores it in the holder's field. unbind sets those fields
 * back to null and throws if it is called a second time.
 */
package com.fz.module.maincourse.studyReport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;

public class StudyReportTopVH_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    private StudyReportTopVH target;

    public StudyReportTopVH_ViewBinding(StudyReportTopVH target, View source) {
        this.target = target;

        // A missing id or a wrong view type fails here, and the quoted text names the field in the
        // error.
        target.mTvCourseCompleteProgress = Utils.findRequiredViewAsType(source, R.id.tv_course_complete_progress, "field 'mTvCourseCompleteProgress'", TextView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
        target.mTvCompleteCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_course_time, "field 'mTvCompleteCourseTime'", TextView.class);
        target.mTvStudyTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_study_time_count, "field 'mTvStudyTimeCount'", TextView.class);
        target.mTvStudyDayCount = Utils.findRequiredViewAsType(source, R.id.tv_study_day_count, "field 'mTvStudyDayCount'", TextView.class);
        target.mTvTotalCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_total_course_time, "field 'mTvTotalCourseTime'", TextView.class);
        target.mLayoutCenter = Utils.findRequiredViewAsType(source, R.id.layout_center, "field 'mLayoutCenter'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StudyReportTopVH target = this.target;
        // A second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer refers to the holder.
        this.target = null;

        target.mTvCourseCompleteProgress = null;
        target.mProgress = null;
        target.mTvCompleteCourseTime = null;
        target.mTvStudyTimeCount = null;
        target.mTvStudyDayCount = null;
        target.mTvTotalCourseTime = null;
        target.mLayoutCenter = null;
    }
}
