/*
 * Binds the share row's icon and title by id onto SecondStudyShareItemVH, and each lookup fails
 * when its view is missing or has the wrong type. unbind releases both.
 */
package com.fz.module.secondstudy.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.secondstudy.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SecondStudyShareItemVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SecondStudyShareItemVH target;

  public SecondStudyShareItemVH_ViewBinding(SecondStudyShareItemVH target, View source) {
    this.target = target;

    target.mImgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'mImgShare'", ImageView.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14095, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    SecondStudyShareItemVH target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgShare = null;
    target.mTvShare = null;
  }
}
