package com.welvonor.publicutils.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * Basic adapter for list views. It can be used instead of cursor or array based
 * adapters (extending {@link android.widget.SimpleAdapter},
 * {@link android.widget.ArrayAdapter}, etc.).
 * 
 * @param <T>
 *            Item type
 */
abstract public class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;

    /**
     * Actual items to show in the list view.
     */
    protected List<T> items = new LinkedList<T>();

    public BaseListAdapter() {
    }

    public BaseListAdapter(Context context) {
        this.context = context;
        LayoutInflater.from(context);
    }

    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        // Out-of-range positions, negative or at or past the size, return null instead of
        // throwing.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id 0, so ids cannot tell items apart.
        return 0;
    }

}
