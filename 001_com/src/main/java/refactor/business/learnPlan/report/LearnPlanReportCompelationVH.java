/*
 * Binds one cell of the completion grid: a CompletionProgressView ring and a day number. Cells
 * whose day is 0 are placeholders and are hidden.
 */
package refactor.business.learnPlan.report;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 功能：学习完成情况列item
 */

public class LearnPlanReportCompelationVH extends FZBaseViewHolder {

    @BindView(R.id.completionView)
    CompletionProgressView mViewProgress;
    @BindView(R.id.tv_day)
    TextView mTvDay;

    @Override
    public int getLayoutId() {
        return R.layout.item_learn_plan_report_completion;
    }

    @Override
    public void bindData(Object object, int position) {
        bindDailyCompletion((LearnPlanReport.DailyCompletion) object, position);
    }

    public void bindDailyCompletion(LearnPlanReport.DailyCompletion dailyCompletion, int position) {

        if (dailyCompletion.day == 0) {
            // INVISIBLE rather than GONE keeps the cell's space, so later days stay in their grid
            // positions.
            itemView.setVisibility(View.INVISIBLE);

        } else {
            // Visibility is set back here because a holder hidden for a placeholder may later be
            // bound to a real day.
            itemView.setVisibility(View.VISIBLE);

            mViewProgress.setProgress(dailyCompletion.progress);
            mTvDay.setText(String.valueOf(dailyCompletion.day));
        }
    }

}
