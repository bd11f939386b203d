/*
 * Wraps the module_dub_view_share_cover_japan layout, a ConstraintLayout root with a cover image
 * and a tag text. inflate creates the layout and passes it to bind. bind requires both IDs and
 * throws a NullPointerException naming the first one missing. The resulting object keeps the root
 * and the cover image.
 */
package com.fz.module.dub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.module.dub.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleDubViewShareCoverJapanBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final ConstraintLayout rootLayout;

    public final ImageView coverImage;

    private ModuleDubViewShareCoverJapanBinding(ConstraintLayout rootLayout, ImageView coverImage, TextView japanTagText) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ModuleDubViewShareCoverJapanBinding inflate(LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 4672, new Class[]{LayoutInflater.class}, ModuleDubViewShareCoverJapanBinding.class);
        if (result.isSupported)
                return (ModuleDubViewShareCoverJapanBinding) result.result;
        // Inflates without a parent, so the root's layout parameters are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    public static ModuleDubViewShareCoverJapanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4673, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ModuleDubViewShareCoverJapanBinding.class);
        if (result.isSupported)
                return (ModuleDubViewShareCoverJapanBinding) result.result;
        // Inflating with attach false and adding afterwards gives bind the layout's own root
        // rather than the parent; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.module_dub_view_share_cover_japan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModuleDubViewShareCoverJapanBinding bind(View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 4674, new Class[]{View.class}, ModuleDubViewShareCoverJapanBinding.class);
        if (result.isSupported)
                return (ModuleDubViewShareCoverJapanBinding) result.result;
        String viewName;
        // imgCover is checked before tvJapanTag, so when both are missing the exception names
        // imgCover.
        missingId: {
            viewName = "imgCover";
            ImageView coverImage = (ImageView) rootView.findViewById(R.id.imgCover);
            if (coverImage == null) {
                break missingId;
            }

            viewName = "tvJapanTag";
            TextView japanTagText = (TextView) rootView.findViewById(R.id.tvJapanTag);
            if (japanTagText == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; any other type throws
            // ClassCastException.
            return new ModuleDubViewShareCoverJapanBinding((ConstraintLayout) rootView, coverImage,
                    japanTagText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewName));
    }
}
