/*
 * Assigns the three views of FZDiscussVH by id at construction and clears them on unbind;
 * construction fails if the layout lacks any of them.
 */
package refactor.business.circle.topic.vh;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZDiscussVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZDiscussVH target;

    public FZDiscussVH_ViewBinding(FZDiscussVH target, View source) {
        this.target = target;

        target.viewHold = Utils.findRequiredView(source, 2131302789, "field 'viewHold'");
        target.laySwitch = Utils.findRequiredViewAsType(source, 2131298178, "field 'laySwitch'", ViewGroup.class);
        target.layContent = Utils.findRequiredViewAsType(source, 2131298153, "field 'layContent'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28541, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZDiscussVH target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of touching the
        // holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewHold = null;
        target.laySwitch = null;
        target.layContent = null;
    }
}
