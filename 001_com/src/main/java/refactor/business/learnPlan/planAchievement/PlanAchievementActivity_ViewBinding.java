/*
 * Wires PlanAchievementActivity's four text-view fields and two button click handlers to views
 * found under a root view, and undoes that wiring in unbind. The constructor looks up each view as
 * required, so a missing id or a wrong view type fails when binding rather than later. Both
 * buttons route their debounced clicks to the activity's single onViewClicked, which then switches
 * on the view id. The binding keeps the activity and both buttons so that unbind can clear them.
 */
package refactor.business.learnPlan.planAchievement;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PlanAchievementActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null while bound. unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private PlanAchievementActivity activity;
    private View remakePlanButton;
    private View retestButton;

    public PlanAchievementActivity_ViewBinding(final PlanAchievementActivity activity, View rootView) {
        this.activity = activity;
        activity.mTvTotalPlanDay = Utils.findRequiredViewAsType(rootView, R.id.tv_total_plan_day, "field 'mTvTotalPlanDay'", TextView.class);
        activity.mTvTotalDubCount = Utils.findRequiredViewAsType(rootView, R.id.tv_total_dub_count, "field 'mTvTotalDubCount'", TextView.class);
        activity.mTvCompleteProgress = Utils.findRequiredViewAsType(rootView, R.id.tv_complete_progress, "field 'mTvCompleteProgress'", TextView.class);
        activity.mTvTotalDubDuration = Utils.findRequiredViewAsType(rootView, R.id.tv_total_dub_duration, "field 'mTvTotalDubDuration'", TextView.class);
        View view = Utils.findRequiredView(rootView, R.id.btn_retest, "method 'onViewClicked'");
        this.retestButton = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous handled click
        // has been re-enabled on the main thread, so a fast double tap does not launch two
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34545, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                activity.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(rootView, R.id.btn_remake_plan, "method 'onViewClicked'");
        this.remakePlanButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34546, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34544, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A second unbind throws IllegalStateException, because the first call nulls activity.
        // Listeners are detached from the buttons before the references are dropped, so the views
        // no longer hold callbacks into the activity.
        PlanAchievementActivity activity = this.activity;
        if (activity != null) {
            this.activity = null;
            activity.mTvTotalPlanDay = null;
            activity.mTvTotalDubCount = null;
            activity.mTvCompleteProgress = null;
            activity.mTvTotalDubDuration = null;
            this.retestButton.setOnClickListener(null);
            this.retestButton = null;
            this.remakePlanButton.setOnClickListener(null);
            this.remakePlanButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
