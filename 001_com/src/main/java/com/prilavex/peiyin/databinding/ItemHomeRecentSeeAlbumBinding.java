/*
 * Finds the album RecyclerView by id in an inflated row and wraps it. bind throws
 * NullPointerException naming the id when it is absent, and returns a patched result instead when
 * PatchProxy supports the call.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.baseUi.FZInterceptRecyclerview;

public final class ItemHomeRecentSeeAlbumBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZInterceptRecyclerview recyclerView;

    /**
     * The root LinearLayout is taken as a parameter, but only the RecyclerView is kept.
     */
    private ItemHomeRecentSeeAlbumBinding(LinearLayout rootView, FZInterceptRecyclerview recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static ItemHomeRecentSeeAlbumBinding bind(View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23170,
                new Class[]{View.class}, ItemHomeRecentSeeAlbumBinding.class);
        if (result.isSupported) {
            return (ItemHomeRecentSeeAlbumBinding) result.result;
        }
        FZInterceptRecyclerview recyclerView = (FZInterceptRecyclerview) rootView.findViewById(R.id.rvRecentSeeAlbum);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("rvRecentSeeAlbum"));
        }

            // Casting the root to LinearLayout makes binding a root of any other type fail with
            // ClassCastException.
            return new ItemHomeRecentSeeAlbumBinding((LinearLayout) rootView, recyclerView);
    }
}
