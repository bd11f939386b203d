/*
 * Connects LearnPlanReportColumnVH to its layout. The constructor finds the progress, week, day
 * and step views by id in source and stores them in the holder's fields. unbind clears those
 * fields again.
 */
package refactor.business.learnPlan.report;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LearnPlanReportColumnVH_ViewBinding implements Unbinder {
  private LearnPlanReportColumnVH target;

  public LearnPlanReportColumnVH_ViewBinding(LearnPlanReportColumnVH target, View source) {
    this.target = target;

    // Throws if an id is missing or the view has another type, so the layout must contain all four
    // views.
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mLayoutStep = Utils.findRequiredView(source, R.id.ll_step, "field 'mLayoutStep'");
  }

  @Override
  public void unbind() {
    LearnPlanReportColumnVH target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProgress = null;
    target.mTvWeek = null;
    target.mTvDay = null;
    target.mLayoutStep = null;
  }
}
