/*
 * Connects FZCouponFragment's tab bar and view pager fields to the views with ids tab_bar and
 * view_pager in the given root view, and clears them again on unbind. The constructor throws if
 * either view is missing or has the wrong type. A second unbind throws IllegalStateException
 * because target is already null.
 */
package refactor.business.me.coupon;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZTopTabBar;

public class FZCouponFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private FZCouponFragment target;

  public FZCouponFragment_ViewBinding(FZCouponFragment target, View source) {
    this.target = target;

    target.mTopTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTopTabBar'", FZTopTabBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // When changeQuickRedirect is set and PatchProxy reports this call as supported, unbind
    // returns at once and leaves the fields bound.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40493, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    FZCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTabBar = null;
    target.mViewPager = null;
  }
}
