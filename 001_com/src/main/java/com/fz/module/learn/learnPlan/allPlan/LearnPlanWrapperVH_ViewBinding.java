/*
 * Binds the row holder's LinearLayout container by id and nulls it on unbind; unbinding twice
 * throws because the target is cleared first.
 */
package com.fz.module.learn.learnPlan.allPlan;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.learn.R;

public class LearnPlanWrapperVH_ViewBinding implements Unbinder {
    private LearnPlanWrapperVH target;

    public LearnPlanWrapperVH_ViewBinding(LearnPlanWrapperVH target, View source) {
        this.target = target;

        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LearnPlanWrapperVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayoutRoot = null;
    }
}
