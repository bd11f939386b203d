/*
 * Abstract data-binding holder for a single text view whose content comes from a
 * CommonGradientTextViewData variable; the subclass implements setData and the rebinding. Callers
 * get an instance through bind(View), which uses the default data-binding component.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.data.CommonGradientTextViewData;

public abstract class VhCommonGradientTextviewBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TextView textView;
    /**
     * Last value passed to setData, kept for the subclass to read when it rebinds.
     */
    protected CommonGradientTextViewData mData;
    public VhCommonGradientTextviewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    public abstract void setData(CommonGradientTextViewData data);
    @Deprecated
    public static VhCommonGradientTextviewBinding bindTo(View root, Object _bindingComponent) {
        // The fixed integer must match the layout this binding was generated for.
        return (VhCommonGradientTextviewBinding)bind(_bindingComponent, root, 2131494938);
    }
    public static VhCommonGradientTextviewBinding bind(View root) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 23665, new Class[]{View.class}, VhCommonGradientTextviewBinding.class);
        if (result.isSupported) {
            return (VhCommonGradientTextviewBinding)result.result;
        }
        return bindTo(root, DataBindingUtil.getDefaultComponent());
    }
}
