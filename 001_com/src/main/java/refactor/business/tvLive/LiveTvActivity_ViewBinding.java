/*
 * Binds LiveTvActivity's view fields by looking up IDs in the source view. It wires the back
 * button and the buy layout to the activity's onViewClicked through debouncing listeners. unbind
 * nulls every field and both listeners, and it rejects a second call. The back button ID comes
 * from the dub module's R, matching the activity's @BindView, while the other IDs use this
 * package's R.
 */
package refactor.business.tvLive;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prilavex.peiyin.R;

import refactor.common.baseUi.widget.FZShadowLinearLayout;

public class LiveTvActivity_ViewBinding implements Unbinder {
  private LiveTvActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View viewImgBack;

  private View viewLayoutBuy;

  public LiveTvActivity_ViewBinding(final LiveTvActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if a required view is missing or of the wrong type, so the layout must
    // contain every bound ID.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, com.fz.module.dub.R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, com.fz.module.dub.R.id.img_back, "field 'mImgBack'", ImageView.class);
    viewImgBack = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap cannot finish
    // the activity or open the buy screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'mTvBuyCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_buy, "field 'mLayoutBuy' and method 'onViewClicked'");
    target.mLayoutBuy = Utils.castView(view, R.id.layout_buy, "field 'mLayoutBuy'", LinearLayout.class);
    viewLayoutBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutBuyRoot = Utils.findRequiredViewAsType(source, R.id.layout_buy_root, "field 'mLayoutBuyRoot'", LinearLayout.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    target.mLayoutCountDown = Utils.findRequiredViewAsType(source, R.id.layout_count_down, "field 'mLayoutCountDown'", FZShadowLinearLayout.class);
    target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, com.fz.lib.base.R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LiveTvActivity target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mViewPager = null;
    target.mImgBack = null;
    target.mTvTip = null;
    target.mTvBuyCount = null;
    target.mLayoutBuy = null;
    target.mLayoutBuyRoot = null;
    target.mTvCountDown = null;
    target.mLayoutCountDown = null;
    target.mTvBuy = null;
    target.mPbLoading = null;

    // Removing the listeners drops their references to the target activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLayoutBuy.setOnClickListener(null);
    viewLayoutBuy = null;
  }
}
