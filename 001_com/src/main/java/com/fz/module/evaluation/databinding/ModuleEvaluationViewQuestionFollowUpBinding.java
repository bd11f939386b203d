/*
 * Declares the binding for the follow-up question view. It exposes a score EditText, a wave Group,
 * grade and point ImageViews, a time-limit TextView and a WaveformView, plus a click listener
 * variable that subclasses bind through setClickListener. The static inflate methods build an
 * instance from module_evaluation_view_question_follow_up. They pass the default binding component
 * unless PatchProxy supplies the result first.
 */
package com.fz.module.evaluation.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.evaluation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleEvaluationViewQuestionFollowUpBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Takes eight views in a fixed order. A subclass must pass its bindings slots in this same
     * order, with each cast matching the parameter type.
     */
    public ModuleEvaluationViewQuestionFollowUpBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.EditText etScore
        , androidx.constraintlayout.widget.Group groupWave
        , android.widget.ImageView imgGrade
        , android.widget.ImageView imgPointIcon
        , android.widget.ImageView imgPoint
        , android.widget.TextView tvClickTip
        , android.widget.TextView tvTimeLimit
        , com.fz.lib.ui.view.WaveformView waveformView
        ) {
        super( bindingComponent, root, localFieldCount);
        this.etScore = etScore;
        this.groupWave = groupWave;
        this.imgGrade = imgGrade;
        this.imgPoint = imgPoint;
        this.tvTimeLimit = tvTimeLimit;
        this.waveformView = waveformView;
    }

    // variables
    protected android.view.View.OnClickListener mClickListener;

    // bind methods
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

    // views
    public final android.widget.EditText etScore;
    /**
     * These view fields are final and set once in the constructor, so a caller can keep them for
     * the lifetime of the binding.
     */
    public final androidx.constraintlayout.widget.Group groupWave;
    public final android.widget.ImageView imgGrade;
    public final android.widget.ImageView imgPoint;
    public final android.widget.TextView tvTimeLimit;
    public final com.fz.lib.ui.view.WaveformView waveformView;

    // static creators
    public static ModuleEvaluationViewQuestionFollowUpBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte of 1 or 0 for the proxy. A supported result is
        // returned instead of inflating.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6277, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class,
                    boolean.class}, ModuleEvaluationViewQuestionFollowUpBinding.class);
        if (result.isSupported) {
            return (ModuleEvaluationViewQuestionFollowUpBinding) result.result;
        }
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleEvaluationViewQuestionFollowUpBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, java.lang.Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding, which is cast to this type.
        // attachToParent decides whether the inflated root is added to parent.
        return (ModuleEvaluationViewQuestionFollowUpBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.module_evaluation_view_question_follow_up, parent, attachToParent, bindingComponent);
    }
}
