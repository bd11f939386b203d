/*
 * Abstract binding for the dialog_dub_mode_setting_new layout. It exposes the close image, six
 * switches, a tip text and three option buttons as public final fields, and holds a click listener
 * and a DubViewModel for a concrete subclass to bind. The static inflate methods build an instance
 * from the layout through the data-binding framework. The view model and listener are then
 * supplied through the two abstract setters.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.widget.GradientTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.dub.dub.DubViewModel;

public abstract class DialogDubModeSettingNewBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected View.OnClickListener mClickListener;
    public final ImageView closeView;
    public final SwitchCompat autoNextSwitch;
    public final SwitchCompat autoPlayRecordSwitch;
    public final SwitchCompat cooperateModeSwitch;
    public final SwitchCompat openGradeSwitch;
    public final SwitchCompat hideTranslationSwitch;
    public final SwitchCompat romanSwitch;
    public final GradientTextView secondOptionButton;
    public final TextView modeTipView;
    public final GradientTextView thirdOptionButton;
    public final GradientTextView firstOptionButton;
    protected DubViewModel viewModel;

    /**
     * Parameters are positional, and the field names do not follow their order: firstGradientText
     * is stored as secondOptionButton, and thirdGradientText as firstOptionButton. Of the 25 views
     * passed in, only 11 are kept as fields.
     */
    public DialogDubModeSettingNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , SwitchCompat firstSwitch
        , SwitchCompat secondSwitch
        , SwitchCompat thirdSwitch
        , SwitchCompat fourthSwitch
        , SwitchCompat fifthSwitch
        , SwitchCompat sixthSwitch
        , TextView vFirstCutOff
        , TextView vSecondCutOff
        , GradientTextView firstGradientText
        , TextView textView
        , TextView vThirdCutOff
        , TextView vFourthCutOff
        , TextView vFifthCutOff
        , TextView vSixthCutOff
        , GradientTextView secondGradientText
        , GradientTextView thirdGradientText
        , TextView tvTitle
        , View vFirstCutOff_1
        , View vSecondCutOff_1
        , View vThirdCutOff_1
        , View vFourthCutOff_1
        , View vFifthCutOff_1
        , View vSixthCutOff_1
        , View vNinthCutOff
        ) {
        // _localFieldCount tells ViewDataBinding how many observed fields to allocate listeners
        // for.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = image;
        this.autoNextSwitch = firstSwitch;
        this.autoPlayRecordSwitch = secondSwitch;
        this.cooperateModeSwitch = thirdSwitch;
        this.openGradeSwitch = fourthSwitch;
        this.hideTranslationSwitch = fifthSwitch;
        this.romanSwitch = sixthSwitch;
        this.secondOptionButton = firstGradientText;
        this.modeTipView = textView;
        this.thirdOptionButton = secondGradientText;
        this.firstOptionButton = thirdGradientText;
    }
    public static DialogDubModeSettingNewBinding inflate(LayoutInflater inflater) {
        // A static call, so PatchProxy gets a null target and true for the static flag. When the
        // call is supported, the binding it returns is used as is.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, (Object)null, changeQuickRedirect, true, 19441, new Class[]{LayoutInflater.class}, DialogDubModeSettingNewBinding.class);
        if (result.isSupported) return (DialogDubModeSettingNewBinding)result.result;
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDubModeSettingNewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller decides where the root view
        // goes.
        return (DialogDubModeSettingNewBinding)ViewDataBinding.inflateInternal(inflater, com.sylanix.library.R.layout.dialog_dub_mode_setting_new, null, false, bindingComponent);
    }
    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setViewModel(DubViewModel viewModel);
}
