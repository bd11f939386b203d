/*
 * Finds the six views of a LiveTvBuyPriceVH by id in the source view and assigns them to its
 * fields. Butter Knife's findRequiredViewAsType fails when a view is absent or has another type.
 * unbind sets every field back to null.
 */
package refactor.business.tvLive.buy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class LiveTvBuyPriceVH_ViewBinding implements Unbinder {
  private LiveTvBuyPriceVH target;

  public LiveTvBuyPriceVH_ViewBinding(LiveTvBuyPriceVH target, View source) {
    this.target = target;

    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLayoutTip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'mLayoutTip'", LinearLayout.class);
    target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
    target.mLayoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'mLayoutPrice'", LinearLayout.class);
    target.mTvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'mTvOldPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveTvBuyPriceVH target = this.target;
    // A second unbind throws, because target is set to null on the first call before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDay = null;
    target.mTvPrice = null;
    target.mLayoutTip = null;
    target.mTvRecommend = null;
    target.mLayoutPrice = null;
    target.mTvOldPrice = null;
  }
}
