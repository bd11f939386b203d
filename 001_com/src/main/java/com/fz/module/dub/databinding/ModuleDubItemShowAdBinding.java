/*
 * Declares the abstract data-binding holder for the show-detail ad item layout. It keeps the image
 * and title views taken from the inflated layout, plus two bound variables: a ShowAd and the
 * LoaderOptions used to load its picture. Subclasses implement the two setters and the rebinding.
 * The static bind methods attach a holder to a view already inflated from
 * R.layout.module_dub_item_show_ad through ViewDataBinding.bind.
 */
package com.fz.module.dub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.dub.R;
import com.fz.module.dub.showDetail.bean.ShowAd;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleDubItemShowAdBinding extends ViewDataBinding {
    /**
     * Static dispatch hook passed to PatchProxy.proxy in bind(View). When the returned result
     * reports isSupported, that result replaces the normal binding.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected ShowAd showAd;
    protected LoaderOptions loaderOptions;
    public final ImageView imageView;
    public final TextView titleView;
    /**
     * The third TextView argument fills the base class's signature but is not stored in any field
     * here.
     */
    public ModuleDubItemShowAdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView textView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }
    public abstract void setShowAd(ShowAd showAd);
    public abstract void setLoaderOptions(LoaderOptions loaderOptions);
    @Deprecated
    public static ModuleDubItemShowAdBinding bind(View view, Object component) {
        return (ModuleDubItemShowAdBinding) ViewDataBinding.bind(component, view, R.layout.module_dub_item_show_ad);
    }

    public static ModuleDubItemShowAdBinding bind(View view) {
        PatchProxyResult proxyDispatch = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 4560, new Class[]{View.class}, ModuleDubItemShowAdBinding.class);
        if (proxyDispatch.isSupported) {
            return (ModuleDubItemShowAdBinding) proxyDispatch.result;
        }
        // Normal path: binds with DataBindingUtil's default component through the deprecated
        // two-argument overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
