/*
 * Draws a trailing "more" card the same size as a plan card. All of its sizing happens once in
 * initView. bindData does nothing and More carries no fields, so the card's content comes only
 * from its layout.
 */
package com.fz.module.learn.home.viewholder.learnPlan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LearnPlanMoreVH<D extends LearnPlanMoreVH.More> extends BaseViewHolder<D> {
    @Override
    public void initView(View view) {
        // Same size as a plan item: 156/375 of the screen width, 156:82 aspect ratio
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.width = FZUtils.getScreenWidth(context) * 156 / 375;
        layoutParams.height = layoutParams.width * 82 / 156;
        // The 10dp right margin is set once here, since bindData never changes the layout.
        layoutParams.rightMargin = FZUtils.dpToPx(context, 10);
        view.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_item_learn_plan_more_item;
    }

    @Override
    public void bindData(D data, int position) {
    }

    public static class More {
    }
}
