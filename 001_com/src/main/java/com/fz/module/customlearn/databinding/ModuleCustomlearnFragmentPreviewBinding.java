/*
 * Typed view binding for the preview layout, whose data comes from a ReviewViewModel. inflate
 * resolves the layout through the data binding library and returns the generated subclass, which
 * passes every inflated view to the constructor. Eight of those views are kept as public fields
 * for callers. The view model and click listener arrive through two abstract setters, and the
 * protected fields give the subclass a place to keep them.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.shadow.ShadowConstraintLayout;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.review.ReviewViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnFragmentPreviewBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView backIcon;
    public final TextView reviewTabMeaning;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView titleText;
    public final TextView countText;
    public final TextView actionText;
    public final TextView hintText;
    /**
     * No code in this class assigns this field or mClickListener, so both stay null until a
     * subclass sets them.
     */
    protected ReviewViewModel mViewModel;
    protected View.OnClickListener mClickListener;


    public static ModuleCustomlearnFragmentPreviewBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // The Byte 1 or 0 stands for attachToParent in the hook's argument array. A handled call
        // returns the hook's binding directly.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2993, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleCustomlearnFragmentPreviewBinding.class);
        if (result.isSupported) {
            return (ModuleCustomlearnFragmentPreviewBinding) result.result;
        }
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleCustomlearnFragmentPreviewBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object component) {
        // Inflates module_customlearn_fragment_preview and casts the result, so that layout must
        // generate a binding of this type.
        return (ModuleCustomlearnFragmentPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_customlearn_fragment_preview, container, attachToParent, component);
    }

    /**
     * Twenty views arrive in a fixed order, and the eight that are stored keep their parameter
     * names. Callers must still pass every view, including reviewTabChinese, reviewTabPinyin, the
     * icons and the containers, in this order so the positions stay aligned; titleText comes last.
     */
    public ModuleCustomlearnFragmentPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, ImageView circleBg, ImageView circleIllustration, ImageView icon1, ImageView icon2, ImageView icon3, ShadowConstraintLayout layoutActionContainer, ShadowConstraintLayout layoutHintContainer, TextView reviewTabChinese, TextView reviewTabMeaning, TextView reviewTabPinyin, TextView subtitleText, TextView descriptionText, TextView tvCharacter, TextView tvExample, TextView countText, TextView actionText, TextView audioButton, TextView hintText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.reviewTabMeaning = reviewTabMeaning;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.countText = countText;
        this.actionText = actionText;
        this.hintText = hintText;
    }

    public abstract void setClickListener(View.OnClickListener view);

    public abstract void setViewModel(ReviewViewModel view);
}
