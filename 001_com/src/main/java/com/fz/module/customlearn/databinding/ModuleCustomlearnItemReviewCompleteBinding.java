/*
 * Declares the binding for a review-complete list item: its exposed views, the bindable
 * ReviewComplete variable, and the abstract setReview that the concrete binding implements. bind
 * resolves the binding for this item's layout with the data binding library's default component.
 */
package com.fz.module.customlearn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.customlearn.R;
import com.fz.module.customlearn.reviewComplete.ReviewComplete;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnItemReviewCompleteBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final TextView capsuleText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Written by setReview in the concrete binding, which then schedules a rebind to display it.
     */
    @Bindable
    protected ReviewComplete review;

    @NonNull
    public final TextView meaningText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView wordText;

    /**
     * Arguments arrive in the order the concrete binding casts its view array. _localFieldCount is
     * 0 there, so no observable fields are tracked.
     */
    public ModuleCustomlearnItemReviewCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgArrow, ProgressBar progressBar, TextView wordText, TextView meaningText, TextView tvSeeWordCapsule, TextView capsuleText, TextView subtitleText, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.wordText = wordText;
        this.meaningText = meaningText;
        this.capsuleText = capsuleText;
        this.subtitleText = subtitleText;
    }

    @Deprecated
    public static ModuleCustomlearnItemReviewCompleteBinding bindWithComponent(@NonNull View rootView, @Nullable Object bindingComponent) {
        // The cast relies on rootView having been inflated from this item's layout, so that the
        // library returns the matching binding class.
        return (ModuleCustomlearnItemReviewCompleteBinding) bind(bindingComponent, rootView, R.layout.module_customlearn_item_review_complete);
    }

    @NonNull
    public static ModuleCustomlearnItemReviewCompleteBinding bind(@NonNull View root) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 3141, new Class[]{View.class}, ModuleCustomlearnItemReviewCompleteBinding.class);
        if (proxy.isSupported) {
            return (ModuleCustomlearnItemReviewCompleteBinding) proxy.result;
        }
        // An active patch redirect returns above; otherwise the default component is used, which
        // is null unless one was set.
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setReview(@Nullable ReviewComplete review);

}
