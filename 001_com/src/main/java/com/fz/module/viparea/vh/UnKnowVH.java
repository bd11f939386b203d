/*
 * A placeholder row for items with no matching view type: it inflates its own layout, sets up no
 * views, and on each bind shrinks the row to a height of 1 pixel so it takes almost no space in
 * the list.
 */
package com.fz.module.viparea.vh;

import android.view.View;
import android.view.ViewGroup;

import com.fz.module.viparea.R;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UnKnowVH extends MyBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void onBindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16574, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The height is set again on every bind; this needs the item view to already have layout
        // params, or getLayoutParams returns null and the next line throws.
        ViewGroup.LayoutParams layoutParams = getItemView().getLayoutParams();
        layoutParams.height = 1;
        getItemView().setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_unknow;
    }

    @Override
    public void initView(View view) {

    }
}
