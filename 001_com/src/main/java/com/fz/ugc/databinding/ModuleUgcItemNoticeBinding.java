/*
 * Declares the two text views of the notice list item and the UGCNoticeListBean slot that
 * subclasses fill through setNotice. bind attaches to an inflated root with the default binding
 * component, and bindTo casts the binding made for the module_ugc_item_notice layout.
 */
package com.fz.ugc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fz.ugc.R;
import com.fz.ugc.model.bean.UGCNoticeListBean;

public abstract class ModuleUgcItemNoticeBinding extends ViewDataBinding {

    @Nullable
    protected UGCNoticeListBean mNotice;
    @Deprecated
    public static ModuleUgcItemNoticeBinding bindTo(@NonNull View root, @Nullable Object bindingComponent) {
        return (ModuleUgcItemNoticeBinding)bind(bindingComponent, root, R.layout.module_ugc_item_notice);
    }
    @NonNull
    public final android.widget.TextView dateView;
    @NonNull
    public final android.widget.TextView titleView;
    protected ModuleUgcItemNoticeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.TextView dateView
        , android.widget.TextView titleView
        ) {
        // localFieldCount tells the base class how many observable fields the subclass watches.
        super(bindingComponent, root, localFieldCount);
        this.dateView = dateView;
        this.titleView = titleView;
    }
    /**
     * Supplies the default component registered with DataBindingUtil and delegates to bindTo.
     */
    public static ModuleUgcItemNoticeBinding bind(@NonNull View root) {
        return bindTo(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public abstract void setNotice(@Nullable com.fz.ugc.model.bean.UGCNoticeListBean Notice);
}
