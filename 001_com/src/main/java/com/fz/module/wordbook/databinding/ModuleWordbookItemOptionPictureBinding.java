/*
 * Looks up the three image views and the inner layout of a picture option item by id and keeps
 * them in final fields for callers. bind checks each view in a fixed order and stops at the first
 * one that is missing, naming it in a NullPointerException. A patch installed through
 * changeQuickRedirect can supply the whole binding in place of the lookup.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleWordbookItemOptionPictureBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Field names are camelCase forms of the layout's snake_case ids, such as img_great for
     * imgGreat; the error message uses the field name.
     */
    @NonNull
    public final ImageView imgGreat;
    @NonNull
    public final ImageView imgOption;
    @NonNull
    public final ImageView imgWrong;
    @NonNull
    public final ConstraintLayout layoutRoot;

    private ModuleWordbookItemOptionPictureBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull ImageView imgGreat,
                                                   @NonNull ImageView imgOption,
                                                   @NonNull ImageView imgWrong,
                                                   @NonNull ConstraintLayout layoutRoot) {
        this.imgGreat = imgGreat;
        this.imgOption = imgOption;
        this.imgWrong = imgWrong;
        this.layoutRoot = layoutRoot;
    }

    @NonNull
    public static ModuleWordbookItemOptionPictureBinding bind(@NonNull View rootView) {
        // When a patch reports support, its binding is returned and no lookup runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView}, null, changeQuickRedirect, true, 17627, new Class[]{View.class}, ModuleWordbookItemOptionPictureBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleWordbookItemOptionPictureBinding) proxyResult.result;
        }
        String missingId;
        // missingId is set before each lookup, so a break leaves the name of the view that was not
        // found.
        missingId: {
            missingId = "imgGreat";
            ImageView imgGreat = (ImageView) rootView.findViewById(R.id.img_great);
            if (imgGreat == null) {
                break missingId;
            }
            missingId = "imgOption";
            ImageView imgOption = (ImageView) rootView.findViewById(R.id.img_option);
            if (imgOption == null) {
                break missingId;
            }
            missingId = "imgWrong";
            ImageView imgWrong = (ImageView) rootView.findViewById(R.id.img_wrong);
            if (imgWrong == null) {
                break missingId;
            }
            missingId = "layoutRoot";
            // findViewById checks rootView's own id first, so if the root itself carries
            // layout_root, layoutRoot is the same object as rootView.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView.findViewById(R.id.layout_root);
            if (layoutRoot == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout; any other root type throws ClassCastException
            // even after every lookup has succeeded.
            return new ModuleWordbookItemOptionPictureBinding((ConstraintLayout) rootView, imgGreat,
                    imgOption, imgWrong, layoutRoot);
        }
        // Reached only through a break. For example, a layout without img_wrong throws "Missing
        // required view with ID: imgWrong".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
