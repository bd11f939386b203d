/*
 * Shows the row for plans that are all completed and forwards taps on its share text to a
 * callback. bindCompleted registers the holder itself as tvShare's click listener, and onClick
 * calls onAllCompletedClick only for that view. The item data and position are not read.
 */
package refactor.business.plan.vh;

import android.view.View;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.VhHomeTabPlanAllCompletedBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.plan.data.TabPlanAllCompleted;

public class HomeTabPlanAllCompletedVH extends BaseViewHolder implements View.OnClickListener {
    VhHomeTabPlanAllCompletedBinding binding;
    private OnClickListener callback;

    public HomeTabPlanAllCompletedVH(OnClickListener callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_home_tab_plan_all_completed;
    }

    @Override
    public void initView(View view) {
        binding = VhHomeTabPlanAllCompletedBinding.bind(view);
    }

    @Override
    public void bindData(Object itemData, int position) {
        bindCompleted((TabPlanAllCompleted) itemData, position);

    }

    @Override
    public void onClick(View v) {
        // The identity check ensures that only taps on tvShare reach the callback, even if the
        // holder is registered on other views.
        if (v == binding.tvShare) {
            callback.onAllCompletedClick();
        }
    }

    public void bindCompleted(TabPlanAllCompleted itemData, int position) {
        // Setting the same listener again on each bind replaces the old one, so a rebind never
        // adds a second one.
        binding.tvShare.setOnClickListener(this);

    }

    public interface OnClickListener {
        void onAllCompletedClick();
    }
}
