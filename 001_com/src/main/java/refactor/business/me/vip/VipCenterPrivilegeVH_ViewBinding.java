/*
 * Connects the privilege row's grid and more-indicator fields to views found by id in the row
 * layout. Both views are required and cast when looked up; unbind nulls both fields and throws
 * IllegalStateException on a second call, because the first call clears the target reference.
 */
package refactor.business.me.vip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.NoScrollGridView;

public class VipCenterPrivilegeVH_ViewBinding implements Unbinder {
  private VipCenterPrivilegeVH target;

  public VipCenterPrivilegeVH_ViewBinding(VipCenterPrivilegeVH target, View source) {
    this.target = target;

    target.mGvPrivilege = Utils.findRequiredViewAsType(source, R.id.gv_privilege, "field 'mGvPrivilege'", NoScrollGridView.class);
    target.mTvMoreExpand = Utils.findRequiredViewAsType(source, R.id.img_more_indicator, "field 'mTvMoreExpand'", TextView.class);
  }
  @Override
  public void unbind() {
    VipCenterPrivilegeVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGvPrivilege = null;
    target.mTvMoreExpand = null;
  }
}
