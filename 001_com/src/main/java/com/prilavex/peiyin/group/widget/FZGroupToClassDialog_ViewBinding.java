/*
 * Fills FZGroupToClassDialog's two TextView fields from a view tree, and clears them again in
 * unbind. Because the first unbind nulls target, a second unbind throws.
 */
package com.prilavex.peiyin.group.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZGroupToClassDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZGroupToClassDialog target;

    public FZGroupToClassDialog_ViewBinding(FZGroupToClassDialog target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or is not a TextView. The quoted
        // field name appears in that error message.
        target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.qualified_promote_tv, "field 'mTvCommit'", TextView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.qualified_maintain_tv, "field 'mTvCancel'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24576, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZGroupToClassDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind hit the IllegalStateException
        // above.
        this.target = null;
        target.mTvCommit = null;
        target.mTvCancel = null;
    }
}
