/*
 * Looks up the slider item's image, title container and title text under a ConstraintLayout root,
 * and keeps the image and the title text as fields. bind is the only way to build one.
 */
package com.fz.module.viparea.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.module.viparea.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleVipareaVhJkSliderBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleView;

    private ModuleVipareaVhJkSliderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull LinearLayout layoutTitle, @NonNull TextView titleView) {
        this.icon = icon;
        this.titleView = titleView;
    }

    public static ModuleVipareaVhJkSliderBinding bind(@NonNull View rootView) {
        // A supported patch redirect supplies the binding instead of the id lookups.
        Object data = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15546, new Class[]{View.class}, ModuleVipareaVhJkSliderBinding.class);
        if (((PatchProxyResult) data).isSupported) {
            return (ModuleVipareaVhJkSliderBinding) ((PatchProxyResult) data).result;
        }
        // missingId is advanced before each lookup, so the exception names the first id not found;
        // for example, tvTitle when only the text view is absent.
        String missingId = "imgJk";
        ImageView icon = (ImageView) rootView.findViewById(R.id.img_jk);
        if (icon != null) {
            missingId = "layoutTitle";
            LinearLayout layoutTitle = (LinearLayout) rootView.findViewById(R.id.layout_title);
            if (layoutTitle != null) {
                missingId = "tvTitle";
                TextView titleView = (TextView) rootView.findViewById(R.id.tv_title);
                if (titleView != null) {
                    // The root is cast to ConstraintLayout, so a root of any other type throws
                    // ClassCastException here.
                    return new ModuleVipareaVhJkSliderBinding((ConstraintLayout) rootView, icon, layoutTitle, titleView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
