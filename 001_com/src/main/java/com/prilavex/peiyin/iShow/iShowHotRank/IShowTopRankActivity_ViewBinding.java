/*
 * Binds the TabHost of an IShowTopRankActivity from a root view and clears it on unbind. If the
 * view is missing or is not a TabHost, the constructor throws, and a second unbind() throws
 * because the target reference is cleared first.
 */
package com.prilavex.peiyin.iShow.iShowHotRank;

import android.view.View;
import android.widget.TabHost;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IShowTopRankActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private IShowTopRankActivity target;

    public IShowTopRankActivity_ViewBinding(IShowTopRankActivity target, View source) {
        super();
        this.target = target;
        target.mTabHost = Utils.findRequiredViewAsType(source, 2131297949, "field \'mTabHost\'", TabHost.class);
    }

    @Override
    public void unbind() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24782, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        IShowTopRankActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The binding's reference is dropped before the field, so any later unbind() call hits the
        // exception above.
        this.target = null;
        target.mTabHost = null;
    }
}
