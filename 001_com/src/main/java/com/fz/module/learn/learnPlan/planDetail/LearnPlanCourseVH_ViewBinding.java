/*
 * Connects the eleven LearnPlanCourseVH view fields to views in the card layout and clears them
 * again. It layers on top of the base class's binding. The super constructor binds the base fields
 * first. unbind clears this class's fields and then calls super.unbind for the base fields. Each
 * id must exist with the declared type, or construction throws.
 */
package com.fz.module.learn.learnPlan.planDetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fz.module.learn.R;
import com.fz.module.learn.learnPlan.myPlan.BaseLearnPlanCourseVH_ViewBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnPlanCourseVH_ViewBinding extends BaseLearnPlanCourseVH_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LearnPlanCourseVH target;

    public LearnPlanCourseVH_ViewBinding(LearnPlanCourseVH target, View source) {
        // Must come first so the base class's fields are bound before this class's are.
        super(target, source);

        // Kept separately from the base binding's reference so unbind can clear this class's
        // fields and detect a repeated unbind.
        this.target = target;

        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvCourseLen = Utils.findRequiredViewAsType(source, R.id.tv_course_len, "field 'mTvCourseLen'", TextView.class);
        target.mLayoutCover = Utils.findRequiredViewAsType(source, R.id.layout_cover, "field 'mLayoutCover'", FrameLayout.class);
        target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
        target.mTvCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_complete_count, "field 'mTvCompleteCount'", TextView.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
        // mViewMask is a plain View, so no type check or cast is needed.
        target.mViewMask = Utils.findRequiredView(source, R.id.view_mask, "field 'mViewMask'");
        target.mImgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'mImgLock'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7234, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LearnPlanCourseVH target = this.target;
        // A repeated unbind throws here before super.unbind runs again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImgCover = null;
        target.mTvStatus = null;
        target.mImgIcon = null;
        target.mTvCount = null;
        target.mTvCourseLen = null;
        target.mLayoutCover = null;
        target.mTvCourseTitle = null;
        target.mTvCompleteCount = null;
        target.mTvDescription = null;
        target.mViewMask = null;
        target.mImgLock = null;

        // Runs last so the base binding clears the fields it set, after this class's own fields
        // are already null.
        super.unbind();
    }
}
