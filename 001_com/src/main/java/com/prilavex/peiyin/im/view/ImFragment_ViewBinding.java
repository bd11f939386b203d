/*
 * Links three views of an ImFragment layout to the fragment's fields and clears them again on
 * unbind.
 */
package com.prilavex.peiyin.im.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImFragment target;

    /**
     * Each lookup is required, so a layout lacking any of these ids fails here, with the quoted
     * field name in the error.
     */
    public ImFragment_ViewBinding(ImFragment imFragment, View view) {
        this.target = imFragment;
        imFragment.layoutContainer = Utils.findRequiredViewAsType(view, R.id.layout_container, "field 'layoutContainer'", ViewGroup.class);
        imFragment.mTvImRemind = Utils.findRequiredViewAsType(view, R.id.tv_im_remind, "field 'mTvImRemind'", TextView.class);
        imFragment.mTvForbiddenTip = Utils.findRequiredViewAsType(view, R.id.tv_forbidden_tip, "field 'mTvForbiddenTip'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25019, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImFragment imFragment = this.target;
        if (imFragment == null) {
            // A second unbind call fails, because target is already null after the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first means any later unbind call throws, and the fragment's view
        // fields are then nulled so the view hierarchy is not kept alive.
        this.target = null;
        imFragment.layoutContainer = null;
        imFragment.mTvImRemind = null;
        imFragment.mTvForbiddenTip = null;
    }
}
