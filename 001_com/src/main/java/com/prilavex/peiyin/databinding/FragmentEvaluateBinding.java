/*
 * Wraps a layout whose root must be a RelativeLayout. inflate builds it and passes it to bind, and
 * bind only requires the mLayoutRoot child to exist before returning a holder for the root.
 * PatchProxy.proxy is offered each static call first.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FragmentEvaluateBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RelativeLayout rootView;

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * The found mLayoutRoot view is received but not kept, so getRoot is the only view reachable
     * from this holder.
     */
    private FragmentEvaluateBinding(RelativeLayout rootView2, RelativeLayout mLayoutRoot) {
        this.rootView = rootView2;
    }

    public static FragmentEvaluateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 19719, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentEvaluateBinding.class);
        if (proxy.isSupported) {
            return (FragmentEvaluateBinding) proxy.result;
        }
        // Inflating detached returns the layout's own root. It is added to parent afterwards only
        // when attachToParent is true, and that requires a non-null parent.
        View root3 = inflater.inflate(2131493167, parent, false);
        if (attachToParent) {
            parent.addView(root3);
        }
        return bind(root3);
    }

    public static FragmentEvaluateBinding bind(View rootView2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView2}, (Object) null, changeQuickRedirect, true, 19720, new Class[]{View.class}, FragmentEvaluateBinding.class);
        if (proxy.isSupported) {
            return (FragmentEvaluateBinding) proxy.result;
        }
        // If the child is absent, bind throws NullPointerException naming mLayoutRoot. If the root
        // is not a RelativeLayout, the cast throws ClassCastException.
        RelativeLayout mLayoutRoot = (RelativeLayout) rootView2.findViewById(2131299046);
        if (mLayoutRoot != null) {
            return new FragmentEvaluateBinding((RelativeLayout) rootView2, mLayoutRoot);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("mLayoutRoot"));
    }
}
