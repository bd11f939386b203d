/*
 * Paid-plan report fragment. It keeps all of ExclusivePlanReportFragment's header logic, swaps in
 * its own layout, and replaces the time line with a message built from the logged-in user's plan
 * end date.
 */
package refactor.business.learnPlan.report.tollPlan;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import refactor.business.learnPlan.report.LearnPlanReport;
import refactor.business.learnPlan.report.exclusivePlan.ExclusivePlanReportFragment;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZTimeUtils;

public class TollPlanReportFragment extends ExclusivePlanReportFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        // bindHeader from ExclusivePlanReportFragment writes to mTvProgressDesc, so this layout
        // also has to provide that view.
        return R.layout.fragment_toll_plan_report;
    }

    @Override
    public void bindHeader(LearnPlanReport learnPlanReport) {
        if (PatchProxy.proxy(new Object[]{learnPlanReport}, this, changeQuickRedirect, false, 34831, new Class[]{LearnPlanReport.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.bindHeader runs first, so the mTvTime text set below overwrites whatever the
        // parent chain put there.
        super.bindHeader(learnPlanReport);
        // The pattern yields a four-digit year, two-digit month and two-digit day separated by
        // slashes.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        this.mTvTime.setText(getString(R.string.pay_success_tips,
                simpleDateFormat.format(new Date(FZTimeUtils.normalizeToMillis(FZLoginManager.getInstance().getUser().plan_endtime)))));
    }
}
