/*
 * Declares the view fields and variable slots for the creation video item layout: a picture, a
 * title text and a views text, plus a UGCCreationRankBean and image-loader options. Concrete
 * subclasses store those two variables through setRank and setOptions. bind attaches to an already
 * inflated root using the default binding component.
 */
package com.fz.ugc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fz.ugc.R;
import com.fz.ugc.model.bean.UGCCreationRankBean;

public abstract class ModuleUgcItemCreationVideoBinding extends ViewDataBinding {

    @Nullable
    protected UGCCreationRankBean mRank;
    /**
     * Casts the binding that ViewDataBinding.bind returns for the module_ugc_item_creation_video
     * layout to this type.
     */
    @Deprecated
    public static ModuleUgcItemCreationVideoBinding bindTo(@NonNull View root, @Nullable Object bindingComponent) {
        return (ModuleUgcItemCreationVideoBinding)bind(bindingComponent, root, R.layout.module_ugc_item_creation_video);
    }
    @NonNull
    public final android.widget.ImageView picture;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView viewsView;
    /**
     * Options handed to the image loader together with the rank's picture.
     */
    @Nullable
    protected com.fz.lib.imageloader.LoaderOptions mOptions;
    protected ModuleUgcItemCreationVideoBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.ImageView picture
        , android.widget.TextView titleView
        , android.widget.TextView viewsView
        , android.view.View viewMask2
        ) {
        // localFieldCount is the number of observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.picture = picture;
        this.titleView = titleView;
        this.viewsView = viewsView;
    }
    public abstract void setOptions(@Nullable com.fz.lib.imageloader.LoaderOptions Options);
    /**
     * Delegates to bindTo, supplying the default component registered with DataBindingUtil.
     */
    public static ModuleUgcItemCreationVideoBinding bind(@NonNull View root) {
        return bindTo(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public abstract void setRank(@Nullable com.fz.ugc.model.bean.UGCCreationRankBean Rank);
}
