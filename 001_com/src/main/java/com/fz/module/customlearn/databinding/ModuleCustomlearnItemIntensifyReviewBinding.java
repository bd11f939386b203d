/*
 * Declares the binding for one row of module_customlearn_item_intensify_review, exposing its word,
 * phonetic, translation and divider views as public fields and holding an IntensifyWordItem and a
 * click listener for the implementing class to bind. The static bind methods attach to a view
 * already inflated from that layout, and setItem and setClickListener are left abstract for that
 * class.
 */
package com.fz.module.customlearn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnItemIntensifyReviewBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by the implementing class in setItem and read back through getItem.
     */
    protected com.fz.module.customlearn.intensifyreview.IntensifyWordItem mItem;
    /**
     * Has an abstract setter here but no getter.
     */
    protected android.view.View.OnClickListener mClickListener;

    public final View divider;
    public final TextView phoneticText;
    public final TextView tvPhonetic;
    public final TextView tvTranslate;
    public final TextView tvWord;
    public final TextView wordText;


    public ModuleCustomlearnItemIntensifyReviewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imgPlay, TextView wordText, TextView phoneticText,
            TextView tvPhonetic, TextView extraText, TextView tvTranslate, TextView tvWord,
            View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wordText = wordText;
        this.phoneticText = phoneticText;
        this.tvPhonetic = tvPhonetic;
        this.tvTranslate = tvTranslate;
        this.tvWord = tvWord;
        this.divider = divider;
    }

    @Deprecated
    public static ModuleCustomlearnItemIntensifyReviewBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from this layout.
        return (ModuleCustomlearnItemIntensifyReviewBinding) ViewDataBinding.bind(component, view, com.fz.module.customlearn.R.layout.module_customlearn_item_intensify_review);
    }

    public static ModuleCustomlearnItemIntensifyReviewBinding bind(View view) {
        // When PatchProxy reports the call as handled, its result replaces the normal bind.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 3064, new Class[]{View.class}, ModuleCustomlearnItemIntensifyReviewBinding.class);
        if (result.isSupported) {
            return (ModuleCustomlearnItemIntensifyReviewBinding) result.result;
        }

        // Binds with the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(com.fz.module.customlearn.intensifyreview.IntensifyWordItem Item);

    public com.fz.module.customlearn.intensifyreview.IntensifyWordItem getItem() {
        return mItem;
    }

    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

}
