/*
 * Binds the title holder's two TextView fields to their views by id and clears them again on
 * unbind.
 */
package com.fz.module.learn.learnPlan.allPlan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.learn.R;

public class LearnPlanTitleVH_ViewBinding implements Unbinder {
    private LearnPlanTitleVH target;

    public LearnPlanTitleVH_ViewBinding(LearnPlanTitleVH target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'mTvSeeMore'", TextView.class);
    }

    @Override
    public void unbind() {
        LearnPlanTitleVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind finds null and throws
        // instead of running twice.
        this.target = null;

        target.mTvTitle = null;
        target.mTvSeeMore = null;
    }
}
