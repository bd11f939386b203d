/*
 * Wraps the evaluation-finish layout: inflate builds the view tree and hands it to bind, which
 * checks for the loading ProgressBar and wraps the root ConstraintLayout that getRoot returns.
 * Both static factories first call PatchProxy.proxy and return its result instead whenever
 * isSupported is set.
 */
package com.fz.module.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.module.evaluation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleEvaluationFragmentEvaluationFinishBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the inflated layout, cast from the view given to bind, so that view must be a
     * ConstraintLayout or bind throws ClassCastException.
     */
    private final ConstraintLayout rootLayout;

    private ModuleEvaluationFragmentEvaluationFinishBinding(ConstraintLayout rootLayout, ProgressBar pbLoading) {
        this.rootLayout = rootLayout;
    }

    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static ModuleEvaluationFragmentEvaluationFinishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 6216, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleEvaluationFragmentEvaluationFinishBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleEvaluationFragmentEvaluationFinishBinding) proxyResult.result;
        }
        // Inflating with attachToParent false and adding the view by hand means bind gets the
        // layout's own root rather than the parent; with attachToParent true a null parent makes
        // addView throw.
        View root = inflater.inflate(R.layout.module_evaluation_fragment_evaluation_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModuleEvaluationFragmentEvaluationFinishBinding bind(View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 6217, new Class[]{View.class}, ModuleEvaluationFragmentEvaluationFinishBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleEvaluationFragmentEvaluationFinishBinding) proxyResult.result;
        }
        // bind requires a view with id pb_loading under rootView; when it is absent no binding is
        // returned and a NullPointerException naming pbLoading is thrown.
        ProgressBar pbLoading = (ProgressBar) rootView.findViewById(R.id.pb_loading);
        if (pbLoading != null) {
            return new ModuleEvaluationFragmentEvaluationFinishBinding((ConstraintLayout) rootView, pbLoading);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("pbLoading"));
    }
}
