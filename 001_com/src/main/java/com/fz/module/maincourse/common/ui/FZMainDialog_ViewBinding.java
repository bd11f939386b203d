/*
 * Connects FZMainDialog's nine view fields to views found by id under a source view, and
 * disconnects them again on unbind. Each lookup is required, so a missing id or a view of the
 * wrong class fails at bind time rather than later in onCreate.
 */
package com.fz.module.maincourse.common.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;

public class FZMainDialog_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, so it also marks whether the bindings
   * are still live.
   */
  private FZMainDialog target;

  @UiThread
  public FZMainDialog_ViewBinding(FZMainDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mLayoutTwoButton = Utils.findRequiredViewAsType(source, R.id.layout_two_button, "field 'mLayoutTwoButton'", LinearLayout.class);
    target.mTvSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'mTvSingle'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    // These two fields are plain View types, so they are looked up without a type cast.
    target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FZMainDialog target = this.target;
    // unbind works only once; a second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The dialog reference is dropped before its fields are nulled, so after this call the binding
    // holds no dialog.
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mLayoutTwoButton = null;
    target.mTvSingle = null;
    target.mImg = null;
    target.mLayoutContent = null;
    target.mViewLine = null;
  }
}
