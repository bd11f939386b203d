/*
 * Declares the binding for the question layout, exposing its question container, root
 * ConstraintLayout and question text view, plus a question string that subclasses store through
 * setQuestion. inflate asks PatchProxy.proxy first and otherwise inflates the question layout
 * through ViewDataBinding.inflateInternal with DataBindingUtil's default component.
 */
package com.fz.module.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.evaluation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleEvaluationFragmentQuestionBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LinearLayout questionContainer;
    /**
     * Bound question string; stays null until a subclass stores one through setQuestion.
     */
    protected String mQuestion;
    public final TextView questionText;
    public final ConstraintLayout rootLayout;

    /**
     * The subclass supplies the three views in this order along with the observable-field count
     * passed to ViewDataBinding.
     */
    public ModuleEvaluationFragmentQuestionBinding(Object p, View root, int localFieldCount, LinearLayout questionContainer, ConstraintLayout rootLayout, TextView questionText) {
        super(p, root, localFieldCount);
        this.questionContainer = questionContainer;
        this.rootLayout = rootLayout;
        this.questionText = questionText;
    }

    public static ModuleEvaluationFragmentQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 6238, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleEvaluationFragmentQuestionBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleEvaluationFragmentQuestionBinding) proxyResult.result;
        }
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleEvaluationFragmentQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object obj) {
        // This overload takes the component as an Object and has no PatchProxy check, so it always
        // inflates the layout directly.
        return (ModuleEvaluationFragmentQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_evaluation_fragment_question, parent, attachToParent, obj);
    }

    public abstract void setQuestion(String question);
}
