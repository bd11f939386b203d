/*
 * Looks up the picture-option item's four views by id under a given root and wraps them, failing
 * fast with the name of the first one that is absent. bind is the only way in, since the
 * constructor is private, and the root itself must be a ConstraintLayout.
 */
package com.fz.module.customlearn.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleCustomlearnItemOptionPictureBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView imgGreat;

    @NonNull
    public final ImageView imgOption;

    @NonNull
    public final ImageView imgWrong;

    @NonNull
    public final ConstraintLayout layoutRoot;

    private ModuleCustomlearnItemOptionPictureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgGreat,
                                                      @NonNull ImageView imgOption, @NonNull ImageView imgWrong,
                                                      @NonNull ConstraintLayout layoutRoot) {
        this.imgGreat = imgGreat;
        this.imgOption = imgOption;
        this.imgWrong = imgWrong;
        this.layoutRoot = layoutRoot;
    }

    @NonNull
    public static ModuleCustomlearnItemOptionPictureBinding bind(@NonNull View rootView) {
        // If a patch redirect claims this call, it supplies the binding and none of the lookups
        // below run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 3126, new Class[]{View.class}, ModuleCustomlearnItemOptionPictureBinding.class);
        if (proxy.isSupported) {
            return (ModuleCustomlearnItemOptionPictureBinding) proxy.result;
        }
        // A missing view leaves the block with its id name for the exception below.
        String missingId;
        int id;
        // Views are checked in a fixed order, so when several are absent the message names the
        // earliest one. With img_option and img_wrong both missing, it reports imgOption.
        missingId: {
            id = R.id.img_great;
            ImageView imgGreat = rootView.findViewById(id);
            if (imgGreat == null) {
                missingId = "imgGreat";
                break missingId;
            }

            id = R.id.img_option;
            ImageView imgOption = rootView.findViewById(id);
            if (imgOption == null) {
                missingId = "imgOption";
                break missingId;
            }

            id = R.id.img_wrong;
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

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when
            // all four views were found.
            return new ModuleCustomlearnItemOptionPictureBinding((ConstraintLayout) rootView, imgGreat,
                    imgOption, imgWrong, layoutRoot);
        }
        // missingId is always assigned by the time control gets here, giving a message such as
        // "Missing required view with ID: imgGreat".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
