/*
 * Looks up ApplyDetailActivity's views in a source view, assigns them to the activity's @BindView
 * fields, and clears those fields on unbind. The vLine id comes from the imported
 * com.noober.background.R, while each other id is qualified with the app's own R.
 */
package com.prilavex.peiyin.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.R;

public class ApplyDetailActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Holds the activity only until unbind, which uses its null state to detect a second call.
   */
  private ApplyDetailActivity target;

  /**
   * Each findRequired lookup throws when its id is missing from the source, and the AsType
   * variants also throw when the view has another type, so a broken layout fails here instead of
   * leaving a null field.
   */
  public ApplyDetailActivity_ViewBinding(ApplyDetailActivity target, View source) {
    this.target = target;

    target.vLine = Utils.findRequiredView(source, R.id.line, "field 'vLine'");
    target.tvName = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.tv_name, "field 'tvName'", TextView.class);
    target.nvPic = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.nv_pic, "field 'nvPic'", ImageView.class);
    target.tvApplyInfo = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.tv_apply_info, "field 'tvApplyInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.time, "field 'tvTime'", TextView.class);
    target.tvTextAuthInfo = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.tv_text_auth_info, "field 'tvTextAuthInfo'", TextView.class);
    target.tvInfoContent = Utils.findRequiredViewAsType(source, com.prilavex.peiyin.R.id.tv_info_content, "field 'tvInfoContent'", TextView.class);
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
				false, 24077, new Class[0], void.class).isSupported) {
			return;
		}else {
    ApplyDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once the bindings are
    // cleared.
    target.vLine = null;
    target.tvName = null;
    target.nvPic = null;
    target.tvApplyInfo = null;
    target.tvTime = null;
    target.tvTextAuthInfo = null;
    target.tvInfoContent = null;
    }
  }
}
