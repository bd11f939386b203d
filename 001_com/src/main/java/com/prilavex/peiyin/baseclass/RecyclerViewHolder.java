/*
 * RecyclerView holder that keeps its root view, caches child lookups by id, and passes clicks it
 * receives to an OnItemViewClickListener. BaseRecyclerAdapter creates it with itself as that
 * listener, which routes such clicks to the adapter's onItemViewClick.
 */
package com.prilavex.peiyin.baseclass;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private View rootView;
    private SparseArray<View> viewCache;
    private OnItemViewClickListener itemViewClickListener;

    public RecyclerViewHolder(View itemView, OnItemViewClickListener itemViewClickListener) {
        super(itemView);
        rootView = itemView;
        viewCache = new SparseArray<>();
        this.itemViewClickListener = itemViewClickListener;
    }

    /**
     * Generic return lets callers skip a cast; the type is not checked, so a wrong T fails with
     * ClassCastException at the caller.
     */
    public <T extends View> T findView(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 18589, new Class[]{Integer.TYPE}, View.class);

        if (result.isSupported) {
            return (T) result.result;
        }
        View view = viewCache.get(id);
        // An id that is not found is stored as null, which SparseArray.get cannot tell from
        // absent, so it is searched again on every call.
        if (view == null) {
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return (T) view;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Tracking runs before returning in both the patched and normal paths.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18593, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (itemViewClickListener != null) {
            itemViewClickListener.onItemViewClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public View getRootView() {
        return rootView;
    }

    public interface OnItemViewClickListener {
        public void onItemViewClick(View view);
    }
}
