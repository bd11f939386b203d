/*
 * Declares the abstract binding for a home category item. It exposes no view fields, only the item
 * variable, which is set through the abstract setItem.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.home.HomeCategoryVH;

public abstract class ItemHomeCategoryBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Protected so that a subclass can keep and read the item; this class never reads it.
     */
    protected HomeCategoryVH.HomeCategory mItem;

    public ItemHomeCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(HomeCategoryVH.HomeCategory item);

    @Deprecated
    public static ItemHomeCategoryBinding bind(View root, Object component) {
        // Looks up the binding of root under this layout id using the given component. The cast
        // assumes that root belongs to that layout.
        return (ItemHomeCategoryBinding) ViewDataBinding.bind(component, root, 2131494013);
    }

    public static ItemHomeCategoryBinding bind(View root) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 23107,
                new Class[] {View.class}, ItemHomeCategoryBinding.class);
        if (result.isSupported) {
            return (ItemHomeCategoryBinding) result.result;
        }
        // Uses the default binding component unless PatchProxy returns a result first.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
}
