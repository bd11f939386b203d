/*
 * Abstract data-binding class for the dub guide layout. It keeps final references to a
 * ConstraintLayout, a RecyclerView and two TextViews, plus a click listener and a
 * DubGuideViewModel whose setters a generated subclass implements. The single-argument inflate
 * consults the PatchProxy redirect first and otherwise inflates with the default binding
 * component.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.guide.DubGuideViewModel;

public abstract class ActivityDubGuideBinding extends ViewDataBinding {
    /**
     * Static redirect handle read by PatchProxy.proxy in the single-argument inflate.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ConstraintLayout rootLayout;

    public final RecyclerView guideRecyclerView;

    public final TextView titleText;

    public final TextView actionText;

    protected android.view.View.OnClickListener clickListener;

    protected DubGuideViewModel viewModel;

    /**
     * localFieldCount is passed to ViewDataBinding, which keeps one observer slot per observed
     * field. The view arguments must follow the order a subclass supplies them in.
     */
    public ActivityDubGuideBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , RecyclerView guideRecyclerView
        , TextView titleText
        , TextView skipText
        , TextView actionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.guideRecyclerView = guideRecyclerView;
        this.titleText = titleText;
        this.actionText = actionText;
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    public abstract void setViewModel(DubGuideViewModel viewModel);

    /**
     * A supported redirect result is returned as-is, and no layout is inflated here.
     */
    public static ActivityDubGuideBinding inflate(LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19012, new Class[]{LayoutInflater.class}, ActivityDubGuideBinding.class);
        if (proxy.isSupported) {
            return (ActivityDubGuideBinding) proxy.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @Deprecated
    public static ActivityDubGuideBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityDubGuideBinding) ViewDataBinding.inflateInternal(inflater, 2131492969, null, false, bindingComponent);
    }
}
