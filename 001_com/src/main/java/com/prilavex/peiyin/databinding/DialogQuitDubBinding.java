/*
 * Declares the binding contract for a dialog layout with a constraint Group, a close image, a
 * title, four gradient-text buttons and another title view. inflate builds the concrete binding
 * through the data-binding runtime. Three abstract setters take the click listener and two Boolean
 * flags, which the subclass turns into visibility for the group and for the right button.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.widget.GradientTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class DialogQuitDubBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected View.OnClickListener clickListener;

    /**
     * Unboxed with safeUnbox when bound, so null counts as false and hides the group.
     */
    protected Boolean groupVisible;

    /**
     * Drives the right button's visibility in the subclass; null counts as false and hides it.
     */
    protected Boolean hintVisible;

    public final Group contentGroup;

    public final ImageView closeImage;

    public final TextView titleText;

    public final GradientTextView confirmButton;

    public final GradientTextView cancelButton;

    public final GradientTextView leftButton;

    public final GradientTextView rightButton;

    /**
     * leftButton receives the slot the subclass maps from the tvHint id, and the last parameter is
     * the slot mapped from tvTitle; that last parameter is not stored.
     */
    public DialogQuitDubBinding(Object _bindingComponent, View _root, int _localFieldCount, Group contentGroup, ImageView closeImage, TextView titleText, GradientTextView confirmButton, GradientTextView cancelButton, GradientTextView leftButton, GradientTextView rightButton, TextView titleText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentGroup = contentGroup;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    public static DialogQuitDubBinding inflate(LayoutInflater inflater) {
        // A supporting patch redirect supplies the binding instead of normal inflation.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19565, new Class[]{LayoutInflater.class}, DialogQuitDubBinding.class);
        if (patchProxyResult.isSupported) {
            return (DialogQuitDubBinding) patchProxyResult.result;
        }
        // Uses DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogQuitDubBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached, with no parent; the caller attaches the root.
        return (DialogQuitDubBinding) ViewDataBinding.inflateInternal(inflater, 2131493129, null, false, component);
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setGroupVisible(Boolean bool);

    public abstract void setHintVisible(Boolean bool);
}
