/*
 * Connects a privilege grid cell's icon and title fields to views found by id in the cell layout
 * and clears them on unbind. Each view is required and cast when looked up; unbind throws
 * IllegalStateException if the bindings were already cleared, so it works once.
 */
package refactor.business.me.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class VipCenterPrivilegeVH$PrivilegeItemVH_ViewBinding implements Unbinder {
  private VipCenterPrivilegeVH.PrivilegeItemVH target;

  public VipCenterPrivilegeVH$PrivilegeItemVH_ViewBinding(VipCenterPrivilegeVH.PrivilegeItemVH target,
      View source) {
    this.target = target;

    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }
  @Override
  public void unbind() {
    VipCenterPrivilegeVH.PrivilegeItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIcon = null;
    target.mTvTitle = null;
  }
}
