/*
 * Shows the expand/collapse toggle row from a TabPlanExpandShrink item, with its title and icon
 * resource. A tap calls either onExpand or onShrink on the Callback, chosen by the item's
 * isExpanded flag. The holder never changes isExpanded itself, so the toggled state shows only
 * after the item is rebound.
 */
package refactor.business.plan.vh;

import android.view.View;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.VhHomeTabExpandShrinkBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.plan.data.TabPlanExpandShrink;

public class HomeTabExpandShrinkVH extends BaseViewHolder<Object> {
    private Callback callback;
    VhHomeTabExpandShrinkBinding binding;
    TabPlanExpandShrink shrinkData;

    public HomeTabExpandShrinkVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void initView(View view) {
        binding = VhHomeTabExpandShrinkBinding.bind(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_home_tab_expand_shrink;
    }

    @Override
    public void bindData(Object itemData, int position) {
        // A cast failure throws ClassCastException if a different item type reaches this holder.
        shrinkData = (TabPlanExpandShrink) itemData;
        binding.tvTitle.setText(shrinkData.getTitle());
        binding.imgIcon.setImageResource(shrinkData.getResId());
        // The listener is replaced on every bind and reads the shrinkData field when tapped, so it
        // acts on the latest item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isExpanded is the current state (the title reads 收起 while expanded): a tap on the
                // collapsed list expands it.
                if (!shrinkData.isExpanded) {
                    callback.onExpand();
                } else {
                    callback.onShrink();
                }
            }
        });
    }

    /**
     * Receives the toggle taps; the holder decides which method to call.
     */
    public interface Callback {
        void onExpand();

        void onShrink();
    }
}
