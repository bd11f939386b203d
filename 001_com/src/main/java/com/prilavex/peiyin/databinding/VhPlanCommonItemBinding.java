/*
 * Binds a plan item layout with a ConstraintLayout root, keeping a cover image and three text
 * views as fields. Its IDs come from the com.sylanix.library R class rather than the app's own, so
 * every looked-up ID has to exist there. bind lets a Robust patch return first, then checks eight
 * IDs in order and throws at the first one that is missing.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VhPlanCommonItemBinding {
    /**
     * Robust slot that PatchProxy reads whenever bind is called.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled from the view with ID imgCover.
     */
    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView addText;

    @NonNull
    public final TextView subTitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Receives eight child views but keeps four; tvAlbumNum, tvSentenceCount, tvTag and
     * tvWordCount are checked by bind yet not stored in any field.
     */
    private VhPlanCommonItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCover,
                                    @NonNull TextView tvAdd, @NonNull TextView tvAlbumNum, @NonNull TextView tvSentenceCount,
                                    @NonNull TextView tvSubTitle, @NonNull TextView tvTag, @NonNull TextView tvTitle,
                                    @NonNull TextView tvWordCount) {
        this.coverImage = imgCover;
        this.addText = tvAdd;
        this.subTitleText = tvSubTitle;
        this.titleText = tvTitle;
    }

    @NonNull
    public static VhPlanCommonItemBinding bind(@NonNull View rootView) {
        // If a patch handles this call, its returned binding is used and nothing below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23756, new Class[]{View.class}, VhPlanCommonItemBinding.class);
        if (proxy.isSupported) {
            return (VhPlanCommonItemBinding) proxy.result;
        }
        // Each lookup records the view's name so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "imgCover";
            // R here is the library's R class, so a view ID defined only in the app module would
            // not resolve to this lookup.
            ImageView imgCover = rootView.findViewById(R.id.imgCover);
            if (imgCover == null) {
                break missingId;
            }

            missingId = "tvAdd";
            TextView tvAdd = rootView.findViewById(R.id.tvAdd);
            if (tvAdd == null) {
                break missingId;
            }

            missingId = "tvAlbumNum";
            // Required even though the binding does not keep it; a layout without tvAlbumNum makes
            // bind throw.
            TextView tvAlbumNum = rootView.findViewById(R.id.tvAlbumNum);
            if (tvAlbumNum == null) {
                break missingId;
            }

            missingId = "tvSentenceCount";
            TextView tvSentenceCount = rootView.findViewById(R.id.tvSentenceCount);
            if (tvSentenceCount == null) {
                break missingId;
            }

            missingId = "tvSubTitle";
            TextView tvSubTitle = rootView.findViewById(R.id.tvSubTitle);
            if (tvSubTitle == null) {
                break missingId;
            }

            missingId = "tvTag";
            TextView tvTag = rootView.findViewById(R.id.tvTag);
            if (tvTag == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            missingId = "tvWordCount";
            TextView tvWordCount = rootView.findViewById(R.id.tvWordCount);
            if (tvWordCount == null) {
                break missingId;
            }

            // Throws ClassCastException if all eight children are found but the root is not a
            // ConstraintLayout.
            return new VhPlanCommonItemBinding((ConstraintLayout) rootView, imgCover, tvAdd,
                    tvAlbumNum, tvSentenceCount, tvSubTitle, tvTag, tvTitle, tvWordCount);
        }
        // Reached only by a break; if everything up to tvSubTitle exists but tvTag does not, the
        // message ends in "tvTag" and tvTitle and tvWordCount are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
