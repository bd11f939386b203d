/*
 * Declares the binding for a mini video list card, exposing its avatar, cover, placeholder, mask,
 * container and three text views. A subclass fills them from five inputs: the MiniVideoListItem,
 * separate LoaderOptions for the cover and avatar images, a click listener and a Boolean round
 * flag. Callers bind an existing view through bindDefault, which uses the default binding
 * component unless a PatchProxy patch returns a result first.
 */
package com.fz.module.minivideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.list.MiniVideoListItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Module_Minivideo_Item_Mini_Video_List
 */
public abstract class ModuleMinivideoItemMiniVideoListBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView avatarView;
    public final ImageView coverView;
    public final ImageView placeholderView;
    public final ConstraintLayout container;
    public final TextView countView;
    public final TextView nicknameView;
    public final TextView titleView;
    public final View maskView;

    /**
     * The current list item; getItem returns it exactly as it was set, including null.
     */
    protected MiniVideoListItem item;

    public MiniVideoListItem getItem() {
        return item;
    }
    public abstract void setItem(MiniVideoListItem item);

    /**
     * Passed along with the cover and avatar URLs to the image loader, kept as separate fields so
     * each image loads with its own settings.
     */
    protected LoaderOptions coverOptions;
    protected LoaderOptions avatarOptions;
    protected View.OnClickListener clickListener;
    /**
     * Boxed, so it can be null; the subclass unboxes null as false.
     */
    protected Boolean round;

    /**
     * The subclass passes in each view from those it collected from the root.
     */
    public ModuleMinivideoItemMiniVideoListBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarView, ImageView coverView, ImageView placeholderView, ConstraintLayout container, TextView countView, TextView nicknameView, TextView titleView, View maskView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.coverView = coverView;
        this.placeholderView = placeholderView;
        this.container = container;
        this.countView = countView;
        this.nicknameView = nicknameView;
        this.titleView = titleView;
        this.maskView = maskView;
    }

    public abstract void setCoverOptions(LoaderOptions coverOptions);

    public abstract void setAvatarOptions(LoaderOptions avatarOptions);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setRound(Boolean round);

    @Deprecated
    public static ModuleMinivideoItemMiniVideoListBinding bind(View root, Object bindingComponent) {
        // The root must come from the mini video list item layout for this bind lookup to succeed.
        return (ModuleMinivideoItemMiniVideoListBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.module_minivideo_item_mini_video_list);
    }

    public static ModuleMinivideoItemMiniVideoListBinding bindDefault(View root) {
        // When a patch supports this call, its binding is returned instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 13117, new Class[]{View.class}, ModuleMinivideoItemMiniVideoListBinding.class);
        if (result.isSupported) {
            return (ModuleMinivideoItemMiniVideoListBinding) result.result;
        }
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
}
