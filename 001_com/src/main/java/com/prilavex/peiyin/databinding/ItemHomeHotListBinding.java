/*
 * Finds the RecyclerView with id rvHotList inside an inflated hot-list item view and keeps it as
 * recyclerView. Unlike the other bindings here, it is not a ViewDataBinding and has no variables
 * or rebind cycle. The private constructor leaves bind as the only way to create one.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * This class holds all view bindings, use them to simply access the layout elements.
 */
public final class ItemHomeHotListBinding {

  
            public final RecyclerView recyclerView;

    private ItemHomeHotListBinding (RecyclerView rootView
        , RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
    }

        public static ItemHomeHotListBinding bind(View view) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23130, new Class[]{View.class}, ItemHomeHotListBinding.class);
            if (result.isSupported) {
                return (ItemHomeHotListBinding) result.result;
            }
            // Besides containing rvHotList, the root view itself is cast to RecyclerView, so bind
            // also needs a root of that type. If the child is missing, bind throws a
            // NullPointerException that names the id.
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvHotList);
            if (recyclerView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat("rvHotList"));
            }
            return new ItemHomeHotListBinding((RecyclerView) view, recyclerView);
        }
public static ChangeQuickRedirect changeQuickRedirect;
}
