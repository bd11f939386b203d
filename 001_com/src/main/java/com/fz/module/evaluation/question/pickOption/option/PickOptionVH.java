/*
 * Base view holder that turns an option's state into one of three display hooks; the hooks are
 * empty here and overridden by the text and picture holders.
 */
package com.fz.module.evaluation.question.pickOption.option;

import android.view.View;

import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * 描述：ViewHolder基类
 */
public abstract class PickOptionVH<D extends PickOption> extends BaseViewHolder<D> {

    @Override
    public void initView(View view) {

    }

    public void showRightState() {}

    public void showNormalState() {}

    public void showWrongState() {}

    @Override
    public void bindData(D data, int position) {
        // Any value other than the two constants, including the initial 0, shows the normal state.
        switch (data.getState()) {
            default:
                showNormalState();
                break;

            case PickOption.STATE_WRONG:
                showWrongState();
                break;

            case PickOption.STATE_RIGHT:
                showRightState();
                break;
        }
    }
}
