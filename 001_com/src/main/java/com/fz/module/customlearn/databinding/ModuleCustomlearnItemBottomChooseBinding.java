/*
 * Declares the binding for one row of module_customlearn_item_bottom_choose: a single TextView,
 * chooseText, and the BottomChooseDialog.Item it shows, with the setter left to the implementing
 * class. The static bind methods attach to a view already inflated from that layout.
 */
package com.fz.module.customlearn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnItemBottomChooseBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    protected com.fz.module.customlearn.common.ui.BottomChooseDialog.Item item;
    public final TextView chooseText;


    public ModuleCustomlearnItemBottomChooseBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView chooseText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseText = chooseText;
    }

    @Deprecated
    public static ModuleCustomlearnItemBottomChooseBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from this layout.
        return (ModuleCustomlearnItemBottomChooseBinding) ViewDataBinding.bind(component, view, com.fz.module.customlearn.R.layout.module_customlearn_item_bottom_choose);
    }

    public static ModuleCustomlearnItemBottomChooseBinding bind(View view) {
        // When PatchProxy reports the call as handled, its result is returned in place of a normal
        // bind.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 3057, new Class[]{View.class}, ModuleCustomlearnItemBottomChooseBinding.class);
        if (result.isSupported) {
            return (ModuleCustomlearnItemBottomChooseBinding) result.result;
        }

        // Binds with the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(com.fz.module.customlearn.common.ui.BottomChooseDialog.Item Item);

}
