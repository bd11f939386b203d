/*
 * Binds a purchased main-course item view, which shows price texts alongside the title and cover.
 * bind checks nine child views by ID in a fixed order after giving the patch hook the first chance
 * to return a result. It keeps eight of them as public fields. A missing view ends the walk with a
 * NullPointerException that names it, and success yields a binding whose stored views are all
 * non-null.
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

public final class VhPlanPurchasedMaincourseBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView imgCover;
    public final TextView priceText;
    public final TextView tvAdd;
    public final TextView tvAlbumNum;
    public final TextView tvOrginPrice;
    public final TextView tvSubTitle;
    public final TextView tvTitle;
    public final TextView tvVipPrice;

    /**
     * Stores eight of the nine looked-up views. tvTag and the root are accepted but not kept.
     */
    private VhPlanPurchasedMaincourseBinding(ConstraintLayout rootView, ImageView imgCover,
            TextView priceText, TextView tvAdd, TextView tvAlbumNum,
            TextView tvOrginPrice, TextView tvSubTitle, TextView tvTag,
            TextView tvTitle, TextView tvVipPrice) {
        this.imgCover = imgCover;
        this.priceText = priceText;
        this.tvAdd = tvAdd;
        this.tvAlbumNum = tvAlbumNum;
        this.tvOrginPrice = tvOrginPrice;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvVipPrice = tvVipPrice;
    }

    /**
     * Static factory and the only way to get an instance. The private constructor is called only
     * after every lookup has returned non-null.
     */
    public static VhPlanPurchasedMaincourseBinding bind(View rootView) {
        // The patch call receives the argument array, a null instance for this static method, the
        // hook, the static flag, this method's ID, and its parameter and return types.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23768,
                new Class[]{View.class}, VhPlanPurchasedMaincourseBinding.class);
        if (proxy.isSupported) {
            return (VhPlanPurchasedMaincourseBinding) proxy.result;
        }
        ImageView imgCover = rootView.findViewById(2131297397);
        // Tracks which lookup failed. The first null stops further lookups, so at most one name is
        // ever assigned.
        String missingId;
        if (imgCover != null) {
            TextView priceText = rootView.findViewById(2131299616);
            if (priceText != null) {
                TextView tvAdd = rootView.findViewById(2131300737);
                if (tvAdd != null) {
                    TextView tvAlbumNum = rootView.findViewById(2131301169);
                    if (tvAlbumNum != null) {
                        TextView tvOrginPrice = rootView.findViewById(2131301942);
                        if (tvOrginPrice != null) {
                            TextView tvSubTitle = rootView.findViewById(2131302276);
                            if (tvSubTitle != null) {
                                TextView tvTag = rootView.findViewById(2131302307);
                                if (tvTag != null) {
                                    // tvTitle resolves through the library R class, while the
                                    // other IDs here are numeric literals.
                                    TextView tvTitle = rootView.findViewById(R.id.tvTitle);
                                    if (tvTitle != null) {
                                        TextView tvVipPrice = rootView.findViewById(2131302477);
                                        if (tvVipPrice != null) {
                                            // Casts the root to ConstraintLayout. A root of
                                            // another type throws ClassCastException rather than
                                            // the NullPointerException used for missing views.
                                            return new VhPlanPurchasedMaincourseBinding((ConstraintLayout) rootView,
                                                    imgCover, priceText, tvAdd, tvAlbumNum, tvOrginPrice, tvSubTitle,
                                                    tvTag, tvTitle, tvVipPrice);
                                        }
                                        missingId = "tvVipPrice";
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
                            missingId = "tvOrginPrice";
                        }
                    } else {
                        missingId = "tvAlbumNum";
                    }
                } else {
                    missingId = "tvAdd";
                }
            } else {
                missingId = "priceText";
            }
        } else {
            missingId = "imgCover";
        }
        // Example: with every view present except tvVipPrice, the message ends in "tvVipPrice".
        // That view is the last in the chain, so it is reported only when all eight before it were
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
