/*
 * Holds direct references to the views of a course item layout whose root is a ConstraintLayout.
 * bind looks up each required view by id in a fixed order and builds the holder, or throws when
 * any of them is missing.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ItemLearingCoursesBinding {
    /**
     * Each PatchProxy.proxy call in this class reads this static redirect; when bind's call
     * reports isSupported, the proxied result is returned in place of a lookup.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.ImageView cover;
    @NonNull
    public final android.widget.TextView describe;
    @NonNull
    public final android.widget.TextView orginPrice;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.widget.TextView title;
    private ItemLearingCoursesBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.widget.ImageView cover, @NonNull android.widget.TextView describe,
            @NonNull android.widget.TextView orginPrice, @NonNull android.widget.TextView price,
            @NonNull android.widget.TextView priceText, @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.cover = cover;
        this.describe = describe;
        this.orginPrice = orginPrice;
        this.price = price;
        this.title = title;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // Returns the ConstraintLayout passed to bind, which is the row's root view.
        return rootView;
    }

    @NonNull
    public static ItemLearingCoursesBinding bind(@NonNull View rootView) {
        // The static bind passes null as the receiver and true as the static flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23190, new Class[]{View.class}, ItemLearingCoursesBinding.class);
        if (result.isSupported) {
            return (ItemLearingCoursesBinding) result.result;
        }
        // name of the first required view that is missing
        String missingId;
        // missingId is set before each lookup, so breaking out of this labeled block reports the
        // first view that was not found. For example, with cover and describe present but
        // orginPrice absent, the exception names "orginPrice".
        missingView: {
            missingId = "cover";
            android.widget.ImageView cover = rootView.findViewById(R.id.cover);
            if (cover == null) {
                break missingView;
            }

            missingId = "describe";
            android.widget.TextView describe = rootView.findViewById(R.id.describe);
            if (describe == null) {
                break missingView;
            }

            missingId = "orginPrice";
            android.widget.TextView orginPrice = rootView.findViewById(R.id.orginPrice);
            if (orginPrice == null) {
                break missingView;
            }

            missingId = "price";
            android.widget.TextView price = rootView.findViewById(R.id.price);
            if (price == null) {
                break missingView;
            }

            missingId = "priceText";
            // priceText must be present for bind to succeed, even though the constructor keeps no
            // field for it.
            android.widget.TextView priceText = rootView.findViewById(R.id.priceText);
            if (priceText == null) {
                break missingView;
            }

            missingId = "title";
            android.widget.TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingView;
            }

            // Casts the root itself, so passing a root that is not a ConstraintLayout throws
            // ClassCastException after every lookup has succeeded.
            return new ItemLearingCoursesBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cover,
                    describe, orginPrice, price, priceText, title);
        }
        // Reached only through a break; the message is the fixed prefix followed by the missing
        // view's id name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
