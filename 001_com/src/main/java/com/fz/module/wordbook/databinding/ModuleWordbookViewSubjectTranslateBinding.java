/*
 * Declares the data-binding type for the translation subject view, which exposes one translation
 * TextView and holds a TranslateSubject variable. setSubject is implemented by
 * ModuleWordbookViewSubjectTranslateBindingImpl, which writes the subject's translation into the
 * view. Inflation runs through ViewDataBinding.inflateInternal, and the PatchProxy hook may take
 * over the non-deprecated inflate.
 */
package com.fz.module.wordbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.subject.translate.TranslateSubject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookViewSubjectTranslateBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final TextView translateText;

    /**
     * Holds the value from the last setSubject call until the next binding pass applies it.
     */
    protected TranslateSubject subject;

    public abstract void setSubject(TranslateSubject translateSubject);

    /**
     * translateText is fixed for the binding's lifetime once it is assigned here.
     */
    public ModuleWordbookViewSubjectTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTranslate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.translateText = tvTranslate;
    }

    public static ModuleWordbookViewSubjectTranslateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17744, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleWordbookViewSubjectTranslateBinding.class);
        // When the hook does not handle the call, it delegates using the default binding component
        // from DataBindingUtil.
        return proxy.isSupported ? (ModuleWordbookViewSubjectTranslateBinding) proxy.result : inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload skips the PatchProxy hook and inflates directly.
     */
    @Deprecated
    public static ModuleWordbookViewSubjectTranslateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (ModuleWordbookViewSubjectTranslateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_wordbook_view_subject_translate, parent, attachToParent, component);
    }
}
