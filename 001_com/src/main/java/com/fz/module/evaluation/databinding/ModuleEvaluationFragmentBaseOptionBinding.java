/*
 * Declares the abstract binding for the base-option fragment layout, exposing its RecyclerView and
 * TextView and a protected click listener that the implementation binds. The static inflate
 * methods inflate that layout through ViewDataBinding.inflateInternal. The three-argument form
 * first asks PatchProxy whether the call is handled and otherwise passes the default
 * DataBindingComponent.
 */
package com.fz.module.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.evaluation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleEvaluationFragmentBaseOptionBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final RecyclerView recyclerView;
    public final TextView textView;
    // variables
    protected android.view.View.OnClickListener mClickListener;

    /**
     * The views arrive already cast from the implementation's bindings array; the local field
     * count goes unchanged to ViewDataBinding.
     */
    public ModuleEvaluationFragmentBaseOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ModuleEvaluationFragmentBaseOptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Takes the component as a plain Object and passes it through to inflateInternal.
        return ViewDataBinding.inflateInternal(inflater, R.layout.module_evaluation_fragment_base_option, root, attachToRoot, component);
    }
    public static ModuleEvaluationFragmentBaseOptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte of 1 or 0 for the argument array; the target is null and
        // the static flag true because this is a static method.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 6191, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleEvaluationFragmentBaseOptionBinding.class);
        if (result.isSupported) {
            return (ModuleEvaluationFragmentBaseOptionBinding) result.result;
        }
        // Delegates to the four-argument overload with the default component, so both forms
        // inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Implementations store the listener, mark it dirty and schedule a rebind.
     */
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
