/*
 * Looks up the eight views FilterItemVH uses by id under the row's view and stores them in its
 * package-visible fields, failing at once when one is missing or of another class. unbind nulls
 * those fields so the holder no longer holds the views, and because the target itself is cleared
 * first, a second unbind call throws.
 */
package com.fz.module.home.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.home.R;

public class FilterItemVH_ViewBinding implements Unbinder {
  private FilterItemVH target;

  @UiThread
  public FilterItemVH_ViewBinding(FilterItemVH target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMove = Utils.findRequiredViewAsType(source, R.id.tv_move, "field 'mTvMove'", TextView.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.mRvModule = Utils.findRequiredViewAsType(source, R.id.rv_module, "field 'mRvModule'", RecyclerView.class);
    // The icon, item title and edit views are found under the row's own view, which holds the drag
    // overlay, not inside the module cells that bind views with the same ids.
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'mTvItemTitle'", TextView.class);
    target.mImgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'mImgEdit'", ImageView.class);
    target.mLayoutDrag = Utils.findRequiredViewAsType(source, R.id.layout_drag, "field 'mLayoutDrag'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so both lists must change together when
    // a bound view is added.
    target.mTvTitle = null;
    target.mTvMove = null;
    target.mLayoutTitle = null;
    target.mRvModule = null;
    target.mImgIcon = null;
    target.mTvItemTitle = null;
    target.mImgEdit = null;
    target.mLayoutDrag = null;
  }
}
