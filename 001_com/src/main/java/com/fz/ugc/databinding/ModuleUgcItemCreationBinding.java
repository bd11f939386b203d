/*
 * Declares the typed binding for one creation-ranking list item. It exposes four images and five
 * text views. It also holds bindable avatar and image loader options, a CreationRank, a click
 * listener and a position, all applied by a subclass. Only the CreationRank has a getter here; the
 * other bindable values are written only through the abstract setters. bind attaches it to a view
 * already inflated from module_ugc_item_creation.
 */
package com.fz.ugc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.ugc.R;
import com.fz.ugc.creation.CreationRank;

public abstract class ModuleUgcItemCreationBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView likeText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView countText;

    @Bindable
    protected LoaderOptions mAvatarOptions;

    @Bindable
    protected LoaderOptions mImageOptions;

    @Bindable
    protected CreationRank mCreationRank;

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Boxed, so it may be null until a position is set.
     */
    @Bindable
    protected Integer mPosition;

    /**
     * imageCount and imgAvatar are received but not stored, so the count frame and the avatar view
     * cannot be reached through this type.
     */
    protected ModuleUgcItemCreationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, FrameLayout imageCount, TextView titleText, TextView nameText, TextView likeText, TextView timeText, TextView countText, View imgAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.titleText = titleText;
        this.nameText = nameText;
        this.likeText = likeText;
        this.timeText = timeText;
        this.countText = countText;
    }

    public abstract void setAvatarOptions(@Nullable LoaderOptions avatarOptions);

    public abstract void setImageOptions(@Nullable LoaderOptions imageOptions);

    public abstract void setCreationRank(@Nullable CreationRank creationRank);

    @Nullable
    public CreationRank getCreationRank() {
        // Returns the stored field, which stays null until a subclass setter assigns it.
        return mCreationRank;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setPosition(@Nullable Integer position);

    @NonNull
    public static ModuleUgcItemCreationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleUgcItemCreationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this layout.
        return (ModuleUgcItemCreationBinding) ViewDataBinding.bind(component, view, R.layout.module_ugc_item_creation);
    }

}
