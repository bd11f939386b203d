/*
 * Declares typed handles for a bottom choice dialog layout: a RecyclerView of choices, a cancel
 * label and a title. It also declares two bindable variables, the click listener and the title
 * text. Callers inflate the layout, fill rvChoose themselves, and set the text and listener, which
 * the concrete subclass writes into tvTitle and tvCancel on its next bind pass. The one-argument
 * inflate returns PatchProxy's result when it handles the call; otherwise it uses the default
 * binding component.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnDialogBottomChooseBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected View.OnClickListener clickListener;
    public final RecyclerView rvChoose;
    public final TextView tvCancel;
    public final TextView tvTitle;
    /**
     * Title string, which the subclass writes into tvTitle on each text-dirty pass.
     */
    protected String text;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setText(String text);

    public static ModuleCustomlearnDialogBottomChooseBinding inflate(LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2882, new Class[]{LayoutInflater.class}, ModuleCustomlearnDialogBottomChooseBinding.class);
        return patchProxyResult.isSupported ? (ModuleCustomlearnDialogBottomChooseBinding) patchProxyResult.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleCustomlearnDialogBottomChooseBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates without a parent and without attaching, so the dialog code must install the
        // returned root itself.
        return (ModuleCustomlearnDialogBottomChooseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.module_customlearn_dialog_bottom_choose, null, false, bindingComponent);
    }

    /**
     * Parameter order must match the bound-views slots the subclass passes in.
     */
    public ModuleCustomlearnDialogBottomChooseBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView rvChoose, TextView tvCancel, TextView tvTitle, View viewLine, View viewSpace) {
        super(bindingComponent, view, localFieldCount);
        this.rvChoose = rvChoose;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
    }
}
