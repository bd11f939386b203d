/*
 * Declares the binding contract for a warm-up paragraph item: the public view fields a holder
 * reads, plus three bindable variables whose setters the generated implementation must supply. The
 * variables are the paragraph, a hidden flag and the image loader options. The static bind entry
 * points attach such a binding to a view that has already been inflated from the warm-up paragraph
 * layout.
 */
package com.fz.module.lightlesson.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.RoundPlayerView;
import com.fz.module.lightlesson.lessonWarmUp.data.WarmUpParagraph;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleLightlessonItemWarmUpParagraphBinding extends ViewDataBinding {
    /**
     * Patch hook: when PatchProxy reports support, bind returns the patch's result instead of
     * binding.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView ivIconTop;

    public final ImageView ivImage;

    public final ImageView ivIcon;

    public final RoundPlayerView playerView;

    public final TextView tvTitle;

    public final TextView tvSubtitle;

    public final View viewDivider;

    /**
     * These hold the values last passed to the setters; the implementation reads all three in
     * executeBindings.
     */
    protected LoaderOptions loaderOptions;

    protected Boolean mHidden;

    protected WarmUpParagraph warmUpParagraph;

    public abstract void setHidden(Boolean hidden);

    public abstract void setLoaderOptions(LoaderOptions loaderOptions);

    public abstract void setWarmUpParagraph(WarmUpParagraph warmUpParagraph);

    /**
     * Stores the view references that the implementation's mapBindings found; the local field
     * count goes straight to ViewDataBinding.
     */
    public ModuleLightlessonItemWarmUpParagraphBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIconTop, ImageView ivImage, ImageView ivIcon, RoundPlayerView playerView, ScrollView svContent, TextView tvTitle, TextView tvSubtitle, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIconTop = ivIconTop;
        this.ivImage = ivImage;
        this.ivIcon = ivIcon;
        this.playerView = playerView;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.viewDivider = viewDivider;
    }

    public WarmUpParagraph getWarmUpParagraph() {
        return this.warmUpParagraph;
    }

    @Deprecated
    public static ModuleLightlessonItemWarmUpParagraphBinding bindWith(View root, Object bindingComponent) {
        return (ModuleLightlessonItemWarmUpParagraphBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.module_lightlesson_item_warm_up_paragraph);
    }

    /**
     * Uses the library's default DataBindingComponent, so callers need no component of their own.
     */
    public static ModuleLightlessonItemWarmUpParagraphBinding bind(View root) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 8451, new Class[]{View.class}, ModuleLightlessonItemWarmUpParagraphBinding.class);
        if (result.isSupported) {
            return (ModuleLightlessonItemWarmUpParagraphBinding) result.result;
        }
        return bindWith(root, DataBindingUtil.getDefaultComponent());
    }
}
