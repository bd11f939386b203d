/*
 * Adapter view holder that only inflates the module's error layout. It ignores item data, so it
 * works with any item type T.
 */
package com.fz.module.dub.common.ui;

import android.view.View;

import com.fz.module.dub.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * Holder: 错误布局。
 */
public class ErrorViewHolder<T> extends BaseViewHolder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_error;
    }

    @Override
    public void initView(View convertView) {

    }

    @Override
    public void bindData(T item, int position) {

    }
}
