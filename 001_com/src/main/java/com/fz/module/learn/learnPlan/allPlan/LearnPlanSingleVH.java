/*
 * Plan card holder for a single-column layout: it keeps the parent card's view binding and data
 * display, but sets its own height and padding.
 */
package com.fz.module.learn.learnPlan.allPlan;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.learnPlan.home.LearnPlan;

public class LearnPlanSingleVH<D extends LearnPlan> extends LearnPlanVH<D> {

    @Override
    public void initView(View itemView) {
        ButterKnife.bind(this, itemView);
        spacing = FZUtils.dpToPx(context, 7);

        // Half of the remaining size per item, kept at an 87:46 ratio
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.height = (FZUtils.getScreenWidth(context) - spacing - FZUtils.dpToPx(context, 20)) / 2 * 46 / 87;
        itemView.setLayoutParams(params);
    }

    /**
     * Replaces the parent's alternating half-gap padding with 10dp on both sides and no bottom
     * padding, the same at every position.
     */
    @Override
    public void applyPadding(int position) {
        itemView.setPadding(FZUtils.dpToPx(context, 10), 0, FZUtils.dpToPx(context, 10), 0);
    }
}
