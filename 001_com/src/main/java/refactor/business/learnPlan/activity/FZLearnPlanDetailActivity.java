/*
 * Hosts the learn-plan detail screen as a single fragment inside the base fragment activity.
 * newIntent packs a plan id and a title into extras. onCreate reads them back to attach a
 * presenter to the fragment and to set the title, using a string resource when the title is empty.
 * The header's right button is shown blank at creation and gets its label and click action only
 * when setupReportButton is called with loaded detail data. Back presses go to the fragment first.
 */
package refactor.business.learnPlan.activity;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.content.Intent;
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
import refactor.business.learnPlan.contract.FZLearnPlanDetailContract;
import refactor.business.learnPlan.model.bean.FZLearnPlanDetail;
import refactor.business.learnPlan.presenter.FZLearnPlanDetailPresenter;
import refactor.business.learnPlan.view.FZLearnPlanDetailFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.FZResourceUtils;

public class FZLearnPlanDetailActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Fragment createFragment() {
        // PatchProxy checks for a runtime patch bound through changeQuickRedirect; when the result
        // isSupported, the patch has already run and its value is returned instead of the body.
        // Every method in this class opens with the same check.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33911, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        return newFragment();
    }

    /**
     * Copies the launching intent's title onto detail before the listener captures it, so a click
     * sends that title to the report screen. If no title extra was passed, getStringExtra returns
     * null and detail.title becomes null.
     */
    public void setupReportButton(final FZLearnPlanDetail detail) {
        if (!PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 33908, new Class[]{FZLearnPlanDetail.class}, Void.TYPE).isSupported) {
            detail.title = getIntent().getStringExtra("title");
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText("查看报告");
            rightButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33912, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    FZLearnPlanDetailActivity fZLearnPlanDetailActivity = FZLearnPlanDetailActivity.this;
                    // The numeric id is passed as text through String.valueOf, so an id of 42
                    // reaches the report intent as "42".
                    fZLearnPlanDetailActivity.startActivity(AptIntent.create(FZIntentCreator.class).learnPlanReportActivity(fZLearnPlanDetailActivity.activity, String.valueOf(detail.id), detail.title));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only when the fragment's handleBackPress returns true; a false
        // return keeps the activity open. The cast requires contentView to be an
        // FZLearnPlanDetailFragment, which is the type newFragment builds.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33909, new Class[0], Void.TYPE).isSupported && ((FZLearnPlanDetailFragment) this.contentView).handleBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33907, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            // The button is made visible with empty text, so it takes its place in the header with
            // no label until setupReportButton fills in the text and a listener.
            this.rightButton.setVisibility(View.VISIBLE);
            this.rightButton.setTextColor(FZResourceUtils.getColor(R.color.common_highlight));
            this.rightButton.setText("");
            // The presenter gets the fragment as its view and the plan_id extra, and is not kept
            // in a field here.
            new FZLearnPlanDetailPresenter((FZLearnPlanDetailContract.IView) this.contentView, getIntent().getStringExtra("plan_id"));
            String title = getIntent().getStringExtra("title");
            if (TextUtils.isEmpty(title)) {
                setTitleText(FZResourceUtils.getString(R.string.studyPlan));
            } else {
                setTitleText(title);
            }
        }
    }

    public static Intent newIntent(Context context, String planId, String title) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, planId, title}, null, changeQuickRedirect, true, 33906, new Class[]{Context.class, String.class, String.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        // These extra keys must match the ones onCreate and setupReportButton read back.
        Intent intent = new Intent(context, FZLearnPlanDetailActivity.class);
        intent.putExtra("plan_id", planId);
        intent.putExtra("title", title);
        return intent;
    }

    public FZLearnPlanDetailFragment newFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33910, new Class[0], FZLearnPlanDetailFragment.class);
        if (proxy.isSupported) {
            return (FZLearnPlanDetailFragment) proxy.result;
        }
        return new FZLearnPlanDetailFragment();
    }
}
