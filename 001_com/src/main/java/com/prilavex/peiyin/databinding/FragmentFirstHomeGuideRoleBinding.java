/*
 * Typed holder for a layout whose RelativeLayout root contains a close image and a RecyclerView.
 * inflate produces the view tree and passes its root to bind, which finds the two children by ID
 * and returns a holder or throws naming the first missing one. Both factories first let
 * PatchProxy, via the shared static changeQuickRedirect, return a result in place of their own
 * body.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FragmentFirstHomeGuideRoleBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final RecyclerView recycleView;

    private FragmentFirstHomeGuideRoleBinding(@NonNull RelativeLayout rootView,
                                              @NonNull ImageView imgClose,
                                              @NonNull RecyclerView recycleView
    ) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.recycleView = recycleView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFirstHomeGuideRoleBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // The argument array and class array describe this method's signature to the proxy; 19731
        // here and 19732 in bind tell the two methods apart.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19731, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentFirstHomeGuideRoleBinding.class);
        if (result.isSupported) {
            return (FragmentFirstHomeGuideRoleBinding) result.result;
        }
        // inflate is told not to attach so it returns the layout root itself. Attaching happens
        // only afterwards, and with attachToParent true a null parent would fail in addView.
        View root = inflater.inflate(2131493170, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFirstHomeGuideRoleBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19732, new Class[]{View.class}, FragmentFirstHomeGuideRoleBinding.class);
        if (result.isSupported) {
            return (FragmentFirstHomeGuideRoleBinding) result.result;
        }
        // Each lookup records its view name first, so a missing view breaks out with that name.
        String missingId;
        missingId:
        {
            // imgClose is checked before recycleView, so when both are missing the exception names
            // imgClose.
            missingId = "imgClose";
            ImageView imgClose = rootView.findViewById(2131297597);
            if (imgClose == null) {
                break missingId;
            }

            missingId = "recycleView";
            RecyclerView recycleView = rootView.findViewById(2131299773);
            if (recycleView == null) {
                break missingId;
            }

            // The cast assumes the supplied root is a RelativeLayout; any other root type throws
            // ClassCastException even when both children exist.
            return new FragmentFirstHomeGuideRoleBinding((RelativeLayout) rootView,
                    imgClose,
                    recycleView
            );
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
