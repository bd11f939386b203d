/*
 * Screen that shows a learning-plan report. After super.onCreate, AptIntent.bind fills reportId
 * and title from the launching intent. The title text is then applied and a presenter is created
 * for the report fragment and the model. createFragment supplies the fragment through
 * createReportFragment, which returns the exclusive-plan fragment type.
 */
package refactor.business.learnPlan.report.exclusivePlan;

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

public class ExclusivePlanReportActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from the "id" extra by the matching binder; stays null when the intent has no such
     * extra.
     */
    String reportId;

    String title;

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34821, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Delegates to createReportFragment, whose narrower LearnPlanReportFragment return type
        // lets other code choose the report fragment without casting.
        return createReportFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34819, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Must come before the title and reportId reads below, because those fields are empty
        // until the binder copies the extras in.
        AptIntent.bind(this);
        // Only a title extra replaces the header text; otherwise the header keeps whatever the
        // base activity set.
        if (title != null)
            mTvTitle.setText(title);
        // The cast throws ClassCastException if the inherited fragment does not implement the
        // report view contract. The presenter is not stored here, and reportId may be null.
        new LearnPlanReportPresenter((LearnPlanReportContract.View) fragment, new FZLearnPlanModel(), reportId);
        // Runs on every onCreate, so recreating the activity, for example on rotation, logs the
        // event again.
        FZSensorsTrack.trackEvent("test_report_click");
    }

    public LearnPlanReportFragment createReportFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34820, new Class[0], LearnPlanReportFragment.class);
        if (result.isSupported) {
            return (LearnPlanReportFragment) result.result;
        }
        return new ExclusivePlanReportFragment();
    }

    @Override
    public String getPageTitle() {
        return "\u5b66\u4e60\u62a5\u544a";
    }
}
