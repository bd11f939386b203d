/*
 * Finds the layout_root view as a ViewGroup and stores it in FZHomeGuessLoveVH.mLayoutRoot, where
 * the holder later adds its two slot views. unbind clears that field, and because target is nulled
 * first, a second unbind throws.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHomeGuessLoveVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private FZHomeGuessLoveVH target;

    public FZHomeGuessLoveVH_ViewBinding(FZHomeGuessLoveVH target, View source) {
        this.target = target;

        // Any ViewGroup subclass passes this type check, matching the ViewGroup field in the
        // holder.
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39659, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHomeGuessLoveVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayoutRoot = null;
    }
}
