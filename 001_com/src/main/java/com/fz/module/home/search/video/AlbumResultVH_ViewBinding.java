/*
 * Connects AlbumResultVH's annotated fields to views found by id in an album row, and releases
 * them again. The constructor fills all eleven fields from the source view. unbind nulls the same
 * eleven fields and drops the holder reference. ButterKnife.bind in AlbumResultVH.findView creates
 * this binding.
 */
package com.fz.module.home.search.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.home.R;

public class AlbumResultVH_ViewBinding implements Unbinder {
    private AlbumResultVH target;

    @UiThread
    public AlbumResultVH_ViewBinding(AlbumResultVH target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing from the layout or the view has a
        // different type, so the album layout must keep all of these ids with matching view
        // classes.
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
        target.mLayoutCover = Utils.findRequiredViewAsType(source, R.id.layout_cover, "field 'mLayoutCover'", FrameLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'mTvVideoCount'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
        target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", RelativeLayout.class);
        // The divider is looked up as a plain View, so the layout can use any view class for it.
        target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
        target.mTvTagStrategy = Utils.findRequiredViewAsType(source, R.id.tv_tag_strategy, "field 'mTvTagStrategy'", TextView.class);
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlbumResultVH target = this.target;
        // The holder reference is checked before anything is cleared, so a repeated unbind throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so any later unbind fails at the
        // check above.
        this.target = null;

        target.mImgCover = null;
        target.mTvCount = null;
        target.mTvTag = null;
        target.mLayoutCover = null;
        target.mTvTitle = null;
        target.mTvVideoCount = null;
        target.mTvSubTitle = null;
        target.mLayoutMore = null;
        target.mViewDivider = null;
        target.mTvTagStrategy = null;
        target.mImgIcon = null;
    }
}
