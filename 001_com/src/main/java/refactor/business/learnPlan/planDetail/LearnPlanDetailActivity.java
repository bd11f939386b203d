/*
 * Host screen for a plan's detail. It reads the title, plan id, interest id and a flag from the
 * intent, shows the title, and builds a presenter that joins the hosted LearnPlanDetailFragment as
 * the view, this activity as the main view, and a learn-plan model. createFragment supplies the
 * fragment through createDetailFragment. The presenter is built after super.onCreate and
 * AptIntent.bind, so both this.fragment and the intent fields have to be available by then.
 * onPlanFinished, a MainView callback, turns the right title button into a report link and shows a
 * report dialog once per plan id.
 */
package refactor.business.learnPlan.planDetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import refactor.common.base.FZBaseFragmentActivity;

public class LearnPlanDetailActivity extends FZBaseFragmentActivity implements LearnPlanDetailContract.MainView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These four fields are filled by LearnPlanDetailActivity_Binder from the extras "bool", "id",
     * "interest_id" and "title"; each stays null or false when its key is absent.
     */
    boolean flag;
    String planId;
    String interestId;
    String title;

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34553, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34550, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        AptIntent.bind(this);
        this.mTvTitle.setText(this.title);
        // An empty or null interestId leaves the right button as the base screen set it up.
        if (!TextUtils.isEmpty(this.interestId)) {
            this.mTvRight.setText(2131820864);
            this.mTvRight.setVisibility(View.VISIBLE);
            this.mTvRight.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34554, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // -1 is Activity.RESULT_OK, returned to the screen that started this one for a
                    // result.
                    LearnPlanDetailActivity.this.setResult(-1);
                    LearnPlanDetailActivity.this.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        // The hosted fragment must implement LearnPlanDetailContract.View, or this cast throws.
        // The presenter is not kept in a field here.
        new LearnPlanDetailPresenter((LearnPlanDetailContract.View) this.fragment, this, new FZLearnPlanModel(), this.planId, this.interestId, this.flag);
    }

    public LearnPlanDetailFragment createDetailFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34551, new Class[0], LearnPlanDetailFragment.class);
        if (result.isSupported) {
            return (LearnPlanDetailFragment) result.result;
        }
        return new LearnPlanDetailFragment();
    }

    @Override
    public void showTitle(String message) {
    }

    @Override
    public void onPlanFinished(final LearnPlanUserDetail userDetail) {
        if (PatchProxy.proxy(new Object[]{userDetail}, this, changeQuickRedirect, false, 34552, new Class[]{LearnPlanUserDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // This replaces any listener set in onCreate, so once the plan is finished the button
        // opens the report instead of finishing the screen.
        this.mTvRight.setVisibility(View.VISIBLE);
        this.mTvRight.setText(2131823163);
        this.mTvRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34555, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                LearnPlanDetailActivity.this.startActivity(AptIntent.create(FZIntentCreator.class).learnPlanReportActivity(LearnPlanDetailActivity.this.activity, userDetail.id, userDetail.title));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The report dialog is shown only once per plan
        if (!FZPreferenceHelper.getInstance().isFlagSet(userDetail.id)) {
            // The flag is written before the dialog is shown, so the dialog does not appear again
            // for this id even if it is dismissed at once.
            FZPreferenceHelper.getInstance().setFlag(userDetail.id);
            new ReportDialog(this.activity, userDetail).show();
        }
    }
}
