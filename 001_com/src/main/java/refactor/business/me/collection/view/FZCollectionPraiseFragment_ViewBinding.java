/*
 * Binds FZCollectionPraiseFragment's view pager and tab bar from its inflated layout. Lookups run
 * in the constructor and fail if a view is missing or has the wrong type. unbind clears the
 * fields, and it may be called once per binding.
 */
package refactor.business.me.collection.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prilavex.peiyin.R;

public class FZCollectionPraiseFragment_ViewBinding implements Unbinder {
  private FZCollectionPraiseFragment target;

  @UiThread
  public FZCollectionPraiseFragment_ViewBinding(FZCollectionPraiseFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    FZCollectionPraiseFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.topBar = null;
  }
}
