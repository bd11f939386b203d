/*
 * Declares the data-binding contract for a plan title row. The contract holds an image, a title
 * TextView and a TitleData variable that a generated subclass turns into view state through
 * setTitleData. bind(View) defers to the patch hook, then passes the default component and this
 * layout's ID to ViewDataBinding.bind and casts the result.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.plan.data.TitleData;

public abstract class VhPlanTitleBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView image;
    public final TextView titleText;
    /**
     * Last value given to setTitleData. It is protected so that the generated subclass can read it
     * when it writes the views.
     */
    protected TitleData mTitleData;

    public VhPlanTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.titleText = titleText;
    }

    public abstract void setTitleData(TitleData titleData);

    /**
     * Binds using the default DataBindingComponent. This is the usual entry point, and the
     * two-argument overload does the work.
     */
    public static VhPlanTitleBinding bind(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23772,
                new Class[]{View.class}, VhPlanTitleBinding.class);
        if (proxy.isSupported) {
            return (VhPlanTitleBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the layout ID passed below maps to a VhPlanTitleBinding class. A binding of
     * another type would throw ClassCastException.
     */
    @Deprecated
    public static VhPlanTitleBinding bind(View view, Object component) {
        return (VhPlanTitleBinding) ViewDataBinding.bind(component, view, 2131494964);
    }
}
