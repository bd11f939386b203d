/*
 * Links the ring and day text of LearnPlanReportCompleteVH to the views with ids view_progress and
 * tv_day in the cell's root view, and nulls both fields on unbind. The lookup throws if either
 * view is missing or of the wrong type, and a second unbind throws IllegalStateException.
 */
package com.fz.module.learn.learnPlan.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnPlanReportCompleteVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LearnPlanReportCompleteVH target;

    public LearnPlanReportCompleteVH_ViewBinding(LearnPlanReportCompleteVH target, View source) {
        this.target = target;

        target.mViewProgress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'mViewProgress'", CompletionProgressView.class);
        target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7306, new Class[0], Void.TYPE).isSupported)
            return;
        LearnPlanReportCompleteVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding object also drops its own reference
        // to the holder.
        this.target = null;

        target.mViewProgress = null;
        target.mTvDay = null;
    }
}
