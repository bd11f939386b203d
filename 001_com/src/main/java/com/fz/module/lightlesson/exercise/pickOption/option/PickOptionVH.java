/*
 * Base option cell. bindData maps the option's type code to one of three empty hooks, which
 * subclasses override to style the cell.
 */
package com.fz.module.lightlesson.exercise.pickOption.option;

import android.view.View;

import com.pelbelor.commonadapter.BaseViewHolder;

public abstract class PickOptionVH<D extends PickOption> extends BaseViewHolder<D> {

    @Override
    public void initView(View view) {

    }

    @Override
    public void bindData(D data, int position) {
        switch (data.getType()) {
            case 1://正确
                showRight();
                break;
            case 2://错误
                showWrong();
                break;
            // Any code other than 1 or 2, including the default 0, falls through to here.
            default:
                showNormal();
                break;
        }
    }

    public void showNormal() {

    }

    public void showRight() {

    }

    public void showWrong() {

    }
}
