/*
 * Looks up the title text and course list of a LearnPlanDetailVH in its item view, and later
 * releases them. unbind may run only once, because a second call finds the target already cleared
 * and throws.
 */
package com.fz.module.learn.learnPlan.planDetail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnPlanDetailVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private LearnPlanDetailVH target;

    public LearnPlanDetailVH_ViewBinding(LearnPlanDetailVH target, View source) {
        this.target = target;

        // Both lookups throw at construction if R.id.tv_title or R.id.rv_course is missing from
        // source or holds another view type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRvCourse'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7286, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LearnPlanDetailVH target = this.target;
        // The null check turns a repeated unbind into an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRvCourse = null;
    }
}
