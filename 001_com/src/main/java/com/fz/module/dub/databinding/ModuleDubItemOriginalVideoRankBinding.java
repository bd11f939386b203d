/*
 * Holds direct references to the child views of the original-video rank row, looked up by id
 * inside the root view that bind receives. bind searches for five views in a fixed order and stops
 * at the first one it cannot find, throwing a NullPointerException that names it. When all five
 * are present, it casts the root to ConstraintLayout and builds the holder. The holder keeps no
 * variables and no dirty state, so nothing is rebound after bind.
 */
package com.fz.module.dub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.dub.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleDubItemOriginalVideoRankBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView imgArrow;

    public final RecyclerView rvAvatarRank;

    public final TextView tvNoRankData;

    public final TextView tvRankTitle;

    /**
     * The constructor is private, so instances come only from bind; only four of the passed views
     * are stored, and the root is not kept.
     */
    private ModuleDubItemOriginalVideoRankBinding(ConstraintLayout rootView, ImageView imgArrow, RecyclerView rvAvatarRank, TextView tvNoRankData, TextView tvRankTitle, TextView tvSeeMoreRank) {
        this.imgArrow = imgArrow;
        this.rvAvatarRank = rvAvatarRank;
        this.tvNoRankData = tvNoRankData;
        this.tvRankTitle = tvSeeMoreRank;
    }

    public static ModuleDubItemOriginalVideoRankBinding bind(View rootView) {
        // A supported PatchProxy result replaces the whole lookup and is returned as it is.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 4525, new Class[]{View.class}, ModuleDubItemOriginalVideoRankBinding.class);
        if (result.isSupported) {
            return (ModuleDubItemOriginalVideoRankBinding) result.result;
        }
        String missingId;

        ImageView imgArrow = (ImageView) rootView.findViewById(R.id.img_arrow);
        if (imgArrow != null) {

            RecyclerView rvAvatarRank = (RecyclerView) rootView.findViewById(R.id.rv_avatar_rank);
            if (rvAvatarRank != null) {

                TextView tvNoRankData = (TextView) rootView.findViewById(R.id.tv_no_rank_data);
                if (tvNoRankData != null) {

                    TextView tvRankTitle = (TextView) rootView.findViewById(R.id.tv_rank_title);
                    if (tvRankTitle != null) {

                        TextView tvSeeMoreRank = (TextView) rootView.findViewById(R.id.tv_see_more_rank);
                        if (tvSeeMoreRank != null) {
                            // The root is cast here, so a root that is not a ConstraintLayout
                            // fails with ClassCastException after all five lookups have succeeded.
                            return new ModuleDubItemOriginalVideoRankBinding((ConstraintLayout) rootView, imgArrow, rvAvatarRank, tvNoRankData, tvRankTitle, tvSeeMoreRank);
                        } else {
                            missingId = "tvSeeMoreRank";
                        }
                    } else {
                        missingId = "tvRankTitle";
                    }
                } else {
                    missingId = "tvNoRankData";
                }
            } else {
                missingId = "rvAvatarRank";
            }
        } else {
            missingId = "imgArrow";
        }
        // The message carries the field-style name, not the resource id: a missing rv_avatar_rank
        // gives "Missing required view with ID: rvAvatarRank".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
