/*
 * Connects FZAlbumResultHeadVH to its layout by storing the required root container into the
 * holder, and clears it again in unbind.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZAlbumResultHeadVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZAlbumResultHeadVH target;

    public FZAlbumResultHeadVH_ViewBinding(FZAlbumResultHeadVH target, View source) {
        this.target = target;

        // Throws if the layout has no such view, so a wrong layout fails here rather than at first
        // use.
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39522, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZAlbumResultHeadVH target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutRoot = null;

    }
}
