/*
 * Fills FZMatchJoinedPersonVH's view fields from its row layout by id in the constructor and sets
 * them back to null in unbind. No click listeners are attached here, so unbind only clears fields.
 * A second unbind throws, because the first call already cleared target.
 */
package refactor.business.contest_new.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.widget.FZVipView;

public class FZMatchJoinedPersonVH_ViewBinding implements Unbinder {
  private FZMatchJoinedPersonVH target;

  @UiThread
  public FZMatchJoinedPersonVH_ViewBinding(FZMatchJoinedPersonVH target, View source) {
    this.target = target;

    // Each typed lookup throws when its id is missing from the layout or the view found has
    // another class.
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tvUserNumber'", TextView.class);
    target.tvToDetail = Utils.findRequiredViewAsType(source, R.id.tv_to_detail, "field 'tvToDetail'", ImageView.class);
    // This uses the untyped lookup, so any View class is accepted for viewLineTop.
    target.viewLineTop = Utils.findRequiredView(source, R.id.view_line_top, "field 'viewLineTop'");
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", FZVipView.class);
    target.layoutUser = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layoutUser'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FZMatchJoinedPersonVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRanking = null;
    target.imgAvatar = null;
    target.tvNickname = null;
    target.tvUserNumber = null;
    target.tvToDetail = null;
    target.viewLineTop = null;
    target.imgVip = null;
    target.layoutUser = null;
  }
}
