/*
 * Binds one day of a plan report as a calendar cell: a CompletionProgressView ring filled to the
 * day's progress, with the day number beneath it.
 */
package com.fz.module.learn.learnPlan.report;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LearnPlanReportCompleteVH extends BaseViewHolder<LearnPlanReport.DailyCompletion> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.view_progress)
    CompletionProgressView mViewProgress;
    @BindView(R.id.tv_day)
    TextView mTvDay;

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7303, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        ButterKnife.bind(this, view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_item_learn_plan_report_completion;
    }

    @Override
    public void bindData(LearnPlanReport.DailyCompletion data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 7304, new Class[]{LearnPlanReport.DailyCompletion.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // Day 0 marks an empty cell; INVISIBLE hides it but keeps its space in the layout.
        if (data.day == 0) {
            itemView.setVisibility(View.INVISIBLE);
        } else {
            // Restored explicitly because a holder hidden for an earlier day-0 entry may be bound
            // again with a real day.
            itemView.setVisibility(View.VISIBLE);
            // progress is a percentage; 25 fills a quarter of the ring, starting from the top.
            mViewProgress.setProgress(data.progress);
            mTvDay.setText(String.valueOf(data.day));
        }
    }
}
