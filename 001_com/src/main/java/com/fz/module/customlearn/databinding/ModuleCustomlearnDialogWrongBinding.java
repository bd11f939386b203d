/*
 * Declares the twelve view fields and two variable setters for the module_customlearn_dialog_wrong
 * layout, plus static inflate methods that build a binding from that layout resource. The
 * constructor only stores the views it is given. A concrete subclass finds the views in the
 * inflated layout and implements setWordInfo and setClickListener, which write mWordInfo and
 * mClickListener for its binding pass to read.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.customlearn.R;
import com.fz.module.customlearn.practice.WordInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnDialogWrongBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final TextView textFourth;
    public final TextView textFifth;
    public final TextView textSixth;
    public final TextView textSeventh;
    public final View viewFirst;
    public final View viewSecond;
    /**
     * Written by setWordInfo in the subclass and read on each binding pass; null is allowed.
     */
    protected WordInfo mWordInfo;
    protected View.OnClickListener mClickListener;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The caller must pass the views already
     * found, in this parameter order.
     */
    public ModuleCustomlearnDialogWrongBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconFirst
        , ImageView iconSecond
        , ImageView iconThird
        , TextView textFirst
        , TextView textSecond
        , TextView textThird
        , TextView textFourth
        , TextView textFifth
        , TextView textSixth
        , TextView textSeventh
        , View viewFirst
        , View viewSecond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.viewFirst = viewFirst;
        this.viewSecond = viewSecond;
    }
    public abstract void setWordInfo(WordInfo wordInfo);
    public abstract void setClickListener(View.OnClickListener clickListener);

    public static ModuleCustomlearnDialogWrongBinding inflate(LayoutInflater inflater) {
        // When the patch proxy reports the call as supported, its result is returned and nothing
        // is inflated here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2925, new Class[]{LayoutInflater.class}, ModuleCustomlearnDialogWrongBinding.class);
        if (result.isSupported) {
            return (ModuleCustomlearnDialogWrongBinding) result.result;
        }
        // DataBindingUtil.getDefaultComponent() supplies the default binding component that this overload passes on.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Still called by the single-argument overload; the component is passed through to
     * inflateInternal.
     */
    @Deprecated
    public static ModuleCustomlearnDialogWrongBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent view and without attaching it, so the caller must add getRoot()
        // to a container or dialog itself.
        return (ModuleCustomlearnDialogWrongBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_customlearn_dialog_wrong, null, false, component);
    }

}
