/*
 * Binds a wrapper whose root is a LinearLayout, exposing a "more" RelativeLayout and a
 * RecyclerView. bind lets a Robust patch answer first, then finds layoutMore and recyclerview in
 * that order and throws naming the first one that is absent.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VhMultiSearchAlbumWrapperBinding {

    /**
     * Robust slot checked by PatchProxy each time bind runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final RelativeLayout moreLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The root is only type-checked by the cast in bind and is not stored.
     */
    private VhMultiSearchAlbumWrapperBinding(@NonNull LinearLayout rootView,
                                             @NonNull RelativeLayout layoutMore, @NonNull RecyclerView recyclerview) {
        this.moreLayout = layoutMore;
        this.recyclerView = recyclerview;
    }

    @NonNull
    public static VhMultiSearchAlbumWrapperBinding bind(@NonNull View rootView) {
        // When a patch handles bind, its result is returned and no lookup happens.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23740, new Class[]{View.class}, VhMultiSearchAlbumWrapperBinding.class);
        if (proxy.isSupported) {
            return (VhMultiSearchAlbumWrapperBinding) proxy.result;
        }
        // Each lookup records the view's name so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "layoutMore";
            RelativeLayout layoutMore = rootView.findViewById(R.id.layoutMore);
            if (layoutMore == null) {
                break missingId;
            }

            missingId = "recyclerview";
            // The ID is all lower-case recyclerview, which differs in case from the recyclerView
            // field it fills.
            RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
            if (recyclerview == null) {
                break missingId;
            }

            // Throws ClassCastException if both children exist but the root is not a LinearLayout.
            return new VhMultiSearchAlbumWrapperBinding((LinearLayout) rootView, layoutMore,
                    recyclerview);
        }
        // Reached only via a break; if layoutMore is absent the message ends in "layoutMore" and
        // recyclerview is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
