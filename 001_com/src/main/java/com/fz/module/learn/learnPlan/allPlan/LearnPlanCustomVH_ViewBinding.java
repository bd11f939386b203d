/*
 * Connects LearnPlanCustomVH's four view fields to the views with matching ids, and later clears
 * them. The constructor looks up each view in source as a required view of the given type; the
 * quoted field name is what ButterKnife reports if the view is missing or has the wrong type.
 * unbind may run only once, because a second call finds target already null and throws.
 */
package com.fz.module.learn.learnPlan.allPlan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnPlanCustomVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LearnPlanCustomVH target;

    public LearnPlanCustomVH_ViewBinding(LearnPlanCustomVH target, View source) {
        this.target = target;
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvCustomizedPlan = Utils.findRequiredViewAsType(source, R.id.tv_customized_plan, "field 'mTvCustomizedPlan'", TextView.class);
        target.mLayoutAdd = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'mLayoutAdd'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,7118,new Class[0],Void.TYPE).isSupported){
            return;
        }
        LearnPlanCustomVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The view fields are set to null so the holder no longer references the row's views after
        // unbinding.
        target.mImgCover = null;
        target.mTvTitle = null;
        target.mTvCustomizedPlan = null;
        target.mLayoutAdd = null;
    }
}
