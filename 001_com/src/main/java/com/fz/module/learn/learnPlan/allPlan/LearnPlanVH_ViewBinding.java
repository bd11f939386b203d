/*
 * Fills the plan card holder's seven view fields from the item view by id, looking up each as a
 * required view cast to the field's type, and nulls them all on unbind.
 */
package com.fz.module.learn.learnPlan.allPlan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.learn.R;

public class LearnPlanVH_ViewBinding implements Unbinder {
    private LearnPlanVH target;

    public LearnPlanVH_ViewBinding(LearnPlanVH target, View source) {
        this.target = target;

        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvJoinCount = Utils.findRequiredViewAsType(source, R.id.tv_join_count, "field 'mTvJoinCount'", TextView.class);
        target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'mImgAdd'", ImageView.class);
        target.mTvCompleteStatus = Utils.findRequiredViewAsType(source, R.id.tv_complete_status, "field 'mTvCompleteStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local first, so the fields can still be cleared after
        // this.target is set to null.
        LearnPlanVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields makes a second unbind hit the null check and throw
        // IllegalStateException.
        this.target = null;

        target.mImgCover = null;
        target.mTvTitle = null;
        target.mTvJoinCount = null;
        target.mTvDays = null;
        target.mTvStatus = null;
        target.mImgAdd = null;
        target.mTvCompleteStatus = null;
    }
}
