/*
 * A list row that only inflates a fixed empty-state layout and binds nothing, used for
 * LearnModuleEmpty items.
 */
package com.fz.module.learn.home.viewholder.module;

import android.view.View;

import com.fz.module.learn.R;
import com.fz.module.learn.data.IKeep;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LearnModuleEmptyVH<D extends LearnModuleEmptyVH.LearnModuleEmpty> extends BaseViewHolder<D> {

    @Override
    public void initView(View contentView) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_item_empty;
    }

    @Override
    public void bindData(D data, int position) {
    }

    /**
     * Carries no data; its type alone selects this holder.
     */
    public static class LearnModuleEmpty implements IKeep {}
}
