/*
 * Holder for the list's title row. It only supplies its layout and binds nothing. Instances of the
 * nested LearnCompleteMasterTitle marker are what make LearnCompleteFragment's adapter choose this
 * row type.
 */
package com.fz.module.customlearn.learncomplete;

import android.view.View;

import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LearnCompleteMasterTitleVH<T> extends BaseViewHolder<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initView(View itemView) {
    }

    @Override
    public void bindData(T data, int position) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_customlearn_item_learn_complete_master_title;
    }

    public static class LearnCompleteMasterTitle{
    }
}
