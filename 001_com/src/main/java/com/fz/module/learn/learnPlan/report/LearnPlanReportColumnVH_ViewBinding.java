/*
 * Connects the four view fields of LearnPlanReportColumnVH to the views with matching ids inside a
 * row's root view, and clears them again on unbind. The constructor does every lookup at once, and
 * unbind may be called only once per binding object.
 */
package com.fz.module.learn.learnPlan.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnPlanReportColumnVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LearnPlanReportColumnVH target;

    public LearnPlanReportColumnVH_ViewBinding(LearnPlanReportColumnVH target, View source) {
        this.target = target;

        // Lookup throws if an id is absent or the view has the wrong type, so the row layout must
        // contain all four ids.
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
        target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
        target.mLayoutStep = Utils.findRequiredView(source, R.id.layout_step, "field 'mLayoutStep'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7302, new Class[0], Void.TYPE).isSupported)
            return;
        LearnPlanReportColumnVH target = this.target;
        // A second unbind fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvProgress = null;
        target.mTvWeek = null;
        target.mTvDay = null;
        target.mLayoutStep = null;
    }
}
