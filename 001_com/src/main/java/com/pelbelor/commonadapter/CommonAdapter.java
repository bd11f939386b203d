/*
 * Adapts a list for a ListView-style widget, passing each row's view work to a BaseViewHolder.
 * getView creates a holder only when no recycled view is given, and keeps that holder in the
 * view's tag. On reuse it reads the holder back, so any recycled view must come from this adapter.
 * Every call ends by binding the item at that position.
 */
package com.pelbelor.commonadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {

    private List<T> items;

    public CommonAdapter() {

    }


    public CommonAdapter(List<T> items) {
        this.items = items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A list never set, as after the default constructor, counts as empty.
        if (items == null)
            return 0;
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // Positions out of range give null rather than throwing.
        if (position >= 0 && position < items.size())
            return items.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public abstract BaseViewHolder<T> createViewHolder(int index);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        BaseViewHolder baseViewHolder = null;
        if (convertView == null) {
            // Unless a subclass overrides getItemViewType, BaseAdapter returns 0 here, so
            // createViewHolder normally gets 0.
            int viewType = getItemViewType(position);
            baseViewHolder = createViewHolder(viewType);
            view = baseViewHolder.createView(parent.getContext(), parent);
            if (null == view) {
                view = LayoutInflater.from(parent.getContext()).inflate(baseViewHolder.getLayoutId(), parent, false);
            }
            baseViewHolder.attach(view);
            view.setTag(baseViewHolder);
        } else {
            view = convertView;
            baseViewHolder = (BaseViewHolder) view.getTag();
        }
        baseViewHolder.bindData(items.get(position), position);
        return view;
    }
}
