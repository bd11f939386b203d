/*
 * Wraps the text-option item's two marker images, its ConstraintLayout and its text view, found by
 * id under a root view passed to bind. Every view is required: the first one not found ends the
 * lookup, and bind throws a NullPointerException naming it. The root must itself be a
 * ConstraintLayout.
 */
package com.fz.module.customlearn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleCustomlearnItemOptionTextBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView imgGreat;

    @NonNull
    public final ImageView imgWrong;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final TextView tvText;

    private ModuleCustomlearnItemOptionTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgGreat,
                                                   @NonNull ImageView imgWrong, @NonNull ConstraintLayout layoutRoot,
                                                   @NonNull TextView tvText) {
        this.imgGreat = imgGreat;
        this.imgWrong = imgWrong;
        this.layoutRoot = layoutRoot;
        this.tvText = tvText;
    }

    @NonNull
    public static ModuleCustomlearnItemOptionTextBinding bind(@NonNull View rootView) {
        // If a patch redirect handles the call, its result is returned and no lookup happens.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 3130, new Class[]{View.class}, ModuleCustomlearnItemOptionTextBinding.class);
        if (proxy.isSupported) {
            return (ModuleCustomlearnItemOptionTextBinding) proxy.result;
        }
        // A missing view leaves the block with its id name for the exception below.
        String missingId;
        int id;
        // Lookups run in the order imgGreat, imgWrong, layout_root, tvText, and only the first
        // missing view is reported; with all four absent the message names imgGreat.
        missingId: {
            id = R.id.imgGreat;
            ImageView imgGreat = rootView.findViewById(id);
            if (imgGreat == null) {
                missingId = "imgGreat";
                break missingId;
            }

            id = R.id.imgWrong;
            ImageView imgWrong = rootView.findViewById(id);
            if (imgWrong == null) {
                missingId = "imgWrong";
                break missingId;
            }

            id = R.id.layout_root;
            ConstraintLayout layoutRoot = rootView.findViewById(id);
            if (layoutRoot == null) {
                missingId = "layoutRoot";
                break missingId;
            }

            id = R.id.tvText;
            TextView tvText = rootView.findViewById(id);
            if (tvText == null) {
                missingId = "tvText";
                break missingId;
            }

            // The root cast comes after the lookups succeed, so a root that is not a
            // ConstraintLayout but has all four views fails with ClassCastException rather than
            // the missing-view error.
            return new ModuleCustomlearnItemOptionTextBinding((ConstraintLayout) rootView, imgGreat, imgWrong,
                    layoutRoot, tvText);
        }
        // missingId holds the field name that was set just before the break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
