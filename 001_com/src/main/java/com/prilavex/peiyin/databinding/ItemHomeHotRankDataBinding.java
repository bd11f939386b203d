/*
 * Looks up two views by id in an inflated row and holds them as public fields. bind throws
 * NullPointerException naming the first missing id, and returns the patched result instead when
 * PatchProxy reports one.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.baseUi.widget.RecyclerViewAtViewPager2;

public final class ItemHomeHotRankDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ConstraintLayout rootLayout;
    private ItemHomeHotRankDataBinding(ConstraintLayout rootView, ConstraintLayout layoutRoot, RecyclerViewAtViewPager2 rvData) {
        // rootLayout holds the child found by the layoutRoot id, not the view passed to bind.
        this.rootLayout = layoutRoot;
        this.dataRecycler = rvData;
    }

    public final RecyclerViewAtViewPager2 dataRecycler;

    public static ItemHomeHotRankDataBinding bind(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23151,
                new Class[]{View.class}, ItemHomeHotRankDataBinding.class);
        if (result.isSupported) {
            return (ItemHomeHotRankDataBinding) result.result;
        }
        ConstraintLayout layoutRoot = (ConstraintLayout) view.findViewById(R.id.layoutRoot);
        if (layoutRoot == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("layoutRoot"));
        }

        RecyclerViewAtViewPager2 rvData = (RecyclerViewAtViewPager2) view.findViewById(R.id.rvData);
        if (rvData == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("rvData"));
        }

            // The passed view is cast to ConstraintLayout, so binding a root of any other type
            // fails with ClassCastException.
            return new ItemHomeHotRankDataBinding((ConstraintLayout) view, layoutRoot, rvData);
    }
}
