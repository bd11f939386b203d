/*
 * Binds FZTabGroupListFragment's views to the inflated layout and routes back-button clicks to its
 * onClick, in the form ButterKnife generates. The constructor fills the fragment's pager and
 * tab-bar fields and installs a debounced click listener, and unbind reverses each step once. The
 * fragment creates this binding through ButterKnife.bind in onCreateView and calls unbind from
 * onDestroyView.
 */
package refactor.business.group.view;

import com.prilavex.peiyin.R;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZTopTabBar;

public class FZTabGroupListFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZTabGroupListFragment target;
    private View backView;

    /**
     * A findRequiredView lookup throws IllegalStateException, naming the field or method, if the
     * layout lacks the id. A missing view therefore fails at bind time rather than on first use.
     */
    public FZTabGroupListFragment_ViewBinding(final FZTabGroupListFragment target, View source) {
        this.target = target;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mTopTabBar = Utils.findRequiredViewAsType(source, R.id.topTabBar, "field 'mTopTabBar'", FZTopTabBar.class);
        View view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
        this.backView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in the same main-loop pass,
        // so a fast double tap on back calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 32763, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32762, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTabGroupListFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mViewPager = null;
            target.mTopTabBar = null;
            // Removing the listener drops the anonymous class's hold on the fragment, so the view
            // no longer keeps the fragment reachable.
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
