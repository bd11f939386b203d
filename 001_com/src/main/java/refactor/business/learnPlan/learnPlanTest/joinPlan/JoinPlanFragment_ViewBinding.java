/*
 * Connects JoinPlanFragment to its layout. The constructor looks up the three required text views
 * and the clickable view, then routes clicks to onViewClicked. unbind clears all of these so the
 * fragment no longer holds its views.
 */
package refactor.business.learnPlan.learnPlanTest.joinPlan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class JoinPlanFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private JoinPlanFragment target;
    private View clickView;

    public JoinPlanFragment_ViewBinding(final JoinPlanFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if a view is missing or has the wrong type, and puts the
        // quoted field name in the message.
        target.mTvNowLevel = Utils.findRequiredViewAsType(source, 2131301906, "field 'mTvNowLevel'", TextView.class);
        target.mTvGoalLevel = Utils.findRequiredViewAsType(source, 2131301589, "field 'mTvGoalLevel'", TextView.class);
        target.mTvLearnGoal = Utils.findRequiredViewAsType(source, 2131301711, "field 'mTvLearnGoal'", TextView.class);
        View view = Utils.findRequiredView(source, 2131298524, "method 'onViewClicked'");
        this.clickView = view;
        // DebouncingOnClickListener drops a click that arrives right after one it has just
        // handled, so a double tap opens the payment screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34339, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34338, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        JoinPlanFragment target = this.target;
        // A second unbind finds target already null and throws, so unbind may run only once per
        // binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvNowLevel = null;
        target.mTvGoalLevel = null;
        target.mTvLearnGoal = null;
        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
