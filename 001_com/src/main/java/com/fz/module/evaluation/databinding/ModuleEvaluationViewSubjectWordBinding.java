/*
 * Declares the binding contract for the word subject view: two text views, a WordSubject that
 * concrete bindings set, and static inflate helpers. The helpers go through PatchProxy first. They
 * then inflate module_evaluation_view_subject_word with the default binding component via
 * ViewDataBinding.inflateInternal.
 */
package com.fz.module.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.evaluation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleEvaluationViewSubjectWordBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the subject last stored by an implementation's setSubject; this class exposes no
     * getter for it.
     */
    protected com.fz.module.evaluation.question.subject.WordSubject mSubject;
    public final android.widget.TextView tvSound;
    public final android.widget.TextView tvSymbol;

    /**
     * The subclass locates the views before passing them in. _localFieldCount tells the base class
     * how many observable fields to track.
     */
    public ModuleEvaluationViewSubjectWordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvSound, android.widget.TextView tvSymbol) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSound = tvSound;
        this.tvSymbol = tvSymbol;
    }
    public abstract void setSubject(com.fz.module.evaluation.question.subject.WordSubject Subject);

    public static ModuleEvaluationViewSubjectWordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte, 1 or 0, to fit PatchProxy's argument array. A
        // supported result is returned directly.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6306, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleEvaluationViewSubjectWordBinding.class);
        if (result.isSupported) {
            return (ModuleEvaluationViewSubjectWordBinding) result.result;
        }
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleEvaluationViewSubjectWordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (ModuleEvaluationViewSubjectWordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_evaluation_view_subject_word, parent, attachToParent, bindingComponent);
    }

}
