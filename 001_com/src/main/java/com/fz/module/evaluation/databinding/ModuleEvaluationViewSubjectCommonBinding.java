/*
 * Declares the binding contract for the common subject view: six view references, a subject and a
 * click listener that concrete bindings set, and static inflate helpers. The three-argument
 * inflate first goes through PatchProxy. It then calls the four-argument form with the default
 * binding component. That form inflates module_evaluation_view_subject_common through
 * ViewDataBinding.inflateInternal and casts the result to this type.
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

public abstract class ModuleEvaluationViewSubjectCommonBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * getSubject reads this field back, and setSubject implementations store into it.
     */
    protected com.fz.module.evaluation.question.subject.CommonSubject mSubject;
    protected View.OnClickListener mClickListener;
    public final android.widget.ImageView ivPlay;
    public final android.widget.ImageView ivPlayBeforeAudition;
    public final com.google.android.material.internal.FlowLayout layoutTag;
    public final android.widget.TextView tvPlayCount;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvWord;

    /**
     * The subclass constructor locates the views before passing them in. _localFieldCount tells
     * the base class how many observable fields to track.
     */
    public ModuleEvaluationViewSubjectCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivPlay, android.widget.ImageView ivPlayBeforeAudition, com.google.android.material.internal.FlowLayout layoutTag, android.widget.TextView tvPlayCount, android.widget.TextView tvTime, android.widget.TextView tvWord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlay = ivPlay;
        this.ivPlayBeforeAudition = ivPlayBeforeAudition;
        this.layoutTag = layoutTag;
        this.tvPlayCount = tvPlayCount;
        this.tvTime = tvTime;
        this.tvWord = tvWord;
    }
    public abstract void setSubject(com.fz.module.evaluation.question.subject.CommonSubject Subject);
    public com.fz.module.evaluation.question.subject.CommonSubject getSubject() {
        return mSubject;
    }

    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

    public static ModuleEvaluationViewSubjectCommonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object array
        // PatchProxy takes. A supported result is returned as the binding.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6293, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleEvaluationViewSubjectCommonBinding.class);
        if (result.isSupported) {
            return (ModuleEvaluationViewSubjectCommonBinding) result.result;
        }
        // Uses whatever default DataBindingComponent was registered with DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleEvaluationViewSubjectCommonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // With attachToParent true, the inflated root is added to parent. The returned binding is
        // already attached to the inflated view tree.
        return (ModuleEvaluationViewSubjectCommonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_evaluation_view_subject_common, parent, attachToParent, bindingComponent);
    }

}
