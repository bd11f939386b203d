/*
 * Connects LearnPlanReportCompelationVH to its layout. The constructor looks up the completion
 * ring and the day text by id in source and assigns them. unbind sets both back to null.
 */
package refactor.business.learnPlan.report;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LearnPlanReportCompelationVH_ViewBinding implements Unbinder {
  private LearnPlanReportCompelationVH target;

  public LearnPlanReportCompelationVH_ViewBinding(LearnPlanReportCompelationVH target,
      View source) {
    this.target = target;

    // Throws if either id is missing or the view is not of the expected class.
    target.mViewProgress = Utils.findRequiredViewAsType(source, R.id.completionView, "field 'mViewProgress'", CompletionProgressView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
  }

  @Override
  public void unbind() {
    LearnPlanReportCompelationVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewProgress = null;
    target.mTvDay = null;
  }
}
