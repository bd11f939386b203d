/*
 * Declares the binding type for a row of the sort exercise. It exposes a single TextView, keeps
 * the bound SortSentence in a protected field and leaves setSentence abstract for a subclass. The
 * bind methods attach an existing view of layout module_lightlesson_item_sort_sentence; the
 * one-argument form uses the default DataBindingComponent.
 */
package com.fz.module.lightlesson.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.exercise.sort.SortSentence;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleLightlessonItemSortSentenceBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final TextView textView;

    protected SortSentence sentence;

    public ModuleLightlessonItemSortSentenceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setSentence(SortSentence Sentence);


    @Deprecated
    public static ModuleLightlessonItemSortSentenceBinding bind(View view, Object bindingComponent) {
        // Casts whatever ViewDataBinding.bind returns for this layout id to this type.
        return (ModuleLightlessonItemSortSentenceBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.module_lightlesson_item_sort_sentence);
    }

    public static ModuleLightlessonItemSortSentenceBinding bind(View view) {
        // A supported PatchProxy result is returned instead of binding the view; otherwise the
        // default DataBindingComponent is used.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 8436, new Class[]{View.class}, ModuleLightlessonItemSortSentenceBinding.class);
        if (result.isSupported) {
            return (ModuleLightlessonItemSortSentenceBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
