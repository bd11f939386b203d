/*
 * Abstract binding holder for a recommendation item with a cover image and a title. It stores the
 * two views and the MoreShow and LoaderOptions variables, which the subclass turns into an image
 * load and a text. bind(View) is the entry point and goes through the default data-binding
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

import refactor.business.dub.model.bean.MoreShow;

public abstract class ItemVideoCompleteRecommendBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView coverImage;
    public final TextView titleText;
    /**
     * Both are read by the subclass's executeBindings: moreShow supplies the picture and the
     * title, and loaderOptions configures the picture load.
     */
    protected MoreShow moreShow;
    protected LoaderOptions loaderOptions;
    public ItemVideoCompleteRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
    }
    public abstract void setMoreShow(MoreShow moreShow);
    public abstract void setLoaderOptions(LoaderOptions loaderOptions);
    @Deprecated
    public static ItemVideoCompleteRecommendBinding bindTo(View root, Object _bindingComponent) {
        // The fixed integer must match the layout this binding was generated for.
        return (ItemVideoCompleteRecommendBinding)bind(_bindingComponent, root, 2131494057);
    }
    public static ItemVideoCompleteRecommendBinding bind(View root) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 23365, new Class[]{View.class}, ItemVideoCompleteRecommendBinding.class);
        if (result.isSupported) {
            return (ItemVideoCompleteRecommendBinding)result.result;
        }
        return bindTo(root, DataBindingUtil.getDefaultComponent());
    }
}
