/*
 * Keeps, per integer position, an adapter together with its VipHomeCategory list, so both can be
 * fetched again for that position. put writes both maps together, replacing any earlier entry. The
 * getters read them back and return null for a position never stored.
 */
package com.fz.module.viparea.utils;

import com.fz.module.viparea.data.javabean.VipHomeCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class TagAdapterCache {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both maps use the same position keys and are only written together in put, so they hold the
     * same set of positions.
     */
    private Map<Integer, CommonRecyclerAdapter> adapters = new HashMap<>();
    private Map<Integer, ArrayList<VipHomeCategory>> categoryLists = new HashMap<>();

    public void put(int position, CommonRecyclerAdapter adapter, ArrayList<VipHomeCategory> categories) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), adapter, categories}, this, changeQuickRedirect,
                false, 16522, new Class[]{int.class, CommonRecyclerAdapter.class, ArrayList.class},
                void.class).isSupported) {
            return;
        }
        // A null adapter is ignored and its categories are not stored either. Null categories with
        // a non-null adapter are stored as null.
        if (adapter != null) {
            adapters.put(position, adapter);
            categoryLists.put(position, categories);
        }
    }

    public ArrayList<VipHomeCategory> getCategories(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this,
                changeQuickRedirect, false, 16524, new Class[]{int.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList<VipHomeCategory>) proxyResult.result;
        }
        return categoryLists.get(position);
    }

    public CommonRecyclerAdapter getAdapter(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this,
                changeQuickRedirect, false, 16523, new Class[]{int.class}, CommonRecyclerAdapter.class);
        if (proxyResult.isSupported) {
            return (CommonRecyclerAdapter) proxyResult.result;
        }
        return adapters.get(position);
    }
}
