/*
 * Binds FZJoinedPersonActivity's tab bar, tab bar container and pager from the inflated layout in
 * the constructor, throwing if any id is missing or has the wrong view type. unbind clears those
 * three fields, and can do so only once.
 */
package refactor.business.contest.ui;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZTopTabBar;

public class FZJoinedPersonActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZJoinedPersonActivity target;

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29801, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZJoinedPersonActivity activity = this.target;
        if (activity == null) {
            // Calling unbind a second time throws here, because the first call already nulled
            // target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first, which marks the binding as cleared before the fields are
        // released.
        this.target = null;
        activity.topTabBar = null;
        activity.layoutTabBar = null;
        activity.viewPager = null;
    }

    public FZJoinedPersonActivity_ViewBinding(FZJoinedPersonActivity target, View source) {
        this.target = target;
        target.topTabBar = Utils.findRequiredViewAsType(source, R.id.top_tab_bar, "field 'topTabBar'", FZTopTabBar.class);
        target.layoutTabBar = Utils.findRequiredViewAsType(source, R.id.layout_tab_bar, "field 'layoutTabBar'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }
}
