package com.baidu.android.itemview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.baidu.android.itemview.helper.IData;

/**
 * Item view built from getLayoutResourceId(): initView() finds its children once, and
 * notifyDataChanged() shows each item handed to setData.
 */
public abstract class BaseLinearLayout<T> extends LinearLayout implements IData<T> {

    protected T mItem;

    public BaseLinearLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(getLayoutResourceId(), this, true);
        initView();
    }

    @Override
    public void setData(T data) {
        mItem = data;
        notifyDataChanged();
    }

    public abstract void initView();

    public abstract void notifyDataChanged();

    public abstract int getLayoutResourceId();
}
