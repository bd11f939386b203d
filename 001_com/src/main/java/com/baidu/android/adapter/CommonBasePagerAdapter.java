/*
 * Base pager adapter that builds page views through generateView and recycles pages that are
 * removed. destroyItem pushes a page's view onto a stack kept per view type. instantiateItem pops
 * a view from the stack for that position's type and passes it in for reuse, or passes null when
 * the stack is empty. getItemPosition returns POSITION_NONE, so after notifyDataSetChanged the
 * pager destroys and rebuilds each page, which refills the stacks.
 */
package com.baidu.android.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public abstract class CommonBasePagerAdapter<T> extends PagerAdapter {
	protected List<T> mData = new ArrayList<T>(0);
	protected Context mContext; // 上下文
	private SparseArray<Stack<View>> stacksByType = new SparseArray<Stack<View>>();

	public CommonBasePagerAdapter(Context context) {
		mContext = context;
	}

	/**
	 * The type must fall within getViewTypeCount, so subclasses that override one method must
	 * override both. For example, with a count of 1, a type of 1 throws. Each type's stack is
	 * created on first use.
	 */
	private Stack<View> obtainRecycledStack(int position) {
		int viewType = getItemViewType(position);
		if (viewType < 0 || viewType >= getViewTypeCount()) {
			throw new IllegalArgumentException("getItemViewType must not less than 0 and bigger than getViewTypeCount");
		}

		Stack<View> recycledViews = stacksByType.get(viewType);
		if (recycledViews == null) {
			recycledViews = new Stack<View>();
			stacksByType.put(viewType, recycledViews);
		}

		return recycledViews;
	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		// The page object is the view itself, because instantiateItem returns the view, so it can
		// be removed and kept for reuse directly.
		View view = (View) object;
		container.removeView(view);
		obtainRecycledStack(position).push(view);
	}

	public int getCount() {
		return mData.size();
	}

	public T getItem(int position) {
		T item = null;

		if (isValid(position)) {
			item = mData.get(position);
		}

		return item;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	public int getItemViewType(int position) {
		return 0;
	}

	public int getViewTypeCount() {
		return 1;
	}

	private boolean isValid(int position) {
		boolean iv;

		if (position < 0 || position >= mData.size()) {
			iv = false;
		} else {
			iv = true;
		}

		return iv;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Stack<View> recycledViews = obtainRecycledStack(position);
		View view = generateView(position, recycledViews.isEmpty() ? null : recycledViews.pop(), container);
		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison is enough because each page's key object is its own view.
		return view == object;
	}

	/**
	 * Keeps the caller's list by reference; null leaves the current data in place.
	 */
	public void setData(List<T> data) {
		if (data != null) {
			mData = data;
		}
	}

	protected abstract View generateView(int position, View view, ViewGroup container);
}
