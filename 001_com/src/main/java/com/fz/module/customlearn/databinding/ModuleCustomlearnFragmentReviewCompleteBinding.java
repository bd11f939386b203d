/*
 * Binds the review-complete layout: it keeps references to the views that the layout exposes and a
 * bindable click listener, and it provides the inflate entry points. The three-argument inflate
 * first asks PatchProxy for a result. If PatchProxy supplies none, it falls through to the
 * four-argument form with the default binding component. That form inflates
 * module_customlearn_fragment_review_complete through ViewDataBinding.inflateInternal and casts
 * the result to this type. A concrete subclass supplies setClickListener and does the binding
 * work.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnFragmentReviewCompleteBinding extends ViewDataBinding {
    /**
     * PatchProxy.proxy reads this in the methods below. When a call reports isSupported, the
     * proxy's result stands in for the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The listener that a subclass wires to the clickable views. Only setClickListener writes it.
     */
    @Bindable
    protected View.OnClickListener onClickListener;

    public final ImageView ivBack;
    public final ConstraintLayout layoutRoot;
    public final TextView tvReviewSubtitle;
    public final TextView tvReviewTitle;
    public final TextView tvAction;
    public final RecyclerView rvReviewComplete;
    public final TextView tvTodayPracticeVocabulary;


    /**
     * Receives every view that the layout binds but keeps fields for only a subset.
     * _localFieldCount tells the base class how many observable slots the subclass watches.
     */
    public ModuleCustomlearnFragmentReviewCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView imgBgRibbon, ConstraintLayout layoutBottom, ConstraintLayout layoutRoot, RecyclerView rvReviewComplete, TextView tv, TextView tv1, TextView tvReviewTitle, TextView tvReviewSubtitle, TextView tvAction, TextView tvTodayPracticeVocabulary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.layoutRoot = layoutRoot;
        this.tvReviewSubtitle = tvReviewSubtitle;
        this.tvReviewTitle = tvReviewTitle;
        this.tvAction = tvAction;
        this.rvReviewComplete = rvReviewComplete;
        this.tvTodayPracticeVocabulary = tvTodayPracticeVocabulary;

    }

    /**
     * A null listener is allowed and detaches click handling from the bound views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static ModuleCustomlearnFragmentReviewCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 so that it fits PatchProxy's Object[] argument
        // list, while its declared type stays Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3016, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleCustomlearnFragmentReviewCompleteBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleCustomlearnFragmentReviewCompleteBinding) proxyResult.result;
        } else {
            return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
        }
    }

    /**
     * The component may be null. Whatever is passed is handed unchanged to inflateInternal
     * together with this layout's resource id.
     */
    @NonNull
    @Deprecated
    public static ModuleCustomlearnFragmentReviewCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ModuleCustomlearnFragmentReviewCompleteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_customlearn_fragment_review_complete, parent, attachToParent, component);
    }
}
