/*
 * View-binding holder for a course item row. bind looks up a cover image, a describe text and a
 * title text under the given root and exposes them as public final fields. getRoot returns the
 * root cast to ConstraintLayout. There is no inflate here, so callers must supply a view that is
 * already inflated.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VhCommonCourseItemStudyIndexBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView coverImage;
    public final TextView describeText;
    public final TextView titleText;
    private final ConstraintLayout rootView;
    private VhCommonCourseItemStudyIndexBinding(ConstraintLayout rootView, ImageView coverImage, TextView describeText, TextView titleText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.describeText = describeText;
        this.titleText = titleText;
    }
    public ConstraintLayout getRoot() {
        return rootView;
    }
    public static VhCommonCourseItemStudyIndexBinding bind(View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23657, new Class[]{View.class}, VhCommonCourseItemStudyIndexBinding.class);
        if (result.isSupported) {
            return (VhCommonCourseItemStudyIndexBinding)result.result;
        }
        String missingId;
        // Lookups run in the order cover, describe, title; the first one missing stops the work
        // through the labeled break, and the NullPointerException message carries its name.
        missingId: {
            missingId = "cover";
            ImageView coverImage = rootView.findViewById(2131296778);
            if (coverImage == null) {
                break missingId;
            }
            missingId = "describe";
            TextView describeText = rootView.findViewById(2131296820);
            if (describeText == null) {
                break missingId;
            }
            missingId = "title";
            TextView titleText = rootView.findViewById(R.id.title);
            if (titleText == null) {
                break missingId;
            }

            // The cast assumes the root passed in is a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new VhCommonCourseItemStudyIndexBinding((ConstraintLayout) rootView, coverImage, describeText, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
