/*
 * Attaches the views of a learning-plan item layout to the fields of LearnModuleLearnPlanVH, and
 * later releases them. The constructor looks up each view by id inside the source view and assigns
 * it to the matching field on the target. unbind clears the same fields and drops the target
 * reference, so each binding can be unbound once.
 */
package com.fz.module.learn.home.viewholder.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnModuleLearnPlanVH_ViewBinding implements Unbinder {
    /**
     * Patch hook that PatchProxy checks before unbind runs; when a patch is reported as supported,
     * the patch handles the call and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so unbind can reach the holder; unbind sets it to null to mark the binding as cleared.
     */
    private LearnModuleLearnPlanVH target;

    public LearnModuleLearnPlanVH_ViewBinding(LearnModuleLearnPlanVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not under source or the view is not of the
        // given class; the quoted field name appears in that error message.
        target.mRvLearnPlan = Utils.findRequiredViewAsType(source, R.id.rv_learn_plan, "field 'mRvLearnPlan'", RecyclerView.class);
        target.mImgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'mImgMore'", ImageView.class);
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        // mLayoutPlan and mLayoutMore use findRequiredView, which only checks that the view exists
        // and keeps it typed as a plain View.
        target.mLayoutPlan = Utils.findRequiredView(source, R.id.layout_plan, "field 'mLayoutPlan'");
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mTvAddPlan = Utils.findRequiredViewAsType(source, R.id.tv_add_plan, "field 'mTvAddPlan'", TextView.class);
        target.mLayoutAddNewPlan = Utils.findRequiredViewAsType(source, R.id.layout_add_new_plan, "field 'mLayoutAddNewPlan'", LinearLayout.class);
        target.mLayoutMore = Utils.findRequiredView(source, R.id.layout_more, "field 'mLayoutMore'");
        target.mTvCustomPlanStatus = Utils.findRequiredViewAsType(source, R.id.tv_custom_plan_status, "field 'mTvCustomPlanStatus'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7003, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LearnModuleLearnPlanVH target = this.target;
        // A second unbind fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field stops the holder from keeping references to the views of the old
        // layout.
        target.mRvLearnPlan = null;
        target.mImgMore = null;
        target.mImgCover = null;
        target.mLayoutPlan = null;
        target.mTvTip = null;
        target.mTvAddPlan = null;
        target.mLayoutAddNewPlan = null;
        target.mLayoutMore = null;
        target.mTvCustomPlanStatus = null;
        target.mTvContent = null;
    }
}
