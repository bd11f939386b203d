/*
 * Connects the item view holder's fields to the views in its inflated layout and clears them
 * again. The constructor looks up each id under the given root and assigns it to the matching
 * field. unbind nulls every field and can run only once.
 */
package refactor.business.circle.rank.vh;

import com.prilavex.peiyin.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.lib.ui.widget.AvatarView;

public class FZCircleRankHeaderItemVH_ViewBinding implements Unbinder {
  private FZCircleRankHeaderItemVH target;

  /**
   * Each required lookup throws an error naming the field if its id is missing, and the typed
   * lookups also throw if the view has the wrong type, so the layout must contain all eight ids.
   */
  public FZCircleRankHeaderItemVH_ViewBinding(FZCircleRankHeaderItemVH target, View source) {
    this.target = target;

    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ViewGroup.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", AvatarView.class);
    target.textRankValue = Utils.findRequiredViewAsType(source, R.id.text_rank_value, "field 'textRankValue'", TextView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textRank = Utils.findRequiredViewAsType(source, R.id.text_rank, "field 'textRank'", TextView.class);
    target.tvLiveness = Utils.findRequiredViewAsType(source, R.id.tv_liveness, "field 'tvLiveness'", TextView.class);
    target.tvLivenessValue = Utils.findRequiredViewAsType(source, R.id.tv_liveness_value, "field 'tvLivenessValue'", TextView.class);
  }

  @Override
  public void unbind() {
    FZCircleRankHeaderItemVH target = this.target;
    // A second call throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.imgAvatar = null;
    target.textRankValue = null;
    target.viewEmpty = null;
    target.textName = null;
    target.textRank = null;
    target.tvLiveness = null;
    target.tvLivenessValue = null;
  }
}
