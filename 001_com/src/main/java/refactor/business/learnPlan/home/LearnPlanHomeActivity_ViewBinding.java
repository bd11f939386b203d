/*
 * Wires LearnPlanHomeActivity's five layout fields and its two click targets to views found in the
 * given source view, and undoes that wiring on unbind. The back button and the more text both
 * route to onViewClicked, which tells them apart by view id.
 */
package refactor.business.learnPlan.home;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

public class LearnPlanHomeActivity_ViewBinding implements Unbinder {
  private LearnPlanHomeActivity target;

  private View backView;

  private View moreView;

  public LearnPlanHomeActivity_ViewBinding(final LearnPlanHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or has another type, so the layout must
    // contain each of these ids.
    target.mLayoutAllPlan = Utils.findRequiredViewAsType(source, R.id.layout_all_plan, "field 'mLayoutAllPlan'", FrameLayout.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mLayoutHasPlan = Utils.findRequiredViewAsType(source, R.id.layout_has_plan, "field 'mLayoutHasPlan'", LinearLayout.class);
    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_btn_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops a click that follows too closely on an earlier one, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LearnPlanHomeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutAllPlan = null;
    target.mTabs = null;
    target.mViewPager = null;
    target.mLayoutHasPlan = null;
    target.mLayoutRoot = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
