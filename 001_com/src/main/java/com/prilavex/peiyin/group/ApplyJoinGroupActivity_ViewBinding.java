/*
 * Binds ApplyJoinGroupActivity's text input and clear icon from a source view and clears both on
 * unbind, which may run only once per binding.
 */
package com.prilavex.peiyin.group;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ApplyJoinGroupActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private ApplyJoinGroupActivity target;

  public ApplyJoinGroupActivity_ViewBinding(ApplyJoinGroupActivity target, View source) {
    this.target = target;

    // Both lookups throw when the id is missing or the view has another type.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.clean = Utils.findRequiredViewAsType(source, R.id.clean, "field 'clean'", ImageView.class);
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
				false, 24090, new Class[0], void.class).isSupported) {
			return;
		}else {
    ApplyJoinGroupActivity target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.clean = null;
    }
  }
}
