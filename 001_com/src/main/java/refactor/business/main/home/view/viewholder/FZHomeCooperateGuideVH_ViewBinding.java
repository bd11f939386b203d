/*
 * Looks up the guide layout in the source view and stores it on the target holder. unbind clears
 * both that field and the link to the target.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHomeCooperateGuideVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZHomeCooperateGuideVH target;

    public FZHomeCooperateGuideVH_ViewBinding(FZHomeCooperateGuideVH target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is not a RelativeLayout,
        // so a wrong layout fails at bind time.
        target.guideCooperate = Utils.findRequiredViewAsType(source, 2131297219, "field 'guideCooperate'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37498, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHomeCooperateGuideVH target = this.target;
        // A second unbind finds target already null and throws, so unbind may run at most once per
        // binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.guideCooperate = null;
    }
}
