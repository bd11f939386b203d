/*
 * Declares the data-binding class for a grade-choice row. It holds a single TextView and a
 * bindable Item, and leaves setItem and the rendering to the generated subclass. bind resolves the
 * binding through ViewDataBinding for the item_bottom_choose_grade layout, using the default
 * binding component unless PatchProxy supplies a result first.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.school.choose.ChooseGradeDialog.Item;

public abstract class ItemBottomChooseGradeBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TextView text;
    @Bindable
    protected Item item;

    public ItemBottomChooseGradeBinding(Object bindingComponent, View view, int localFieldCount, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.text = textView;
    }

    @NonNull
    public static ItemBottomChooseGradeBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23014, new Class[]{View.class}, ItemBottomChooseGradeBinding.class);
        return proxy.isSupported ? (ItemBottomChooseGradeBinding) proxy.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBottomChooseGradeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding picks the generated class registered for this layout ID; the cast relies
        // on that class extending this one.
        return (ItemBottomChooseGradeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_bottom_choose_grade);
    }

    public abstract void setItem(@Nullable Item item);
}
