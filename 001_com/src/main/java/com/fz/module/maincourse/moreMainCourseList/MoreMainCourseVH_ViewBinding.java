/*
 * Connects each view field of MoreMainCourseVH to its view in the inflated item, and clears those
 * fields again on unbind. The constructor does all lookups at once, so any missing or wrongly
 * typed view fails as soon as the holder is bound. After unbind the holder keeps no view
 * references, and this object can't be used again.
 */
package com.fz.module.maincourse.moreMainCourseList;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MoreMainCourseVH_ViewBinding implements Unbinder {
  /**
   * The static redirect is handed to PatchProxy at the start of unbind; this class never assigns
   * it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private MoreMainCourseVH target;

  public MoreMainCourseVH_ViewBinding(MoreMainCourseVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view isn't of the given class;
    // the quoted field name only feeds that error message.
    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mImgTv = Utils.findRequiredViewAsType(source, R.id.img_tv, "field 'mImgTv'", ImageView.class);
    target.mLayoutCover = Utils.findRequiredViewAsType(source, R.id.layout_cover, "field 'mLayoutCover'", FrameLayout.class);
    target.mTvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'mTvVideoTitle'", TextView.class);
    target.mTvVideoSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_sub_title, "field 'mTvVideoSubTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLayoutGroupPrice = Utils.findRequiredViewAsType(source, R.id.layout_gourp, "field 'mLayoutGroupPrice'", LinearLayout.class);
    target.mTvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'mTvGroupPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // When the proxy call reports the call as supported, unbind returns at once and none of the
    // fields below are cleared.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12245, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    MoreMainCourseVH target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCover = null;
    target.mTvTag = null;
    target.mImgIcon = null;
    target.mTvCount = null;
    target.mImgTv = null;
    target.mLayoutCover = null;
    target.mTvVideoTitle = null;
    target.mTvVideoSubTitle = null;
    target.mTvPrice = null;
    target.mLayoutGroupPrice = null;
    target.mTvGroupPrice = null;
  }
}
