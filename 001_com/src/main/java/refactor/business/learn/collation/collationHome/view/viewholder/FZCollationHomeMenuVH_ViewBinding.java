/*
 * Binds the recyclerView field of an FZCollationHomeMenuVH to the view with that id in source,
 * throwing if it is missing or not a RecyclerView. unbind nulls the field once; a second call
 * throws.
 */
package refactor.business.learn.collation.collationHome.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCollationHomeMenuVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZCollationHomeMenuVH target;

    public FZCollationHomeMenuVH_ViewBinding(FZCollationHomeMenuVH target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33279, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCollationHomeMenuVH target = this.target;
        // A null target means unbind already ran on this binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
    }
}
