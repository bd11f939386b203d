/*
 * Base for the views an adapter shows. The adapter takes the view from createView, or inflates
 * getLayoutId when that returns null. It then calls attach, which stores the view and context
 * before initView, and calls bindData for each position.
 */
package com.pelbelor.commonadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseViewHolder<T> {
    protected View itemView;
    public Context context;

    public void attach(View itemView) {
        this.itemView = itemView;
        this.context = itemView.getContext();
        initView(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    public abstract void bindData(T data, int position);

    public View createView(Context context,ViewGroup parent) {
        return null;
    }

    public abstract void initView(View view);

    public abstract int getLayoutId();
}
