/*
 * Wires the fragment's annotated fields to views found in the inflated layout, routes clicks on
 * the join button to the fragment's onViewClicked, and undoes all of this on unbind.
 */
package com.fz.module.learn.learnPlan.planDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnPlanDetailFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LearnPlanDetailFragment target;
    private View clickView;

    /**
     * Both views are required: a missing id or a view of the wrong type fails here with the quoted
     * field description. The join button is kept in clickView so unbind can detach its listener.
     */
    public LearnPlanDetailFragment_ViewBinding(final LearnPlanDetailFragment target, View view) {
        this.target = target;
        target.mSrvPlan = Utils.findRequiredViewAsType(view, R.id.srv_plan, "field 'mSrvPlan'", SwipeRefreshRecyclerView.class);
        this.clickView = Utils.findRequiredView(view, R.id.tv_join_learn_plan, "field 'mTvJoinLearnPlan' and method 'onViewClicked'");
        target.mTvJoinLearnPlan = Utils.castView(this.clickView, R.id.tv_join_learn_plan, "field 'mTvJoinLearnPlan'", TextView.class);
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps
        // reach onViewClicked once.
        this.clickView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7258,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7257, new Class[0], void.class).isSupported) {
            return;
        }
        LearnPlanDetailFragment target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws rather than
        // clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mSrvPlan = null;
        target.mTvJoinLearnPlan = null;
        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
