/*
 * Binds a VIP-plus course block laid out as a LinearLayout. bind looks up ten child views by ID in
 * a fixed order after letting the patch hook answer first. It throws NullPointerException naming
 * the first view that is absent. Only the refresh container, the RecyclerView and the title text
 * are kept as fields, but all ten must exist for bind to succeed.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VhVipPlusCourseStyleABinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Container for the refresh controls, exposed so callers can act on it as a whole.
     */
    public final RelativeLayout layoutRefresh;
    public final RecyclerView recycleView;
    public final TextView titleText;

    /**
     * Stores three of the ten views and exposes the tvTitle lookup under the name titleText. The
     * icon, more, progress, refresh text, subtitle and divider views are required but not kept.
     */
    private VhVipPlusCourseStyleABinding(LinearLayout rootView, ImageView imgIcon,
            ImageView ivMore, RelativeLayout layoutRefresh, ProgressBar pbRefresh,
            RecyclerView recycleView, TextView tvMore, TextView tvRefresh,
            TextView tvSubTitle, TextView tvTitle, View viewVertical) {
        this.layoutRefresh = layoutRefresh;
        this.recycleView = recycleView;
        this.titleText = tvTitle;
    }

    /**
     * Static factory and the only way to build an instance. Every lookup must succeed before the
     * private constructor runs.
     */
    public static VhVipPlusCourseStyleABinding bind(View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23791,
                new Class[]{View.class}, VhVipPlusCourseStyleABinding.class);
        if (proxy.isSupported) {
            return (VhVipPlusCourseStyleABinding) proxy.result;
        }
        // First lookup in the chain. If it fails, no other view is searched and the error names
        // imgIcon.
        ImageView imgIcon = rootView.findViewById(2131297671);
        String missingId;
        if (imgIcon != null) {
            ImageView ivMore = rootView.findViewById(2131298049);
            if (ivMore != null) {
                RelativeLayout layoutRefresh = rootView.findViewById(2131298636);
                if (layoutRefresh != null) {
                    ProgressBar pbRefresh = rootView.findViewById(2131299533);
                    if (pbRefresh != null) {
                        RecyclerView recycleView = rootView.findViewById(2131299773);
                        if (recycleView != null) {
                            TextView tvMore = rootView.findViewById(2131301826);
                            if (tvMore != null) {
                                TextView tvRefresh = rootView.findViewById(2131302084);
                                if (tvRefresh != null) {
                                    TextView tvSubTitle = rootView.findViewById(2131302276);
                                    if (tvSubTitle != null) {
                                        TextView tvTitle = rootView.findViewById(2131302369);
                                        if (tvTitle != null) {
                                            // Looked up as a plain View, so any view type with
                                            // this ID satisfies the check.
                                            View viewVertical = rootView.findViewById(2131302885);
                                            if (viewVertical != null) {
                                                // The root must be a LinearLayout. Any other root
                                                // throws ClassCastException after all lookups pass.
                                                return new VhVipPlusCourseStyleABinding((LinearLayout) rootView,
                                                        imgIcon, ivMore, layoutRefresh, pbRefresh, recycleView, tvMore,
                                                        tvRefresh, tvSubTitle, tvTitle, viewVertical);
                                            }
                                            missingId = "viewVertical";
                                        } else {
                                            missingId = "tvTitle";
                                        }
                                    } else {
                                        missingId = "tvSubTitle";
                                    }
                                } else {
                                    missingId = "tvRefresh";
                                }
                            } else {
                                missingId = "tvMore";
                            }
                        } else {
                            missingId = "recycleView";
                        }
                    } else {
                        missingId = "pbRefresh";
                    }
                } else {
                    missingId = "layoutRefresh";
                }
            } else {
                missingId = "ivMore";
            }
        } else {
            missingId = "imgIcon";
        }
        // Example: with recycleView missing, the message reads "Missing required view with ID:
        // recycleView", and tvMore and the views after it are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
