/*
 * Binds a purchased-FM item view by looking up eight child views by ID in a fixed order and
 * keeping five of them as public final fields. bind is the only way to build one. It defers to the
 * patch hook first, then either returns a binding whose lookups all succeeded or throws
 * NullPointerException naming the first view it could not find.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VhPlanPurchasedFmBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView imgCover;
    public final TextView tvAdd;
    public final TextView tvAlbumNum;
    public final TextView tvSubTitle;
    public final TextView tvTitle;

    /**
     * The constructor stores five views. The root, tvSentenceCount, tvTag and tvWordCount are
     * taken only so that bind can require them; no field holds them afterwards.
     */
    private VhPlanPurchasedFmBinding(ConstraintLayout rootView, ImageView imgCover,
            TextView tvAdd, TextView tvAlbumNum, TextView tvSentenceCount,
            TextView tvSubTitle, TextView tvTag, TextView tvTitle,
            TextView tvWordCount) {
        this.imgCover = imgCover;
        this.tvAdd = tvAdd;
        this.tvAlbumNum = tvAlbumNum;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Runs the lookups as a chain of nested null checks, so later views are not searched once one
     * is missing. It returns a binding only when all eight are present.
     */
    public static VhPlanPurchasedFmBinding bind(View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23764,
                new Class[]{View.class}, VhPlanPurchasedFmBinding.class);
        if (proxy.isSupported) {
            return (VhPlanPurchasedFmBinding) proxy.result;
        }
        ImageView imgCover = rootView.findViewById(2131297397);
        // Holds the name of the missing view. It is assigned on every failing branch before the
        // throw.
        String missingId;
        if (imgCover != null) {
            TextView tvAdd = rootView.findViewById(2131300737);
            if (tvAdd != null) {
                TextView tvAlbumNum = rootView.findViewById(2131301169);
                if (tvAlbumNum != null) {
                    TextView tvSentenceCount = rootView.findViewById(2131302166);
                    if (tvSentenceCount != null) {
                        TextView tvSubTitle = rootView.findViewById(2131302276);
                        if (tvSubTitle != null) {
                            TextView tvTag = rootView.findViewById(2131302307);
                            if (tvTag != null) {
                                TextView tvTitle = rootView.findViewById(R.id.tvTitle);
                                if (tvTitle != null) {
                                    TextView tvWordCount = rootView.findViewById(2131302510);
                                    if (tvWordCount != null) {
                                        // The root must be a ConstraintLayout, or this cast throws
                                        // ClassCastException after the lookups have passed.
                                        return new VhPlanPurchasedFmBinding((ConstraintLayout) rootView, imgCover,
                                                tvAdd, tvAlbumNum, tvSentenceCount, tvSubTitle, tvTag, tvTitle,
                                                tvWordCount);
                                    }
                                    missingId = "tvWordCount";
                                } else {
                                    missingId = "tvTitle";
                                }
                            } else {
                                missingId = "tvTag";
                            }
                        } else {
                            missingId = "tvSubTitle";
                        }
                    } else {
                        missingId = "tvSentenceCount";
                    }
                } else {
                    missingId = "tvAlbumNum";
                }
            } else {
                missingId = "tvAdd";
            }
        } else {
            missingId = "imgCover";
        }
        // Example: if tvAdd and tvTag are both absent, only tvAdd is named, because the walk stops
        // at the first failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
