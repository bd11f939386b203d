/*
 * Gives typed access to the module_customlearn_activity_learn layout through static inflate
 * methods, which return a binding whose concrete class the data binding library picks. The
 * one-argument inflate first asks PatchProxy whether it handles the call and returns that result
 * if so. Otherwise it delegates to the two-argument form with the library's default binding
 * component.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.customlearn.R;
import com.fz.module.customlearn.common.ui.VerticalViewPager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnActivityLearnBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ModuleCustomlearnActivityLearnBinding inflate(LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2868, new Class[]{LayoutInflater.class}, ModuleCustomlearnActivityLearnBinding.class);
        return patchProxyResult.isSupported ? (ModuleCustomlearnActivityLearnBinding) patchProxyResult.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleCustomlearnActivityLearnBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with a null parent and attachToParent false, so the returned root belongs to no
        // view group until the caller attaches it.
        return (ModuleCustomlearnActivityLearnBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.module_customlearn_activity_learn, null, false, bindingComponent);
    }

    public ModuleCustomlearnActivityLearnBinding(Object bindingComponent, View view, int localFieldCount, VerticalViewPager verticalViewPager) {
        super(bindingComponent, view, localFieldCount);
    }
}
