/*
 * Declares the binding for the warm-up screen: it exposes the action button and loading text,
 * holds a view model and a click listener as bound variables that subclasses store through the
 * abstract setters, and inflates the warm-up layout through ViewDataBinding.inflateInternal once
 * PatchProxy.proxy supplies no result.
 */
package com.fz.module.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.evaluation.R;
import com.fz.module.evaluation.evaluationTime.EvaluationViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleEvaluationFragmentEvaluationWarmUpBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TextView actionButton;
    protected View.OnClickListener clickListener;
    public final TextView loadingText;
    /**
     * Source of the warm-up count shown on the action button; until setViewModel is called the
     * button text is built from a count of 0.
     */
    protected EvaluationViewModel viewModel;

    /**
     * View arguments arrive in the subclass's bindings-array order; localFieldCount is 1 because
     * the subclass observes one LiveData.
     */
    public ModuleEvaluationFragmentEvaluationWarmUpBinding(Object p, View root, int localFieldCount, TextView loadingText, TextView recordText, TextView relaxText, TextView actionButton, TextView volumeText, TextView warmUpTipText) {
        super(p, root, localFieldCount);
        this.loadingText = loadingText;
        this.actionButton = actionButton;
    }

    public static ModuleEvaluationFragmentEvaluationWarmUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 6228, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleEvaluationFragmentEvaluationWarmUpBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleEvaluationFragmentEvaluationWarmUpBinding) proxyResult.result;
        }
        // Passes DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleEvaluationFragmentEvaluationWarmUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object obj) {
        // This overload has no PatchProxy check, so it always inflates the layout directly.
        return (ModuleEvaluationFragmentEvaluationWarmUpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_evaluation_fragment_evaluation_warm_up, parent, attachToParent, obj);
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setViewModel(EvaluationViewModel evaluationViewModel);
}
