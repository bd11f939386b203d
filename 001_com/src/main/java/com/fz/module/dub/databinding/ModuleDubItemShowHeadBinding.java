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

/**
 * Binding for the show-detail header. Fields keep the views that have ids or expressions; the
 * extra TextView, divider and bottom views given to the constructor are not stored.
 */
public abstract class ModuleDubItemShowHeadBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected com.fz.module.dub.showDetail.bean.ShowDetail mShowDetail;
    protected android.view.View.OnClickListener mClickListener;

    public final com.fz.lib.ui.widget.AvatarView avatarView;
    public final ImageView headImage;
    public final FrameLayout frameLayout;
    public final LinearLayout linearLayout;
    public final TextView nameView;
    public final TextView levelView;
    public final TextView followView;
    public final TextView fansView;
    public final GifTextView descView;
    public final TextView countView;
    public final TextView likeView;
    public final TextView shareView;
    public final TextView tagView;
    public final TextView timeView;
    public final TextView lineView;
    /**
     * Parameter order must match the generated Impl call; the unnamed textView sits between
     * nameView and levelView and is discarded.
     */
    public ModuleDubItemShowHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, com.fz.lib.ui.widget.AvatarView avatarView, ImageView headImage, FrameLayout frameLayout, LinearLayout linearLayout, TextView nameView, TextView textView, TextView levelView, TextView followView, TextView fansView, GifTextView descView, TextView countView, TextView likeView, TextView shareView, TextView tagView, TextView timeView, TextView lineView, View dividerView, View bottomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.headImage = headImage;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.nameView = nameView;
        this.levelView = levelView;
        this.followView = followView;
        this.fansView = fansView;
        this.descView = descView;
        this.countView = countView;
        this.likeView = likeView;
        this.shareView = shareView;
        this.tagView = tagView;
        this.timeView = timeView;
        this.lineView = lineView;
    }
    public abstract void setShowDetail(com.fz.module.dub.showDetail.bean.ShowDetail showDetail);
    /**
     * Returns whatever setShowDetail last stored, possibly null before the first set.
     */
    public com.fz.module.dub.showDetail.bean.ShowDetail getShowDetail() {
        return mShowDetail;
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    @Deprecated
    public static ModuleDubItemShowHeadBinding bind(View view, Object component) {
        return (ModuleDubItemShowHeadBinding)ViewDataBinding.bind(component, view, R.layout.module_dub_item_show_head);
    }

    /**
     * Robust may patch this method; when it does, its result replaces the default-component bind
     * below.
     */
    public static ModuleDubItemShowHeadBinding bind(View view) {
        PatchProxyResult proxyDispatch = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 4577, new Class[]{View.class}, ModuleDubItemShowHeadBinding.class);
        if (proxyDispatch.isSupported) {
            return (ModuleDubItemShowHeadBinding) proxyDispatch.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
