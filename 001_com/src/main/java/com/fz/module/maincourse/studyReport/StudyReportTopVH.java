/*
 * Fills the report header row with course progress and study totals. The adapter creates this
 * holder for items of class StudyReportTop. initView binds the views, and bindData casts the item
 * and passes it to bindReportData. bindReportData computes a whole-number percentage and writes
 * it, together with the counts, into the progress bar and text views.
 */
package com.fz.module.maincourse.studyReport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.module.maincourse.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class StudyReportTopVH<D extends StudyReportTop> extends BaseViewHolder {
    @BindView(R.id.tv_course_complete_progress)
    TextView mTvCourseCompleteProgress;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.tv_complete_course_time)
    TextView mTvCompleteCourseTime;
    @BindView(R.id.tv_study_time_count)
    TextView mTvStudyTimeCount;
    @BindView(R.id.tv_study_day_count)
    TextView mTvStudyDayCount;
    @BindView(R.id.tv_total_course_time)
    TextView mTvTotalCourseTime;
    @BindView(R.id.layout_center)
    LinearLayout mLayoutCenter;

    @Override
    public void initView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_main_course_report_top;
    }

    @Override
    public void bindData(Object data, int position) {
        // The first cast throws ClassCastException for any item that is not a StudyReportTop, and
        // the cast to D is unchecked.
        bindReportData((D) (StudyReportTop) data, position);
    }

    public void bindReportData(D data, int position) {
        int percent = 0;
        // When getLessonsNum() is 0 the percentage stays 0 instead of dividing by zero.
        if (data.getLessonsNum() != 0) {
            // Integer division rounds down; for example 7 finished of 9 gives 700/9 = 77.
            // Multiplying first keeps the precision, but a count above about 21 million would overflow
            // int.
            percent = data.getFinishedNum() * 100 / data.getLessonsNum();
        }
        // The bar gets the same rounded-down value that the text shows, for example 77 when 7 of 9
        // lessons are finished.
        mProgress.setProgress(percent);
        mTvCourseCompleteProgress.setText(context.getString(R.string.module_maincourse_d_percent, percent));
        mTvCompleteCourseTime.setText(context.getString(R.string.module_maincourse_d_complete_course_time, data.getFinishedNum()));
        mTvTotalCourseTime.setText(context.getString(R.string.module_maincourse_d_total_course_time, data.getLessonsNum()));
        // Total time and days are shown as bare numbers with no unit or formatting.
        mTvStudyTimeCount.setText(String.valueOf(data.getTrainTotalTime()));
        mTvStudyDayCount.setText(String.valueOf(data.getTrainDays()));
    }
}
