/*
 * Specialises MultiItemTypeAdapter for lists with a single row layout. The constructor registers
 * one delegate, and subclasses only implement convert to bind each row.
 */
package com.sylanix.lib_common.base.baseadapter;

import android.content.Context;

import com.sylanix.lib_common.base.baseadapter.base.ItemViewDelegate;
import com.sylanix.lib_common.base.baseadapter.base.ViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    protected int mLayoutId;

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
        // View type 0 accepts every item, so each row inflates layoutId and is bound by this
        // class's convert.
        addItemViewDelegate(0, new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    /**
     * Called once per bound row with the holder, its item and the holder's adapter position.
     */
    protected abstract void convert(ViewHolder holder, T t, int position);
}
