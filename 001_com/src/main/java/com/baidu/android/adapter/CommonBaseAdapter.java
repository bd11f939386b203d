/*
 * Base list adapter that keeps its items in a list and has subclasses build each row through
 * generateView. A position outside the list gives a null item or a null view rather than an
 * exception. addData appends items and ignores null input, while setData replaces the whole list.
 */
package com.baidu.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonBaseAdapter<T> extends BaseAdapter {
	protected List<T> mData = new ArrayList<T>(0);
	protected Context mContext;

	public CommonBaseAdapter(Context context) {
		mContext = context;
	}

	public void addData(List<T> data) {
		if (data != null)
			mData.addAll(data);
	}

	public void addData(T data) {
		if (data != null)
			mData.add(data);
	}

	public int getItemViewType(int position) {
		return 0;
	}

	public int getViewTypeCount() {
		return 1;
	}

	public int getCount() {
		return mData.size();
	}

	public List<T> getData() {
		return mData;
	}

	public T getItem(int position) {
		T item = null;

		if (isValid(position)) {
			item = mData.get(position);
		}

		return item;
	}

	/**
	 * The position is used as the id, so an item's id shifts when items are inserted before it.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = null;

		if (isValid(position)) {
			vi = generateView(position, convertView, parent);
		}

		return vi;
	}

	protected boolean isValid(int position) {
		boolean iv;

		if (position < 0 || position >= mData.size()) {
			iv = false;
		} else {
			iv = true;
		}

		return iv;
	}

	/**
	 * Keeps the caller's list by reference, so later changes the caller makes show up here; null
	 * keeps the current data.
	 */
	public void setData(List<T> data) {
		if (data != null) {
			mData = data;
		}
	}

	protected abstract View generateView(int position, View convertView, ViewGroup parent);
}
