/*
 * Fills FZRankLevelVH's recyclerView from the inflated overlay and clears it in unbind. The lookup
 * throws if that id is missing. A second unbind throws IllegalStateException.
 */
package refactor.business.rank.view.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZRankLevelVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZRankLevelVH target;

    public FZRankLevelVH_ViewBinding(FZRankLevelVH target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.level_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // If PatchProxy reports a replacement for unbind, the call goes there and recyclerView
        // stays set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 43558, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 43558, new Class[0], Void.TYPE);
            return;
        }
        FZRankLevelVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.recyclerView = null;

    }
}
