/*
 * Declares the binding for the warm-up finish layout. It keeps warmUpView as a public field and
 * holds a click listener variable that a subclass binds through setClickListener. The
 * three-argument inflate passes the default binding component to the four-argument form. That form
 * asks ViewDataBinding.inflateInternal to inflate module_evaluation_fragment_warm_up_finish and
 * return its binding.
 */
package com.fz.module.evaluation.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.evaluation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleEvaluationFragmentWarmUpFinishBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ModuleEvaluationFragmentWarmUpFinishBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView loadingView
        , android.widget.TextView warmUpView
        , android.widget.TextView warmUpText
        ) {
        super( bindingComponent, root, localFieldCount);
        this.warmUpView = warmUpView;
    }

    // variables
    protected android.view.View.OnClickListener mClickListener;

    // bind methods
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

    // views
    public final android.widget.TextView warmUpView;

    // static creators
    public static ModuleEvaluationFragmentWarmUpFinishBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte of 1 or 0 for the proxy call. If PatchProxy reports
        // the call as supported, its result is returned and normal inflation is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6245, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class,
                    boolean.class}, ModuleEvaluationFragmentWarmUpFinishBinding.class);
        if (result.isSupported) {
            return (ModuleEvaluationFragmentWarmUpFinishBinding) result.result;
        }
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleEvaluationFragmentWarmUpFinishBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, java.lang.Object bindingComponent) {
        // The binding returned by inflateInternal is cast to this type. attachToParent decides
        // whether the inflated root is added to parent.
        return (ModuleEvaluationFragmentWarmUpFinishBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.module_evaluation_fragment_warm_up_finish, parent, attachToParent, bindingComponent);
    }
}
