/*
 * Looks up the gv_word grid for a HotSearchVH and sets it to null again on unbind.
 */
package com.fz.module.home.search.main.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.home.R;
import com.fz.module.home.common.ui.NoScrollGridView;

public class HotSearchVH_ViewBinding implements Unbinder {
  private HotSearchVH target;

  @UiThread
  public HotSearchVH_ViewBinding(HotSearchVH target, View source) {
    this.target = target;

    // Fails with an error that names mGvWord if the view is absent or is not a NoScrollGridView.
    target.mGvWord = Utils.findRequiredViewAsType(source, R.id.gv_word, "field 'mGvWord'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSearchVH target = this.target;
    // unbind can run only once per binding; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGvWord = null;
  }
}
