/*
 * Binds the single tv_text view of FZTextMoreVH on construction and clears it on unbind, which
 * throws if called a second time.
 */
package refactor.business.me.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTextMoreVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZTextMoreVH target;

    public FZTextMoreVH_ViewBinding(FZTextMoreVH target, View view) {
        this.target = target;
        // Throws during construction if the row layout has no tv_text view or that view is not a
        // TextView.
        target.mTvText = Utils.findRequiredViewAsType(view, R.id.tv_text, "field 'mTvText'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // When a Robust patch claims this method, proxy reports isSupported and the field is left
        // as it is.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42008, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTextMoreVH target = this.target;
        if (target != null) {
            // Nulling target before the field means the next unbind call reaches the
            // IllegalStateException.
            this.target = null;
            target.mTvText = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
