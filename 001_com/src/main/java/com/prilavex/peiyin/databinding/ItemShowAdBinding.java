/*
 * Holds the cover image and title views and the advert and loader-options variables of an advert
 * list item; subclasses implement the two setters. bind(View) returns a PatchProxy-redirected
 * result when supported, and otherwise binds the item_show_ad layout through the default
 * component.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.advert.model.FZAdvertBean;

public abstract class ItemShowAdBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView ivCover;

    public final TextView tvTitle;
    /**
     * These variables are stored by the subclass setters and read when it pushes values to the
     * views; no getters are declared.
     */
    protected FZAdvertBean advert;
    protected LoaderOptions options;

    public ItemShowAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivCover, TextView tvExtra, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
    }

    public abstract void setOptions(LoaderOptions options);

    public abstract void setAdvert(FZAdvertBean advert);

    public static ItemShowAdBinding bind(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23304, new Class[]{View.class}, ItemShowAdBinding.class);
        if(result.isSupported) {
            return (ItemShowAdBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShowAdBinding bind(View view, Object bindingComponent) {
        // The cast holds only for a view inflated from item_show_ad.
        return (ItemShowAdBinding)ViewDataBinding.bind(bindingComponent, view, com.prilavex.peiyin.R.layout.item_show_ad);
    }
}
