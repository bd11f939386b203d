/*
 * Connects the three TodayPlanCourseWrapperVH view fields to views in the inflated row and clears
 * them again. Construction looks each view up by id, and unbind nulls them. The two must run in
 * that order, once each.
 */
package com.fz.module.learn.learnPlan.myPlan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TodayPlanCourseWrapperVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TodayPlanCourseWrapperVH target;

    /**
     * findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
     * quoted field name is used in that error message.
     */
    public TodayPlanCourseWrapperVH_ViewBinding(TodayPlanCourseWrapperVH target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRvCourse'", RecyclerView.class);
        target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7231, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TodayPlanCourseWrapperVH target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind hits the check above.
        this.target = null;

        target.mTvTitle = null;
        target.mRvCourse = null;
        target.mTvDetail = null;
    }
}
