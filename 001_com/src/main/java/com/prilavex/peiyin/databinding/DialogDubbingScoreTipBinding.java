/*
 * Declares the binding for the score tip dialog layout: inflate builds an instance from
 * R.layout.dialog_dubbing_score_tip, and subclasses supply setClickListener.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.widget.GradientTextView;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Exposes the close button, submit button and tip text as fields; clickListener holds whatever the
 * subclass's setter stores.
 */
public abstract class DialogDubbingScoreTipBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView closeButton;

    public final GradientTextView submitButton;

    public final TextView tipText;

    protected View.OnClickListener clickListener;

    public DialogDubbingScoreTipBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, ImageView closeButton, ImageView tipImage, GradientTextView submitButton, TextView tipText, TextView tipTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.submitButton = submitButton;
        this.tipText = tipText;
    }
    /**
     * Unless PatchProxy supplies a result, delegates to the two-argument overload with the default
     * DataBindingComponent.
     */
    public static DialogDubbingScoreTipBinding inflate(LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19457, new Class[]{LayoutInflater.class}, DialogDubbingScoreTipBinding.class);
        if (proxyResult.isSupported) {
            return (DialogDubbingScoreTipBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the binding's root
     * view itself.
     */
    @Deprecated
    public static DialogDubbingScoreTipBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_dubbing_score_tip, null, false, component);
    }
    public abstract void setClickListener(View.OnClickListener clickListener);
}
