/*
 * Report fragment for exclusive plans. It counts on-time courses as finished and shows the
 * report's progress tips under the header. It also marks an ended plan whose courses are not all
 * finished with a bad icon on the check image.
 */
package refactor.business.learnPlan.report.exclusivePlan;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.learnPlan.report.LearnPlanReport;
import refactor.business.learnPlan.report.LearnPlanReportFragment;

public class ExclusivePlanReportFragment extends LearnPlanReportFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ExclusivePlanReportFragment_ViewBinding and set back to null when that binding is
     * unbound.
     */
    @BindView(2131302025)
    TextView mTvProgressDesc;

    @Override
    public int getFinishCourses(LearnPlanReport learnPlanReport) {
        // Overrides the base hook so the finished count comes from ontime_courses rather than
        // finish_courses.
        return learnPlanReport.ontime_courses;
    }

    @Override
    public void bindHeader(LearnPlanReport learnPlanReport) {
        if (PatchProxy.proxy(new Object[]{learnPlanReport}, this, changeQuickRedirect, false, 34824, new Class[]{LearnPlanReport.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base header binding runs first, so the visibility and icon set below take precedence
        // over anything it set.
        super.bindHeader(learnPlanReport);
        this.mTvProgressDesc.setVisibility(View.VISIBLE);
        this.mTvProgressDesc.setText(learnPlanReport.progressTips);
        // This test uses finish_courses, not ontime_courses. For example, an ended plan with 10
        // total and 8 finished shows the bad icon; an unfinished plan, or one with 10 of 10
        // finished, leaves mImgCheck as the base left it.
        if (learnPlanReport.isEnded() && learnPlanReport.total_courses != learnPlanReport.finish_courses) {
            this.mImgCheck.setVisibility(View.VISIBLE);
            this.mImgCheck.setImageResource(R.drawable.icon_bad);
        }
    }
}
