/*
 * Wires the top report holder's five view fields to the views found by id in the given root, and
 * clears them again on unbind. The constructor fills every field at once. Unbind may run only once
 * per binding, since it nulls its target reference and throws on any later call.
 */
package com.fz.module.maincourse.unitReport;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UnitReportTopVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private UnitReportTopVH target;

    public UnitReportTopVH_ViewBinding(UnitReportTopVH target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the message
        // names the field.
        target.mTvProgressPercent = Utils.findRequiredViewAsType(source, R.id.tv_progress_percent, "field 'mTvProgressPercent'", TextView.class);
        target.mTvMasterStatus = Utils.findRequiredViewAsType(source, R.id.tv_master_status, "field 'mTvMasterStatus'", TextView.class);
        target.mTvAccuracyRate = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_rate, "field 'mTvAccuracyRate'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mViewProgress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'mViewProgress'", UnitReportProgressView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12418, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UnitReportTopVH target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The holder's view fields are nulled so it no longer references the views after
        // unbinding.
        target.mTvProgressPercent = null;
        target.mTvMasterStatus = null;
        target.mTvAccuracyRate = null;
        target.mTvScore = null;
        target.mViewProgress = null;
    }
}
