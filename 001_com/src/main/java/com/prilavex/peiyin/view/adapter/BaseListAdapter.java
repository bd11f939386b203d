package com.prilavex.peiyin.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over items; subclasses build the rows in getView with context and inflater.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items = new ArrayList<T>();

    public BaseListAdapter() {
    }

    public BaseListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<T> getItems() {
        return items;
    }

    // Replaces the items.
    public void setItems(List<T> list) {
        items.clear();
        addAll(list);
    }

    public void add(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    // A null list adds nothing.
    public void addAll(List<T> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void insert(T item, int index) {
        items.add(index, item);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void remove(T item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    public void removeAll(List<T> list) {
        items.removeAll(list);
        notifyDataSetChanged();
    }

    public void removeAt(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }
}
