/*
 * Wraps a view whose root is a ShadowLinearLayout and exposes that root through getRoot. bind
 * first checks that a view with id bottom_card_view is present.
 */
package com.fz.module.lightlesson.databinding;

import android.view.View;

import com.fz.lib.ui.shadow.ShadowLinearLayout;
import com.fz.module.lightlesson.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleLightlessonIncludeBottomCardViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ShadowLinearLayout root;

    private ModuleLightlessonIncludeBottomCardViewBinding(ShadowLinearLayout shadowLinearLayout, ShadowLinearLayout bottomCardView) {
        this.root = shadowLinearLayout;
    }

    public ShadowLinearLayout getRoot() {
        return this.root;
    }

    public static ModuleLightlessonIncludeBottomCardViewBinding bind(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 8188, new Class[]{View.class}, ModuleLightlessonIncludeBottomCardViewBinding.class);
        if (proxy.isSupported) {
            return (ModuleLightlessonIncludeBottomCardViewBinding) proxy.result;
        }
        // View.findViewById also matches the view itself, so the root may be the card. The root
        // cast fails with ClassCastException if the view is not a ShadowLinearLayout.
        ShadowLinearLayout shadowLinearLayout = (ShadowLinearLayout) view.findViewById(R.id.bottom_card_view);
        if (shadowLinearLayout != null) {
            return new ModuleLightlessonIncludeBottomCardViewBinding((ShadowLinearLayout) view, shadowLinearLayout);
        }
        // Reached when the card is missing; the message names bottomCardView.
        throw new NullPointerException("Missing required view with ID: ".concat("bottomCardView"));
    }
}
