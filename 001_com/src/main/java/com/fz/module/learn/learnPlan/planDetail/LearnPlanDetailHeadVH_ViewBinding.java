/*
 * Binds the nine header views of a LearnPlanDetailHeadVH to its fields from one inflated source
 * view, and later releases them. The constructor does every lookup at once. The target reference
 * marks the binding as live, so unbind may run only once; a second call finds it cleared and
 * throws.
 */
package com.fz.module.learn.learnPlan.planDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.lib.ui.shadow.ShadowLinearLayout;
import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnPlanDetailHeadVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind, which nulls it and uses that null to detect a
     * repeated call.
     */
    private LearnPlanDetailHeadVH target;

    public LearnPlanDetailHeadVH_ViewBinding(LearnPlanDetailHeadVH target, View source) {
        this.target = target;

        // Each lookup throws at construction if the id is missing from source or the view there is
        // not of the given class, and the quoted field name goes into that error message.
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
        target.mTvJoinCount = Utils.findRequiredViewAsType(source, R.id.tv_join_count, "field 'mTvJoinCount'", TextView.class);
        target.mRvJoinPerson = Utils.findRequiredViewAsType(source, R.id.rv_join_person, "field 'mRvJoinPerson'", RecyclerView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
        target.mTvCompleteProgress = Utils.findRequiredViewAsType(source, R.id.tv_complete_progress, "field 'mTvCompleteProgress'", TextView.class);
        target.mTvCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_complete_count, "field 'mTvCompleteCount'", TextView.class);
        target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mLayoutProgress'", LinearLayout.class);
        target.mLayoutDescription = Utils.findRequiredViewAsType(source, R.id.layout_description, "field 'mLayoutDescription'", ShadowLinearLayout.class);
    }

    @Override
    public void unbind() {
        // When PatchProxy reports the call as supported through changeQuickRedirect, the
        // redirected code has handled it and the rest of this body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7269, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LearnPlanDetailHeadVH target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so the binding is marked cleared
        // even though the target's fields are released afterwards.
        this.target = null;

        target.mImgCover = null;
        target.mTvDescription = null;
        target.mTvJoinCount = null;
        target.mRvJoinPerson = null;
        target.mProgress = null;
        target.mTvCompleteProgress = null;
        target.mTvCompleteCount = null;
        target.mLayoutProgress = null;
        target.mLayoutDescription = null;
    }
}
