/*
 * A list row holder that only supplies the module_lightlesson_item_error layout; it binds no data
 * and looks up no views, so that layout shows unchanged for any item and position.
 */
package com.fz.module.lightlesson.common.ui;

import android.view.View;

import com.fz.module.lightlesson.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ErrorViewHolder<T> extends BaseViewHolder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_error;
    }

    @Override
    public void bindData(T data, int position) {
    }

    @Override
    public void initView(View itemView) {
    }
}
