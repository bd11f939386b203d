/*
 * Fills the bound view fields of a FZContactFriendFragment from an inflated view and clears them
 * on unbind. A binding object serves one target and can be unbound only once.
 */
package refactor.business.contact.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZSideBar;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshListView;

public class FZContactFriendFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZContactFriendFragment target;

    public FZContactFriendFragment_ViewBinding(FZContactFriendFragment target, View view) {
        this.target = target;
        // Each lookup is required, so a missing id or a view of the wrong type fails here. The
        // quoted field name identifies it in the error.
        target.mRefreshListView = Utils.findRequiredViewAsType(view, 2131296744, "field 'mRefreshListView'", FZSwipeRefreshListView.class);
        target.mSideBar = Utils.findRequiredViewAsType(view, 2131300225, "field 'mSideBar'", FZSideBar.class);
        target.mDialog = Utils.findRequiredViewAsType(view, 2131296835, "field 'mDialog'", TextView.class);
        target.mAuthorityView = Utils.findRequiredView(view, 2131296428, "field 'mAuthorityView'");
        target.mTvGoSetting = Utils.findRequiredViewAsType(view, 2131301588, "field 'mTvGoSetting'", TextView.class);
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29498, new Class[0], Void.TYPE).isSupported) {
            FZContactFriendFragment target = this.target;
            // A second unbind finds target already null and throws instead of silently succeeding.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The reference is dropped before the fields are cleared, so later unbind calls always
            // take the throwing path.
            this.target = null;
            target.mRefreshListView = null;
            target.mSideBar = null;
            target.mDialog = null;
            target.mAuthorityView = null;
            target.mTvGoSetting = null;
        }
    }
}
