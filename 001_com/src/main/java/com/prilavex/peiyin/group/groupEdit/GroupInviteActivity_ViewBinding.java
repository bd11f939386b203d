/*
 * Connects GroupInviteActivity's searchView field to the view with id search and clears it on
 * unbind. The lookup throws if the layout has no such view. A second unbind throws because target
 * was nulled the first time.
 */
package com.prilavex.peiyin.group.groupEdit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GroupInviteActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private GroupInviteActivity target;

    public GroupInviteActivity_ViewBinding(GroupInviteActivity target, View source) {
        this.target = target;

        target.searchView = Utils.findRequiredView(source, R.id.search, "field 'searchView'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 24326, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        GroupInviteActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first is what makes any later unbind call fail the check above.
        this.target = null;

        target.searchView = null;
    }
}
