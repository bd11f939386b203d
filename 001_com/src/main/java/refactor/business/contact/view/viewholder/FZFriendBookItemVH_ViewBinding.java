/*
 * Looks up the avatar image view in the given layout when constructed and hands it to the holder;
 * unbind drops that reference again and may run only once.
 */
package refactor.business.contact.view.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFriendBookItemVH_ViewBinding implements Unbinder {
    // Hot-patch redirect set by Robust
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZFriendBookItemVH target;

    public FZFriendBookItemVH_ViewBinding(FZFriendBookItemVH target, View source) {
        this.target = target;
        // Fails at bind time if the layout lacks this view or it is not an ImageView.
        target.mIvFriend = Utils.findRequiredViewAsType(source, 2131302586, "field 'mIvFriend'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZFriendBookItemVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of silently succeeding.
        this.target = null;
        target.mIvFriend = null;
    }
}
