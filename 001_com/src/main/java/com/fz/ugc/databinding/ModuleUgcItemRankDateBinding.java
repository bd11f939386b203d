/*
 * Declares the views of the rank date item (a constraint group, a status icon, and name and date
 * texts) plus the CreationRankDate slot filled through setRankDate. bind attaches to an inflated
 * root with the default binding component, and bindTo casts the binding made for
 * module_ugc_item_rank_date.
 */
package com.fz.ugc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fz.ugc.R;

public abstract class ModuleUgcItemRankDateBinding extends ViewDataBinding {

    @Nullable
    protected com.fz.ugc.creation.CreationRankDate mRankDate;
    @Deprecated
    public static ModuleUgcItemRankDateBinding bindTo(@NonNull View root, @Nullable Object bindingComponent) {
        return (ModuleUgcItemRankDateBinding)bind(bindingComponent, root, R.layout.module_ugc_item_rank_date);
    }
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so one call
     * shows or hides them together.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group group;
    @NonNull
    public final android.widget.ImageView statusIcon;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView dateView;
    protected ModuleUgcItemRankDateBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , androidx.constraintlayout.widget.Group group
        , android.widget.ImageView statusIcon
        , android.widget.TextView nameView
        , android.widget.TextView dateView
        , android.view.View viewLine
        ) {
        // localFieldCount tells the base class how many observable fields the subclass watches.
        super(bindingComponent, root, localFieldCount);
        this.group = group;
        this.statusIcon = statusIcon;
        this.nameView = nameView;
        this.dateView = dateView;
    }
    public abstract void setRankDate(@Nullable com.fz.ugc.creation.CreationRankDate RankDate);
    /**
     * Supplies the default component registered with DataBindingUtil and delegates to bindTo.
     */
    public static ModuleUgcItemRankDateBinding bind(@NonNull View root) {
        return bindTo(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
