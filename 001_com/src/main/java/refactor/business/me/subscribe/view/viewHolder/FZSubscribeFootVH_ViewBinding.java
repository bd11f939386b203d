/*
 * Connects FZSubscribeFootVH's recyclerView field to its view in the inflated layout, and clears
 * the field again on unbind.
 */
package refactor.business.me.subscribe.view.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSubscribeFootVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZSubscribeFootVH target;

    public FZSubscribeFootVH_ViewBinding(FZSubscribeFootVH target, View source) {
        this.target = target;
        // The required lookup throws if the id is missing from source or is not a RecyclerView,
        // instead of leaving the field null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41513, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSubscribeFootVH target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
    }
}
