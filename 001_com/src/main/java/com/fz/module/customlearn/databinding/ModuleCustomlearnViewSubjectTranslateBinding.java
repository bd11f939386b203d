/*
 * Declares the abstract binding for the translate-subject layout. It holds the single TextView
 * that shows the text and the TranslateSubject to show, and leaves setSubject to the generated
 * implementation. Callers obtain an instance through the static inflate methods. The
 * three-argument form supplies the default binding component, and the four-argument form hands the
 * layout and component to ViewDataBinding.inflateInternal, which creates the concrete binding.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.customlearn.R;
import com.fz.module.customlearn.practice.subject.translate.TranslateSubject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnViewSubjectTranslateBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TextView translateText;
    protected TranslateSubject mSubject;

    /**
     * i is passed to ViewDataBinding as the number of observable fields.
     */
    public ModuleCustomlearnViewSubjectTranslateBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.translateText = textView;
    }

    public abstract void setSubject(TranslateSubject translateSubject);

    public static ModuleCustomlearnViewSubjectTranslateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The boolean is boxed as a Byte for the patch argument array. When the redirect reports
        // the call as supported, its result is returned instead of inflating.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 3210, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleCustomlearnViewSubjectTranslateBinding.class);
        if (proxy.isSupported) {
            return (ModuleCustomlearnViewSubjectTranslateBinding) proxy.result;
        }
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleCustomlearnViewSubjectTranslateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ModuleCustomlearnViewSubjectTranslateBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.module_customlearn_view_subject_translate, viewGroup, z, obj);
    }
}
