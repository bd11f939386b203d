/*
 * Binds the progress-description TextView on top of the base report fragment's bindings, and
 * unbinds it. The constructor runs the base bindings first and then looks up its own view. unbind
 * clears its own field before delegating to the base class.
 */
package refactor.business.learnPlan.report.exclusivePlan;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.learnPlan.report.LearnPlanReportFragment_ViewBinding;

public class ExclusivePlanReportFragment_ViewBinding extends LearnPlanReportFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ExclusivePlanReportFragment target;

    public ExclusivePlanReportFragment_ViewBinding(ExclusivePlanReportFragment target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws if the layout lacks the view or it has another type, so
        // any layout used with this fragment needs that view.
        target.mTvProgressDesc = Utils.findRequiredViewAsType(source, R.id.tv_progress_desc, "field 'mTvProgressDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34825, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ExclusivePlanReportFragment target = this.target;
        // A second unbind call reaches this check and throws, because the target was already set
        // to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped first, so any later unbind call fails the check above
        // instead of touching the fragment again.
        this.target = null;
        target.mTvProgressDesc = null;
        super.unbind();
    }
}
