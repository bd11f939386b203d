/*
 * Draws the daily progress row: a bar and a percentage from finished over goal, plus a raw
 * "finished/goal" label.
 */
package refactor.business.learnPlan.home.myPlan;

import com.prilavex.peiyin.R;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import refactor.common.baseUi.FZBaseViewHolder;

public class MyPlanProgressVH<D extends MyPlanProgress> extends FZBaseViewHolder {

    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.tv_complete_progress)
    TextView mTvCompleteProgress;
    @BindView(R.id.tv_complete_count)
    TextView mTvCompleteCount;

    @Override
    public int getLayoutId() {
        return R.layout.item_my_plan_progerss;
    }

    @Override
    public void bindData(Object obj, int position) {
        bindProgress((D) obj, position);
    }

    public void bindProgress(D progress, int position) {
        int percent;
        // A zero goal would divide by zero, so it shows 0%.
        if (progress.goalCount == 0) {
            percent = 0;
        } else {
            // Float math then rounding: 2 finished of 3 gives 66.67, shown as 67.
            percent = Math.round(progress.finishCount * 100.0f / progress.goalCount);
        }
        mProgress.setProgress(percent);
        mTvCompleteProgress.setText(context.getString(R.string.format_my_plan_progress, percent));
        // The raw counts are shown unformatted, for example "2/3".
        String progressCount = progress.finishCount + "/" + progress.goalCount;
        mTvCompleteCount.setText(progressCount);

    }

}
