/*
 * Fills the five view fields of a MyPlanVH from the item layout and clears them again in unbind.
 * Each lookup fails with an exception naming the field if the view is missing or has another type,
 * so the layout must contain all five.
 */
package com.fz.module.learn.learnPlan.myPlan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyPlanVH_ViewBinding implements Unbinder {
	public static ChangeQuickRedirect changeQuickRedirect;
	private MyPlanVH target;

	public MyPlanVH_ViewBinding(MyPlanVH target, View source) {
		this.target = target;
		target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
		target.mTvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tv_plan_title, "field 'mTvPlanTitle'", TextView.class);
		target.mTvJoinCount = Utils.findRequiredViewAsType(source, R.id.tv_join_count, "field 'mTvJoinCount'", TextView.class);
		target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
		target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
	}

	@Override
	public void unbind() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7218, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		MyPlanVH target = this.target;
		// unbind may run only once. The first call nulls target, and any later call throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.mImgCover = null;
		target.mTvPlanTitle = null;
		target.mTvJoinCount = null;
		target.mTvDays = null;
		target.mTvStatus = null;
	}
}
