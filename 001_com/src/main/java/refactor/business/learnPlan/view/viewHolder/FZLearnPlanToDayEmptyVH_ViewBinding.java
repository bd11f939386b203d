/*
 * Fills the header, info and list fields of a FZLearnPlanToDayEmptyVH from its inflated section
 * view, and clears them again in unbind. The holder needs these three fields before initView
 * places its empty view in the header and before bindPlans toggles the info block and fills the
 * list.
 */
package refactor.business.learnPlan.view.viewHolder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZLearnPlanToDayEmptyVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZLearnPlanToDayEmptyVH target;

    /**
     * No click handlers are bound here. Item taps are handled through the adapter's own listener
     * instead.
     */
    public FZLearnPlanToDayEmptyVH_ViewBinding(FZLearnPlanToDayEmptyVH target, View source) {
        this.target = target;
        // A missing id or a wrong view type throws IllegalStateException straight away, with the
        // field name in the message.
        target.layoutHeader = Utils.findRequiredViewAsType(source, 2131298249, "field 'layoutHeader'", LinearLayout.class);
        target.layoutInfo = Utils.findRequiredViewAsType(source, 2131298252, "field 'layoutInfo'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, 2131299779, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A patch that reports isSupported replaces this teardown, leaving the fields set.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34965, new Class[0], Void.TYPE).isSupported) {
            FZLearnPlanToDayEmptyVH target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The binding's own reference is cleared before the holder's fields, so any later
            // unbind fails fast.
            this.target = null;
            target.layoutHeader = null;
            target.layoutInfo = null;
            target.recyclerView = null;
        }
    }
}
