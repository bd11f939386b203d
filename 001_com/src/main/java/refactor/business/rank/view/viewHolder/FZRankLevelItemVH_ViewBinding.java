/*
 * Fills FZRankLevelItemVH's textName from the inflated row and clears it again in unbind. The
 * lookup throws if the row has no view with that id. unbind works once and throws
 * IllegalStateException on a second call.
 */
package refactor.business.rank.view.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZRankLevelItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZRankLevelItemVH target;

    public FZRankLevelItemVH_ViewBinding(FZRankLevelItemVH target, View source) {
        this.target = target;

        target.textName = Utils.findRequiredViewAsType(source, R.id.tv_select_phase, "field 'textName'", TextView.class);
    }

    @Override
    public void unbind() {
        // If PatchProxy reports a replacement for unbind, the call goes there and textName is left
        // set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 43548, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 43548, new Class[0], Void.TYPE);
            return;
        }
        FZRankLevelItemVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.textName = null;

    }
}
