/*
 * Wraps an already inflated view tree whose root is a ConstraintLayout and exposes its two text
 * views as fields; bind is the only way to get an instance, since the constructor is private. bind
 * first lets a Robust patch supply the whole result, then looks up three child IDs in a fixed
 * order and throws, naming the view, at the first one that is absent.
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

public final class VhHomeTabPlanEmptyBinding {

    /**
     * Robust reads this slot each time bind runs to decide whether a patch replaces the method
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final TextView addPlanText;

    @NonNull
    public final TextView chickenSoupText;

    private VhHomeTabPlanEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgEmpty,
                                      @NonNull TextView tvAddPlan, @NonNull TextView tvChickenSoup) {
        this.addPlanText = tvAddPlan;
        this.chickenSoupText = tvChickenSoup;
    }

    @NonNull
    public static VhHomeTabPlanEmptyBinding bind(@NonNull View rootView) {
        // When a patch handles this static method, its result is returned as is and no view is
        // looked up at all.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23716, new Class[]{View.class}, VhHomeTabPlanEmptyBinding.class);
        if (proxy.isSupported) {
            return (VhHomeTabPlanEmptyBinding) proxy.result;
        }
        // Each lookup records the view's name so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "imgEmpty";
            ImageView imgEmpty = rootView.findViewById(R.id.imgEmpty);
            if (imgEmpty == null) {
                break missingId;
            }

            missingId = "tvAddPlan";
            TextView tvAddPlan = rootView.findViewById(R.id.tvAddPlan);
            if (tvAddPlan == null) {
                break missingId;
            }

            missingId = "tvChickenSoup";
            TextView tvChickenSoup = rootView.findViewById(R.id.tvChickenSoup);
            if (tvChickenSoup == null) {
                break missingId;
            }

            // If all three children are found but the root passed in is not a ConstraintLayout,
            // this cast throws ClassCastException instead of the NullPointerException below.
            return new VhHomeTabPlanEmptyBinding((ConstraintLayout) rootView, imgEmpty, tvAddPlan,
                    tvChickenSoup);
        }
        // Reached only through a break, so the message names the first absent view; with imgEmpty
        // present and tvAddPlan absent it reads "Missing required view with ID: tvAddPlan", and
        // tvChickenSoup is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
