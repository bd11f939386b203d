/*
 * View holder that shows a fixed error layout in a list. Binding and view setup do nothing, so
 * every row looks the same whatever bean or position it is given.
 */
package com.fz.module.syncpractice.common.ui;

import android.view.View;

import com.fz.module.syncpractice.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * <p>
 * 错误布局
 */

public class ErrorViewHolder<T> extends BaseViewHolder<T> {

    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public int getLayoutId() {
        return R.layout.module_sync_practice_item_error;
    }

    @Override
    public void bindData(T bean, int position) {

    }

    @Override
    public void initView(View convertView) {

    }
}
