/*
 * Declares the abstract data-binding holder for the show detail header. It keeps the avatar,
 * header image, level layout and the text views for title, nickname, counts, score, tag, time and
 * follow state, all taken from the inflated layout, plus the bound ShowDetail and click listener.
 * Subclasses implement setShowDetail and setClickListener to copy detail data into these views and
 * wire clicks. getShowDetail hands back whatever was last stored in mShowDetail. The static bind
 * methods attach a holder to a view inflated from R.layout.module_dub_item_show_head.
 */
package com.fz.module.dub.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.dub.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import pl.droidsonroids.gif.GifTextView;

public abstract class ModuleDubItemShowHeadBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Protected so the implementing subclass can store it in its setter and read it while
     * rebinding. It is null until a detail is set.
     */
    protected com.fz.module.dub.showDetail.bean.ShowDetail mShowDetail;
    /**
     * Written only by the subclass's setClickListener; this class declares it but never attaches
     * it to a view.
     */
    protected android.view.View.OnClickListener mClickListener;

    /**
     * Each view field is final and assigned once in the constructor from the argument in the same
     * position.
     */
    public final com.fz.lib.ui.widget.AvatarView avatarView;
    public final ImageView headImage;
    public final FrameLayout headLl;
    public final LinearLayout levelLayout;
    public final TextView followedText;
    public final TextView showMsgText;
    public final TextView playCountText;
    public final TextView scoreText;
    public final GifTextView nicknameText;
    public final TextView fansCountText;
    public final TextView titleText;
    public final TextView followText;
    public final TextView tagText;
    public final TextView dubbedCountText;
    public final TextView timeText;
    /**
     * Parameter order must match the generated Impl call; the unnamed textView sits between
     * followedText and showMsgText and is discarded.
     */
    public ModuleDubItemShowHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, com.fz.lib.ui.widget.AvatarView avatarView, ImageView headImage, FrameLayout headLl, LinearLayout levelLayout, TextView followedText, TextView textView, TextView showMsgText, TextView playCountText, TextView scoreText, GifTextView nicknameText, TextView fansCountText, TextView titleText, TextView followText, TextView tagText, TextView dubbedCountText, TextView timeText, View dividerView, View bottomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.headImage = headImage;
        this.headLl = headLl;
        this.levelLayout = levelLayout;
        this.followedText = followedText;
        this.showMsgText = showMsgText;
        this.playCountText = playCountText;
        this.scoreText = scoreText;
        this.nicknameText = nicknameText;
        this.fansCountText = fansCountText;
        this.titleText = titleText;
        this.followText = followText;
        this.tagText = tagText;
        this.dubbedCountText = dubbedCountText;
        this.timeText = timeText;
    }
    /**
     * Abstract; the subclass decides which header views update when the detail changes.
     */
    public abstract void setShowDetail(com.fz.module.dub.showDetail.bean.ShowDetail showDetail);
    public com.fz.module.dub.showDetail.bean.ShowDetail getShowDetail() {
        return mShowDetail;
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    @Deprecated
    public static ModuleDubItemShowHeadBinding bind(View view, Object component) {
        return (ModuleDubItemShowHeadBinding)ViewDataBinding.bind(component, view, R.layout.module_dub_item_show_head);
    }

    public static ModuleDubItemShowHeadBinding bind(View view) {
        // When PatchProxy reports the call supported, its result is returned as the binding.
        // Otherwise DataBindingUtil's default component is used through the deprecated overload.
        PatchProxyResult proxyDispatch = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 4577, new Class[]{View.class}, ModuleDubItemShowHeadBinding.class);
        if (proxyDispatch.isSupported) {
            return (ModuleDubItemShowHeadBinding) proxyDispatch.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
