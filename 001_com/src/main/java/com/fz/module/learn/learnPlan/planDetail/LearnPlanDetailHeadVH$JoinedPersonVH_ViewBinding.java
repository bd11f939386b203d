/*
 * Binds the avatar ImageView of a joined-person row to its holder and clears it again on unbind; a
 * second unbind throws IllegalStateException because the target is already null.
 */
package com.fz.module.learn.learnPlan.planDetail;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnPlanDetailHeadVH$JoinedPersonVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LearnPlanDetailHeadVH.JoinedPersonVH target;

    /**
     * img_head is required and must be an ImageView, or the lookup fails naming field 'mImgHead'.
     */
    public LearnPlanDetailHeadVH$JoinedPersonVH_ViewBinding(LearnPlanDetailHeadVH.JoinedPersonVH target, View view) {
        this.target = target;
        target.mImgHead = Utils.findRequiredViewAsType(view, R.id.img_head, "field 'mImgHead'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7267, new Class[0], void.class).isSupported) {
            return;
        }
        LearnPlanDetailHeadVH.JoinedPersonVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mImgHead = null;
    }
}
