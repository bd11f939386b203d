/*
 * Binds the nickname screen's edit field and clear view into ChangeNicknameActivity and nulls them
 * again on unbind.
 */
package com.prilavex.peiyin.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class ChangeNicknameActivity_ViewBinding implements Unbinder {
  private ChangeNicknameActivity target;

  public ChangeNicknameActivity_ViewBinding(ChangeNicknameActivity target, View source) {
    this.target = target;

    target.etNickname = Utils.findRequiredViewAsType(source, R.id.etNickname, "field 'etNickname'", EditText.class);
    // Both lookups are required, so a layout missing either id fails at bind time.
    target.vClear = Utils.findRequiredView(source, R.id.vClearView, "field 'vClear'");
  }

  @Override
  public void unbind() {
    ChangeNicknameActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickname = null;
    target.vClear = null;
  }
}
