/*
 * Binds FZJoinedPersonActivity's tab bar, tab layout and view pager from source with ButterKnife,
 * and clears them again in unbind.
 */
package refactor.business.contest_new.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.FZTopTabBar;

public class FZJoinedPersonActivity_ViewBinding implements Unbinder {
  private FZJoinedPersonActivity target;

  @UiThread
  public FZJoinedPersonActivity_ViewBinding(FZJoinedPersonActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class.
    target.topTabBar = Utils.findRequiredViewAsType(source, R.id.topTabBar, "field 'topTabBar'", FZTopTabBar.class);
    target.layoutTabBar = Utils.findRequiredViewAsType(source, R.id.layoutTabBar, "field 'layoutTabBar'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FZJoinedPersonActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTabBar = null;
    target.layoutTabBar = null;
    target.viewPager = null;
  }
}
