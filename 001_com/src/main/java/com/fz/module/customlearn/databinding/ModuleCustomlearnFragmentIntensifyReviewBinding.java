/*
 * Exposes the root ConstraintLayout and the list view of the
 * module_customlearn_fragment_intensify_review layout, and binds an already inflated view to it
 * through the static bind methods. The constructor receives five views but keeps only two. It also
 * declares setters for a view model and a click listener, left for a subclass to implement.
 */
package com.fz.module.customlearn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.intensifyreview.IntensifyReviewViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnFragmentIntensifyReviewBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ConstraintLayout rootLayout;
    public final SwipeRefreshRecyclerView refreshView;

    /**
     * layoutTop, tvPlanTitle and viewLine are accepted but not stored, so callers can reach them
     * only through the root view.
     */
    public ModuleCustomlearnFragmentIntensifyReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ConstraintLayout layoutTop
        , SwipeRefreshRecyclerView reviewList
        , TextView tvPlanTitle
        , View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        // The list arrives as reviewList and is exposed as refreshView.
        this.refreshView = reviewList;
    }
    public abstract void setViewModel(IntensifyReviewViewModel viewModel);
    public abstract void setClickListener(View.OnClickListener clickListener);

    public static ModuleCustomlearnFragmentIntensifyReviewBinding bind(View view) {
        // When the patch proxy reports the call as supported, its result is returned and no
        // binding is made here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2935, new Class[]{View.class}, ModuleCustomlearnFragmentIntensifyReviewBinding.class);
        if (result.isSupported) {
            return (ModuleCustomlearnFragmentIntensifyReviewBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds using this layout id; the cast assumes the view was inflated from this layout.
     */
    @Deprecated
    public static ModuleCustomlearnFragmentIntensifyReviewBinding bind(View view, Object component) {
        return (ModuleCustomlearnFragmentIntensifyReviewBinding) ViewDataBinding.bind(component, view, R.layout.module_customlearn_fragment_intensify_review);
    }

}
