/*
 * Copies a "phone" extra, when present, from the launching intent into LoginActivity.phone, which
 * initData then shows.
 */
package com.prilavex.peiyin.login;

import android.os.Bundle;

public final class LoginActivity_Binder implements aptintent.lib.Binder<LoginActivity> {

  @Override
  public void bind(LoginActivity target) {
    Bundle extras = target.getIntent().getExtras();
    if ((extras != null) && extras.containsKey("phone")) {
      target.phone = (String) extras.get("phone");
    }
  }
}
