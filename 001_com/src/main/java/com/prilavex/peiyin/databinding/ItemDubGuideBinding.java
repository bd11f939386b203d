/*
 * Declares the data-binding class for a dub guide video card. It holds an image, three text views
 * and a shadowed root layout, plus two bindable variables, LoaderOptions and DubGuideVideo, whose
 * setters a generated subclass must implement. bind resolves the binding through ViewDataBinding
 * for the item_dub_guide layout, with the default component unless PatchProxy supplies a result
 * first.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilavex.peiyin.R;
import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.guide.DubGuideVideo;
import com.fz.lib.ui.shadow.ShadowConstraintLayout;

public abstract class ItemDubGuideBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TextView durationText;

    @NonNull
    public final ShadowConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * Image-loading options kept next to the video; the abstract setters below are the way to
     * assign both variables.
     */
    @Bindable
    protected LoaderOptions mOptions;
    @Bindable
    protected DubGuideVideo mVideo;

    /**
     * Parameters arrive in the order the generated subclass supplies its binding slots, which
     * differs from the field order.
     */
    public ItemDubGuideBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageView, TextView titleText, TextView subtitleText, TextView durationText, ShadowConstraintLayout rootLayout) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
    }

    @NonNull
    public static ItemDubGuideBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23060, new Class[]{View.class}, ItemDubGuideBinding.class);
        return proxy.isSupported ? (ItemDubGuideBinding) proxy.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDubGuideBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding chooses the class registered for this layout ID; the cast assumes that
        // class extends ItemDubGuideBinding.
        return (ItemDubGuideBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_dub_guide);
    }

    /**
     * The generated subclass decides how the options and the video reach the views when either
     * variable is set.
     */
    public abstract void setOptions(@Nullable LoaderOptions loaderOptions);

    public abstract void setVideo(@Nullable DubGuideVideo dubGuideVideo);
}
