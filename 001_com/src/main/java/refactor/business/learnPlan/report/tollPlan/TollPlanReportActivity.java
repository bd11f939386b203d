/*
 * Paid-plan variant of the report screen. It reads "id", "title" and "level" from the intent and
 * builds its presenter with that level. It hosts TollPlanReportFragment, which reuses the
 * exclusive-plan fragment logic with its own layout and end-date text. As in the exclusive
 * variant, the intent fields are not set until AptIntent.bind runs.
 */
package refactor.business.learnPlan.report.tollPlan;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.business.learnPlan.report.LearnPlanReportContract;
import refactor.business.learnPlan.report.LearnPlanReportFragment;
import refactor.business.learnPlan.report.LearnPlanReportPresenter;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class TollPlanReportActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    String reportId;

    String title;

    /**
     * Holds 0 when the intent has no "level" extra, because int fields default to zero.
     */
    int level;

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34828, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createReportFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34826, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        AptIntent.bind(this);
        if (title != null)
            mTvTitle.setText(title);
        // Unlike the exclusive-plan screen, this uses the presenter constructor that also takes
        // the level; reportId may still be null.
        new LearnPlanReportPresenter((LearnPlanReportContract.View) fragment, new FZLearnPlanModel(), reportId, level);
        FZSensorsTrack.trackEvent("test_report_click");
    }

    public LearnPlanReportFragment createReportFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34827, new Class[0], LearnPlanReportFragment.class);
        if (result.isSupported) {
            return (LearnPlanReportFragment) result.result;
        }
        // TollPlanReportFragment extends ExclusivePlanReportFragment, so the on-time count and
        // bad-icon rules still apply here.
        return new TollPlanReportFragment();
    }

    @Override
    public String getPageTitle() {
        return "\u5b66\u4e60\u62a5\u544a";
    }
}
