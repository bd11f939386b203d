/*
 * Hosts the learn-plan preview fragment and sets up its presenter from intent extras. newIntent
 * stores a plan id, optional interest ids and a title. onCreate shows the title or a fallback
 * string resource. Only when interest ids are present does it turn the right button into a finish
 * action that returns a result and closes the screen. The presenter receives the plan id and the
 * interest ids in both cases.
 */
package refactor.business.learnPlan.activity;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.learnPlan.contract.FZLearnPlanPreviewContract;
import refactor.business.learnPlan.presenter.FZLearnPlanPreviewPresenter;
import refactor.business.learnPlan.view.FZLearnPlanPreviewFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.FZResourceUtils;

public class FZLearnPlanPreviewActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent newIntent(Context context, String planId, String interestIds, String title) {
        // The static form of the patch check passes no instance and sets the static flag to true;
        // a supported patch supplies the Intent.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, planId, interestIds, title}, null, changeQuickRedirect, true, 33932, new Class[]{Context.class, String.class, String.class, String.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = new Intent(context, FZLearnPlanPreviewActivity.class);
        intent.putExtra("plan_id", planId);
        // onCreate uses interest_ids to decide whether to set up the finish button; null or an
        // empty string skips it.
        intent.putExtra("interest_ids", interestIds);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33935, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        return newFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33933, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            String title = getIntent().getStringExtra("title");
            // TextUtils.isEmpty is true for both null and "", so a missing or blank title falls
            // back to the studyPlan string.
            if (TextUtils.isEmpty(title)) {
                setTitleText(FZResourceUtils.getString(R.string.studyPlan));
            } else {
                setTitleText(title);
            }
            String interestIDs = getIntent().getStringExtra("interest_ids");
            // The same emptiness test: with no interest ids, the right button is left as the base
            // activity set it.
            if (!TextUtils.isEmpty(interestIDs)) {
                this.rightButton.setText(R.string.dynamic_finish);
                this.rightButton.setVisibility(View.VISIBLE);
                this.rightButton.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33936, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        // -1 is Activity.RESULT_OK, so a caller that used startActivityForResult
                        // receives a success result before this screen finishes.
                        FZLearnPlanPreviewActivity.this.setResult(-1);
                        FZLearnPlanPreviewActivity.this.finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
            // interestIDs is passed even when it is null or empty. The cast requires contentView
            // to implement FZLearnPlanPreviewContract.IView, and the presenter is not kept in a
            // field here.
            new FZLearnPlanPreviewPresenter((FZLearnPlanPreviewContract.IView) this.contentView, getIntent().getStringExtra("plan_id"), interestIDs);
        }
    }

    public FZLearnPlanPreviewFragment newFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33934, new Class[0], FZLearnPlanPreviewFragment.class);
        if (proxy.isSupported) {
            return (FZLearnPlanPreviewFragment) proxy.result;
        }
        return new FZLearnPlanPreviewFragment();
    }
}
