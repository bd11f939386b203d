/*
 * Connects LearnPlanDetailFragment's views to its layout. The constructor finds the plan list and
 * the join button as required views and stores them in the fragment's fields. It routes debounced
 * join clicks to onViewClicked. unbind clears those references and the listener and may run only
 * once.
 */
package refactor.business.learnPlan.planDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;

public class LearnPlanDetailFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LearnPlanDetailFragment fragment;
    private View joinButton;
    public LearnPlanDetailFragment_ViewBinding(final LearnPlanDetailFragment fragment, View source) {
        this.fragment = fragment;
        // findRequiredViewAsType fails with the quoted field name if the layout lacks this id or
        // the view is of another type.
        fragment.mRvPlan = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'mRvPlan'", FZSwipeRefreshRecyclerView.class);
        // The join button view is kept in a field so unbind can detach its click listener later.
        joinButton = Utils.findRequiredView(source, R.id.tv_join_learn_plan, "field 'mTvJoinLearnPlan' and method 'onViewClicked'");
        fragment.mTvJoinLearnPlan = Utils.castView(joinButton, R.id.tv_join_learn_plan, "field 'mTvJoinLearnPlan'", TextView.class);
        // The debouncing listener drops rapid repeat taps, so joinPlan is not requested twice from
        // a double tap.
        joinButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34577, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34576, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LearnPlanDetailFragment fragment = this.fragment;
        // A null fragment means unbind already ran; calling it again is treated as an error, not
        // ignored.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            fragment.mRvPlan = null;
            fragment.mTvJoinLearnPlan = null;
            // The listener is removed because it captures the fragment, which would otherwise stay
            // reachable from the view.
            joinButton.setOnClickListener((View.OnClickListener)null);
            joinButton = null;
        }
    }
}
