/*
 * Declares a ranking item made of an avatar image view and a rank image view. It also declares
 * protected fields for a rank item and image-loading options. The static bind method attaches an
 * already inflated view to the rank avatar layout through the inflate method. A concrete subclass
 * must implement setOptions and setItem to store these inputs and show them on the two image
 * views.
 */
package com.fz.module.dub.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.dub.originalVideo.vh.AvatarRankVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleDubItemOriginalVideoRankAvatarBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView avatarView;
    public final ImageView rankView;
    /**
     * The rank entry shown by this item, stored by the subclass's setItem.
     */
    protected AvatarRankVH.BaseRankItem item;
    /**
     * Image-loading options stored by setOptions, intended for the subclass's image loading.
     */
    protected LoaderOptions options;
    /**
     * Keeps the two views the subclass has already located, without looking anything up itself.
     */
    public ModuleDubItemOriginalVideoRankAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarView
        , ImageView rankView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.rankView = rankView;
    }
    /**
     * Unless PatchProxy returns a result, this binds the view through inflate with the default
     * component.
     */
    public static com.fz.module.dub.databinding.ModuleDubItemOriginalVideoRankAvatarBinding bind(@NonNull android.view.View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 4517, new Class[]{View.class}, com.fz.module.dub.databinding.ModuleDubItemOriginalVideoRankAvatarBinding.class);
        if (result.isSupported) {
            return (com.fz.module.dub.databinding.ModuleDubItemOriginalVideoRankAvatarBinding) result.result;
        }
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.fz.module.dub.databinding.ModuleDubItemOriginalVideoRankAvatarBinding inflate(@NonNull android.view.View view, @Nullable Object component) {
            // Binds an existing view against the rank avatar layout resource. The cast assumes the
            // view was created from that layout.
            return (com.fz.module.dub.databinding.ModuleDubItemOriginalVideoRankAvatarBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.fz.module.dub.R.layout.module_dub_item_original_video_rank_avatar);
    }
    public abstract void setOptions(@Nullable LoaderOptions options);
    /**
     * Both setters accept null. Each is declared separately, so the item and the options can be
     * changed independently.
     */
    public abstract void setItem(@Nullable AvatarRankVH.BaseRankItem item);
}
