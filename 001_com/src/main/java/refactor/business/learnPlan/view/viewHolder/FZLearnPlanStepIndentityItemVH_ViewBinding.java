/*
 * Fills the icon, level text and check image fields of a FZLearnPlanStepIndentityItemVH from its
 * inflated item view, and clears them in unbind. The item has no click wiring, so no listener
 * needs to be removed.
 */
package refactor.business.learnPlan.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZLearnPlanStepIndentityItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZLearnPlanStepIndentityItemVH target;

    public FZLearnPlanStepIndentityItemVH_ViewBinding(FZLearnPlanStepIndentityItemVH target, View source) {
        // Each lookup throws IllegalStateException if the id is missing or the view has the wrong
        // type, so a layout mismatch fails right here, not later in bindIdentity.
        this.target = target;
        target.imgIcon = Utils.findRequiredViewAsType(source, 2131297424, "field 'imgIcon'", ImageView.class);
        target.textLevel = Utils.findRequiredViewAsType(source, 2131300535, "field 'textLevel'", TextView.class);
        target.viewCheck = Utils.findRequiredViewAsType(source, 2131302657, "field 'viewCheck'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A patch that reports isSupported takes over the whole unbind, and the fields are left as
        // they are.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34926, new Class[0], Void.TYPE).isSupported) {
            FZLearnPlanStepIndentityItemVH target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The reference is cleared first, so a second call hits the already-cleared check
            // above.
            this.target = null;
            target.imgIcon = null;
            target.textLevel = null;
            target.viewCheck = null;
        }
    }
}
