/*
 * Declares the data-binding base for a more-shows item: six view fields, three variables (show,
 * loader options, click listener) and their abstract setters. The generated implementation
 * supplies the setters and the binding pass. The static helpers attach a binding to an existing
 * view through ViewDataBinding.bind with this layout's id.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.widget.AvatarView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import pl.droidsonroids.gif.GifTextView;

import refactor.business.dub.model.bean.MoreShow;

public abstract class ItemMoreShowBinding extends ViewDataBinding {
    /**
     * Each PatchProxy.proxy call in this class reads this static redirect; when inflate's call
     * reports isSupported, the proxied binding is returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // variables
    protected MoreShow show;
    protected LoaderOptions options;
    protected View.OnClickListener clickListener;
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final TextView countText;
    @NonNull
    public final GifTextView descriptionText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView titleText;

    /**
     * The views arrive already located by the implementation's mapBindings call, in the order of
     * the parameters.
     */
    public ItemMoreShowBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AvatarView avatarView, ImageView cover,
        TextView countText, GifTextView descriptionText, TextView durationText,
        TextView titleText, View view4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.cover = cover;
        this.countText = countText;
        this.descriptionText = descriptionText;
        this.durationText = durationText;
        this.titleText = titleText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setOptions(@Nullable LoaderOptions options);
    public abstract void setShow(@Nullable MoreShow show);

    @Nullable
    public MoreShow getShow() {
        return show;
    }

    @Deprecated
    @NonNull
    public static ItemMoreShowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view against this layout id with the given component; the result is
        // cast to this type.
        return (ItemMoreShowBinding)ViewDataBinding.bind(bindingComponent, view, 2131494035);
    }

    @NonNull
    public static ItemMoreShowBinding inflate(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23226, new Class[]{View.class}, ItemMoreShowBinding.class);
        if (result.isSupported) {
            return (ItemMoreShowBinding) result.result;
        }
        // Despite its name, this binds the given view with the default binding component; it
        // inflates nothing.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
