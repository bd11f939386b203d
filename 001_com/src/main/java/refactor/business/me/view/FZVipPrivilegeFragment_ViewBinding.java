/*
 * Binds FZVipPrivilegeFragment's single RecyclerView field from the inflated layout and clears it
 * in unbind(). The fragment holds this object as its Unbinder between onCreateView and
 * onDestroyView.
 */
package refactor.business.me.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZVipPrivilegeFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZVipPrivilegeFragment target;

    public FZVipPrivilegeFragment_ViewBinding(FZVipPrivilegeFragment target, View source) {
        this.target = target;
        // Throws if the layout lacks this id or the view found is not a RecyclerView.
        target.mRvRoot = Utils.findRequiredViewAsType(source, 2131300039, "field 'mRvRoot'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41864, new Class[0], Void.TYPE).isSupported) {
            FZVipPrivilegeFragment target = this.target;
            // Guards against a double unbind: the first call nulls target, so a second call
            // throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.target = null;
                target.mRvRoot = null;
            }
        }
    }
}
