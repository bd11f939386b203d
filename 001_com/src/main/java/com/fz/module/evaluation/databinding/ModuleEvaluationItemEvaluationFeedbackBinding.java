/*
 * Declares the binding for one feedback list item, which holds an EvaluationFeedback that
 * subclasses bind through setFeedback. The static bind methods attach this binding to a view
 * already inflated from module_evaluation_item_evaluation_feedback. The one-argument form supplies
 * the default binding component, unless PatchProxy returns a binding first.
 */
package com.fz.module.evaluation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fz.module.evaluation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleEvaluationItemEvaluationFeedbackBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ModuleEvaluationItemEvaluationFeedbackBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super( bindingComponent, root, localFieldCount);
    }

    // variables
    protected com.fz.module.evaluation.evaluationTime.EvaluationFeedback mFeedback;

    // bind methods
    public abstract void setFeedback(com.fz.module.evaluation.evaluationTime.EvaluationFeedback Feedback);

    // static creators
    @Deprecated
    public static ModuleEvaluationItemEvaluationFeedbackBinding bind(View view, java.lang.Object bindingComponent) {
        // ViewDataBinding.bind uses this layout id to create the binding for view, and the result
        // is cast to this type.
        return (ModuleEvaluationItemEvaluationFeedbackBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.module_evaluation_item_evaluation_feedback);
    }
    public static ModuleEvaluationItemEvaluationFeedbackBinding bind(View view) {
        // A supported PatchProxy result replaces the normal bind entirely.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 6255, new Class[]{View.class}, ModuleEvaluationItemEvaluationFeedbackBinding.class);
        if (result.isSupported) {
            return (ModuleEvaluationItemEvaluationFeedbackBinding) result.result;
        }
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
