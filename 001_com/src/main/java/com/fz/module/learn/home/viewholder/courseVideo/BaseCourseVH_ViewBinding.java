/*
 * Fills the eleven view fields of a BaseCourseVH from its item view and clears them again on
 * unbind. BaseCourseVH.initView reaches this through ButterKnife.bind before touching any of those
 * views. No listeners are installed, so unbind only nulls fields.
 */
package com.fz.module.learn.home.viewholder.courseVideo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseCourseVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set to null by unbind, which marks the binding as spent.
     */
    private BaseCourseVH target;

    public BaseCourseVH_ViewBinding(BaseCourseVH target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, with the quoted field
    // name in the message, so the card layout must contain all eleven ids.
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
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6861, new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6861, new Class[0], Void.TYPE);
        return;
    }

    BaseCourseVH target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call nulled target.
    if (target == null) {
    throw new IllegalStateException("Bindings already cleared.");
}
    this.target = null;

    // From here on the holder's view fields are null, so a later bindVideo or updateCoverHeight on
    // that holder would throw NullPointerException.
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
