/*
 * Binds an item layout with a ConstraintLayout root, keeping two image views and four text views
 * as public fields. bind lets a Robust patch return first, then finds the six IDs in order, passes
 * them to the private constructor, or throws at the first absent one with that view's name.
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

public final class VhJkAlbumDetailItemBinding {
    /**
     * Robust slot consulted by PatchProxy at the start of every bind call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView describeText;

    @NonNull
    public final ImageView checkImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView knowledgeText;

    @NonNull
    public final TextView tagText;

    /**
     * Stores all six children it receives; only the root is left out of the fields.
     */
    private VhJkAlbumDetailItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
                                       @NonNull TextView describe, @NonNull ImageView imgCheck, @NonNull TextView title,
                                       @NonNull TextView tvKnowledge, @NonNull TextView tvTag) {
        this.coverImage = cover;
        this.describeText = describe;
        this.checkImage = imgCheck;
        this.titleText = title;
        this.knowledgeText = tvKnowledge;
        this.tagText = tvTag;
    }

    @NonNull
    public static VhJkAlbumDetailItemBinding bind(@NonNull View rootView) {
        // If a patch handles this call, its result is returned and the lookups below never run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23728, new Class[]{View.class}, VhJkAlbumDetailItemBinding.class);
        if (proxy.isSupported) {
            return (VhJkAlbumDetailItemBinding) proxy.result;
        }
        // Each lookup records the view's name so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "cover";
            // The ID here is plain cover, not imgCover, so a layout that names its cover view
            // imgCover fails with "cover".
            ImageView cover = rootView.findViewById(R.id.cover);
            if (cover == null) {
                break missingId;
            }

            missingId = "describe";
            TextView describe = rootView.findViewById(R.id.describe);
            if (describe == null) {
                break missingId;
            }

            missingId = "imgCheck";
            ImageView imgCheck = rootView.findViewById(R.id.imgCheck);
            if (imgCheck == null) {
                break missingId;
            }

            missingId = "title";
            // Uses the plain ID title, kept in the titleText field.
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            missingId = "tvKnowledge";
            TextView tvKnowledge = rootView.findViewById(R.id.tvKnowledge);
            if (tvKnowledge == null) {
                break missingId;
            }

            missingId = "tvTag";
            TextView tvTag = rootView.findViewById(R.id.tvTag);
            if (tvTag == null) {
                break missingId;
            }

            // Throws ClassCastException if all six children exist but the root is not a
            // ConstraintLayout.
            return new VhJkAlbumDetailItemBinding((ConstraintLayout) rootView, cover, describe,
                    imgCheck, title, tvKnowledge, tvTag);
        }
        // Reached only by a break; if cover and describe exist but imgCheck does not, the message
        // ends in "imgCheck" and the last three IDs are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
