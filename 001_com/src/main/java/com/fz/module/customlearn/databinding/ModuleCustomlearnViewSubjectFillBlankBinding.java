/*
 * Declares the data-binding view holder for the fill-blank subject layout: four child views plus
 * two variables, a click listener and a FillBlankSubject, that a concrete subclass binds into
 * them. The abstract setters are implemented in that subclass, where they store the variable and
 * trigger a rebind. getSubject reads back whatever was last stored. inflate hands the layout to
 * ViewDataBinding.inflateInternal and casts the binding it creates to this type.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.customlearn.R;
import com.fz.module.customlearn.practice.subject.fillBlank.FillBlankSubject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnViewSubjectFillBlankBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Written by the subclass's setters and read during its binding pass; both stay null until
     * set.
     */
    protected View.OnClickListener clickListener;
    protected FillBlankSubject subject;

    public final ImageView imgFirst;
    public final ImageView imgSecond;
    public final TextView tvFirst;
    public final TextView tvText;

    public ModuleCustomlearnViewSubjectFillBlankBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgFirst, ImageView imgSecond, TextView tvFirst, TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgFirst = imgFirst;
        this.imgSecond = imgSecond;
        this.tvFirst = tvFirst;
        this.tvText = tvText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setSubject(FillBlankSubject subject);

    public FillBlankSubject getSubject() {
        return subject;
    }


    /**
     * Uses the library's default DataBindingComponent. When PatchProxy reports isSupported, its
     * result is returned and no layout is inflated.
     */
    public static ModuleCustomlearnViewSubjectFillBlankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 3179, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ModuleCustomlearnViewSubjectFillBlankBinding.class);
        if (result.isSupported) {
            return (ModuleCustomlearnViewSubjectFillBlankBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Returns whatever binding inflateInternal creates for the fill-blank layout, cast to this
     * type. With attachToRoot true, the new view is also added to root.
     */
    @Deprecated
    public static ModuleCustomlearnViewSubjectFillBlankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ModuleCustomlearnViewSubjectFillBlankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_customlearn_view_subject_fill_blank, root, attachToRoot, component);
    }
}
