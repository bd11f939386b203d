/*
 * Looks up the two image views, inner layout and text view of a text option item by id and keeps
 * them in final fields, with the root layout reachable through getRoot. bind checks each view in a
 * fixed order and stops at the first one that is missing, naming it in a NullPointerException. A
 * patch installed through changeQuickRedirect can supply the whole binding in place of the lookup.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleWordbookItemOptionTextBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imgGreat;
    @NonNull
    public final ImageView imgWrong;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final TextView tvText;

    private ModuleWordbookItemOptionTextBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull ImageView imgGreat,
                                                @NonNull ImageView imgWrong,
                                                @NonNull ConstraintLayout layoutRoot,
                                                @NonNull TextView tvText) {
        this.rootLayout = rootView;
        this.imgGreat = imgGreat;
        this.imgWrong = imgWrong;
        this.layoutRoot = layoutRoot;
        this.tvText = tvText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // May be the same object as layoutRoot when the root itself carries the layout_root id,
        // because findViewById checks the view it is called on first.
        return rootLayout;
    }
    @NonNull
    public static ModuleWordbookItemOptionTextBinding bind(@NonNull View rootView) {
        // When a patch reports support, its binding is returned and no lookup runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView}, null, changeQuickRedirect, true, 17631, new Class[]{View.class}, ModuleWordbookItemOptionTextBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleWordbookItemOptionTextBinding) proxyResult.result;
        }
        String missingId;
        // missingId is set before each lookup, so a break leaves the name of the view that was not
        // found.
        missingId: {
            missingId = "imgGreat";
            ImageView imgGreat = (ImageView) rootView.findViewById(R.id.imgGreat);
            if (imgGreat == null) {
                break missingId;
            }
            missingId = "imgWrong";
            ImageView imgWrong = (ImageView) rootView.findViewById(R.id.imgWrong);
            if (imgWrong == null) {
                break missingId;
            }
            missingId = "layoutRoot";
            // This id is snake_case while the others are camelCase; the error message still uses
            // the field name layoutRoot.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView.findViewById(R.id.layout_root);
            if (layoutRoot == null) {
                break missingId;
            }
            missingId = "tvText";
            TextView tvText = (TextView) rootView.findViewById(R.id.tvText);
            if (tvText == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
            return new ModuleWordbookItemOptionTextBinding((ConstraintLayout) rootView, imgGreat,
                    imgWrong, layoutRoot, tvText);
        }
        // Reached only through a break. For example, a layout without tvText throws "Missing
        // required view with ID: tvText".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
