/*
 * Runs the detail screen of an exclusive learning plan. onCreate binds intent extras into planId,
 * sets a fixed title, and builds an ExclusivePlanDetailPresenter. That presenter gets the fragment
 * from createFragment as its view and this activity as its main view. A text button in the title
 * bar opens the plan report for the user detail the presenter currently holds. onPlanFinished
 * shows a report dialog once for each plan id.
 */
package refactor.business.learnPlan.planDetail.eclusivePlan;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.business.learnPlan.planDetail.LearnPlanDetailContract;
import refactor.business.learnPlan.planDetail.LearnPlanDetailFragment;
import refactor.business.learnPlan.planDetail.LearnPlanUserDetail;
import refactor.common.base.FZBaseFragmentActivity;

public class ExclusivePlanDetailActivity extends FZBaseFragmentActivity implements LearnPlanDetailContract.MainView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from the "id" intent extra by ExclusivePlanDetailActivity_Binder during AptIntent.bind,
     * and null unless that extra is present.
     */
    String planId;
    /**
     * Built in onCreate; the report button's click handler reads the current user detail from it.
     */
    private LearnPlanDetailContract.Presenter presenter;

    private void initReportButton() {
        // When PatchProxy reports that an installed patch handled the call, the body is skipped;
        // most methods in these files open with the same check.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34618, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The right-hand title text is turned into the report entry, with its color and label
        // taken from resources.
        this.mTvRight.setVisibility(View.VISIBLE);
        this.mTvRight.setTextColor(ContextCompat.getColor(this.activity, 2131099733));
        this.mTvRight.setText(2131823163);
        this.mTvRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Even when a patch handles the click, the analytics click tracking still runs
                // before returning.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34620, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // If the presenter has no user detail yet, nothing opens, but the click is still
                // tracked below.
                LearnPlanUserDetail detail = ExclusivePlanDetailActivity.this.presenter.getUserDetail();
                if (detail != null) {
                    ExclusivePlanDetailActivity exclusivePlanDetailActivity = ExclusivePlanDetailActivity.this;
                    // The report screen gets the id and title from the user detail, not from the
                    // planId field.
                    exclusivePlanDetailActivity.startActivity(AptIntent.create(FZIntentCreator.class).exclusivePlanReportActivity(exclusivePlanDetailActivity.activity, detail.id, detail.title));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34619, new Class[0], Fragment.class);
        if (patchProxyResult.isSupported) {
            return (Fragment) patchProxyResult.result;
        }
        // Delegates to createDetailFragment, so the fragment type is chosen in one place.
        return createDetailFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 34615, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // This must come before the presenter is built, because it fills planId, which is passed
        // to the presenter.
        AptIntent.bind(this);
        this.mTvTitle.setText(2131822988);
        // The fragment is cast to LearnPlanDetailContract.View, so createFragment must return a
        // fragment that implements it.
        this.presenter = new ExclusivePlanDetailPresenter((LearnPlanDetailContract.View) this.fragment, this, new FZLearnPlanModel(), this.planId);
        initReportButton();
    }

    public LearnPlanDetailFragment createDetailFragment() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34616, new Class[0], LearnPlanDetailFragment.class);
        if (patchProxyResult.isSupported) {
            return (LearnPlanDetailFragment) patchProxyResult.result;
        }
        return new LearnPlanDetailFragment();
    }

    @Override
    public void onPlanFinished(LearnPlanUserDetail learnPlanUserDetail) {
        if (PatchProxy.proxy(new Object[]{learnPlanUserDetail}, this, changeQuickRedirect, false, 34617, new Class[]{LearnPlanUserDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // The report dialog is shown only once per plan
        if (!FZPreferenceHelper.getInstance().hasShownExclusiveReport(learnPlanUserDetail.id)) {
            // The flag is saved before the dialog is shown, so a later finish of the same plan id
            // skips the dialog even if this one is dismissed at once.
            FZPreferenceHelper.getInstance().setExclusiveReportShown(learnPlanUserDetail.id);
            // The dialog's openReportPage leads to the exclusive plan report for this user detail.
            new ExclusiveReportDialog(this.activity, learnPlanUserDetail, getString(2131820916)).show();
        }
    }

    /**
     * Does nothing, so the title set in onCreate is not replaced by any string passed here.
     */
    @Override
    public void showTitle(String str) {
    }
}
