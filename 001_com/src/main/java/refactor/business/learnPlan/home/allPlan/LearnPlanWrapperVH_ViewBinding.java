/*
 * Butter Knife binding for LearnPlanWrapperVH. The constructor finds the layout_root view in the
 * inflated source and stores it in mLayoutRoot. unbind clears that field and drops the target, and
 * a second unbind throws.
 */
package refactor.business.learnPlan.home.allPlan;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnPlanWrapperVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LearnPlanWrapperVH target;

    public LearnPlanWrapperVH_ViewBinding(LearnPlanWrapperVH target, View source) {
        this.target = target;
        // Butter Knife's required lookup fails if layout_root is missing or is not a LinearLayout.
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34057, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LearnPlanWrapperVH target = this.target;
        if (target != null) {
            // target is nulled before the field is cleared, so a later unbind reaches the throw
            // below.
            this.target = null;
            target.mLayoutRoot = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
