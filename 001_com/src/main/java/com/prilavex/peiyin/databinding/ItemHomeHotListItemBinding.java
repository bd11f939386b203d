/*
 * Abstract binding for one entry of the hot list. It exposes the cover image view and the title
 * and subtitle text views, and holds the HotListItem.Item and LoaderOptions that a concrete
 * subclass binds into them. Static bind attaches it to an inflated item_home_hot_list_item view,
 * using the default DataBindingComponent unless a patch redirect returns a result first.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.home.hot.HotListItem;

/**
 * This class holds all view bindings, use them to simply access the layout elements.
 */
 public abstract class ItemHomeHotListItemBinding extends 
ViewDataBinding {


            public final ImageView coverView;

            public final TextView subtitleView;

            public final TextView titleView;

            /**
             * Supplies the cover, title and subtitle. options is used only by the image loader,
             * together with the cover.
             */
            protected HotListItem.Item item;

            protected LoaderOptions options;

    public ItemHomeHotListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView coverView, TextView subtitleView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
            this.coverView = coverView;
            this.subtitleView = subtitleView;
            this.titleView = titleView;
    }



    public abstract void setItem(HotListItem.Item Item);

    public abstract void setOptions(LoaderOptions Options);

        /**
         * This form takes an explicit binding component. bind(View) delegates to it with the
         * default component.
         */
        @Deprecated
        public static ItemHomeHotListItemBinding bind(View view, Object bindingComponent) {
            return (ItemHomeHotListItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_home_hot_list_item);
        }
        public static ItemHomeHotListItemBinding bind(View view) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23134, new Class[]{View.class}, ItemHomeHotListItemBinding.class);
            if (result.isSupported) {
                return (ItemHomeHotListItemBinding) result.result;
            }
            return bind(view, DataBindingUtil.getDefaultComponent());
        }

public static ChangeQuickRedirect changeQuickRedirect;
}
