/*
 * Declares the binding for the question test view. It exposes two Buttons, btnFirst and btnSecond,
 * and a click listener variable that a subclass binds through setClickListener. inflate builds it
 * from module_evaluation_view_question_test through ViewDataBinding.inflateInternal. It uses the
 * default binding component when none is given, unless PatchProxy returns a binding first.
 */
package com.fz.module.evaluation.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.evaluation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleEvaluationViewQuestionTestBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ModuleEvaluationViewQuestionTestBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button btnFirst
        , android.widget.Button btnSecond
        ) {
        super( bindingComponent, root, localFieldCount);
        // Both buttons are stored right after the super call, so they are ready once construction
        // ends. A subclass passes them from its bindings array in this order.
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
    }

    // variables
    protected android.view.View.OnClickListener mClickListener;

    // bind methods
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

    // views
    public final android.widget.Button btnFirst;
    public final android.widget.Button btnSecond;

    // static creators
    public static ModuleEvaluationViewQuestionTestBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte of 1 or 0 for the proxy. A supported result is
        // returned instead of inflating.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6285, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class,
                    boolean.class}, ModuleEvaluationViewQuestionTestBinding.class);
        if (result.isSupported) {
            return (ModuleEvaluationViewQuestionTestBinding) result.result;
        }
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleEvaluationViewQuestionTestBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, java.lang.Object bindingComponent) {
        // The binding returned by inflateInternal is cast to this type. attachToParent decides
        // whether the inflated root is added to parent.
        return (ModuleEvaluationViewQuestionTestBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.module_evaluation_view_question_test, parent, attachToParent, bindingComponent);
    }
}
