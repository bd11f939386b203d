/*
 * Connects UserResultVH's annotated fields to views found by id in a row layout, and disconnects
 * them again. The constructor fills every field from the source view. unbind nulls the same fields
 * and drops the holder reference. ButterKnife.bind in UserResultVH.findView creates this binding.
 */
package com.fz.module.home.search.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.home.R;
import com.fz.module.home.common.ui.FollowView;

public class UserResultVH_ViewBinding implements Unbinder {
    private UserResultVH target;

    @UiThread
    public UserResultVH_ViewBinding(UserResultVH target, View source) {
        this.target = target;

        // Each lookup fails right away if the id is missing from the layout or the view has a
        // different type, so a layout change that drops or changes one of these views breaks
        // binding for the row.
        target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
        target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
        target.mTvShows = Utils.findRequiredViewAsType(source, R.id.tv_shows, "field 'mTvShows'", TextView.class);
        target.mBtnFollow = Utils.findRequiredViewAsType(source, R.id.follow_view, "field 'mBtnFollow'", FollowView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        UserResultVH target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgAvatar = null;
        target.mTvName = null;
        target.mTvId = null;
        target.mTvFans = null;
        target.mTvShows = null;
        target.mBtnFollow = null;
        target.imgIcon = null;
        target.mViewLine = null;
    }
}
