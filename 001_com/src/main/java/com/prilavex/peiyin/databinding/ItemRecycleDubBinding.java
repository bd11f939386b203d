/*
 * Holds the views and bound variables of a recycled-dub list item, and attaches a binding to an
 * inflated view. Subclasses supply the four setters, which store a variable and schedule a rebind.
 * bind(View) first asks PatchProxy whether the call is redirected. If it is not, it binds through
 * the default component and casts the result of ViewDataBinding.bind for the item_recycle_dub
 * layout.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.me.recycle.RecycleDub;
import refactor.business.me.recycle.RecycleDubViewModel;
import refactor.common.baseUi.widget.FZAdjustSizeTextView;

public abstract class ItemRecycleDubBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView ivFlag;

    public final ImageView ivSelectMark;

    public final ImageView ivCover;

    public final TextView tvName;

    public final TextView tvSelectMode;

    public final TextView tvDuration;

    public final FZAdjustSizeTextView tvContent;
    /**
     * These variables are read by the subclass when it pushes values to the views; only dub has a
     * getter here, so the rest can only be written through the abstract setters.
     */
    protected LoaderOptions options;
    protected RecycleDub dub;
    protected View.OnClickListener listener;
    protected RecycleDubViewModel viewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the seven views
     * arrive already located and cast by the subclass, in this argument order.
     */
    public ItemRecycleDubBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivFlag, ImageView ivSelectMark, ImageView ivCover, TextView tvName, 
        TextView tvSelectMode, TextView tvDuration, FZAdjustSizeTextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFlag = ivFlag;
        this.ivSelectMark = ivSelectMark;
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.tvSelectMode = tvSelectMode;
        this.tvDuration = tvDuration;
        this.tvContent = tvContent;
    }

    public abstract void setOptions(LoaderOptions options);

    public RecycleDub getDub() {
        return dub;
    }

    public abstract void setDub(RecycleDub dub);

    public abstract void setListener(View.OnClickListener listener);

    public abstract void setViewModel(RecycleDubViewModel viewModel);

    public static ItemRecycleDubBinding bind(View view) {
        // When PatchProxy reports isSupported, its result is returned instead of binding the view
        // here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23292, new Class[]{View.class}, ItemRecycleDubBinding.class);
        if(result.isSupported) {
            return (ItemRecycleDubBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecycleDubBinding bind(View view,
        Object bindingComponent) {
        // The cast holds only for a view inflated from item_recycle_dub, since
        // ViewDataBinding.bind looks up the binding for that layout id.
        return (ItemRecycleDubBinding)ViewDataBinding.bind(bindingComponent, view, com.prilavex.peiyin.R.layout.item_recycle_dub);
    }
}
