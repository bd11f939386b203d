/*
 * Connects and disconnects the three view fields of FZTabPurchasedItemVH. The constructor looks up
 * each id inside the given row view and assigns it to the holder, and unbind nulls the fields
 * again so the holder no longer references the views.
 */
package refactor.business.me.purchase.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTabPurchasedItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZTabPurchasedItemVH holder;

    public FZTabPurchasedItemVH_ViewBinding(FZTabPurchasedItemVH holder, View view) {
        this.holder = holder;
        // findRequiredView throws if the id is not in the layout, and the message names the field
        // that could not be bound.
        holder.viewLine = Utils.findRequiredView(view, R.id.view_top, "field 'viewLine'");
        holder.textTitle = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'textTitle'", TextView.class);
        holder.textNum = Utils.findRequiredViewAsType(view, R.id.text_num, "field 'textNum'", TextView.class);
    }

    @Override
    public void unbind() {
        // Robust hot-patch hook: when a patch for this method is installed it runs instead, and
        // the normal body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41293, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTabPurchasedItemVH holder2 = this.holder;
        if (holder2 != null) {
            this.holder = null;
            holder2.viewLine = null;
            holder2.textTitle = null;
            holder2.textNum = null;
            return;
        }
        // A second unbind call ends up here, because the first call already set holder to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
