/*
 * Binds the ten views of FZMatchPersonDetailFragment from the inflated layout with ButterKnife,
 * and nulls them again in unbind. The constructor runs during ButterKnife.bind(this, view) in
 * onCreateView. Every field below is therefore set before the adapter and refresh view setup that
 * follows in that method.
 */
package refactor.business.contest_new.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.baseUi.widget.FZVipView;

public class FZMatchPersonDetailFragment_ViewBinding implements Unbinder {
  private FZMatchPersonDetailFragment target;

  @UiThread
  public FZMatchPersonDetailFragment_ViewBinding(FZMatchPersonDetailFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws with the field
    // named in the message, so the layout must contain all ten ids.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tvUserNumber'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", FZSwipeRefreshRecyclerView.class);
    target.layoutUserDetail = Utils.findRequiredViewAsType(source, R.id.layout_user_detail, "field 'layoutUserDetail'", LinearLayout.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", FZVipView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FZMatchPersonDetailFragment target = this.target;
    // Guards against a second unbind: target was nulled on the first call, so this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only target fields are cleared; no listeners were attached here, so there is nothing else to
    // detach.
    target.imgAvatar = null;
    target.tvNickname = null;
    target.tvUserNumber = null;
    target.tvRealName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvPhoneNumber = null;
    target.refreshView = null;
    target.layoutUserDetail = null;
    target.imgVip = null;
  }
}
