/*
 * Abstract binding for the private-message control layout, exposing its left and right text views
 * and a click-listener variable. The static bind methods attach a binding to a root view that is
 * already inflated, through the data-binding library, using the default component unless one is
 * given.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ActivityPrivateMsgControlBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TextView textLeft;
    public final TextView textRight;

    /**
     * Last value passed to setClickListener; the subclass reads it during binding.
     */
    protected android.view.View.OnClickListener clickListener;

    public ActivityPrivateMsgControlBinding(Object bindingComponent, View root, int localFieldCount
            , TextView textLeft
            , TextView textRight
            , View divider
    ) {
        super(bindingComponent, root, localFieldCount);

        this.textLeft = textLeft;
        this.textRight = textRight;
    }

    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

    @Deprecated
    public static ActivityPrivateMsgControlBinding bind(View root, Object component) {
        // The cast relies on the library mapping this layout to a subclass of this type.
        return (ActivityPrivateMsgControlBinding) androidx.databinding.ViewDataBinding.bind(component, root, R.layout.activity_private_msg_control);
    }

    public static ActivityPrivateMsgControlBinding bind(View root) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 19156, new Class[]{View.class}, ActivityPrivateMsgControlBinding.class);
        if (result.isSupported) {
            return (ActivityPrivateMsgControlBinding) result.result;
        }
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
