/*
 * Fills the single text field of a FZLearnPlanStepInterestItemVH from its item view, and clears it
 * in unbind. No listener is involved, so unbinding only nulls the field.
 */
package refactor.business.learnPlan.view.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZLearnPlanStepInterestItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZLearnPlanStepInterestItemVH target;

    public FZLearnPlanStepInterestItemVH_ViewBinding(FZLearnPlanStepInterestItemVH target, View source) {
        this.target = target;
        // This throws IllegalStateException when the id is missing or not a TextView, so the
        // layout and the binding must keep the same id.
        target.textName = Utils.findRequiredViewAsType(source, 2131300546, "field 'textName'", TextView.class);
    }

    @Override
    public void unbind() {
        // When a patch reports isSupported, the field is not cleared and the binding keeps its
        // target.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34929, new Class[0], Void.TYPE).isSupported) {
            FZLearnPlanStepInterestItemVH target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            target.textName = null;
        }
    }
}
