/*
 * Binds the signature screen's edit field and remaining-count label into ChangeSignatureActivity
 * and nulls them on unbind.
 */
package com.prilavex.peiyin.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class ChangeSignatureActivity_ViewBinding implements Unbinder {
  private ChangeSignatureActivity target;

  public ChangeSignatureActivity_ViewBinding(ChangeSignatureActivity target, View source) {
    this.target = target;

    // Required lookups with a type check: a missing id or a view of another type fails at bind
    // time.
    target.etSignature = Utils.findRequiredViewAsType(source, R.id.etSignature, "field 'etSignature'", EditText.class);
    target.tvLeftNum = Utils.findRequiredViewAsType(source, R.id.tvLeftNum, "field 'tvLeftNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeSignatureActivity target = this.target;
    // Target is cleared before the fields, so a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSignature = null;
    target.tvLeftNum = null;
  }
}
