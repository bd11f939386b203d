/*
 * Looks up the share item's icon, title and VIP hint views by id and assigns them to the holder.
 * No click listeners are attached here. unbind nulls those three fields and can run only once; a
 * second call throws IllegalStateException.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZShareItemVH_ViewBinding implements Unbinder {
  private FZShareItemVH target;

  public FZShareItemVH_ViewBinding(FZShareItemVH target, View source) {
    this.target = target;

    target.mShareIcon = Utils.findRequiredViewAsType(source, R.id.btn_share_icon, "field 'mShareIcon'", ImageView.class);
    target.mShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'mShareTitle'", TextView.class);
    target.mTvGetVip = Utils.findRequiredViewAsType(source, R.id.tv_get_vip, "field 'mTvGetVip'", TextView.class);
  }

  @Override
  public void unbind() {
    FZShareItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareIcon = null;
    target.mShareTitle = null;
    target.mTvGetVip = null;
  }
}
