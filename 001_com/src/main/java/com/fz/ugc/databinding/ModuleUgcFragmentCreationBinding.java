/*
 * Declares the typed binding for the creation-ranking fragment layout. It exposes the shadow
 * container, the root, the refreshable list, the ranking list, the time text and the time card as
 * public fields. It also holds a bindable CreationViewModel and click listener for a subclass to
 * apply. It has no inflate factories; bind attaches it to a view already inflated from
 * module_ugc_fragment_creation.
 */
package com.fz.ugc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.shadow.ShadowRelativeLayout;
import com.fz.ugc.R;
import com.fz.ugc.creation.CreationViewModel;

public abstract class ModuleUgcFragmentCreationBinding extends ViewDataBinding {

    @NonNull
    public final ShadowRelativeLayout shadowLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SwipeRefreshRecyclerView refreshList;

    @NonNull
    public final RecyclerView rankList;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final View timeCard;

    @Bindable
    protected CreationViewModel viewModel;

    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * imgArrow is received but not stored, so the arrow cannot be reached through this type; the
     * cvTime argument is kept as timeCard.
     */
    protected ModuleUgcFragmentCreationBinding(Object _bindingComponent, View _root, int _localFieldCount, ShadowRelativeLayout shadowLayout, ImageView imgArrow, ConstraintLayout rootLayout, SwipeRefreshRecyclerView refreshList, RecyclerView rankList, TextView timeText, View cvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shadowLayout = shadowLayout;
        this.rootLayout = rootLayout;
        this.refreshList = refreshList;
        this.rankList = rankList;
        this.timeText = timeText;
        this.timeCard = cvTime;
    }

    public abstract void setViewModel(@Nullable CreationViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static ModuleUgcFragmentCreationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleUgcFragmentCreationBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view inflated from this layout; the cast relies on that layout
        // id.
        return (ModuleUgcFragmentCreationBinding) ViewDataBinding.bind(component, view, R.layout.module_ugc_fragment_creation);
    }

}
