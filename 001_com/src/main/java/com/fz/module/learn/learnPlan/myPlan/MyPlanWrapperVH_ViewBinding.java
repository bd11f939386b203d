/*
 * Fills the three count views of a MyPlanWrapperVH from the item layout and clears them in unbind.
 * A missing view or one of the wrong type makes the constructor throw, naming the field.
 */
package com.fz.module.learn.learnPlan.myPlan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyPlanWrapperVH_ViewBinding implements Unbinder {
	public static ChangeQuickRedirect changeQuickRedirect;
	private MyPlanWrapperVH target;

	public MyPlanWrapperVH_ViewBinding(MyPlanWrapperVH target, View source) {
		this.target = target;
		target.mTvDoingCount = Utils.findRequiredViewAsType(source, R.id.tv_doing_count, "field 'mTvDoingCount'", TextView.class);
		target.mTvCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_complete_count, "field 'mTvCompleteCount'", TextView.class);
		target.mTvJoinCount = Utils.findRequiredViewAsType(source, R.id.tv_join_count, "field 'mTvJoinCount'", TextView.class);
	}

	@Override
	public void unbind() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7222, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		MyPlanWrapperVH target = this.target;
		if (target == null) {
			// Reached on a second unbind, because the first one nulled target.
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.mTvDoingCount = null;
		target.mTvCompleteCount = null;
		target.mTvJoinCount = null;
	}
}
