/*
 * Binds a teaching-material tile: bind finds an image and a title under a ConstraintLayout root
 * and keeps all three, and getRoot hands back the root. A missing child throws a
 * NullPointerException naming it, and PatchProxy may answer bind first through
 * changeQuickRedirect.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FzViewTeachingMaterialBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView titleText;
    private final ConstraintLayout rootView;

    private FzViewTeachingMaterialBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.image = imageView;
        this.titleText = textView;
    }

    @NonNull
    public static FzViewTeachingMaterialBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22834, new Class[]{View.class}, FzViewTeachingMaterialBinding.class);
        if (proxy.isSupported) {
            return (FzViewTeachingMaterialBinding) proxy.result;
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.img);
        // Preset so that a failed image lookup reports img; only a failed title lookup overwrites
        // it, with title.
        String str = "img";
        if (imageView != null) {
            TextView textView = (TextView) view.findViewById(R.id.title);
            if (textView != null) {
                return new FzViewTeachingMaterialBinding((ConstraintLayout) view, imageView, textView);
            }
            str = "title";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(str)));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind, cast to ConstraintLayout.
        return this.rootView;
    }
}
