/*
 * Binds CustomPlanFragment's view fields to views found by id in the inflated layout and routes
 * start-button clicks to onViewClicked; unbind reverses this. Each lookup is required, so a layout
 * missing any of these ids fails at bind time instead of leaving a null field.
 */
package refactor.business.learnPlan.learnPlanTest.customPlan;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylanix.library.R;
import com.fz.lib.ui.view.IndicatorView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZSetDubCountSeekBar;

public class CustomPlanFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CustomPlanFragment target;
    private View startDubPlanView;

    public CustomPlanFragment_ViewBinding(final CustomPlanFragment target, View source) {
        this.target = target;
        target.mTvCurrentLevel = Utils.findRequiredViewAsType(source, R.id.tv_current_level, "field 'mTvCurrentLevel'", TextView.class);
        target.mTvNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_next_level, "field 'mTvNextLevel'", TextView.class);
        target.mVpLevel = Utils.findRequiredViewAsType(source, R.id.vp_level, "field 'mVpLevel'", ViewPager.class);
        target.mViewIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_level, "field 'mViewIndicator'", IndicatorView.class);
        target.mTvDubCount = Utils.findRequiredViewAsType(source, R.id.tv_dub_count, "field 'mTvDubCount'", TextView.class);
        target.mTvCompleteDay = Utils.findRequiredViewAsType(source, R.id.tv_complete_day, "field 'mTvCompleteDay'", TextView.class);
        target.mViewSetDubCount = Utils.findRequiredViewAsType(source, R.id.seekbar_dub_plan, "field 'mViewSetDubCount'", FZSetDubCountSeekBar.class);
        // The start button is both a field and a click target, so the found view is kept in
        // startDubPlanView for unbind to detach its listener.
        View view = Utils.findRequiredView(source, R.id.tv_start_plan, "field 'mTvStartDubPlan' and method 'onViewClicked'");
        target.mTvStartDubPlan = Utils.castView(view, R.id.tv_start_plan, "field 'mTvStartDubPlan'", TextView.class);
        this.startDubPlanView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34164, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
        target.mLayoutProgress = Utils.findRequiredView(source, R.id.layout_progress, "field 'mLayoutProgress'");
        target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34163, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing target first makes a second unbind reach the IllegalStateException below. Every
        // bound field is nulled and the button's listener removed so the fragment no longer holds
        // its old views.
        CustomPlanFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.mTvCurrentLevel = null;
            target.mTvNextLevel = null;
            target.mVpLevel = null;
            target.mViewIndicator = null;
            target.mTvDubCount = null;
            target.mTvCompleteDay = null;
            target.mViewSetDubCount = null;
            target.mTvStartDubPlan = null;
            target.mLayoutProgress = null;
            target.mLayoutContent = null;
            this.startDubPlanView.setOnClickListener(null);
            this.startDubPlanView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
