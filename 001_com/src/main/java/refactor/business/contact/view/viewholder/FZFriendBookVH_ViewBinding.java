/*
 * Finds the horizontal list view in the module row's layout and assigns it to the holder; unbind
 * releases it and may be called only once.
 */
package refactor.business.contact.view.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.view.HorizontalListViewNew;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFriendBookVH_ViewBinding implements Unbinder {
    // Hot-patch redirect set by Robust
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZFriendBookVH target;

    public FZFriendBookVH_ViewBinding(FZFriendBookVH target, View source) {
        this.target = target;
        // Throws if the layout has no such view or if the view has a different type.
        target.mHorListView = Utils.findRequiredViewAsType(source, 2131297287, "field 'mHorListView'", HorizontalListViewNew.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29538, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZFriendBookVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the field makes any later unbind hit the already-cleared check.
        this.target = null;
        target.mHorListView = null;
    }
}
