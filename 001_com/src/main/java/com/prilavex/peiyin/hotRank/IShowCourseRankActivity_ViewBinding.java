/*
 * Wires IShowCourseRankActivity's mTabHost to the R.id.tabhost view when constructed, and clears
 * it again in unbind. unbind works once: it nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.prilavex.peiyin.hotRank;

import android.view.View;
import android.widget.TabHost;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IShowCourseRankActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private IShowCourseRankActivity target;

    public IShowCourseRankActivity_ViewBinding(IShowCourseRankActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType fails at binding time if the view is missing or is
        // not a TabHost.
        target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'mTabHost'", TabHost.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24719, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        IShowCourseRankActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field, so the state reads as unbound from this point on.
        this.target = null;

        target.mTabHost = null;
    }
}
