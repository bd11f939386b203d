/*
 * Connects FZHomeCourseVH2 to its inflated layout by storing the layout_root LinearLayout in the
 * holder's mLayoutRoot, and drops that reference again in unbind. The constructor does the lookup,
 * so it must run before unbind, and unbind can succeed only once.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHomeCourseVH2_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private FZHomeCourseVH2 target;

    public FZHomeCourseVH2_ViewBinding(FZHomeCourseVH2 target, View source) {
        this.target = target;

        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // When a Robust patch claims this call, PatchProxy reports it as supported and the body
        // below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39652, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHomeCourseVH2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw at the check above instead of clearing
        // again.
        this.target = null;

        target.mLayoutRoot = null;
    }
}
