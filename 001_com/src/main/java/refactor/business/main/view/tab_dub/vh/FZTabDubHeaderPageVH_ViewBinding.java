/*
 * Connects FZTabDubHeaderPageVH's recyclerView field to the grid in its inflated layout, and fails
 * if the view is missing or is not a RecyclerView. unbind nulls the field, and a second call
 * throws.
 */
package refactor.business.main.view.tab_dub.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTabDubHeaderPageVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZTabDubHeaderPageVH target;

    public FZTabDubHeaderPageVH_ViewBinding(FZTabDubHeaderPageVH target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, 2131299779, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39495, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTabDubHeaderPageVH target = this.target;
        if (target != null) {
            this.target = null;
            target.recyclerView = null;
            return;
        }
        // Thrown on a repeated unbind, because target was cleared by the first one.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
