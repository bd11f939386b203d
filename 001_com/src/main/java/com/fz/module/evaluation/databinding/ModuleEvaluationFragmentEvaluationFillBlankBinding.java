/*
 * Declares the abstract binding for the fill-blank evaluation fragment layout. It exposes seven
 * views under descriptive field names and a protected click listener that the implementation
 * binds. The static inflate methods inflate that layout through ViewDataBinding.inflateInternal.
 * The three-argument form first asks PatchProxy whether the call is handled and otherwise passes
 * the default DataBindingComponent.
 */
package com.fz.module.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.evaluation.R;
import com.google.android.material.internal.FlowLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleEvaluationFragmentEvaluationFillBlankBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView imageView;
    public final FlowLayout flowLayout;
    public final FrameLayout frameLayout;
    public final TextView audioLimitView;
    public final TextView fillBlankView;
    public final TextView sureView;
    public final TextView hintView;
    // variables
    protected android.view.View.OnClickListener mClickListener;

    /**
     * The parameter names differ from the fields they fill: ivPlay goes to imageView, layoutOption
     * to flowLayout, mark to frameLayout, tvAudioLimit to audioLimitView, tvFillBlank to
     * fillBlankView, tvSure to sureView and tvTip to hintView.
     */
    public ModuleEvaluationFragmentEvaluationFillBlankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPlay
        , FlowLayout layoutOption
        , FrameLayout mark
        , TextView tvAudioLimit
        , TextView tvFillBlank
        , TextView tvSure
        , TextView tvTip
        ) {
        // The local field count goes unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = ivPlay;
        this.flowLayout = layoutOption;
        this.frameLayout = mark;
        this.audioLimitView = tvAudioLimit;
        this.fillBlankView = tvFillBlank;
        this.sureView = tvSure;
        this.hintView = tvTip;
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ModuleEvaluationFragmentEvaluationFillBlankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Takes the component as a plain Object and passes it to inflateInternal with this
        // layout's id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.module_evaluation_fragment_evaluation_fill_blank, root, attachToRoot, component);
    }
    public static ModuleEvaluationFragmentEvaluationFillBlankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte of 1 or 0 for the argument array, and the target is null
        // since the method is static.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 6207, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleEvaluationFragmentEvaluationFillBlankBinding.class);
        if (result.isSupported) {
            return (ModuleEvaluationFragmentEvaluationFillBlankBinding) result.result;
        }
        // Falls through to the Object overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Implementations store the listener, set its dirty bit and schedule a rebind.
     */
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
