/*
 * Declares the binding contract for a dialog layout holding a close image, a time spinner and a
 * confirm text. The static inflate methods build the concrete binding from a layout resource
 * through the data-binding runtime. Subclasses implement setClickListener, which feeds the
 * protected listener field that their binding pass reads.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class DialogForbiddenTimeBinding extends ViewDataBinding {
    /**
     * Patch hook shared with PatchProxy; when PatchProxy reports the call as supported, the static
     * inflate returns the patch's result instead of inflating.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    protected View.OnClickListener clickListener;

    public final ImageView closeImage;

    public final Spinner timeSpinner;

    public final TextView confirmText;

    public DialogForbiddenTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView closeImage, Spinner timeSpinner, TextView confirmText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.timeSpinner = timeSpinner;
        this.confirmText = confirmText;
    }

    /**
     * Single-argument entry point; callers do not supply a binding component.
     */
    public static DialogForbiddenTimeBinding inflate(LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19485, new Class[]{LayoutInflater.class}, DialogForbiddenTimeBinding.class);
        if (patchProxyResult.isSupported) {
            return (DialogForbiddenTimeBinding) patchProxyResult.result;
        }
        // Falls back to the default binding component registered with DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogForbiddenTimeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller must attach the root
        // view itself.
        return (DialogForbiddenTimeBinding) ViewDataBinding.inflateInternal(inflater, 2131493111, null, false, bindingComponent);
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);
}
