/*
 * Binds a search-result item whose root is a LinearLayout, keeping that root plus one image view
 * and five text views as fields. bind lets a Robust patch return first, then finds seven IDs in
 * order and either builds the binding or throws naming the first absent one. Only this binding
 * keeps its root, which getRoot returns.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VhMultiSearchAlbumItemBinding {

    /**
     * Robust slot that PatchProxy reads at the start of bind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The same object bind received, after casting it to LinearLayout; getRoot hands it back.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Filled from the view with ID imgCover, not from an ID named cover.
     */
    @NonNull
    public final ImageView coverImage;

    /**
     * Filled from tvSubTitle.
     */
    @NonNull
    public final TextView subTitleText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView tagStrategyText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView videoCountText;

    /**
     * Receives layoutCover, the frame around the cover, but does not store it, so callers reach
     * the cover only through coverImage.
     */
    private VhMultiSearchAlbumItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cover,
                                          @NonNull FrameLayout layoutCover, @NonNull TextView subTitle, @NonNull TextView tvTag,
                                          @NonNull TextView tvTagStrategy, @NonNull TextView tvTitle, @NonNull TextView tvVideoCount) {
        this.root = rootView;
        this.coverImage = cover;
        this.subTitleText = subTitle;
        this.tagText = tvTag;
        this.tagStrategyText = tvTagStrategy;
        this.titleText = tvTitle;
        this.videoCountText = tvVideoCount;
    }

    /**
     * Returns the root stored by the constructor, so callers can attach or inspect the whole item
     * view.
     */
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static VhMultiSearchAlbumItemBinding bind(@NonNull View rootView) {
        // A supported patch result is returned directly, skipping every lookup.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23736, new Class[]{View.class}, VhMultiSearchAlbumItemBinding.class);
        if (proxy.isSupported) {
            return (VhMultiSearchAlbumItemBinding) proxy.result;
        }
        // Each lookup records the view's name so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "imgCover";
            // The name recorded for the error is the ID imgCover, not the local variable name
            // cover, so the message always matches the layout file.
            ImageView cover = rootView.findViewById(R.id.imgCover);
            if (cover == null) {
                break missingId;
            }

            missingId = "layoutCover";
            // Required even though the binding does not keep it; a layout without layoutCover
            // makes bind throw.
            FrameLayout layoutCover = rootView.findViewById(R.id.layoutCover);
            if (layoutCover == null) {
                break missingId;
            }

            missingId = "tvSubTitle";
            TextView subTitle = rootView.findViewById(R.id.tvSubTitle);
            if (subTitle == null) {
                break missingId;
            }

            missingId = "tvTag";
            TextView tvTag = rootView.findViewById(R.id.tvTag);
            if (tvTag == null) {
                break missingId;
            }

            missingId = "tvTagStrategy";
            TextView tvTagStrategy = rootView.findViewById(R.id.tvTagStrategy);
            if (tvTagStrategy == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            missingId = "tvVideoCount";
            TextView tvVideoCount = rootView.findViewById(R.id.tvVideoCount);
            if (tvVideoCount == null) {
                break missingId;
            }

            // Throws ClassCastException if all seven children are found but the root is not a
            // LinearLayout.
            return new VhMultiSearchAlbumItemBinding((LinearLayout) rootView, cover, layoutCover,
                    subTitle, tvTag, tvTagStrategy, tvTitle, tvVideoCount);
        }
        // Reached only by a break; with tvTag absent the message ends in "tvTag", and
        // tvTagStrategy and the later IDs are not looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
