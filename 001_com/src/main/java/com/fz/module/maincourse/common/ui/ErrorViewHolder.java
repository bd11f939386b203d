/*
 * List item holder that only supplies the error-row layout. It binds no data and sets up no views,
 * so every item type T shows the same fixed row.
 */
package com.fz.module.maincourse.common.ui;

import android.view.View;

import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ErrorViewHolder<T> extends BaseViewHolder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bindData(T data, int index) {
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_error;
    }
}
