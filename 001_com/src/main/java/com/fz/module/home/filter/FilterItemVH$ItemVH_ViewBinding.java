/*
 * Binds the three views of one module cell to the ItemVH fields by id, and unbind clears them
 * again. The target reference is nulled before the fields are cleared, so a second unbind call
 * throws instead of silently repeating.
 */
package com.fz.module.home.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.home.R;

public class FilterItemVH$ItemVH_ViewBinding implements Unbinder {
  private FilterItemVH.ItemVH target;

  @UiThread
  public FilterItemVH$ItemVH_ViewBinding(FilterItemVH.ItemVH target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing under source or the view is not of the given
    // class; the string names the field in that error.
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'mImgEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterItemVH.ItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIcon = null;
    target.mTvTitle = null;
    target.mImgEdit = null;
  }
}
