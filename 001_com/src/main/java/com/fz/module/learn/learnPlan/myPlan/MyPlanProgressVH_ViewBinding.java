/*
 * Connects the three view fields of a MyPlanProgressVH to views looked up in the item layout, and
 * disconnects them again. Each lookup throws if the view is absent or of another type, naming the
 * field in the message.
 */
package com.fz.module.learn.learnPlan.myPlan;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyPlanProgressVH_ViewBinding implements Unbinder {
	public static ChangeQuickRedirect changeQuickRedirect;
	private MyPlanProgressVH target;

	public MyPlanProgressVH_ViewBinding(MyPlanProgressVH target, View source) {
		this.target = target;
		target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
		target.mTvCompleteProgress = Utils.findRequiredViewAsType(source, R.id.tv_complete_progress, "field 'mTvCompleteProgress'", TextView.class);
		target.mTvCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_complete_count, "field 'mTvCompleteCount'", TextView.class);
	}

	@Override
	public void unbind() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7214, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		MyPlanProgressVH target = this.target;
		// The first unbind clears target, so a second call throws here instead of clearing the
		// fields again.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.mProgress = null;
		target.mTvCompleteProgress = null;
		target.mTvCompleteCount = null;
	}
}
