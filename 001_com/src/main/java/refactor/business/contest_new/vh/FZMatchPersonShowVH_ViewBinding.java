/*
 * Wires a FZMatchPersonShowVH to its item view with ButterKnife. The constructor looks up seven
 * views under source by id, stores them in the holder's fields, and routes clicks on the cover
 * image and the reward text to the holder's onClick(View). The two clickable views are also kept
 * in this object so that unbind() can later remove their listeners. unbind() may run only once,
 * after the constructor: it clears the holder's fields and the listeners, and drops the reference
 * to the holder.
 */
package refactor.business.contest_new.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZMatchPersonShowVH_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind() sets it to null and uses that null to tell that the bindings were
   * already cleared.
   */
  private FZMatchPersonShowVH target;

  /**
   * Kept only so unbind() can detach the click listener from the cover view.
   */
  private View imgCoverView;

  private View tvRewardView;

  @UiThread
  public FZMatchPersonShowVH_ViewBinding(final FZMatchPersonShowVH target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description if the layout lacks
    // the id. A layout missing any of these views therefore fails when the binding is built.
    view = Utils.findRequiredView(source, R.id.img_cover, "field 'imgCover' and method 'onClick'");
    target.imgCover = Utils.castView(view, R.id.img_cover, "field 'imgCover'", ImageView.class);
    imgCoverView = view;
    // The debouncing listener passes the click to the holder. onClick receives the clicked view
    // and can tell the cover from the reward text by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvranking = Utils.findRequiredViewAsType(source, R.id.tvranking, "field 'tvranking'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvSupport = Utils.findRequiredViewAsType(source, R.id.tv_support, "field 'tvSupport'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reward, "field 'tvReward' and method 'onClick'");
    target.tvReward = Utils.castView(view, R.id.tv_reward, "field 'tvReward'", TextView.class);
    tvRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FZMatchPersonShowVH target = this.target;
    // A second unbind() throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvranking = null;
    target.tvHot = null;
    target.tvSupport = null;
    target.tvShare = null;
    target.tvScore = null;
    target.tvReward = null;

    // Only the two views that were given listeners need them removed. The other five fields were
    // plain lookups.
    imgCoverView.setOnClickListener(null);
    imgCoverView = null;
    tvRewardView.setOnClickListener(null);
    tvRewardView = null;
  }
}
