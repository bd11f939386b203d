/*
 * Binds the placeholder, switch area and content container of FZTopicDiscussVH by id, failing at
 * construction if any is missing, and clears the three fields on unbind.
 */
package refactor.business.circle.topic.vh;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTopicDiscussVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZTopicDiscussVH target;

    public FZTopicDiscussVH_ViewBinding(FZTopicDiscussVH target, View source) {
        this.target = target;
        target.viewHold = Utils.findRequiredView(source, 2131302789, "field 'viewHold'");
        target.laySwitch = Utils.findRequiredViewAsType(source, 2131298178, "field 'laySwitch'", ViewGroup.class);
        target.layContent = Utils.findRequiredViewAsType(source, 2131298153, "field 'layContent'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28557, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTopicDiscussVH target = this.target;
        // target is nulled before the fields are cleared, so a repeat unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewHold = null;
        target.laySwitch = null;
        target.layContent = null;
    }
}
